/*
 * Keeps ExitAppView's isAdLoaded flag in step with its Facebook native ad, setting it to true on
 * load and false on failure.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import com.melnolio.tallerworkout.heightincrease.view.nativead.FacebookNativeAdsType1;

class ExitAppFacebookCallback implements FacebookNativeAdsType1.LoadCallback {
    final ExitAppView exitView;

    ExitAppFacebookCallback(ExitAppView exitAppView) {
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
