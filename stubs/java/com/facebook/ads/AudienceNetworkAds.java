// Stand-in for Audience Network (AudienceNetworkAds), whose ad service cannot be had here. The
// stand-in ads need no start-up, so initializing does nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {}

    public static void initialize(Context context) {}
}
