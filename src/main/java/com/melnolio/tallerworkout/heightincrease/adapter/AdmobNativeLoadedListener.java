/*
 * Stores a loaded AdMob native ad on the adapter. If an ad row exists, it asks the adapter to
 * rebind that row so the ad appears.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class AdmobNativeLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final TipFeedAdapter adapter;

    AdmobNativeLoadedListener(TipFeedAdapter tipFeedAdapter) {
        this.adapter = tipFeedAdapter;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        adapter.admobNativeAd = nativeAd;
        if (adapter.adRowPosition != -1) adapter.notifyItemChanged(adapter.adRowPosition);
    }
}
