/*
 * AdMob listener for an interstitial shown directly, with no overlay or timeout involved. When the
 * user closes the ad, the next interstitial is requested and then the caller, if any, is told it
 * was dismissed.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {

    final AdManager owner;
    final Context context;
    final AdManager.DismissCallback callback;

    InterstitialCloseListener(AdManager owner, Context context, AdManager.DismissCallback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        owner.loadAdmobInterstitial(context);
        if (callback != null) {
            callback.onDismissed();
        }
    }

}
