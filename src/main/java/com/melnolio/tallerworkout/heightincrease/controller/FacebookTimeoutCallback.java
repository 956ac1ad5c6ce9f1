/*
 * Runs after the overlay hides because the Audience Network interstitial timed out. It tells the
 * caller, if one was set, that the ad step is done.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class FacebookTimeoutCallback implements LoadingView.OnHideListener {

    final FacebookTimeoutTask holder;

    FacebookTimeoutCallback(FacebookTimeoutTask holder) {
        this.holder = holder;
    }

    @Override
    public void onHidden() {
        if (holder.callback != null) {
            holder.callback.onDismissed();
        }
    }

}
