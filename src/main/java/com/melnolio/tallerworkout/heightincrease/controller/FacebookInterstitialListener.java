/*
 * Listens to an Audience Network interstitial that is already on hand, with no loading overlay or
 * timeout involved. After dismissal it destroys the ad, notifies the caller and starts loading the
 * next one. Other events are ignored.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {

    final AdManager owner;
    final AdManager.DismissCallback callback;
    final Context context;

    FacebookInterstitialListener(AdManager owner, AdManager.DismissCallback callback, Context context) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.facebookInterstitialAd.destroy();
        if (callback != null) {
            callback.onDismissed();
        }
        owner.loadFacebookInterstitial(context);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // An error only destroys the ad. It neither notifies the caller nor requests a new ad.
        owner.facebookInterstitialAd.destroy();
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

}
