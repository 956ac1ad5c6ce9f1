// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdSize (pre-20 API).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
