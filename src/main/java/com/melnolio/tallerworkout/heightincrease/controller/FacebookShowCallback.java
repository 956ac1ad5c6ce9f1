/*
 * Shows the loaded Audience Network interstitial once the loading overlay has hidden.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class FacebookShowCallback implements LoadingView.OnHideListener {

    final FacebookInterstitialLoader holder;

    FacebookShowCallback(FacebookInterstitialLoader holder) {
        this.holder = holder;
    }

    @Override
    public void onHidden() {
        try {
            holder.owner.facebookInterstitialAd.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (holder.callback != null) {
                holder.callback.onDismissed();
            }
            holder.owner.loadFacebookInterstitial(holder.context);
        }
    }

}
