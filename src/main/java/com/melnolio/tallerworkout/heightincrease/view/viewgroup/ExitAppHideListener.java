/*
 * Runs after ExitAppView's content has slid out. It sets the whole panel to GONE, then starts a
 * 200 ms FadeAnimations fade-out on that same panel.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;

class ExitAppHideListener extends AnimatorListenerAdapter {
    final ExitAppView exitView;

    ExitAppHideListener(ExitAppView exitView) {
        this.exitView = exitView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        exitView.setVisibility(View.GONE);
        FadeAnimations.fadeOutAndHide(exitView, 200);
    }
}
