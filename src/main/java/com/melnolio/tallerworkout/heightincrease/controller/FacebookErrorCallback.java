/*
 * Runs once the loading overlay has hidden after a failed Audience Network interstitial load. It
 * tells the caller, if one was given, that the ad step is over so it can continue.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class FacebookErrorCallback implements LoadingView.OnHideListener {

    final FacebookInterstitialLoader holder;

    FacebookErrorCallback(FacebookInterstitialLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onHidden() {
        if (holder.callback != null) {
            holder.callback.onDismissed();
        }
    }

}
