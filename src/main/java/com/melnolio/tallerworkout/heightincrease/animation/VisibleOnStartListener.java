package com.melnolio.tallerworkout.heightincrease.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the view as its fade-in starts, so a view faded in from INVISIBLE is seen while it fades.
 * A view made focusable for its key listener takes focus once shown.
 */

public class VisibleOnStartListener extends AnimatorListenerAdapter {
    final View view;

    public VisibleOnStartListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
        if (view.isFocusableInTouchMode()) {
            view.requestFocus();
        }
    }
}
