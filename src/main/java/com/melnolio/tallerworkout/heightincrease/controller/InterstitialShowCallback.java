/*
 * Shows the loaded AdMob interstitial once the loading overlay has hidden.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class InterstitialShowCallback implements LoadingView.OnHideListener {

    final AdmobInterstitialLoader holder;

    InterstitialShowCallback(AdmobInterstitialLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onHidden() {
        try {
            holder.owner.interstitialAd.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            holder.owner.loadAdmobInterstitial(holder.context);
            if (holder.callback != null) {
                holder.callback.onDismissed();
            }
        }
    }

}
