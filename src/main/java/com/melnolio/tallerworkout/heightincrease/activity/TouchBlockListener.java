/*
 * Returns true for every touch, consuming each event so the attached view's own touch handling
 * never runs.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
    final WorkoutActivity activity;
    TouchBlockListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
