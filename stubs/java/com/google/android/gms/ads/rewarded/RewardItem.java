// Stand-in for Google Mobile Ads (RewardItem), whose ad service cannot be had here. The app reads
// nothing from the reward; it grants its own.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    RewardItem() {}
}
