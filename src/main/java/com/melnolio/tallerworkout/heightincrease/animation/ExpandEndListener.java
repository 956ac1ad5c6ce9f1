package com.melnolio.tallerworkout.heightincrease.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the view as its expansion starts.
 */
class ExpandEndListener implements Animator.AnimatorListener {
    final View view;

    ExpandEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
