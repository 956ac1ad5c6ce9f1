package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch so taps on the result view never reach views behind it.
 */
class WorkoutResultTouchListener implements View.OnTouchListener {
    final WorkoutResultView resultView;

    WorkoutResultTouchListener(WorkoutResultView view) {
        resultView = view;
    }

    // Consume all touches so they do not reach the views underneath
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
