// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart: the base view of a chart (no-data text, entry animation, touch switches).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

public abstract class Chart extends View {
    public static final int PAINT_INFO = 7;

    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String noDataText = "No chart data available.";
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected boolean touchEnabled = true;
    protected boolean dragEnabled = true;
    /** Share of the bars shown (x) and of their height (y) while the entry animation runs. */
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public Paint getPaint(int which) {
        // Only the info paint is returned; the library also hands out other paints, which here
        // give null.
        return which == PAINT_INFO ? infoPaint : null;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void animateXY(int durationX, int durationY, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Unlike the library, which animates x and y with their own durations, both phases here
        // share one animator lasting the longer one.
        animator.setDuration(Math.max(durationX, durationY));
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                phaseY = phaseX;
                invalidate();
            }
        });
        animator.start();
    }
}
