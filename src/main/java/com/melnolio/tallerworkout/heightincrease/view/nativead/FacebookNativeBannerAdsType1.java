/*
 * Shows a Facebook native banner ad inside a caller-supplied NativeAdLayout. The two-argument
 * constructor inflates the banner layout into it and stores its views in package fields. loadAd
 * saves the callback and the NativeBannerAd that AdManager returns. The listener passed to
 * AdManager fills those fields, registers the clickable views and reports through LoadCallback.
 */
package com.melnolio.tallerworkout.heightincrease.view.nativead;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.animation.PivotScaleAnimations;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook native banner ad block: icon, title, subtitle, social context and call to action inside
 * a NativeAdLayout. Its listener is the package class FacebookNativeBannerAdListener.
 */
public class FacebookNativeBannerAdsType1 extends LinearLayout {
    /**
     * Canonical class name, used as the log tag when a banner load fails.
     */
    static final String TAG = FacebookNativeBannerAdsType1.class.getCanonicalName();

    /**
     * Holds the ad returned by loadAd; load events for any other ad object are ignored.
     */
    NativeBannerAd nativeBannerAd;
    NativeAdLayout adLayout;

    TextView titleView;
    AdIconView iconView;
    TextView socialContextView;
    TextView subtitleView;
    Button ctaButton;
    RelativeLayout container;

    Context context;
    LoadCallback listener;

    public FacebookNativeBannerAdsType1(Context context) {
        super(context);
        this.context = context;
    }

    public FacebookNativeBannerAdsType1(Context context, NativeAdLayout adLayout) {
        super(context);
        this.context = context;
        this.adLayout = adLayout;
        inflateAdView(this.context);
    }

    /**
     * Fills the package view fields, so the two-argument constructor must run before any ad loads.
     */
    private void inflateAdView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with adLayout's layout params and not attached; it is then added
        // by hand after removeAllViews clears any earlier content.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner_ad_type1, adLayout, false);
        adLayout.removeAllViews();
        adLayout.addView(adView);

        container = adView.findViewById(R.id.fb_banner_container);
        titleView = adView.findViewById(R.id.fb_banner_title);
        iconView = adView.findViewById(R.id.fb_banner_icon);
        subtitleView = adView.findViewById(R.id.fb_banner_subtitle);
        socialContextView = adView.findViewById(R.id.fb_banner_social_context);
        ctaButton = adView.findViewById(R.id.fb_banner_call_to_action);
    }

    public void loadAd(LoadCallback callback) {
        this.listener = callback;
        // The fully qualified name selects the top-level class of this package; the simple name
        // here would resolve to the nested class below.
        nativeBannerAd = AdManager.getInstance().loadFacebookNativeBanner(context, new com.melnolio.tallerworkout.heightincrease.view.nativead.FacebookNativeBannerAdListener(this));
    }

    /**
     * Nested handler for banner events; it works like the package listener, filling the owner's
     * views and reporting through its callback.
     */
    private static class FacebookNativeBannerAdListener implements NativeAdListener {
        final FacebookNativeBannerAdsType1 owner;

        FacebookNativeBannerAdListener(FacebookNativeBannerAdsType1 owner) {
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
            // Skips any event whose ad is not the one the owner stored from its latest loadAd, so
            // a stale banner cannot overwrite the views.
            if (owner.nativeBannerAd == null || owner.nativeBannerAd != ad) {
                return;
            }
            // Clears an earlier registration before this ad registers the views again.
            owner.nativeBannerAd.unregisterView();

            owner.titleView.setText(owner.nativeBannerAd.getAdvertiserName());
            owner.subtitleView.setText(owner.nativeBannerAd.getAdBodyText());
            owner.socialContextView.setText(owner.nativeBannerAd.getAdSocialContext());
            // With no call to action the button is INVISIBLE and keeps its space; its text is set
            // either way.
            owner.ctaButton.setVisibility(owner.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            owner.ctaButton.setText(owner.nativeBannerAd.getAdCallToAction());

            // Only the title and the call-to-action button take clicks here; the icon view goes to
            // the call separately.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(owner.titleView);
            clickableViews.add(owner.ctaButton);
            // The ad layout that holds the shown views is the registered container.
            owner.nativeBannerAd.registerViewForInteraction(owner.adLayout, owner.iconView, clickableViews);

            // Animation and callback come only after registration, so the caller hears of success
            // once the banner can take clicks.
            PivotScaleAnimations.expandFromTop(owner.adLayout, 300);
            if (owner.listener != null) {
                owner.listener.onAdLoaded();
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Logs the SDK error, then hides the whole ad layout with GONE so nothing is left on
            // screen.
            Log.e(TAG, "onError: " + adError.getErrorMessage());
            owner.adLayout.setVisibility(GONE);
            if (owner.listener != null) {
                owner.listener.onAdFailed();
            }
        }

        @Override
        public void onAdClicked(Ad ad) {

        }
    }

    /**
     * onAdLoaded fires after the views are filled and registered; onAdFailed fires after the ad
     * layout is hidden.
     */
    public interface LoadCallback {
        void onAdLoaded();
        void onAdFailed();
    }
}
