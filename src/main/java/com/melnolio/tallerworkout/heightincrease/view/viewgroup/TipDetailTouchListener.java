/*
 * Touch handler that returns true for every event, so the view it is set on consumes all touches
 * and none pass through to views behind it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class TipDetailTouchListener implements View.OnTouchListener {
    final TipDetailView tipDetailView;

    TipDetailTouchListener(TipDetailView view) {
        this.tipDetailView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
