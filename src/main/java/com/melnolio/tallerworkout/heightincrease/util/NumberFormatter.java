/*
 * Formats a number with at most one decimal and drops a zero decimal: 170.0 gives 170, and 170.26
 * gives 170.3.
 */
package com.melnolio.tallerworkout.heightincrease.util;

import java.text.DecimalFormat;

public class NumberFormatter {

    public static String formatDecimal(double number) {
        DecimalFormat df = new DecimalFormat("0.#");
        return df.format(number) + "";
    }
}
