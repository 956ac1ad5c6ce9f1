/*
 * Runs after the loading overlay hides following a failed AdMob interstitial load, and releases
 * the caller if one was set. The reload itself is requested by AdmobInterstitialLoader.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class InterstitialLoadFailCallback implements LoadingView.OnHideListener {

    final AdmobInterstitialLoader holder;

    InterstitialLoadFailCallback(AdmobInterstitialLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onHidden() {
        if (holder.callback != null) {
            holder.callback.onDismissed();
        }
    }

}
