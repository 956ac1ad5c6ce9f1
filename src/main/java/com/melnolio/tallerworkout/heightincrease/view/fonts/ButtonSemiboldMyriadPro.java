/*
 * Button whose text is drawn in the MyriadPro-SemiBold font from the app assets, set by each of
 * its three constructors.
 */
package com.melnolio.tallerworkout.heightincrease.view.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonSemiboldMyriadPro extends AppCompatButton {
    public ButtonSemiboldMyriadPro(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public ButtonSemiboldMyriadPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public ButtonSemiboldMyriadPro(Context context) {
        super(context);
        setType(context);
    }

    /**
     * Called after super in each constructor, so this font replaces any typeface that XML
     * attributes or the style applied; the path is relative to the assets folder, and a missing
     * file makes createFromAsset throw.
     */
    private void setType(Context context) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-SemiBold.otf");
        setTypeface(type);
    }
}
