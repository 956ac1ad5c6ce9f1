package com.melnolio.tallerworkout.heightincrease.animation;

import android.view.View;

/**
 * Hides the view with INVISIBLE once it has slid out to the right.
 */

class SlideOutRightEndListener extends InvisibleOnEndListener {
    SlideOutRightEndListener(View view) {
        super(view);
    }
}
