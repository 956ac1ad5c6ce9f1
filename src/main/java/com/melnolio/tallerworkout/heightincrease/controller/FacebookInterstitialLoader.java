/*
 * Listens to an Audience Network interstitial that loads behind the loading overlay and shares a
 * timeout task with the AdManager handler. Load, error and display each cancel that task first. A
 * load hides the overlay, and FacebookShowCallback then shows the ad. An error hides it, lets
 * FacebookErrorCallback release the caller and requests an AdMob interstitial instead. Dismissal
 * destroys the ad, notifies the caller and requests another Audience Network ad.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.content.Context;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class FacebookInterstitialLoader implements InterstitialAdListener {

    final AdManager owner;
    final Handler handler;
    final Runnable timeoutTask;
    final AdManager.DismissCallback callback;
    final Context context;

    FacebookInterstitialLoader(AdManager owner, Handler handler, Runnable timeoutTask, AdManager.DismissCallback callback, Context context) {
        this.owner = owner;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        handler.removeCallbacks(timeoutTask);
        LoadingView.getInstance(context).hide(new FacebookShowCallback(this));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        handler.removeCallbacks(timeoutTask);
        LoadingView.getInstance(context).hide(new FacebookErrorCallback(this));
        // After an error the next request goes to AdMob rather than Audience Network.
        owner.loadAdmobInterstitial(context);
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
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // The task is cancelled again on display, so the timeout cannot hide the overlay or
        // release the caller while the ad is on screen.
        handler.removeCallbacks(timeoutTask);
    }

}
