package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class ExitAppFadeListener implements Animator.AnimatorListener {
    final ExitAppView exitView;

    ExitAppFadeListener(ExitAppView exitView) {
        this.exitView = exitView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        exitView.setVisibility(View.VISIBLE);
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
