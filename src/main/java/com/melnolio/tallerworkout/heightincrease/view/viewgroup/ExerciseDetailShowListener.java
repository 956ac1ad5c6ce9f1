package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class ExerciseDetailShowListener implements Animator.AnimatorListener {
    final ExerciseDetailView view;
    final String name;
    final String value;

    ExerciseDetailShowListener(ExerciseDetailView view, String name, String value) {
        this.view = view;
        this.name = name;
        this.value = value;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Visible at animation start; the video loads after the animation ends, using the stored
        // name and value.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.loadVideo(name, value);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
