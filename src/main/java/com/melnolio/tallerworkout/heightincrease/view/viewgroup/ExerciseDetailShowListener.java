/*
 * Listens to an ExerciseDetailView's show animation and holds the gender and exercise key given at
 * construction until the video can load.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class ExerciseDetailShowListener implements Animator.AnimatorListener {
    final ExerciseDetailView view;
    /**
     * Set once in the constructor, so loadVideo receives exactly the values that were passed when
     * the show began.
     */
    final String gender;
    final String exerciseKey;

    ExerciseDetailShowListener(ExerciseDetailView view, String gender, String exerciseKey) {
        this.view = view;
        this.gender = gender;
        this.exerciseKey = exerciseKey;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Visible at animation start; the video loads after the animation ends, using the stored
        // gender and exercise key.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled show still loads the
        // video.
        view.loadVideo(gender, exerciseKey);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
