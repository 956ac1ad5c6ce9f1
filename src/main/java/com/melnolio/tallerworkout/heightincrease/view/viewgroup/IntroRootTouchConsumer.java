/*
 * Installed by IntroView on its inflated root, so touches that no child view handles end at the
 * overlay and are not passed further.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class IntroRootTouchConsumer implements View.OnTouchListener {
    final IntroView introView;

    IntroRootTouchConsumer(IntroView introView) {
        this.introView = introView;
    }

    // Consumes touches so they do not reach the views underneath
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
