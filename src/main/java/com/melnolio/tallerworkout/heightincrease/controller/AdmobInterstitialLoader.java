/*
 * Listens to an AdMob interstitial that loads behind the loading overlay. All three handlers first
 * cancel the pending timeout task so it cannot fire after the ad has resolved. On load the overlay
 * hides and InterstitialShowCallback shows the ad. On failure the overlay hides and
 * InterstitialLoadFailCallback releases the caller. On close a new interstitial is requested and
 * then the caller's callback runs.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class AdmobInterstitialLoader extends AdListener {

    final AdManager owner;
    final Handler handler;
    final Runnable timeoutTask;
    final Context context;
    final AdManager.DismissCallback callback;

    AdmobInterstitialLoader(AdManager owner, Handler handler, Runnable timeoutTask, Context context, AdManager.DismissCallback callback) {
        this.owner = owner;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        handler.removeCallbacks(timeoutTask);
        // The next interstitial is requested before the caller is notified.
        owner.loadAdmobInterstitial(context);
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        handler.removeCallbacks(timeoutTask);
        LoadingView.getInstance(context).hide(new InterstitialLoadFailCallback(this));
        // A failed load still queues a fresh request, so a later show has an ad to use.
        owner.loadAdmobInterstitial(context);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        handler.removeCallbacks(timeoutTask);
        LoadingView.getInstance(context).hide(new InterstitialShowCallback(this));
    }

}
