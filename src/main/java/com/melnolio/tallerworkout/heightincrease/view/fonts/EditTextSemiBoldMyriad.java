/*
 * Text input field whose typed text and hint are drawn in the MyriadPro-SemiBold asset font, set
 * by each of its three constructors.
 */
package com.melnolio.tallerworkout.heightincrease.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextSemiBoldMyriad extends AppCompatEditText {
    public EditTextSemiBoldMyriad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public EditTextSemiBoldMyriad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public EditTextSemiBoldMyriad(Context context) {
        super(context);
        setType(context);
    }

    /**
     * Runs after the superclass constructor has read the XML attributes, so this typeface
     * overrides any android:typeface or textStyle; the asset must exist at this path or creation
     * throws.
     */
    private void setType(Context context) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-SemiBold.otf");
        setTypeface(type);
    }
}
