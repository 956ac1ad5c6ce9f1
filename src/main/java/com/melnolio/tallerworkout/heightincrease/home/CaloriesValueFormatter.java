/*
 * Formats chart values for the DashboardFragment as whole numbers by casting to int, which
 * truncates toward zero, so 152.9 shows "152".
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.github.mikephil.charting.formatter.ValueFormatter;

class CaloriesValueFormatter extends ValueFormatter {
    final DashboardFragment owner;

    CaloriesValueFormatter(DashboardFragment dashboard) {
        super();
        owner = dashboard;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }

}
