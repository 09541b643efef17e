// Stand-in for Google Mobile Ads (MobileAds), whose ad service cannot be had here. The stand-in ads
// need no start-up, so initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, String applicationId) {}
}
