// Stand-in for Google Mobile Ads (RewardedAdCallback), whose ad service cannot be had here.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {}

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdClosed() {}

    public void onRewardedAdFailedToShow(int errorCode) {}
}
