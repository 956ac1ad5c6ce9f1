package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class LoadingViewShowListener implements Animator.AnimatorListener {
    final LoadingView loadingView;

    LoadingViewShowListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        loadingView.setVisibility(View.VISIBLE);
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
