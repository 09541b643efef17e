// Stand-in for Audience Network (InterstitialAdListener), whose ad service cannot be had here.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
