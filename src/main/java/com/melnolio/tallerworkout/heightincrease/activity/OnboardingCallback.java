/*
 * When onboarding finishes, this fades the onboarding view out over 300 ms and shows the intro
 * view. It does nothing if introView is null or already visible, so a repeat while the intro is
 * showing is ignored.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import com.melnolio.tallerworkout.heightincrease.animation.FadeAnimations;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.OnboardingView;

class OnboardingCallback implements OnboardingView.OnboardingFinishListener {
    final SplashActivity activity;
    OnboardingCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        if (activity.introView == null || activity.introView.isVisibleState()) {
            return;
        }
        FadeAnimations.fadeOutAndHide(activity.onboardingView, 300L);
        activity.introView.show();
    }
}
