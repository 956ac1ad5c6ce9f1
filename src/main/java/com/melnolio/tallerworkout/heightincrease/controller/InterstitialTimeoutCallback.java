/*
 * Runs after the overlay hides because the AdMob interstitial load timed out. It tells the caller,
 * if one was set, that the ad step is over.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class InterstitialTimeoutCallback implements LoadingView.OnHideListener {

    final InterstitialTimeoutTask owner;

    InterstitialTimeoutCallback(InterstitialTimeoutTask owner) {
        this.owner = owner;
    }

    @Override
    public void onHidden() {
        if (owner.callback != null) {
            owner.callback.onDismissed();
        }
    }

}
