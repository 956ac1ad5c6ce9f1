/*
 * Converts exercise seconds into a calorie count at one fixed rate.
 */
package com.melnolio.tallerworkout.heightincrease.util;

public class CalorieConverter {

    /**
     * Multiplies by 0.214, so 150 gives 32.1.
     */
    public static float secondsToCalories(int seconds) {
        return seconds * 0.214f;
    }
}
