// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.reward.RewardItem (pre-20 API): the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
