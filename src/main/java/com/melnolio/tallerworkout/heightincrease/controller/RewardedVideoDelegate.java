/*
 * AdMob rewarded video listener that records whether a reward was granted and reports it when the
 * video closes. The reward flag lives in a one-element array shared with the creator: onRewarded
 * sets it and onRewardedVideoAdClosed reads it. A rewarded close stamps owner.lastShowTime and
 * calls onRewarded, while an unrewarded close reports false. A failed load reports fallbackFlag
 * and, unlike a close, requests no new video.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedVideoDelegate implements RewardedVideoAdListener {

    final AdManager owner;
    final AdManager.RewardCallback callback;
    /**
     * Only element 0 is used. Its starting value comes from the creator, and this class only ever
     * writes true to it.
     */
    final boolean[] rewarded;
    final Context context;
    final boolean fallbackFlag;

    RewardedVideoDelegate(AdManager owner, AdManager.RewardCallback callback, boolean[] rewarded, Context context, boolean fallbackFlag) {
        this.owner = owner;
        this.callback = callback;
        this.rewarded = rewarded;
        this.context = context;
        this.fallbackFlag = fallbackFlag;
    }

    @Override
    public void onRewardedVideoAdLoaded() {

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
        if (callback != null) {
            callback.onResult(fallbackFlag);
        }
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

}
