package com.melnolio.tallerworkout.heightincrease.animation;

import android.view.View;

/**
 * Shows the view as it starts to slide in from the left.
 */

class SlideInFromLeftEndListener extends VisibleOnEndListener {
    SlideInFromLeftEndListener(View view) {
        super(view);
    }
}
