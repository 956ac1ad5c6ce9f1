/*
 * Three-page onboarding overlay that asks for gender, age and height, then saves them and picks a
 * main program. The Next button in onClick() moves forward through the pages and onBackPressed()
 * moves back. The current page is read from the pages' visibility, checked first to third, so the
 * earliest VISIBLE page wins. The pickers are filled once at construction from stored preferences.
 * On the last page saveData() turns picker indexes back into values before the IntroListener is
 * told to finish.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;
import com.melnolio.tallerworkout.heightincrease.animation.SlideAnimations;
import com.melnolio.tallerworkout.heightincrease.entity.HeightTrackEntity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;
import com.melnolio.tallerworkout.heightincrease.util.InterpolatorFactory;
import com.melnolio.tallerworkout.heightincrease.util.ToastHelper;
import com.melnolio.tallerworkout.heightincrease.view.custom.NumberPickerView;

import java.util.ArrayList;
import java.util.Calendar;

public class IntroView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private View rootView;
    private LinearLayout firstPage, secondPage, thirdPage;
    private ImageView maleIcon, femaleIcon, topImage, bottomImage;
    private TextView titleText, maleLabel, femaleLabel;
    private Button nextButton;
    private IntroListener listener;
    /**
     * Index equals digit, so decimalPicker's index is read as tenths: index 7 gives "7", which
     * becomes 0.7.
     */
    private static final String[] DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Initial sizes match what the create methods return (50-13=37, 250-30=220, 99-20=79); the
     * arrays are replaced during picker setup.
     */
    private String[] ageValues = new String[37];
    /**
     * Index i shows i+30 centimetres, covering 30 to 249.
     */
    String[] heightCmValues = new String[220];
    /**
     * Index i shows i+20 inches, covering 20 to 98.
     */
    String[] heightInValues = new String[79];
    /**
     * Order fixes unitPicker's indexes, 0 for "Cm" and 1 for "In"; saveData() stores the selected
     * string itself.
     */
    private String[] unitValues = {"Cm", "In"};
    NumberPickerView heightPicker, decimalPicker;
    private NumberPickerView ageNumberPicker;
    private NumberPickerView unitPicker;

    public IntroView(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    public IntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_intro, this);
        titleText = rootView.findViewById(R.id.title);
        firstPage = rootView.findViewById(R.id.first_page);
        maleIcon = rootView.findViewById(R.id.male_icon);
        maleLabel = rootView.findViewById(R.id.male_label);
        femaleIcon = rootView.findViewById(R.id.female_icon);
        femaleLabel = rootView.findViewById(R.id.female_label);
        secondPage = rootView.findViewById(R.id.second_page);
        topImage = rootView.findViewById(R.id.top_image);
        ageNumberPicker = rootView.findViewById(R.id.age_wheel_picker);
        thirdPage = rootView.findViewById(R.id.third_page);
        bottomImage = rootView.findViewById(R.id.bottom_image);
        heightPicker = rootView.findViewById(R.id.height_wheel_picker);
        decimalPicker = rootView.findViewById(R.id.decimal_wheel_picker);
        unitPicker = rootView.findViewById(R.id.unit_wheel_picker);
        nextButton = rootView.findViewById(R.id.next_button);
        maleIcon.setOnClickListener(this);
        femaleIcon.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        rootView.setOnTouchListener(new IntroRootTouchConsumer(this));
        firstPage.setOnTouchListener(new IntroFirstPageTouchConsumer(this));
        secondPage.setOnTouchListener(new IntroSecondPageTouchConsumer(this));
        thirdPage.setOnTouchListener(new IntroThirdPageTouchConsumer(this));
        // Must run after every findViewById above, since the picker setup reads those fields and
        // the stored preferences.
        setupPickers();
    }

    private void initAgePicker() {
        ageValues = createAgeValues();
        ageNumberPicker.setDisplayedValues(ageValues);
        ageNumberPicker.setMinValue(0);
        ageNumberPicker.setMaxValue(ageValues.length - 1);
        // Stored ages below 13 clamp to 13, which is index 0; an age of 25 maps to index 12.
        int age = AppPreferences.getYearOld(context) < 13 ? 13 : AppPreferences.getYearOld(context);
        ageNumberPicker.setValue(age - 13);
    }

    private void initHeightPickers() {
        heightCmValues = createCmValues();
        heightInValues = createInchValues();
        String unitHeight = AppPreferences.getUnitHeight(context);
        // This first pass is overwritten by the block below, which sets the displayed values and
        // the index again, so that block decides what the picker shows.
        if (unitHeight.equals("Cm")) {
            heightPicker.setDisplayedValues(heightCmValues);
            heightPicker.setMinValue(0);
            heightPicker.setMaxValue(heightCmValues.length - 1);
            heightPicker.setValue((int) Math.floor(AppPreferences.getHeight(context) - 30.0));
        } else {
            heightPicker.setDisplayedValues(heightInValues);
            heightPicker.setMinValue(0);
            heightPicker.setMaxValue(heightInValues.length - 1);
            heightPicker.setValue((int) (Math.floor(AppPreferences.getHeight(context)) / 2.54f - 20));
        }
        decimalPicker.setDisplayedValues(DIGITS);
        decimalPicker.setMinValue(0);
        decimalPicker.setMaxValue(DIGITS.length - 1);
        unitPicker.setDisplayedValues(unitValues);
        unitPicker.setMinValue(0);
        unitPicker.setMaxValue(unitValues.length - 1);
        if (AppPreferences.getUnitHeight(context).equals("Cm")) {
            unitPicker.setValue(0);
            float height = AppPreferences.getHeight(context);
            heightPicker.setDisplayedValues(heightCmValues, true);
            heightPicker.setMinValue(0);
            heightPicker.setMaxValue(heightCmValues.length - 1);
            // 30-250
            if (height < 30) {
                // Heights below 30 cm pin to index 0, which shows "30", and heights above 250 pin
                // to the last index, which shows "249".
                heightPicker.setValue(0);
            } else if (height > 250) {
                heightPicker.setValue(heightCmValues.length - 1);
            } else {
                // Example: 175.3 cm gives floor(145.3) = 145, which shows "175".
                heightPicker.setValue((int) Math.floor(height - 30));
            }
            // The decimal always starts at 0, so a stored 170.6 cm first appears as 170.0.
            decimalPicker.setValue(0);
        } else {
            unitPicker.setValue(1);
            // Heights are stored in centimetres and converted here: 180 cm / 2.54 = 70.87 in.
            float inches = (float) (AppPreferences.getHeight(context) / 2.54);
            heightPicker.setDisplayedValues(heightInValues, true);
            heightPicker.setMinValue(0);
            heightPicker.setMaxValue(heightInValues.length - 1);
            // 20-98
            if (inches < 20) {
                heightPicker.setValue(0);
            } else if (inches >= 99) {
                heightPicker.setValue(heightInValues.length - 1);
            } else {
                // Continuing the example: floor(70.87 - 20) = 50, which shows "70".
                heightPicker.setValue((int) Math.floor(inches - 20));
            }
            decimalPicker.setValue(0);
        }
        // Registered after all initial values are set, so the setup calls above run before the
        // unit switch listener is attached.
        unitPicker.setOnValueChangedListener(new UnitSwitchListener(this));
    }

    private void saveData(){
        // The unit is written first because the branch below reads it back from preferences.
        AppPreferences.setUnitHeight(context, unitValues[unitPicker.getValue()]);
        float height = 0;
        if (AppPreferences.getUnitHeight(context).equals("Cm")) {
            // Whole centimetres plus tenths: "170" and digit 6 give 170.6.
            height = Integer.parseInt(heightCmValues[heightPicker.getValue()])
                    + Float.parseFloat(DIGITS[decimalPicker.getValue()]) / 10;
        } else {
            // Inches are converted to centimetres before storing: (70 + 0.5) * 2.54 = 179.07, so
            // height is always saved in centimetres.
            height = (Integer.parseInt(heightInValues[heightPicker
                    .getValue()]) + Float
                    .parseFloat(DIGITS[decimalPicker.getValue()]) / 10) * 2.54f;
        }
        // Set height
        AppPreferences.setHeight(context, height);
        // The start height receives the same value as the current height.
        AppPreferences.setStartHeight(context, height);
        // Set height track
        ArrayList<HeightTrackEntity> list = AppPreferences.getHeightTrack(context);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // The stored month is 1-based, hence the +1 on Calendar.MONTH. If the last entry is dated
        // today its height is overwritten; otherwise a new entry for today is appended, so there
        // is at most one new entry per day.
        HeightTrackEntity lastEntity = list.get(list.size() - 1);
        if (lastEntity.getDay() == cal.get(Calendar.DAY_OF_MONTH) && lastEntity.getMonth() == cal.get(Calendar.MONTH) + 1 && lastEntity.getYear() == cal.get(Calendar.YEAR)) {
            list.get(list.size() - 1).setHeight(height);
        } else {
            list.add(new HeightTrackEntity(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR), height));
        }
        AppPreferences.setHeightTrack(context, list);
        // Set age
        AppPreferences.setYearOld(context, Integer.parseInt(ageValues[ageNumberPicker.getValue()]));
        // Set gender
        AppPreferences.setGender(context, maleIcon.isSelected() ? "male" : "female");
        // Program index: female aged 18 or under gets 0, older female 1, male aged 18 or under 2,
        // older male 3; an age of exactly 18 counts as the younger group.
        if (AppPreferences.getGender(context).equals("female")) {
            if (AppPreferences.getYearOld(context) <= 18) {
                AppPreferences.setMainProgram(context, 0);
            } else {
                AppPreferences.setMainProgram(context, 1);
            }
        } else {
            if (AppPreferences.getYearOld(context) <= 18) {
                AppPreferences.setMainProgram(context, 2);
            } else {
                AppPreferences.setMainProgram(context, 3);
            }
        }
    }

    private void setupPickers(){
        initAgePicker();
        initHeightPickers();
    }

    /**
     * Ages 13 to 49, 37 entries; index = age - 13.
     */
    public static String[] createAgeValues() {
        String[] values = new String[50 - 13];
        for (int i = 13; i < 50; i++) {
            values[i - 13] = String.valueOf(i);
        }
        return values;
    }

    /**
     * Inches 20 to 98, 79 entries; index = inches - 20.
     */
    public static String[] createInchValues() {
        String[] values = new String[99 - 20];
        for (int i = 20; i < 99; i++) {
            values[i - 20] = String.valueOf(i);
        }
        return values;
    }

    /**
     * Centimetres 30 to 249, 220 entries; index = cm - 30.
     */
    public static String[] createCmValues() {
        String[] values = new String[250 - 30];
        for (int i = 30; i < 250; i++) {
            values[i - 30] = String.valueOf(i);
        }
        return values;
    }

    public void show(){
        // Only a hidden overlay is reset to page one; pickers and the gender choice are not
        // cleared, so earlier values remain.
        if (getVisibility() != VISIBLE) {
            firstPage.setVisibility(VISIBLE);
            secondPage.setVisibility(INVISIBLE);
            thirdPage.setVisibility(INVISIBLE);
            titleText.setText(context.getResources().getString(R.string.are_you_male_or_female));
            FadeAnimations.fadeInShow(this, 300);
        }
    }

    @Override
    public void onClick(View v) {
        // The icon and label are selected as a pair, and the images on the later pages are swapped
        // to match the chosen gender.
        if(v == maleIcon){
            maleIcon.setSelected(true);
            maleLabel.setSelected(true);
            femaleIcon.setSelected(false);
            femaleLabel.setSelected(false);
            Glide.with(context).load(R.drawable.ic_male_select_dog).into(topImage);
            Glide.with(context).load(R.drawable.ic_male_select_cat).into(bottomImage);
        } else if(v == femaleIcon){
            maleIcon.setSelected(false);
            maleLabel.setSelected(false);
            femaleIcon.setSelected(true);
            femaleLabel.setSelected(true);
            Glide.with(context).load(R.drawable.ic_female_select_dog).into(topImage);
            Glide.with(context).load(R.drawable.ic_female_select_cat).into(bottomImage);
        } else if(v == nextButton){
            if(firstPage.getVisibility() == VISIBLE){
                // Page one cannot be left until a gender is chosen; the user gets a long toast
                // instead.
                if(!maleIcon.isSelected() && !femaleIcon.isSelected()){
                    ToastHelper.showLongToast(context, context.getString(R.string.error_select_gender));
                } else  {
                    titleText.setText(context.getString(R.string.what_is_your_age));
                    SlideAnimations.slideOutLeft(firstPage, InterpolatorFactory.getExitOffset(context), 300);
                    SlideAnimations.slideInFromRight(secondPage, InterpolatorFactory.getExitOffset(context), 300);
                    FadeAnimations.fadeInShow(secondPage, 300);
                }
            } else if(secondPage.getVisibility() == VISIBLE){
                SlideAnimations.slideOutLeft(secondPage, InterpolatorFactory.getExitOffset(context), 300);
                SlideAnimations.slideInFromRight(thirdPage, InterpolatorFactory.getExitOffset(context), 300);
                titleText.setText(context.getString(R.string.select_height_type));
                // The last page relabels Next; onBackPressed() restores the normal label when
                // leaving this page.
                nextButton.setText(context.getResources().getString(R.string.growup));
            } else if(thirdPage.getVisibility() == VISIBLE){
                // Disabled before saving so a second tap cannot save again or call onFinish()
                // twice; nothing in this class re-enables it.
                nextButton.setEnabled(false);
                saveData();
                // The listener is optional; without one the data is still saved but nothing moves
                // on.
                if(listener != null){
                    listener.onFinish();
                }
            }
        }
    }

    public void setIntroViewListener(IntroListener listener) {
        this.listener = listener;
    }

    public boolean isVisibleState() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Steps back one page by the same visibility checks, third before second; from the first page
     * it finishes the Activity, so the context must be an Activity.
     */
    public void onBackPressed() {
        if(thirdPage.getVisibility() == VISIBLE){
            SlideAnimations.slideOutRight(thirdPage, InterpolatorFactory.getExitOffset(context), 300);
            SlideAnimations.slideInFromLeft(secondPage, InterpolatorFactory.getExitOffset(context), 300);
            nextButton.setText(context.getResources().getString(R.string.next));
            titleText.setText(context.getResources().getString(R.string.what_is_your_age));
        } else if(secondPage.getVisibility() == VISIBLE){
            SlideAnimations.slideOutRight(secondPage, InterpolatorFactory.getExitOffset(context), 300);
            SlideAnimations.slideInFromLeft(firstPage, InterpolatorFactory.getExitOffset(context), 300);
            titleText.setText(context.getResources().getString(R.string.are_you_male_or_female));
        } else {
            ((Activity) context).finish();
        }
    }

    public interface IntroListener {
        void onFinish();
    }
}
