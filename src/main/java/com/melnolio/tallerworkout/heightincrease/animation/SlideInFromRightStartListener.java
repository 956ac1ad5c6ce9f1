package com.melnolio.tallerworkout.heightincrease.animation;

import android.view.View;

/**
 * Shows the view as it starts to slide in from the right.
 */

class SlideInFromRightStartListener extends VisibleOnStartListener {
    SlideInFromRightStartListener(View view) {
        super(view);
    }
}
