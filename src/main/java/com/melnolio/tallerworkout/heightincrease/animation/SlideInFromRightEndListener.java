package com.melnolio.tallerworkout.heightincrease.animation;

import android.view.View;

/**
 * Shows the view as it starts to slide in from the right.
 */

class SlideInFromRightEndListener extends VisibleOnEndListener {
    SlideInFromRightEndListener(View view) {
        super(view);
    }
}
