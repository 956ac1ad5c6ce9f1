/*
 * Shows a larger AdMob native ad inside a caller-supplied UnifiedNativeAdView. Beyond headline,
 * body, call to action and icon, it also registers a media view, price, star rating, store and
 * advertiser. The two-argument constructor builds and registers the views; loadAd stores the
 * callback and passes two package listeners to AdManager. Those listeners read nativeAdView and
 * listener to fill or hide the block.
 */
package com.melnolio.tallerworkout.heightincrease.view.nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.controller.AdManager;

public class AdmobNativeAdsType2 extends LinearLayout {
    /**
     * Package-private so AdmobType2AdLoadedListener and AdmobType2AdListener can read the
     * registered asset views; only the two-argument constructor sets it.
     */
    UnifiedNativeAdView nativeAdView;
    private Context context;
    LoadCallback listener;

    public AdmobNativeAdsType2(Context context) {
        super(context);
        this.context = context;
    }

    public AdmobNativeAdsType2(Context context, UnifiedNativeAdView nativeAdView) {
        super(context);
        this.context = context;
        this.nativeAdView = nativeAdView;
        inflateAdView(this.context);
    }

    private void inflateAdView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing nativeAdView as the parent with attachToRoot false supplies its layout params;
        // the explicit removeAllViews and addView then make this layout its only child.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.admob_native_ad_type2, nativeAdView, false);
        nativeAdView.removeAllViews();
        nativeAdView.addView(adView);

        ImageView iconView = adView.findViewById(R.id.admob_ad2_icon);
        MediaView mediaView = adView.findViewById(R.id.admob_ad2_media);
        TextView titleView = adView.findViewById(R.id.admob_ad2_headline);
        TextView bodyView = adView.findViewById(R.id.admob_ad2_body);
        Button ctaView = adView.findViewById(R.id.admob_ad2_call_to_action);
        RatingBar ratingBar = adView.findViewById(R.id.admob_ad2_stars);
        TextView priceView = adView.findViewById(R.id.admob_ad2_price);
        TextView storeView = adView.findViewById(R.id.admob_ad2_store);
        TextView advertiserView = adView.findViewById(R.id.admob_ad2_advertiser);

        // Each setter tells the ad view which child holds that asset; the loaded listener later
        // reads them back through the matching getters, so every one must be set here before an ad
        // arrives.
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setHeadlineView(titleView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(ctaView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setPriceView(priceView);
        nativeAdView.setStarRatingView(ratingBar);
        nativeAdView.setStoreView(storeView);
        nativeAdView.setAdvertiserView(advertiserView);
    }

    /**
     * The callback is stored before the request, so a listener that fires right away still finds
     * it.
     */
    public void loadAd(LoadCallback callback) {
        this.listener = callback;
        AdManager.getInstance().loadAdmobNativeAds(context, new AdmobType2AdLoadedListener(this), new AdmobType2AdListener(this));
    }

    /**
     * onAdLoaded fires after the views are filled and the animation has started; onAdFailed fires
     * after the ad view is set to GONE.
     */
    public interface LoadCallback {
        void onAdLoaded();
        void onAdFailed();
    }
}
