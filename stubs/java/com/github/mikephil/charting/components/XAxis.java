// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    // The stand-in chart always draws the x labels at the bottom.
    public void setPosition(XAxisPosition position) {
    }
}
