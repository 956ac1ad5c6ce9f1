/*
 * Touch listener that consumes every touch it receives, so touches that land on the loading
 * overlay stop there instead of reaching the views beneath it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final LoadingView view;

    ConsumeTouchListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
