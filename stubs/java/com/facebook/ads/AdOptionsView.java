// Stand-in for Facebook Audience Network's com.facebook.ads.AdOptionsView (5.x API): the ad-choices corner of a native ad, empty here.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
