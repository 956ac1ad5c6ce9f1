/*
 * Radio button whose label uses the MyriadPro-Regular font loaded from the app assets, applied in
 * each of its three constructors.
 */
package com.melnolio.tallerworkout.heightincrease.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class RadioButtonRegularMyriadPro extends AppCompatRadioButton {
    public RadioButtonRegularMyriadPro(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public RadioButtonRegularMyriadPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public RadioButtonRegularMyriadPro(Context context) {
        super(context);
        setType(context);
    }

    /**
     * Called after super in every constructor, so the asset font replaces whatever typeface the
     * XML or default style set; a wrong asset path makes createFromAsset throw while the view is
     * being inflated.
     */
    private void setType(Context context) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Regular.otf");
        setTypeface(type);
    }
}
