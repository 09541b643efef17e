// Stand-in for Audience Network (RewardedVideoAd), whose ad service cannot be had here. Loading and
// showing as in FullScreenAd; show() posts onLoggingImpression (the video is shown),
// onRewardedVideoCompleted (the reward) and onRewardedVideoClosed in that order.
package com.facebook.ads;

import android.content.Context;

public final class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {}

    @Override
    void shown(RewardedVideoAdListener listener) {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
