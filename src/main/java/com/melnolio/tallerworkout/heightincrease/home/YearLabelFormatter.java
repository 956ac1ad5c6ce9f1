/*
 * Labels chart x positions with the number stored at that index of the given array.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.github.mikephil.charting.formatter.ValueFormatter;

class YearLabelFormatter extends ValueFormatter {
    final DashboardFragment owner;
    final int[] values;

    YearLabelFormatter(DashboardFragment dashboard, int[] numbers) {
        super();
        owner = dashboard;
        values = numbers;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        // An index at or past the end of the array gives an empty label, so with values {5, 9},
        // 1.0 prints "9" and 2.0 prints "".
        if (index >= values.length){
            return "";
        }
        return String.valueOf(values[index]);
    }

}
