package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class EditPlanHideAnimationListener implements Animator.AnimatorListener {
    final EditPlanView view;

    EditPlanHideAnimationListener(EditPlanView view) {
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
