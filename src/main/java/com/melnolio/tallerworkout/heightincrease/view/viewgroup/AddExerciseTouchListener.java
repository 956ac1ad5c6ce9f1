/*
 * Touch listener that returns true for every event, so each touch on the view it is set on is
 * consumed there and handled no further.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class AddExerciseTouchListener implements android.view.View.OnTouchListener {
    final AddExerciseView exerciseView;

    AddExerciseTouchListener(AddExerciseView exerciseView) {
        this.exerciseView = exerciseView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
