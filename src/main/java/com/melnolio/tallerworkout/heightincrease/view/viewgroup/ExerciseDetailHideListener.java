package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class ExerciseDetailHideListener implements Animator.AnimatorListener {
    final ExerciseDetailView view;

    ExerciseDetailHideListener(ExerciseDetailView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
        view.videoView.stopPlayback();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
