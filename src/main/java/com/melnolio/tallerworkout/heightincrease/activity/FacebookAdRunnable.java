/*
 * Each run builds a new FacebookNativeBannerAdsType1 on the workout activity's nativeAdLayout and
 * calls loadAd with null, which starts one banner ad load.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import com.melnolio.tallerworkout.heightincrease.view.nativead.FacebookNativeBannerAdsType1;

class FacebookAdRunnable implements Runnable {
    final WorkoutActivity activity;
    FacebookAdRunnable(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new FacebookNativeBannerAdsType1(activity, activity.nativeAdLayout).loadAd(null);
    }
}
