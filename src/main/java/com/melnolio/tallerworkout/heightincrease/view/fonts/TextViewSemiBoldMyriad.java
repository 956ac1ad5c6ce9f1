/*
 * Text view drawn in the MyriadPro-SemiBold asset font, applied by each of its three constructors
 * after the superclass is set up.
 */
package com.melnolio.tallerworkout.heightincrease.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewSemiBoldMyriad extends AppCompatTextView {
    public TextViewSemiBoldMyriad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public TextViewSemiBoldMyriad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public TextViewSemiBoldMyriad(Context context) {
        super(context);
        setType(context);
    }

    /**
     * Called after super so the asset font overrides any typeface from XML or the theme; if the
     * file is not under assets/fonts, createFromAsset throws and inflation fails.
     */
    private void setType(Context context) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-SemiBold.otf");
        setTypeface(type);
    }
}
