/*
 * Lets the user enter a height as a whole number, a tenths digit and a unit, with the pickers
 * prefilled from the stored height. The stored height is always in centimetres: the inch view
 * divides by 2.54 when filling the pickers, and saving multiplies back. Saving stores the unit and
 * the height, optionally also as the start height. It then updates today's entry in the height
 * track or appends one, and posts an on_height_changed event before closing. Changes of the unit
 * picker go to HeightUnitListener, which is given this dialog.
 */
package com.melnolio.tallerworkout.heightincrease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.entity.HeightTrackEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.view.custom.NumberPickerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;

public class EditHeightDialog extends Dialog implements View.OnClickListener {

    private ImageView figureImage;
    private Context context;
    NumberPickerView heightPicker, decimalPicker;
    private NumberPickerView unitPicker;
    private CheckBox rememberCheckBox;
    private Button saveButton;
    /**
     * Replaced in setupPickers by createCmValues, which gives 220 labels from 30 to 249.
     */
    String[] cmValues = new String[220];
    /**
     * Replaced in setupPickers by createInchValues, which gives 79 labels from 20 to 98.
     */
    String[] inchValues = new String[79];
    private String[] unitNames = {"Cm","In"};
    private static final String[] DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    public EditHeightDialog(Context context) {
        super(context);
        this.context = context;
        // The window feature and content view are set before bindViews so that findViewById finds
        // the pickers.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_height);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        layoutParams.flags = layoutParams.flags & (~WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.setAttributes(layoutParams);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bindViews();
        setupPickers();
    }

    private void bindViews() {
        figureImage = findViewById(R.id.imvFitureHeight);
        heightPicker = findViewById(R.id.heightPicker);
        decimalPicker = findViewById(R.id.decimalPicker);
        unitPicker = findViewById(R.id.unitPicker);
        saveButton = findViewById(R.id.btnSave);
        rememberCheckBox = findViewById(R.id.ckbRemember);
        saveButton.setOnClickListener(this);
    }

    private void setupPickers() {
        cmValues = createCmValues();
        inchValues = createInchValues();
        // The figure image follows the stored gender. Any value other than female shows the male
        // figure.
        if(AppPreferences.getGender(context).equals("female")) {
            Glide.with(context).load(R.drawable.female_figure).into(figureImage);
        }else {
            Glide.with(context).load(R.drawable.male_figure).into(figureImage);
        }
        decimalPicker.setDisplayedValues(DIGITS);
        decimalPicker.setMinValue(0);
        decimalPicker.setMaxValue(DIGITS.length - 1);
        unitPicker.setDisplayedValues(unitNames);
        unitPicker.setMinValue(0);
        unitPicker.setMaxValue(unitNames.length - 1);
        if (AppPreferences.getUnitHeight(context).equals("Cm")) {
            unitPicker.setValue(0);
            float heightCm = AppPreferences.getHeight(context);
            heightPicker.setDisplayedValues(cmValues, true);
            heightPicker.setMinValue(0);
            heightPicker.setMaxValue(cmValues.length - 1);
            // The picker index is whole centimetres minus 30, so 172.4 gives floor(142.4) = 142,
            // the label 172. Heights under 30 select the first label and heights over 250 select
            // the last, 249.
            if (heightCm < 30) {
                heightPicker.setValue(0);
            } else if (heightCm > 250) {
                heightPicker.setValue(cmValues.length - 1);
            } else {
                heightPicker.setValue((int) Math.floor(heightCm - 30));
            }
            // The tenths digit is rounded, not cut. 170.96 gives round(9.6) = 10, which is clamped
            // to 9, so the pickers show 170.9.
            int decimal = (int) Math.round((heightCm - Math.floor(heightCm)) * 10);
            if(decimal < 0) {
                decimalPicker.setValue(0);
            }else if(decimal > 9){
                decimalPicker.setValue(DIGITS.length - 1);
            }else {
                decimalPicker.setValue(decimal);
            }
        } else {
            unitPicker.setValue(1);
            // Stored centimetres are converted for display. 180 cm is about 70.87 in, which gives
            // index 50 (label 70) and tenths round(8.66) = 9.
            float heightInch = (float) (AppPreferences.getHeight(context) / 2.54);
            heightPicker.setDisplayedValues(inchValues, true);
            heightPicker.setMinValue(0);
            heightPicker.setMaxValue(inchValues.length - 1);
            // Below 20 in the first label is used, and from 99 up the last label, 98.
            if (heightInch < 20) {
                heightPicker.setValue(0);
            } else if (heightInch >= 99) {
                heightPicker.setValue(inchValues.length - 1);
            } else {
                // The offset is 20 to match createInchValues.
                heightPicker.setValue((int) Math.floor(heightInch - 20));
            }
            int decimal = (int) Math.round((heightInch - Math.floor(heightInch)) * 10);
            if(decimal < 0) {
                decimalPicker.setValue(0);
            }else if(decimal > 9){
                decimalPicker.setValue(DIGITS.length - 1);
            }else {
                decimalPicker.setValue(decimal);
            }
        }
        // The unit listener is attached only after all initial picker values are set.
        unitPicker.setOnValueChangedListener(new HeightUnitListener(this));

    }

