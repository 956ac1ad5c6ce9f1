/*
 * Touch listener that returns true for every event, so each touch on the view it is set on is
 * consumed there and goes no further.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class NutritionDetailTouchListener implements View.OnTouchListener {
    final NutritionDetailView detailView;

    NutritionDetailTouchListener(NutritionDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
