/*
 * Handles a loaded ad for AdmobNativeAdsType1: it copies the headline, body, call to action and
 * icon into the registered views, binds the ad to the view, plays the expand animation, then
 * reports success.
 */
package com.melnolio.tallerworkout.heightincrease.view.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.melnolio.tallerworkout.heightincrease.animation.PivotScaleAnimations;

class AdmobType1AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdmobNativeAdsType1 adView;

    AdmobType1AdLoadedListener(AdmobNativeAdsType1 adView) {
        this.adView = adView;
    }

    /**
     * The casts rely on inflateAdView having registered TextViews for headline and body and a
     * Button for the call to action; any other view type would throw ClassCastException.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        ((TextView) adView.nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        // A missing icon leaves the icon view INVISIBLE, so its space stays and the text does not
        // shift.
        if (icon == null) {
            adView.nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Bound only after every asset view is filled, so the ad and the shown content match.
        adView.nativeAdView.setNativeAd(nativeAd);
        PivotScaleAnimations.expandFromTop(adView.nativeAdView, 300);
        if (adView.listener != null) {
            adView.listener.onAdLoaded();
        }
    }
}
