/*
 * Draws a vertical wheel of strings in which startY, in pixels, decides which index sits in the
 * middle row, each row being a third of the view's height. While dragging, touch moves startY
 * directly. On release, a fling starts if the swipe was fast enough, a message 1 goes to
 * FlingHandler, and the stepper advances the scroller each frame through computeScroll and moveTo.
 * setValue jumps to a row without animating or notifying, while dispatchMessage records a new
 * index and calls the listener. minValue and maxValue bound both the index and the scroll range.
 */
package com.melnolio.tallerworkout.heightincrease.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Wheel picker whose value is an index into the displayed values. Three rows show, the picked one
 * in the middle. Dragging and flinging move the wheel; FlingHandler snaps it to a row and reports
 * the change.
 */
public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    Scroller scroller;
    int scrollState;
    /**
     * Handler on the main looper; a pending message 1 keeps the stepper running, and each touch
     * down clears it.
     */
    FlingHandler mainHandler;
    RelayoutHandler responseHandler;
    boolean respondOnUiThread = true;
    // Scroll position in pixels: row i is in the middle when startY is i * itemSize.
    int startY;
    // Distance back to the row at or above startY, between -itemSize and 0.
    int offset;
    /**
     * Row height in pixels, a third of the view height; zero until the first size change, so until
     * then touches are not consumed and nothing is drawn.
     */
    int itemSize;
    /**
     * Index last set or dispatched; getValue returns it and each size change re-applies it.
     */
    int prevPickedIndex;
    private String[] displayedValues;
    private int minValue, maxValue;
    private OnValueChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private VelocityTracker velocityTracker;
    private float downY;
    private int downStartY;
    // Steps the scroller each frame while a fling or snap runs, also when nothing draws.
    private Runnable stepper = new Runnable() {
        @Override
        public void run() {
            computeScroll();
            // Keeps posting while the scroller still moves or a message 1 is still queued, so
            // stepping goes on until that message has been handled.
            if (!scroller.isFinished() || mainHandler.hasMessages(1)) {
                postOnAnimation(this);
            }
        }
    };

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        mainHandler = new FlingHandler(this, Looper.getMainLooper());
        responseHandler = new RelayoutHandler(this);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        paint.setColor(0xFF212121);
    }

    public void setDisplayedValues(String[] values) {
        setDisplayedValues(values, false);
    }

    /**
     * With relayout true, message 3 is also sent to the RelayoutHandler; the picked index and
     * scroll position stay as they are.
     */
    public void setDisplayedValues(String[] values, boolean relayout) {
        displayedValues = values;
        if (relayout) {
            responseHandler.sendMessage(createMessage(3, 0, 0, null));
        }
        invalidate();
    }

    /**
     * Only stores the bound: the current value is not re-clamped and nothing redraws, so set both
     * bounds before calling setValue.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Clamps to [minValue, maxValue], stops any running fling so it cannot move the wheel
     * afterwards, and places the row exactly without calling the listener. Before layout itemSize
     * is zero, so startY becomes 0 until onSizeChanged re-applies the index.
     */
    public void setValue(int value) {
        scroller.forceFinished(true);
        prevPickedIndex = Math.max(minValue, Math.min(maxValue, value));
        startY = prevPickedIndex * itemSize;
        offset = 0;
        invalidate();
    }

    public int getValue() {
        return prevPickedIndex;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * Takes a pooled Message with no target; the handler it is sent through becomes its target.
     */
    Message createMessage(int what, int arg1, int arg2, Object obj) {
        return Message.obtain(null, what, arg1, arg2, obj);
    }

    /**
     * Truncates rather than rounds, then clamps: with itemSize 100, y 250 gives row 2.
     */
    static int indexForY(NumberPickerView picker, int y) {
        return Math.max(picker.minValue, Math.min(picker.maxValue, y / picker.itemSize));
    }

    /**
     * Stores newVal as the picked index even when it equals oldVal, but calls the listener only on
     * a change.
     */
    static void dispatchMessage(NumberPickerView picker, int oldVal, int newVal, Object obj) {
        picker.prevPickedIndex = newVal;
        if (oldVal != newVal && picker.listener != null) {
            picker.listener.onValueChange(picker, oldVal, newVal);
        }
    }

    /**
     * Clamps the scroll between the first and last allowed rows: with itemSize 100 and bounds
     * 0..10, y 1050 becomes 1000 with offset 0, and y 250 stays with offset -50.
     */
    private void moveTo(int y) {
        startY = Math.max(minValue * itemSize, Math.min(maxValue * itemSize, y));
        offset = -(startY % itemSize);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Three rows share the height, so h 300 gives itemSize 100; setValue then recomputes
        // startY for the new row height.
        itemSize = h / 3;
        setValue(prevPickedIndex);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not laid out yet, so the touch is left unconsumed.
        if (itemSize == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running fling and drops a pending snap message so neither acts during
                // the new drag.
                scroller.forceFinished(true);
                mainHandler.removeMessages(1);
                downY = event.getY();
                downStartY = startY;
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                setScrollState(1);
                // Moving the finger up makes downY - y positive and raises startY, which brings
                // later rows to the middle.
                moveTo(downStartY + (int) (downY - event.getY()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ViewConfiguration config = ViewConfiguration.get(getContext());
                // Velocity in pixels per second, capped at the platform's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, config.getScaledMaximumFlingVelocity());
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > config.getScaledMinimumFlingVelocity()) {
                    // The velocity is negated because an upward swipe has a negative y velocity
                    // but must raise startY; the fling's end is kept within the first and last
                    // rows.
                    scroller.fling(0, startY, 0, -velocity, 0, 0, minValue * itemSize, maxValue * itemSize);
                    invalidate();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                mainHandler.sendMessage(createMessage(1, 0, 0, null));
                // Removing the stepper before posting it keeps a single chain running.
                removeCallbacks(stepper);
                postOnAnimation(stepper);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (displayedValues == null || itemSize == 0) {
            return;
        }
        // Rounds to the nearest row: with itemSize 100, startY 260 picks row 3, which is drawn
        // opaque.
        int picked = (startY + itemSize / 2) / itemSize;
        // Half of ascent plus descent is negative, so subtracting it moves the baseline down and
        // centres the text on the row's middle.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        // Covers the row above through two rows below the truncated row, enough for three visible
        // rows during a partial scroll; startY 260 draws rows 1 to 4.
        for (int i = startY / itemSize - 1; i <= startY / itemSize + 2; i++) {
            // Skips rows outside the bounds or past the end of the values array.
            if (i < minValue || i > maxValue || i >= displayedValues.length) {
                continue;
            }
            paint.setAlpha(i == picked ? 255 : 90);
            canvas.drawText(displayedValues[i], getWidth() / 2f,
                    getHeight() / 2f + i * itemSize - startY - textOffset, paint);
        }
    }
}
