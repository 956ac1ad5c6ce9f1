/*
 * When the intro finishes, this marks onboarding as shown on the splash activity before calling
 * tryLaunchMain, so that call already sees the flag set.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.IntroView;

class IntroCallback implements IntroView.IntroListener {
    final SplashActivity activity;
    IntroCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.onboardingShown = true;
        activity.tryLaunchMain();
    }
}
