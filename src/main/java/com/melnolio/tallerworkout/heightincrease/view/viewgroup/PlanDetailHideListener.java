/*
 * Resets a PlanDetailView when its hide animation ends: it makes the view invisible and clears the
 * plan, exercise list, title and header image, so the next plan shown starts from defaults.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.animation.Animator;
import android.view.View;

import com.melnolio.tallerworkout.heightincrease.R;

class PlanDetailHideListener implements Animator.AnimatorListener {
    final PlanDetailView view;

    PlanDetailHideListener(PlanDetailView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
        view.plan = null;
        // The false argument expands the app bar without animation, so the reset is immediate.
        view.appBarLayout.setExpanded(true, false);
        view.exerciseRecyclerView.setAdapter(null);
        view.collapsingToolbar.setTitle("");
        view.headerImage.setImageResource(R.drawable.header_default);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
