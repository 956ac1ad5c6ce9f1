package com.melnolio.tallerworkout.heightincrease.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the view as its fade-in starts, so a view faded in from INVISIBLE is seen while it fades.
 */
class VisibleOnEndListener implements Animator.AnimatorListener {
    final View view;

    VisibleOnEndListener(View view) {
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
