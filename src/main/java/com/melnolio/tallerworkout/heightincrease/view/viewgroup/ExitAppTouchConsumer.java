/*
 * Returns true for every touch, so touches on the view it is attached to are consumed and never
 * reach views beneath it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class ExitAppTouchConsumer implements View.OnTouchListener {
    final ExitAppView exitView;

    ExitAppTouchConsumer(ExitAppView exitAppView) {
        exitView = exitAppView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
