/*
 * Fills a Facebook native banner layout held by a FacebookNativeBannerAdsType1 once the SDK
 * reports that its ad has loaded, and collapses that layout when loading fails. onAdLoaded first
 * checks that the callback belongs to the ad currently stored on the holder. It then rebuilds the
 * options view, copies the ad's texts into the holder's views, binds the layout for clicks,
 * expands it and notifies the holder's optional listener. Click, impression and media-download
 * callbacks do nothing.
 */
package com.melnolio.tallerworkout.heightincrease.view.nativead;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.melnolio.tallerworkout.heightincrease.animation.PivotScaleAnimations;

import java.util.ArrayList;
import java.util.List;

class FacebookNativeBannerAdListener implements NativeAdListener {
    final FacebookNativeBannerAdsType1 bannerAds;

    FacebookNativeBannerAdListener(FacebookNativeBannerAdsType1 facebookNativeBannerAds) {
        bannerAds = facebookNativeBannerAds;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback for an ad that is no longer the stored one, or one that arrives after the
        // field is cleared, is ignored so it cannot overwrite the current ad's views.
        if (bannerAds.nativeBannerAd == null || bannerAds.nativeBannerAd != ad) {
            return;
        }
        // Drops any earlier view binding of this ad before the layout is registered again below,
        // so a repeated load does not bind it twice.
        bannerAds.nativeBannerAd.unregisterView();
        AdOptionsView adChoicesView = new AdOptionsView(bannerAds.context, bannerAds.nativeBannerAd, bannerAds.adLayout);
        // Clearing the container first keeps repeated loads from stacking several options views;
        // the new one goes in at index 0.
        bannerAds.container.removeAllViews();
        bannerAds.container.addView(adChoicesView, 0);
        int i;
        // INVISIBLE keeps the button's layout space
        // when the ad has no call to action.
        if (bannerAds.nativeBannerAd.hasCallToAction()) {
            i = View.VISIBLE;
        } else {
            i = View.INVISIBLE;
        }
        bannerAds.ctaButton.setVisibility(i);
        bannerAds.ctaButton.setText(bannerAds.nativeBannerAd.getAdCallToAction());
        bannerAds.subtitleView.setText(bannerAds.nativeBannerAd.getAdvertiserName());
        bannerAds.socialContextView.setText(bannerAds.nativeBannerAd.getAdSocialContext());
        bannerAds.titleView.setText(bannerAds.nativeBannerAd.getSponsoredTranslation());
        // Only the call-to-action button is registered as clickable; the icon view is passed
        // separately to the SDK.
        List clickableViews = new ArrayList();
        clickableViews.add(bannerAds.ctaButton);
        bannerAds.nativeBannerAd.registerViewForInteraction(bannerAds.adLayout, bannerAds.iconView, clickableViews);
        // Expands the layout downward from its top edge over 300 ms.
        PivotScaleAnimations.expandFromTop(bannerAds.adLayout, 300);
        // The holder's listener is optional, so a null listener just skips the notification.
        if (bannerAds.listener != null)
            bannerAds.listener.onAdLoaded();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(FacebookNativeBannerAdsType1.TAG, (new StringBuilder()).append("onError: ").append(adError.getErrorMessage()).toString());
        // A failed ad is GONE and takes no layout space.
        bannerAds.adLayout.setVisibility(View.GONE);
        if (bannerAds.listener != null)
            bannerAds.listener.onAdFailed();
    }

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
