package com.melnolio.tallerworkout.heightincrease.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Hides the view with INVISIBLE once it has slid out to the right.
 */
class SlideOutRightEndListener implements Animator.AnimatorListener {
    final View view;

    SlideOutRightEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
