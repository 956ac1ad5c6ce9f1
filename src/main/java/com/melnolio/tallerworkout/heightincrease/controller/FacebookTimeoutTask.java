/*
 * Posted with a delay while an Audience Network interstitial loads. If it runs before the ad has
 * loaded, the load is abandoned and the caller is released.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.content.Context;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class FacebookTimeoutTask implements Runnable {

    final AdManager owner;
    final Context context;
    final AdManager.DismissCallback callback;

    FacebookTimeoutTask(AdManager owner, Context context, AdManager.DismissCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An ad that has already loaded is left alone, because its listener has taken over.
        if (!owner.facebookInterstitialAd.isAdLoaded()) {
            // Clearing the listener first stops FacebookInterstitialLoader from getting later
            // events for this ad, so the caller is not also released through it.
            owner.facebookInterstitialAd.setAdListener(null);
            owner.facebookInterstitialAd.destroy();
            LoadingView.getInstance(context).hide(new FacebookTimeoutCallback(this));
        }
    }

}
