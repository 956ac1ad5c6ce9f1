/*
 * Runs after the overlay hides on a failed rewarded video load. It hands the caller the preset
 * fallback value as the result and requests a new rewarded video.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class RewardedFailCallback implements LoadingView.OnHideListener {

    final RewardedVideoListener owner;

    RewardedFailCallback(RewardedVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public void onHidden() {
        if (owner.callback != null) {
            owner.callback.onResult(owner.fallbackValue);
        }
        owner.owner.loadRewardedVideo(owner.context);
    }

}
