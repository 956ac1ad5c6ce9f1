/*
 * Handles Facebook native ad events for a FacebookNativeAdsType1. On load it checks that the event
 * is for the ad the owner holds, adds the ad options view, fills the text views, registers the
 * clickable views, then animates and reports success. On error it logs, hides the ad layout and
 * reports failure. It reads and writes the owner's package fields directly.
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

class FacebookAdListener implements NativeAdListener {
    final FacebookNativeAdsType1 owner;

    FacebookAdListener(FacebookNativeAdsType1 owner) {
        this.owner = owner;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores events for any ad other than the one the owner stored from its latest loadAd, so
        // a stale load cannot fill the views.
        if (owner.nativeAd == null || owner.nativeAd != ad) {
            return;
        }
        // Clears any earlier registration before the views are registered again below.
        owner.nativeAd.unregisterView();

        // Inserted at index 0 after the container is cleared, so it holds exactly one options view
        // each time an ad loads.
        AdOptionsView adOptionsView = new AdOptionsView(owner.context, owner.nativeAd, owner.adLayout);
        owner.adOptionsContainer.removeAllViews();
        owner.adOptionsContainer.addView(adOptionsView, 0);

        owner.titleView.setText(owner.nativeAd.getAdvertiserName());
        owner.bodyView.setText(owner.nativeAd.getAdBodyText());
        owner.socialContextView.setText(owner.nativeAd.getAdSocialContext());
        // Hidden with INVISIBLE when there is no call to action, so the button keeps its space;
        // its text is still set.
        owner.ctaButton.setVisibility(owner.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        owner.ctaButton.setText(owner.nativeAd.getAdCallToAction());
        owner.sponsoredView.setText(owner.nativeAd.getSponsoredTranslation());

        // Five views take clicks: title, call to action, icon, body and media; social context and
        // the sponsored label are not in this list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(owner.titleView);
        clickableViews.add(owner.ctaButton);
        clickableViews.add(owner.iconView);
        clickableViews.add(owner.bodyView);
        clickableViews.add(owner.mediaView);
        owner.nativeAd.registerViewForInteraction(owner.adLayout, owner.mediaView, owner.iconView, clickableViews);

        PivotScaleAnimations.expandFromTop(owner.adLayout, 300);
        if (owner.listener != null) {
            owner.listener.onAdLoaded();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Logs under the owner's TAG, then hides the whole ad layout with GONE so no empty block
        // stays on screen.
        Log.e(FacebookNativeAdsType1.TAG, "onError: " + adError.getErrorMessage());
        owner.adLayout.setVisibility(View.GONE);
        if (owner.listener != null) {
            owner.listener.onAdFailed();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
