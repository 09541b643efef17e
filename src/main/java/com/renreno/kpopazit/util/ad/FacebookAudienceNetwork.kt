/*
 * Wraps Audience Network banner, interstitial and rewarded video ads behind the BaseAd operations,
 * keeping one instance of each in a nullable field. Each create method builds an ad, loads it with
 * a listener that forwards results to caller lambdas, and stores it. The matching show or add
 * method then acts on that stored field, so until create has run it does nothing, and the show
 * methods return false. The interstitial and rewarded listeners reload their own ad after it is
 * dismissed, so one create call serves repeated shows until onDestroy releases all three and
 * clears the fields.
 */
package com.renreno.kpopazit.util.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import com.renreno.kpopazit.util.Util

class FacebookAudienceNetwork : BaseAd() {

    companion object {
        private const val BANNER_ID = "YOUR_FB_BANNER_PLACEMENT_ID"
        private const val INTERSTITIAL_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID"
        private const val REWARDED_VIDEO_ID = "YOUR_FB_REWARDED_VIDEO_PLACEMENT_ID"

        /**
         * Passes the context to AudienceNetworkAds.initialize and does not touch the per-instance
         * ad fields below.
         */
        fun init(context: Context) {
            AudienceNetworkAds.initialize(context)
        }
    }

    private var bannerAdView: AdView? = null
    private var interstitialAd: InterstitialAd? = null
    private var rewardedVideoAd: RewardedVideoAd? = null

    /**
     * Caller lambdas for the rewarded video, replaced by each showRewardedAd that goes ahead and
     * read at event time by the listener built in createRewardedAd, so a later show swaps the set
     * every event uses.
     */
    private var onOpenedRewarded: (() -> Unit)? = null
    private var onClosedRewarded: (() -> Unit)? = null
    private var onEarnedRewarded: (() -> Unit)? = null
    private var onFailedRewarded: ((Int) -> Unit)? = null

