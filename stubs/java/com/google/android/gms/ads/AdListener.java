// Stand-in for Google Mobile Ads (AdListener), whose ad service cannot be had here. Every event is
// optional to handle.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}
}
