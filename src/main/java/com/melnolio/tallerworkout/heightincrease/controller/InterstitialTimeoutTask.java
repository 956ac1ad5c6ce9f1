/*
 * Delayed task that gives up on an AdMob interstitial load. Unlike the Audience Network task, it
 * does not check whether the ad has already loaded.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.content.Context;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class InterstitialTimeoutTask implements Runnable {

    final AdManager owner;
    final Context context;
    final AdManager.DismissCallback callback;

    InterstitialTimeoutTask(AdManager owner, Context context, AdManager.DismissCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (owner.interstitialAd != null) {
            // Clearing the listener keeps AdmobInterstitialLoader from later hiding the overlay or
            // releasing the caller a second time.
            owner.interstitialAd.setAdListener(null);
        }
        LoadingView.getInstance(context).hide(new InterstitialTimeoutCallback(this));
    }

}
