/*
 * An INVISIBLE view keeps its place in the layout, unlike GONE. The left and right slide-out
 * listeners inherit this end step unchanged.
 */
package com.melnolio.tallerworkout.heightincrease.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view with INVISIBLE once its fade-out ends.
 */

public class InvisibleOnEndListener extends AnimatorListenerAdapter {
    final View view;

    public InvisibleOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
    }
}
