/*
 * AdMob rewarded video listener used with the loading overlay. A load hides the overlay, and
 * RewardedShowCallback then shows the video. A failure hides it, and RewardedFailCallback reports
 * fallbackValue. The rewarded flag is a one-element array shared with the creator: onRewarded sets
 * it during playback, and onRewardedVideoAdClosed reads it to choose between onRewarded and
 * onResult(false). Each close requests the next video.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class RewardedVideoListener implements RewardedVideoAdListener {

    final AdManager owner;
    final Context context;
    /**
     * Held here so that RewardedShowCallback can check isLoaded and show this same ad.
     */
    final RewardedVideoAd rewardedAd;
    final AdManager.RewardCallback callback;
    final boolean[] rewarded;
    /**
     * The result given to the caller when loading fails, as chosen by whoever built this listener.
     */
    final boolean fallbackValue;

    RewardedVideoListener(AdManager owner, Context context, RewardedVideoAd rewardedAd, AdManager.RewardCallback callback, boolean[] rewarded, boolean fallbackValue) {
        this.owner = owner;
        this.context = context;
        this.rewardedAd = rewardedAd;
        this.callback = callback;
        this.rewarded = rewarded;
        this.fallbackValue = fallbackValue;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (callback != null) {
            if (rewarded[0]) {
                // Recorded only for a rewarded close. An unrewarded close leaves the last show
                // time unchanged.
                owner.lastShowTime = System.currentTimeMillis();
                callback.onRewarded();
            } else {
                callback.onResult(false);
            }
        }
        owner.loadRewardedVideo(context);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        rewarded[0] = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        LoadingView.getInstance(context).hide(new RewardedFailCallback(this));
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        LoadingView.getInstance(context).hide(new RewardedShowCallback(this));
    }

}
