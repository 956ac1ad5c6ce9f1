/*
 * Shows a Facebook native ad inside a NativeAdLayout that the caller supplies. The two-argument
 * constructor inflates the layout into it and keeps the views it finds; loadAd stores the callback
 * and the NativeAd that AdManager returns. FacebookAdListener then compares each event's ad with
 * that stored one before filling these package fields.
 */
package com.melnolio.tallerworkout.heightincrease.view.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;

public class FacebookNativeAdsType1 extends LinearLayout {
    /**
     * Canonical class name, used by FacebookAdListener as its log tag.
     */
    static final String TAG = FacebookNativeAdsType1.class.getCanonicalName();

    /**
     * Set from loadAd's return value; FacebookAdListener ignores any loaded ad that is not this
     * same object.
     */
    NativeAd nativeAd;
    NativeAdLayout adLayout;

    /**
     * Package-private so FacebookAdListener can fill them; all are looked up in inflateAdView, so
     * they stay null under the one-argument constructor.
     */
    TextView titleView;
    AdIconView iconView;
    TextView socialContextView;
    Button ctaButton;
    TextView bodyView;
    TextView sponsoredView;
    MediaView mediaView;
    LinearLayout adOptionsContainer;

    Context context;
    LoadCallback listener;

    public FacebookNativeAdsType1(Context context) {
        super(context);
        this.context = context;
    }

    public FacebookNativeAdsType1(Context context, NativeAdLayout adLayout) {
        super(context);
        this.context = context;
        this.adLayout = adLayout;
        inflateAdView(this.context);
    }

    private void inflateAdView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against adLayout with attachToRoot false gives the child its layout params;
        // removeAllViews before addView leaves this layout as the only child.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_ad_type1, adLayout, false);
        adLayout.removeAllViews();
        adLayout.addView(adView);

        adOptionsContainer = adView.findViewById(R.id.fb_native_ad_choices_container);

        iconView = adView.findViewById(R.id.fb_native_ad_icon);
        titleView = adView.findViewById(R.id.fb_native_ad_title);
        mediaView = adView.findViewById(R.id.fb_native_ad_media);
        socialContextView = adView.findViewById(R.id.fb_native_ad_social_context);
        bodyView = adView.findViewById(R.id.fb_native_ad_body);
        sponsoredView = adView.findViewById(R.id.fb_native_ad_sponsored_label);
        ctaButton = adView.findViewById(R.id.fb_native_ad_call_to_action);
    }

    /**
     * The callback is stored first; the returned ad replaces any earlier one, so later events from
     * the earlier ad are dropped by the listener's check.
     */
    public void loadAd(LoadCallback callback) {
        this.listener = callback;
        nativeAd = AdManager.getInstance().loadFacebookNative(context, new FacebookAdListener(this));
    }

    /**
     * Fired by FacebookAdListener: onAdLoaded after the views are filled and registered,
     * onAdFailed after the ad layout is set to GONE.
     */
    public interface LoadCallback {
        void onAdLoaded();
        void onAdFailed();
    }
}
