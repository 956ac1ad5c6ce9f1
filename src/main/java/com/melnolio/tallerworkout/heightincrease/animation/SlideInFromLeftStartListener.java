package com.melnolio.tallerworkout.heightincrease.animation;

import android.view.View;

/**
 * Shows the view as it starts to slide in from the left.
 */

class SlideInFromLeftStartListener extends VisibleOnStartListener {
    SlideInFromLeftStartListener(View view) {
        super(view);
    }
}
