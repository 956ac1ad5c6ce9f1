/*
 * Once the overlay hides, shows the rewarded video if it is still loaded. Otherwise the caller
 * gets true as the result and a new video is requested, both only when a callback was set.
 */
package com.melnolio.tallerworkout.heightincrease.controller;

import com.melnolio.tallerworkout.heightincrease.view.viewgroup.LoadingView;

class RewardedShowCallback implements LoadingView.OnHideListener {

    final RewardedVideoListener owner;

    RewardedShowCallback(RewardedVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public void onHidden() {
        if (owner.rewardedAd.isLoaded()) {
            owner.rewardedAd.show();
        } else {
            if (owner.callback != null) {
                owner.callback.onResult(true);
                owner.owner.loadRewardedVideo(owner.context);
            }
        }
    }

}
