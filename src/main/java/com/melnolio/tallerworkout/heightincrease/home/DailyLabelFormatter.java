/*
 * Maps a chart x value to a label from the given array, truncating the value to an index.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.github.mikephil.charting.formatter.ValueFormatter;

class DailyLabelFormatter extends ValueFormatter {
    final DashboardFragment owner;
    final String[] labels;

    DailyLabelFormatter(DashboardFragment dashboard, String[] names) {
        super();
        owner = dashboard;
        labels = names;
    }

    @Override
    public String getFormattedValue(float value) {
        // An index past either end of the array prints the stack trace and yields an empty label,
        // while 2.7 reads labels[2].
        try {
            return labels[(int) value];
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return "";
        }
    }
}
