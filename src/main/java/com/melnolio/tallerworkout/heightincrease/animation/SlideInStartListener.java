package com.melnolio.tallerworkout.heightincrease.animation;

import android.view.View;

/**
 * Shows the view as it starts to slide in.
 */

class SlideInStartListener extends VisibleOnStartListener {
    SlideInStartListener(View view) {
        super(view);
    }
}
