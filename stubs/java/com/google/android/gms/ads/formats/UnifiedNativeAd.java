// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.formats.UnifiedNativeAd (pre-20 API):
// a plain ad whose texts are its unit id; it has no icon, price, store, rating or advertiser.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return adUnitId;
    }

    public String getBody() {
        return adUnitId;
    }

    public String getCallToAction() {
        return adUnitId;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
