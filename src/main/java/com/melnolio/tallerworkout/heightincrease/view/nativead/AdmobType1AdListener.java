/*
 * Handles a failed AdmobNativeAdsType1 load: it sets the wrapped ad view to GONE, so the block
 * takes no layout space, and then notifies the caller's callback when one was given.
 */
package com.melnolio.tallerworkout.heightincrease.view.nativead;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdmobType1AdListener extends AdListener {
    final AdmobNativeAdsType1 adView;

    AdmobType1AdListener(AdmobNativeAdsType1 adView) {
        super();
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        adView.nativeAdView.setVisibility(View.GONE);
        if (adView.listener != null) {
            adView.listener.onAdFailed();
        }
    }
}
