// Stand-in for Audience Network (RewardedVideoAd), whose ad service cannot be had here. Loading
// succeeds (onAdLoaded posted on the main looper); show() posts onLoggingImpression (the video is
// shown), onRewardedVideoCompleted (the reward) and onRewardedVideoClosed in that order, and the ad
// must be loaded again (loadAd() reuses the last config) before it can be shown again. A destroyed ad
// is invalidated and loads no more.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RewardedVideoAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private LoadConfig config = new LoadConfig(null);
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {}

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd() {
        loadAd(config);
    }

    public void loadAd(LoadConfig config) {
        this.config = config;
        main.post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            if (config.listener != null) {
                config.listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        RewardedVideoAdListener listener = config.listener;
        main.post(() -> {
            if (listener != null) {
                listener.onLoggingImpression(this);
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoClosed();
            }
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public static final class LoadConfig {
        final RewardedVideoAdListener listener;

        LoadConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class LoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public LoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
