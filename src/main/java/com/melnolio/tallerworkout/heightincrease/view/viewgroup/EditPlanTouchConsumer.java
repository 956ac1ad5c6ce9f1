/*
 * Returns true for every touch, so touches stop at the view it is set on and do not reach the
 * views behind it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class EditPlanTouchConsumer implements View.OnTouchListener {
    final EditPlanView view;

    EditPlanTouchConsumer(EditPlanView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
