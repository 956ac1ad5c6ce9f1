/*
 * Handles a failed AdmobNativeAdsType2 load: it hides the wrapped ad view with GONE so no empty
 * space remains, then calls onAdFailed on the callback if one was set.
 */
package com.melnolio.tallerworkout.heightincrease.view.nativead;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdmobType2AdListener extends AdListener {
    final AdmobNativeAdsType2 adView;

    AdmobType2AdListener(AdmobNativeAdsType2 adView) {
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
