/*
 * Labels chart x positions with a month abbreviation from TimeFormatter, using the month number
 * stored at that index of the given array.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.melnolio.tallerworkout.heightincrease.util.TimeFormatter;

class MonthLabelFormatter extends ValueFormatter {
    final DashboardFragment owner;
    final int[] values;

    MonthLabelFormatter(DashboardFragment dashboard, int[] numbers) {
        super();
        owner = dashboard;
        values = numbers;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (index >= values.length){
            return "";
        }
        // The stored number is taken modulo 12 plus one, so 12 passes 1 and 13 passes 2. An index
        // at or past the end of the array gives an empty label.
        return TimeFormatter.getMonthAbbreviation(values[index] % 12 + 1);
    }

}
