/*
 * Drives an EditPlanView's show animation: the view becomes visible as it starts and refreshes its
 * content when it ends.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class EditPlanAnimationListener implements Animator.AnimatorListener {
    final EditPlanView view;

    EditPlanAnimationListener(EditPlanView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls this after a cancel, so a cancelled show still refreshes.
        view.refreshView();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
