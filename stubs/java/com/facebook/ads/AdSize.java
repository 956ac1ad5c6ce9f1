// Stand-in for Facebook Audience Network's com.facebook.ads.AdSize (5.x API).
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
