/*
 * Listens for an AdmobNativeAdsType2 load and makes the owning DashboardFragment's ad container
 * visible as soon as an ad arrives.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.view.nativead.AdmobNativeAdsType2;

class AdmobLoadCallback implements AdmobNativeAdsType2.LoadCallback {
    final DashboardFragment owner;

    AdmobLoadCallback(DashboardFragment dashboard) {
        owner = dashboard;
    }

    @Override
    public void onAdLoaded() {
        owner.adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A failed load changes nothing, so the container keeps whatever visibility it already had.
     */
    @Override
    public void onAdFailed() {
    }
}
