/*
 * Text view drawn in the MyriadPro-Bold asset font, which each of its three constructors applies
 * after the superclass setup.
 */
package com.melnolio.tallerworkout.heightincrease.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewBoldMyriad extends AppCompatTextView {
    public TextViewBoldMyriad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public TextViewBoldMyriad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public TextViewBoldMyriad(Context context) {
        super(context);
        setType(context);
    }

    /**
     * Applied after super, so it overrides any XML typeface or textStyle; the bold look comes from
     * the font file itself, and a missing asset makes createFromAsset throw.
     */
    private void setType(Context context) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf");
        setTypeface(type);
    }
}
