/*
 * Fills an AdmobNativeAdsType2 from a loaded UnifiedNativeAd. Headline, body and call to action
 * are always set, while each optional asset is shown or hidden by a null check. Then it binds the
 * ad to the view, starts the expand animation and tells the callback. The view types cast here
 * must match those registered in inflateAdView.
 */
package com.melnolio.tallerworkout.heightincrease.view.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.melnolio.tallerworkout.heightincrease.animation.PivotScaleAnimations;

class AdmobType2AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdmobNativeAdsType2 adView;

    AdmobType2AdLoadedListener(AdmobNativeAdsType2 adView) {
        this.adView = adView;
    }

    /**
     * Headline and body must be TextViews and the call to action a Button, as inflateAdView
     * registered them, or the casts throw.
     */
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        ((TextView) adView.nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // A missing price and a missing star rating use INVISIBLE, so they keep their space and
        // the row lines up the same with or without them.
        if (nativeAd.getPrice() == null) {
            adView.nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        // A missing store and a missing advertiser use GONE and collapse fully, unlike price and
        // rating.
        if (nativeAd.getStore() == null) {
            adView.nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a Double; for example 4.5 becomes 4.5f for the RatingBar, and null
        // skips the conversion, which would otherwise throw.
        if (nativeAd.getStarRating() == null) {
            adView.nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bound after all assets are set and their visibility decided, so the ad matches what is
        // shown.
        adView.nativeAdView.setNativeAd(nativeAd);
        PivotScaleAnimations.expandFromTop(adView.nativeAdView, 300);
        if (adView.listener != null) {
            adView.listener.onAdLoaded();
        }
    }
}
