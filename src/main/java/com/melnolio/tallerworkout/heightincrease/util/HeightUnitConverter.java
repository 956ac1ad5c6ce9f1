package com.melnolio.tallerworkout.heightincrease.util;

public class HeightUnitConverter {

    /**
     * Multiplies by 0.214, so 150 gives 32.1.
     */
    public static float convertHeightUnit(int centimeters) {
        float inches = centimeters * 0.214f;
        return inches;
    }
}
