/*
 * Listens for a FacebookNativeAdsType1 load and makes the owning DashboardFragment's ad container
 * visible as soon as an ad arrives.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.view.nativead.FacebookNativeAdsType1;

class FacebookLoadCallback implements FacebookNativeAdsType1.LoadCallback {
    final DashboardFragment owner;

    FacebookLoadCallback(DashboardFragment dashboard) {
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
