/*
 * When the hide animation ends, makes the exercise detail view invisible while it keeps its layout
 * space, and stops its video playback.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ExerciseDetailHideListener extends AnimatorListenerAdapter {
    final ExerciseDetailView view;

    ExerciseDetailHideListener(ExerciseDetailView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
        view.videoView.stopPlayback();
    }
}
