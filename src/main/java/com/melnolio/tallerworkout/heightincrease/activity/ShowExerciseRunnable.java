/*
 * Shows the exercise only if the workout activity is not finishing and its content layout is still
 * visible, so a late delayed post does nothing.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.view.View;

class ShowExerciseRunnable implements Runnable {
    final WorkoutPreCacheCallback parent;
    ShowExerciseRunnable(WorkoutPreCacheCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!parent.holder.activity.isFinishing() && (parent.holder.activity.contentLayout.getVisibility() == View.VISIBLE)) {
            parent.holder.activity.showExercise();
        }
    }
}
