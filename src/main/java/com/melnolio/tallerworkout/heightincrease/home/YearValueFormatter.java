/*
 * Formats chart values for the DashboardFragment as whole numbers by truncating toward zero, so
 * 12.8 shows "12".
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.github.mikephil.charting.formatter.ValueFormatter;

class YearValueFormatter extends ValueFormatter {
    final DashboardFragment owner;

    YearValueFormatter(DashboardFragment dashboard) {
        super();
        owner = dashboard;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int)value);
    }

}
