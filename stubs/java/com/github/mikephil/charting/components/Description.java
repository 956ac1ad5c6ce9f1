// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the stand-in chart draws no description).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
