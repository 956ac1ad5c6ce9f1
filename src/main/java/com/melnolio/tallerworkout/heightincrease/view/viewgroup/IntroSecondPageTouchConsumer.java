/*
 * Installed by IntroView on its second page, so touches that the page's children do not take stop
 * at the page itself.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class IntroSecondPageTouchConsumer implements View.OnTouchListener {
    final IntroView introView;

    IntroSecondPageTouchConsumer(IntroView introView) {
        this.introView = introView;
    }

    // Consumes touches so they do not reach the views underneath
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
