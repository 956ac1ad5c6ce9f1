package com.melnolio.tallerworkout.heightincrease.view.custom;

import android.animation.Animator;

/**
 * Pins the bar to 0 when the animation starts and to max when it ends. Cancel leaves progress
 * wherever it stopped.
 */
class AnimateBarListener implements Animator.AnimatorListener {

    final AnimateHorizontalProgressBar bar;
    boolean cancelled;

    AnimateBarListener(AnimateHorizontalProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bar.setProgress(0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Setting the final value explicitly guarantees the bar ends exactly full. A cancel also
        // ends the animation, and then progress stays where it stopped.
        if (!cancelled) {
            bar.setProgress(bar.max);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
