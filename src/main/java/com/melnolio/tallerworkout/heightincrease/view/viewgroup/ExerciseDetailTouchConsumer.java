/*
 * Returns true for every touch, so touches stop at the exercise detail view and do not reach the
 * views behind it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class ExerciseDetailTouchConsumer implements View.OnTouchListener {
    final ExerciseDetailView view;

    ExerciseDetailTouchConsumer(ExerciseDetailView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
