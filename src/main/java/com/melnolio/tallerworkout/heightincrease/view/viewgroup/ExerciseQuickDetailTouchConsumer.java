/*
 * Returns true for every touch, so touches stop at the quick detail view and do not reach the
 * views behind it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class ExerciseQuickDetailTouchConsumer implements View.OnTouchListener {
    final ExerciseQuickDetailView view;

    ExerciseQuickDetailTouchConsumer(ExerciseQuickDetailView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
