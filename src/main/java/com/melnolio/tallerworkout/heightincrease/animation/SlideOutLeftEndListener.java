package com.melnolio.tallerworkout.heightincrease.animation;

import android.view.View;

/**
 * Hides the view with INVISIBLE once it has slid out to the left.
 */

class SlideOutLeftEndListener extends InvisibleOnEndListener {
    SlideOutLeftEndListener(View view) {
        super(view);
    }
}
