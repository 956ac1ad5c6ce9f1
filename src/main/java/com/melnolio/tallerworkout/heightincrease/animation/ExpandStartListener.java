package com.melnolio.tallerworkout.heightincrease.animation;

import android.view.View;

/**
 * Shows the view as its expansion starts.
 */

class ExpandStartListener extends VisibleOnStartListener {
    ExpandStartListener(View view) {
        super(view);
    }
}