    /**
     * Label i-30 holds i, so index and label always differ by 30.
     */
    public static String[] createCmValues()
    {
        String[] cmValues = new String[220];
        for (int i = 30; i < 250; i++) {
            cmValues[i - 30] = String.valueOf(i);
        }
        return cmValues;
    }

    public static String[] createInchValues()
    {
        String[] inchValues = new String[79];
        for (int i = 20; i < 99; i++) {
            inchValues[i - 20] = String.valueOf(i);
        }
        return inchValues;
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            // The unit is saved first, so the branch below reads back the unit just chosen.
            AppPreferences.setUnitHeight(context, unitNames[unitPicker.getValue()]);
            float height;
            if (AppPreferences.getUnitHeight(context).equals("Cm")) {
                // For centimetres, label 172 plus digit 4 gives 172.4.
                height = Integer.parseInt(cmValues[heightPicker.getValue()]) +
                        Float.parseFloat(DIGITS[decimalPicker.getValue()]) / 10;
            } else {
                // Inches are stored as centimetres. Label 70 plus digit 9 gives 70.9 * 2.54, about
                // 180.09 cm.
                height = (float) ((Integer.parseInt(inchValues[heightPicker.getValue()]) +
                        Float.parseFloat(DIGITS[decimalPicker.getValue()]) / 10) * 2.54F);
            }
            // Only a checked box overwrites the start height. The current height is updated either
            // way.
            if (rememberCheckBox.isChecked()) {
                AppPreferences.setStartHeight(context, height);
            }
            AppPreferences.setHeight(context, height);
            ArrayList<HeightTrackEntity> trackEntities = AppPreferences.getHeightTrack(context);
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTimeInMillis(System.currentTimeMillis());
            // The track is read at its last index, so it must already hold at least one entry when
            // saving.
            HeightTrackEntity lastTrackEntity = trackEntities.get(trackEntities.size() - 1);
            // Calendar.MONTH counts from 0, so 1 is added to compare with the stored month. A
            // match on day, month and year updates that entry instead of adding a second one for
            // the same day.
            if (lastTrackEntity.getDay() == currentDate.get(Calendar.DAY_OF_MONTH) &&
                    lastTrackEntity.getMonth() == currentDate.get(Calendar.MONTH) + 1 &&
                    lastTrackEntity.getYear() == currentDate.get(Calendar.YEAR)) {
                trackEntities.get(trackEntities.size() - 1).setHeight(height);
            }else {
                trackEntities.add(new HeightTrackEntity(currentDate.get(Calendar.DAY_OF_MONTH),
                    currentDate.get(Calendar.MONTH) + 1, currentDate.get(Calendar.YEAR), height));
            }
            AppPreferences.setHeightTrack(context, trackEntities);
            // Posted only after the height and track are written to preferences.
            EventBus.getDefault().post(new EventBusEntity("on_height_changed"));
            dismiss();
        }
    }
}
