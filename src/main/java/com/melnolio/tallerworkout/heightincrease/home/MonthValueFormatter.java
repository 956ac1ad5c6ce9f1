/*
 * Formats chart values for the DashboardFragment as whole numbers by truncating toward zero, so
 * 9.9 shows "9".
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.github.mikephil.charting.formatter.ValueFormatter;

class MonthValueFormatter extends ValueFormatter {
    final DashboardFragment owner;

    MonthValueFormatter(DashboardFragment dashboard) {
        super();
        owner = dashboard;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
