/*
 * Check box whose label is drawn in the MyriadPro-Regular asset font, applied by each of the three
 * constructors once the superclass has set up the view.
 */
package com.melnolio.tallerworkout.heightincrease.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckBoxRegularMyriadPro extends AppCompatCheckBox {
    public CheckBoxRegularMyriadPro(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public CheckBoxRegularMyriadPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public CheckBoxRegularMyriadPro(Context context) {
        super(context);
        setType(context);
    }

    /**
     * Runs last in each constructor, so the asset font wins over any typeface or textStyle given
     * in XML or the theme; if the font file is absent from assets, createFromAsset throws and the
     * view cannot be built.
     */
    private void setType(Context context) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Regular.otf");
        setTypeface(type);
    }
}
