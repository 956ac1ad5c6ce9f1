/*
 * Click handler for the plan detail view that simply asks the view to hide its plan.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.View;

class PlanDetailClickListener implements View.OnClickListener {
    final PlanDetailView view;

    PlanDetailClickListener(PlanDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.hidePlan();
    }
}
