// Stand-in for Audience Network's full-screen ads (InterstitialAd, RewardedVideoAd), whose ad service
// cannot be had here: what the two share. Loading succeeds (onAdLoaded posted on the main looper);
// show() posts the ad's own callbacks (see each subclass), and the ad must be loaded again (loadAd()
// reuses the last config) before it can be shown again. A destroyed ad is invalidated and loads no more.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private LoadConfig<L> config = new LoadConfig<>(null);
    private boolean loaded;
    private boolean destroyed;

    /** Calls, in order, what the ad's listener hears while the ad is shown and closed. */
    abstract void shown(L listener);

    public LoadConfigBuilder<L> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd() {
        loadAd(config);
    }

    public void loadAd(LoadConfig<L> config) {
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
        L listener = config.listener;
        main.post(() -> {
            if (listener != null) {
                shown(listener);
            }
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public static final class LoadConfig<L> {
        final L listener;

        LoadConfig(L listener) {
            this.listener = listener;
        }
    }

    public static final class LoadConfigBuilder<L> {
        private L listener;

        public LoadConfigBuilder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return new LoadConfig<>(listener);
        }
    }
}
