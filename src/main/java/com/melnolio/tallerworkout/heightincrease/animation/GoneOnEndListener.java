package com.melnolio.tallerworkout.heightincrease.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view with GONE once its fade-out ends.
 */

class GoneOnEndListener extends AnimatorListenerAdapter {
    final View view;

    GoneOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
