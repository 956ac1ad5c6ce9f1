/*
 * Drives a nutrition detail view through its show animation: the view is made visible as the
 * animation starts, and its data is bound only once the animation has ended.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

class NutritionDetailAnimListener implements Animator.AnimatorListener {
    final NutritionDetailView detailView;

    NutritionDetailAnimListener(NutritionDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.detailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Binding waits for the end of the animation, so the content is filled in after the view
        // has finished moving.
        this.detailView.bindData();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
