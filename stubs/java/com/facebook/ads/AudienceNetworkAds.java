// Stand-in for Facebook Audience Network's com.facebook.ads.AudienceNetworkAds (5.x API): no ad server here.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialize " + context.getPackageName());
    }
}
