package com.melnolio.tallerworkout.heightincrease.view.dialog;

import com.melnolio.tallerworkout.heightincrease.view.custom.NumberPickerView;

/**
 * Converts the height picker between centimetres and inches when the unit picker changes, keeping
 * the same height.
 */
class HeightUnitListener implements NumberPickerView.OnValueChangeListener {

    final EditHeightDialog dialog;

    HeightUnitListener(EditHeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // newVal 0 means centimetres; any other value is treated as inches.
        if (newVal == 0) { // Switched to CM
            // Convert the currently shown INCH height to CM
            float heightInCm = (float) ((Float.parseFloat(dialog.inchValues[dialog.heightPicker.getValue()]) + (float) dialog.decimalPicker.getValue() / 10) * 2.54);

            // Set the integer part picker to CM values
            dialog.heightPicker.setDisplayedValues(dialog.cmValues, true);
            // Bounds are reset after swapping the displayed values, so the index set below lies
            // within the new list.
            dialog.heightPicker.setMinValue(0);
            dialog.heightPicker.setMaxValue(dialog.cmValues.length - 1);

            // Set the picker to the calculated CM index (assuming min value 30cm)
            if (heightInCm < 30) {
                dialog.heightPicker.setValue(0); // Pick the first value
            } else if (heightInCm > 250) {
                dialog.heightPicker.setValue(dialog.cmValues.length - 1); // Pick the last value
            } else {
                // Index equals whole centimetres minus 30; for example 5 ft 9.0 in is 69.0 in,
                // 175.26 cm, index 145.
                dialog.heightPicker.setValue((int) Math.floor(heightInCm - 30)); // Pick the corresponding index
            }


            // Update the decimal part picker based on the fractional part of the CM height
            double fractionalPart = heightInCm - Math.floor(heightInCm);
            // The fraction is rounded to one decimal; 175.26 cm gives 3, so the pair reads 175.3.
            int decimalValue = (int) Math.round(fractionalPart * 10);

            // Ensure value is within the valid range for decimalPicker
            if (decimalValue > 9) {
                // A fraction of 0.95 or more rounds to 10, which is clamped to 9 rather than
                // carried into the whole part.
                dialog.decimalPicker.setValue(9);
            } else if (decimalValue < 0) {
                dialog.decimalPicker.setValue(0);
            } else {
                dialog.decimalPicker.setValue(decimalValue);
            }


        } else { // Switched to INCH
            // Convert the currently shown CM height to INCH
            float heightInInch = (float) ((Float.parseFloat(dialog.cmValues[dialog.heightPicker.getValue()]) + (float) dialog.decimalPicker.getValue() / 10) / 2.54);

            // Set the integer part picker to INCH values
            dialog.heightPicker.setDisplayedValues(dialog.inchValues, true);
            // The bounds are reset to fit the inch list before a new index is set.
            dialog.heightPicker.setMinValue(0);
            dialog.heightPicker.setMaxValue(dialog.inchValues.length - 1);

            // Set the picker to the calculated INCH index (assuming min value 20in)
            if (heightInInch < 20) {
                dialog.heightPicker.setValue(0); // Pick the first value
            } else if (heightInInch > 98) {
                dialog.heightPicker.setValue(dialog.inchValues.length - 1); // Pick the last value
            } else {
                // Index equals whole inches minus 20, so the first inch entry stands for 20
                // inches.
                dialog.heightPicker.setValue((int) Math.floor(heightInInch - 20)); // Pick the corresponding index
            }


            // Update the decimal part picker based on the fractional part of the INCH height
            double fractionalPart = heightInInch - Math.floor(heightInInch);
            // For example 175.3 cm is about 69.02 in, giving decimal 0 and the entry for 69.
            int decimalValue = (int) Math.round(fractionalPart * 10);

            // Ensure value is within the valid range for decimalPicker
            if (decimalValue > 9) {
                dialog.decimalPicker.setValue(9);
            } else if (decimalValue < 0) {
                dialog.decimalPicker.setValue(0);
            } else {
                dialog.decimalPicker.setValue(decimalValue);
            }
        }
    }
}
