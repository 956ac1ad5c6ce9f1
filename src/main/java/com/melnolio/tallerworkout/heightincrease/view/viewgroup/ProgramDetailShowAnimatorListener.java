/*
 * Makes the program detail view VISIBLE as its show animation starts, so it is drawn while
 * sliding. It binds the data for the stored position only once the animation has ended.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class ProgramDetailShowAnimatorListener implements Animator.AnimatorListener {
    final ProgramDetailView detailView;
    final int position;

    ProgramDetailShowAnimatorListener(ProgramDetailView programDetailView, int position) {
        detailView = programDetailView;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        detailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        detailView.setData(position);
    }
}