    /**
     * Creates a BANNER_HEIGHT_50 banner and starts loading it; the view is stored right away,
     * before onAdLoaded fires, so addBannerToViewGroup can attach it while it is still loading.
     */
    override fun createBannerAd(
        context: Context,
        onLoaded: (() -> Unit)?,
        onError: ((String?) -> Unit)?
    ) {
        val adView = AdView(context, BANNER_ID, AdSize.BANNER_HEIGHT_50)
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(object : AdListener {
            override fun onAdClicked(p0: Ad?) {}

            override fun onLoggingImpression(p0: Ad?) {}

            // When p1 is null, onError receives null instead of a message.
            override fun onError(p0: Ad?, p1: AdError?) {
                onError?.also {
                    it(p1?.errorMessage)
                }
            }

            override fun onAdLoaded(p0: Ad?) {
                onLoaded?.also {
                    it()
                }
            }

        }).build())
        bannerAdView = adView
    }

    /**
     * A view can have only one parent, so the banner is first detached from any current parent,
     * which lets the same banner move to a new container; with no stored banner nothing happens.
     */
    override fun addBannerToViewGroup(viewGroup: ViewGroup) {
        bannerAdView?.also {
            if (it.parent != null) {
                val parent = it.parent as ViewGroup
                parent.removeView(it)
            }
            viewGroup.addView(it)
        }
    }

    override fun createInterstitialAd(
        context: Context,
        onError: ((String?) -> Unit)?,
        onClose: (() -> Unit)?,
        onOpened: (() -> Unit)?,
        onLoaded: (() -> Unit)?
    ) {
        // The open and close lambdas go into shared fields that the listener reads when events
        // fire, while onError and onLoaded stay captured in this listener, so a later create call
        // replaces only the shared pair.
        interstitialAdCloseCallback = onClose
        interstitialAdOpenedCallback = onOpened
        val ad = InterstitialAd(context, INTERSTITIAL_ID)
        ad.loadAd(
            ad.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
                override fun onLoggingImpression(p0: Ad?) {}

                override fun onInterstitialDismissed(p0: Ad?) {
                    interstitialAdCloseCallback?.let {
                        it()
                    }
                    // Runs after the close callback and reloads the dismissed interstitial through
                    // the field, so showInterstitialAd can return true again once onAdLoaded
                    // fires.
                    interstitialAd?.loadAd()
                }

                override fun onAdClicked(p0: Ad?) {}

                override fun onInterstitialDisplayed(p0: Ad?) {
                    interstitialAdOpenedCallback?.let {
                        it()
                    }
                }

                override fun onError(p0: Ad?, p1: AdError?) {
                    onError?.also {
                        it(p1?.errorMessage)
                    }
                }

                override fun onAdLoaded(p0: Ad?) {
                    Util.Log.d("AdMaster::FacebookAudienceNetwork", "onAdLoaded()")
                    onLoaded?.let {
                        it()
                    }
                }

            }).build()
        )
        interstitialAd = ad
    }

    /**
     * Shows the stored interstitial and returns true only when it is loaded and not invalidated;
     * with no ad, an unloaded one or an invalidated one it returns false and shows nothing.
     */
    override fun showInterstitialAd(): Boolean =
        interstitialAd?.let {
            if (!it.isAdLoaded || it.isAdInvalidated) {
                return false
            }
            interstitialAd?.show()
            return true
        } ?: run {
            return false
        }


    override fun createRewardedAd(
        context: Context,
        onLoaded: (() -> Unit)?,
        onError: ((String?) -> Unit)?
    ) {
        val ad = RewardedVideoAd(context, REWARDED_VIDEO_ID)
        ad.loadAd(
            ad.buildLoadAdConfig().withAdListener(object : RewardedVideoAdListener {
                override fun onRewardedVideoClosed() {
                    // Starts loading the next video before the caller's close lambda runs, so the
                    // same stored ad is ready for later shows.
                    rewardedVideoAd?.loadAd()
                    onClosedRewarded?.let {
                        it()
                    }
                }

                override fun onAdClicked(p0: Ad?) {}

                override fun onRewardedVideoCompleted() {
                    onEarnedRewarded?.let {
                        it()
                    }
                }

                // The impression is logged when the video is shown.
                override fun onLoggingImpression(p0: Ad?) {
                    onOpenedRewarded?.let {
                        it()
                    }
                }

                // The message goes to the onError captured at creation, and the numeric code goes
                // to onFailedRewarded, which is null until a show has set it, so load errors
                // before the first show reach only onError.
                override fun onError(p0: Ad?, p1: AdError?) {
                    onError?.let {
                        it(p1?.errorMessage)
                    }
                    onFailedRewarded?.let {
                        it(p1!!.errorCode)
                    }
                }

                override fun onAdLoaded(p0: Ad?) {
                    onLoaded?.let {
                        it()
                    }
                }

            }).build()
        )
        rewardedVideoAd = ad
    }

    override fun showRewardedAd(
        activity: Activity,
        onOpened: (() -> Unit)?,
        onClosed: (() -> Unit)?,
        onEarned: (() -> Unit)?,
        onFailed: ((Int) -> Unit)?
    ): Boolean {
        // A refused call returns false before the stored lambdas are touched, so it leaves the
        // previous set in place; only a show that goes ahead replaces them.
        rewardedVideoAd?.let {
            if (!it.isAdLoaded || it.isAdInvalidated) {
                return false
            }
            onOpenedRewarded = onOpened
            onClosedRewarded = onClosed
            onEarnedRewarded = onEarned
            onFailedRewarded = onFailed
            rewardedVideoAd?.show()
            return true
        } ?: run {
            return false
        }
    }

    /**
     * Both lifecycle hooks are empty, so pausing and resuming leave the banner and loaded ads
     * untouched.
     */
    override fun onPause() {}

    override fun onResume() {}

    /**
     * Releases the banner, interstitial and rewarded video and clears their fields, so later
     * addBannerToViewGroup, showInterstitialAd and showRewardedAd calls do nothing until those ads
     * are created again.
     */
    override fun onDestroy() {
        bannerAdView?.destroy()
        bannerAdView = null

        interstitialAd?.destroy()
        interstitialAd = null

        rewardedVideoAd?.destroy()
        rewardedVideoAd = null
    }
}
