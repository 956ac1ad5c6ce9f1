/*
 * Clears the adapter's AdMob native ad when loading fails, so binding the ad row no longer tries
 * AdMob.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import com.google.android.gms.ads.AdListener;

class AdmobAdListener extends AdListener {
    final TipFeedAdapter adapter;

    AdmobAdListener(TipFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        adapter.admobNativeAd = null;
    }
}
