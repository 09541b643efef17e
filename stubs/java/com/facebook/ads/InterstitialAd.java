// Stand-in for Audience Network (InterstitialAd), whose ad service cannot be had here. Loading and
// showing as in FullScreenAd; show() posts onInterstitialDisplayed then onInterstitialDismissed.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {}

    @Override
    void shown(InterstitialAdListener listener) {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
