/*
 * Confirm handler for the onboarding dialog: it tells the onboarding listener that the flow is
 * finished, and does nothing if no listener is set.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.view.dialog.ConfirmDialog;

class OnboardingDismissListener implements ConfirmDialog.ConfirmListener {
    final OnboardingView view;

    OnboardingDismissListener(OnboardingView view) {
        this.view = view;
    }

    @Override
    public void onConfirmed() {
        if (view.onboardingListener != null) view.onboardingListener.onFinished();
    }
}
