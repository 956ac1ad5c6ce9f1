// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart: keeps its data and draws plain
// bars scaled to the left axis, value labels from the data's formatter and x/y labels from the axes' formatters.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart {
    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Most x units in view at once (0 = all), and the x value at the left edge of the view. */
    private float visibleXRange;
    private float viewLeft = -Float.MAX_VALUE;
    private float lastTouchX;

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setColor(0xFF808080);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is kept but never drawn here, while the library draws it, with its labels,
     * unless it is disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    // Plain bars: no shadow, grid background, zoom or fitting margins.
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
        invalidate();
    }

    public void moveViewToX(float x) {
        viewLeft = x;
        invalidate();
    }

    public void fitScreen() {
        visibleXRange = 0f;
        viewLeft = -Float.MAX_VALUE;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a drag that pans a limited view is handled; unlike the library, a tap highlights no
        // bar and a released drag does not fling.
        if (!touchEnabled || !dragEnabled || visibleXRange <= 0f || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float contentWidth = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
            viewLeft -= (event.getX() - lastTouchX) * visibleXRange / contentWidth;
            invalidate();
        }
        lastTouchX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            }
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMax = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        // Without a set minimum the axis starts at 0, where the library instead derives it from
        // the lowest value and its bottom spacing.
        float axisMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : 0f;
        float axisMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum()
                : yMax * (1f + axisLeft.getSpaceTop() / 100f);
        if (axisMax <= axisMin) {
            axisMax = axisMin + 1f;
        }

        // Content area: room for the y labels on the left, x labels below and value labels above.
        textPaint.setTextSize(10f * scaledDensity);
        textPaint.setTypeface(axisLeft.getTypeface());
        float pad = 4f * density;
        float left = getPaddingLeft() + pad;
        boolean drawYLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        if (drawYLabels) {
            float widest = 0f;
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                widest = Math.max(widest, textPaint.measureText(axisLeft.getFormattedLabel(yLabelValue(i, axisMin, axisMax))));
            }
            left += widest + pad;
        }
        float textHeight = textPaint.getFontSpacing();
        float right = getWidth() - getPaddingRight() - pad;
        float bottom = getHeight() - getPaddingBottom() - pad
                - (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? textHeight + pad : 0f);
        float top = getPaddingTop() + pad + data.getValueTextSize() * scaledDensity + pad;
        if (right <= left || bottom <= top) {
            return;
        }

        // The visible window in x units; each x value sits in the middle of a slot one unit wide.
        float fullRange = xMax - xMin + 1f;
        float range = visibleXRange > 0f ? Math.min(visibleXRange, fullRange) : fullRange;
        viewLeft = Math.max(xMin - 0.5f, Math.min(viewLeft, xMax + 0.5f - range));
        float unit = (right - left) / range;

        if (drawYLabels) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(0xFF404040);
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float value = yLabelValue(i, axisMin, axisMax);
                float y = bottom - (value - axisMin) / (axisMax - axisMin) * (bottom - top);
                canvas.drawText(axisLeft.getFormattedLabel(value), left - pad, y + textHeight / 3f, textPaint);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(left, y, right, y, linePaint);
                }
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, top, left, bottom, linePaint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, bottom, right, bottom, linePaint);
        }

        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(data.getValueTextSize() * scaledDensity);
        valuePaint.setColor(data.getValueTextColor());
        valuePaint.setTypeface(data.getValueTypeface());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(xAxis.getTypeface());
        RectF bar = new RectF();
        for (BarDataSet set : data.getDataSets()) {
            barPaint.setColor(set.getColor());
            int shown = (int) Math.ceil(set.getValues().size() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry entry = set.getValues().get(i);
                float center = left + (entry.getX() - viewLeft) * unit;
                float height = (Math.min(entry.getY(), axisMax) - axisMin) / (axisMax - axisMin) * (bottom - top) * phaseY;
                bar.set(center - data.getBarWidth() * unit / 2f, bottom - Math.max(0f, height),
                        center + data.getBarWidth() * unit / 2f, bottom);
                canvas.drawRect(bar, barPaint);
                canvas.drawText(data.getFormattedValue(entry.getY()), center, bar.top - pad, valuePaint);
                if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                    canvas.drawText(xAxis.getFormattedLabel(entry.getX()), center, bottom + pad + textHeight * 0.8f, textPaint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Labels sit at even steps from axisMin to axisMax, both ends included, with no rounding to
     * neat values as the library does when the count is not forced; for 0 to 12 with 6 labels this
     * gives 0, 2.4, 4.8, 7.2, 9.6 and 12.
     */
    private float yLabelValue(int index, float axisMin, float axisMax) {
        return axisMin + (axisMax - axisMin) * index / (axisLeft.getLabelCount() - 1);
    }
}
