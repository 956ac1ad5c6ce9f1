package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.VisibleOnEndListener;

class OnboardingShowTask extends VisibleOnEndListener {
    OnboardingShowTask(OnboardingImageTarget target) {
        super(target.view);
    }
}
