/*
 * Passes the view held by the OnboardingImageTarget to VisibleOnStartListener and adds nothing
 * else.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.animation.VisibleOnStartListener;

class OnboardingShowTask extends VisibleOnStartListener {
    OnboardingShowTask(OnboardingImageTarget target) {
        super(target.view);
    }
}
