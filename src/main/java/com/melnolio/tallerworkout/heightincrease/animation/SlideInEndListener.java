package com.melnolio.tallerworkout.heightincrease.animation;

import android.view.View;

/**
 * Shows the view as it starts to slide in.
 */

class SlideInEndListener extends VisibleOnEndListener {
    SlideInEndListener(View view) {
        super(view);
    }
}
