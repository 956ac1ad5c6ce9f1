/*
 * Returns true for every touch, so touches stop at the plan detail view and do not reach the views
 * behind it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class PlanDetailTouchConsumer implements View.OnTouchListener {
    final PlanDetailView view;

    PlanDetailTouchConsumer(PlanDetailView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
