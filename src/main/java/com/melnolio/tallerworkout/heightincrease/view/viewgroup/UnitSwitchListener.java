/*
 * Unit switch handler for the intro height pickers. It takes the height currently shown, as the
 * whole value at the height picker's index plus the decimal picker's value as tenths. It converts
 * that height between inches and centimeters, then swaps the height picker's labels and range to
 * the other unit. Finally it sets both pickers to the converted value.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.view.custom.NumberPickerView;

class UnitSwitchListener implements NumberPickerView.OnValueChangeListener {
    final IntroView view;

    UnitSwitchListener(IntroView view) {
        this.view = view;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {

        // A new value of 0 converts to centimeters; any other value converts to inches.
        if (newVal == 0) {

            // inches to centimeters
            float x = (float) ((Float.parseFloat(view.heightInValues[view.heightPicker.getValue()]) + view.decimalPicker.getValue() / 10F) * 2.54);

            view.heightPicker.setDisplayedValues(view.heightCmValues, true);
            view.heightPicker.setMinValue(0);
            view.heightPicker.setMaxValue(view.heightCmValues.length - 1);

            // Readings under 30 go to index 0 and those over 250 to the last index; otherwise the
            // index is the value minus 30, floored. For example, 60 with decimal 5 gives 60.5 *
            // 2.54 = 153.67, which is index 123.
            if (x < 30){
                view.heightPicker.setValue(0);
            }else if (x > 250){
                view.heightPicker.setValue(view.heightCmValues.length-1);
            }else {
                view.heightPicker.setValue((int) Math.floor(x - 30));
            }

            // The tenths digit is the rounded fractional part: 153.67 gives 6.7, so 7. A fraction
            // of .95 or more rounds to 10.
            double yy = (x - Math.floor(x)) * 10;
            int dd = (int) Math.round(yy);

            // Clamps the rounded digit into the decimal picker's range of 0 to 9, so a rounded 10
            // is shown as 9.
            if (dd > 9) {
                dd = 9;
                view.decimalPicker.setValue(dd);
            } else if (dd < 0) {
                dd = 0;
                view.decimalPicker.setValue(dd);
            } else {
                view.decimalPicker.setValue(dd);
            }

        } else {

            // centimeters to inches
            float x = (float) ((Float.parseFloat(view.heightCmValues[view.heightPicker.getValue()]) + view.decimalPicker.getValue() / 10F) / 2.54);

            view.heightPicker.setDisplayedValues(view.heightInValues, true);
            view.heightPicker.setMinValue(0);
            view.heightPicker.setMaxValue(view.heightInValues.length - 1);

            // Readings under 20 go to index 0 and those over 98 to the last index; otherwise the
            // index is the value minus 20, floored. For example, 170 with decimal 0 gives 170 /
            // 2.54 = 66.93, which is index 46.
            if (x < 20){
                view.heightPicker.setValue(0);
            }else if (x > 98){
                view.heightPicker.setValue(view.heightInValues.length-1);
            }else {
                view.heightPicker.setValue((int) Math.floor(x - 20));
            }

            // Same tenths rule as above: 66.93 gives 9.3, so 9. A fraction of .96 would round to
            // 10 and be clamped to 9 below.
            double yy = (x - Math.floor(x)) * 10;
            int dd = (int) Math.round(yy);


            if (dd > 9) {
                dd = 9;
                view.decimalPicker.setValue(dd);
            } else if (dd < 0) {
                dd = 0;
                view.decimalPicker.setValue(dd);
            } else {
                view.decimalPicker.setValue(dd);
            }


        }
    }
}
