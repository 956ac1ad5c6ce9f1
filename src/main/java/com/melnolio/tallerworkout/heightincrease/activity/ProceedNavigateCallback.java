/*
 * After the ad manager reports a dismissal, this starts the stored intent from the splash activity
 * and then finishes the splash, which removes it from the back stack.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import android.content.Intent;

import com.melnolio.tallerworkout.heightincrease.controller.AdManager;

class ProceedNavigateCallback implements AdManager.DismissCallback {
    final SplashActivity activity;
    final Intent intent;
    ProceedNavigateCallback(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onDismissed() {
        activity.startActivity(intent);
        activity.finish();
    }
}
