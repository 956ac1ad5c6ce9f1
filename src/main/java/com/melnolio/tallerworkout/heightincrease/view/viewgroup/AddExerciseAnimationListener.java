/*
 * Drives an AddExerciseView's show animation: the view becomes visible when the animation starts
 * and loads its exercises when it ends.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class AddExerciseAnimationListener implements Animator.AnimatorListener {
    final AddExerciseView view;

    AddExerciseAnimationListener(AddExerciseView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled show still loads.
        view.loadExercises();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
