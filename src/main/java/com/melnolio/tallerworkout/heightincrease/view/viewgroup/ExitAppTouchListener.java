/*
 * Consumes every touch on its view. Only when a finger lifts (ACTION_UP) does it ask the
 * ExitAppView to hide its content.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class ExitAppTouchListener implements View.OnTouchListener {
    final ExitAppView exitView;

    ExitAppTouchListener(ExitAppView exitAppView) {
        exitView = exitAppView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP)
            exitView.hideContent();
        return true;
    }
}
