/*
 * Places an Audience Network banner into the given layout once it loads. Errors are only logged
 * and leave the layout unchanged, and click and impression events are ignored.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

class FacebookBannerListener implements AdListener {

    final AdManager owner;
    final AdView adView;
    final RelativeLayout layout;

    FacebookBannerListener(AdManager owner, AdView adView, RelativeLayout layout) {
        this.owner = owner;
        this.adView = adView;
        this.layout = layout;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(AdManager.className, "onError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // If the banner already has a parent, it is first removed from this layout, since
            // addView throws for a child that already has one. Any exception is caught and
            // printed.
            if (adView.getParent() != null) {
                layout.removeView(adView);
            }
            layout.addView(adView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
