package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class OnboardingShowTask implements Animator.AnimatorListener {
    final OnboardingImageTarget target;

    OnboardingShowTask(OnboardingImageTarget target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.view.setVisibility(View.VISIBLE);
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
