/*
 * Returns true for every touch, so touches stop at the onboarding view and do not reach the views
 * behind it.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.view.MotionEvent;
import android.view.View;

class OnboardingTouchConsumer implements View.OnTouchListener {
    final OnboardingView view;

    OnboardingTouchConsumer(OnboardingView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
