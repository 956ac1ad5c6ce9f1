package com.melnolio.tallerworkout.heightincrease.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view using the MyriadPro-Light asset font. It is applied in every constructor after
 * super, overriding XML typeface attributes.
 */
public class TextViewLightMyriad extends AppCompatTextView {

    public TextViewLightMyriad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public TextViewLightMyriad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public TextViewLightMyriad(Context context) {
        super(context);
        setType(context);
    }


    private void setType(Context context) {
        // Applied after super, so it overrides XML typeface attributes. A missing asset throws
        // here.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Light.otf");
        setTypeface(type);
    }
}
