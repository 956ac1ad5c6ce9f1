/*
 * Keeps ExitAppView's isAdLoaded flag in step with its AdMob native ad, setting it to true on load
 * and false on failure.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.view.nativead.AdmobNativeAdsType2;

class ExitAppAdmobCallback implements AdmobNativeAdsType2.LoadCallback {
    final ExitAppView exitView;

    ExitAppAdmobCallback(ExitAppView exitAppView) {
        exitView = exitAppView;
    }

    @Override
    public void onAdLoaded() {
        exitView.isAdLoaded = true;
    }

    @Override
    public void onAdFailed() {
        exitView.isAdLoaded = false;
    }
}
