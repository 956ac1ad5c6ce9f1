// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet: the entries of one bar series and their colour (the label names a legend the stand-in does not draw).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> values;
    private int color = Color.rgb(140, 234, 255);

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<BarEntry>() : values;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
