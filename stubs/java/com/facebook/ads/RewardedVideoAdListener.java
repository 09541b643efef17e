// Stand-in for Audience Network (RewardedVideoAdListener), whose ad service cannot be had here.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
