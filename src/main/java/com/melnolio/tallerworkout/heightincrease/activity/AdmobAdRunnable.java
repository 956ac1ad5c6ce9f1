/*
 * Each run builds a new AdmobNativeAdsType1 on the workout activity's admobAdView and calls loadAd
 * with null, which starts one native ad load.
 */
package com.melnolio.tallerworkout.heightincrease.activity;

import com.melnolio.tallerworkout.heightincrease.view.nativead.AdmobNativeAdsType1;

class AdmobAdRunnable implements Runnable {
    final WorkoutActivity activity;
    AdmobAdRunnable(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new AdmobNativeAdsType1(activity, activity.admobAdView).loadAd(null);
    }
}
