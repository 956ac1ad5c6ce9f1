/*
 * Shows an AdMob native ad inside a UnifiedNativeAdView that the caller supplies. The two-argument
 * constructor inflates the layout into that view and registers its headline, body, call-to-action
 * and icon views. loadAd then keeps the callback and hands two package listeners to AdManager;
 * they read this object's fields to fill those views or hide the ad view.
 */
package com.melnolio.tallerworkout.heightincrease.view.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;

public class AdmobNativeAdsType1 extends RelativeLayout {
    /**
     * Package-private so the listeners can reach the registered views; only the two-argument
     * constructor sets it.
     */
    UnifiedNativeAdView nativeAdView;
    private Context context;
    LoadCallback listener;

    public AdmobNativeAdsType1(Context context) {
        super(context);
        this.context = context;
    }

    public AdmobNativeAdsType1(Context context, UnifiedNativeAdView nativeAdView) {
        super(context);
        this.context = context;
        this.nativeAdView = nativeAdView;
        inflateAdView(this.context);
    }

    private void inflateAdView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against nativeAdView with attachToRoot false gives the child that parent's
        // layout params without attaching it; removeAllViews then drops earlier content, so a
        // reused ad view holds only this layout.
        RelativeLayout adView = (RelativeLayout) inflater.inflate(R.layout.admob_native_ad_type1, nativeAdView, false);
        nativeAdView.removeAllViews();
        nativeAdView.addView(adView);

        ImageView iconView = adView.findViewById(R.id.admob_ad_icon);
        TextView titleView = adView.findViewById(R.id.admob_ad_headline);
        TextView bodyView = adView.findViewById(R.id.admob_ad_body);
        Button ctaView = adView.findViewById(R.id.admob_ad_call_to_action);

        nativeAdView.setHeadlineView(titleView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(ctaView);
        nativeAdView.setIconView(iconView);
    }

    public void loadAd(LoadCallback callback) {
        this.listener = callback;
        // Stores the callback before the request so it is already in place when either listener
        // fires.
        AdManager.getInstance().loadAdmobNativeAds(context, new AdmobType1AdLoadedListener(this), new AdmobType1AdListener(this));
    }

    /**
     * Fired by the package listeners: onAdLoaded once the views are filled and the expand
     * animation has started, onAdFailed once the ad view is hidden.
     */
    public interface LoadCallback {
        void onAdLoaded();
        void onAdFailed();
    }
}
