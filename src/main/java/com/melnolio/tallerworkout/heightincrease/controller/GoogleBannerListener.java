/*
 * Adds an AdMob banner to the given layout once it loads. When loading fails it logs the error
 * code and empties the layout.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class GoogleBannerListener extends AdListener {

    final AdManager owner;
    final RelativeLayout layout;
    final AdView adView;

    GoogleBannerListener(AdManager owner, RelativeLayout layout, AdView adView) {
        this.owner = owner;
        this.layout = layout;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.e(AdManager.className, "onAdFailedToLoad: " + i);
        // This removes every child of the layout, not only this banner, so the layout shows
        // nothing after a failure.
        layout.removeAllViews();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        try {
            // Removing the banner from this layout first keeps addView from throwing when it is
            // already a child, as on a repeated load. Any exception is caught and printed.
            if (adView.getParent() != null) {
                layout.removeView(adView);
            }
            layout.addView(adView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
