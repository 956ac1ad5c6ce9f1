/*
 * Listens to a PlanDetailView's show animation and holds the plan given at construction: the view
 * is visible as the animation starts and is filled with the plan when it ends.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.entity.MyPlanEntity;

class PlanDetailShowListener implements Animator.AnimatorListener {
    final PlanDetailView planView;
    final MyPlanEntity entity;

    PlanDetailShowListener(PlanDetailView planView, MyPlanEntity entity) { this.planView = planView; this.entity = entity; }

    @Override
    public void onAnimationStart(Animator animation) {
        planView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls this after a cancel, so a cancelled show still fills in the plan.
        planView.setData(entity);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
