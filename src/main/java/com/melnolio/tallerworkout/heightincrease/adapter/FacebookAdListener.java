/*
 * Links the Facebook native banner to the tip feed. On load it asks the adapter to rebind the ad
 * row. On error it logs the message and drops the adapter's banner so the row stops showing it.
 */
package com.melnolio.tallerworkout.heightincrease.adapter;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class FacebookAdListener implements NativeAdListener {
    final TipFeedAdapter adapter;

    FacebookAdListener(TipFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (adapter.adRowPosition != -1) adapter.notifyItemChanged(adapter.adRowPosition);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(TipFeedAdapter.TAG, "onError: " + adError.getErrorMessage());
        adapter.fbBannerAd = null;
    }

    /**
     * Clicks, impressions and media downloads need no adapter update.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
