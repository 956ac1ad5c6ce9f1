package com.melnolio.tallerworkout.heightincrease.animation;

import android.view.View;

/**
 * Shows the view as its expansion starts.
 */

class ExpandEndListener extends VisibleOnEndListener {
    ExpandEndListener(View view) {
        super(view);
    }
}
