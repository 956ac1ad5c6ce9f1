/*
 * Formats height axis values for the DashboardFragment as truncated integers and leaves the zero
 * tick unlabelled.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.github.mikephil.charting.formatter.ValueFormatter;

class HeightAxisFormatter extends ValueFormatter {
    final DashboardFragment owner;

    HeightAxisFormatter(DashboardFragment dashboard) {
        super();
        owner = dashboard;
    }

    @Override
    public String getFormattedValue(float value) {
        // Only an exact 0 gives an empty label, so 0.4 still prints "0" and 170.6 prints "170".
        if (value == 0) {
            return "";
        }
        return (int) value + "";
    }

}
