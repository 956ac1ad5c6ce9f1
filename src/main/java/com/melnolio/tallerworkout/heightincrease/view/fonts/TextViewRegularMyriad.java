/*
 * Text view whose text uses the MyriadPro-Regular font from the app assets, set by each of its
 * three constructors.
 */
package com.melnolio.tallerworkout.heightincrease.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewRegularMyriad extends AppCompatTextView {
    public TextViewRegularMyriad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public TextViewRegularMyriad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public TextViewRegularMyriad(Context context) {
        super(context);
        setType(context);
    }


    /**
     * Runs after the superclass constructor, so this typeface replaces any set through XML
     * attributes or style; the path is relative to assets, and an absent file throws from
     * createFromAsset.
     */
    private void setType(Context context) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Regular.otf");
        setTypeface(type);
    }
}
