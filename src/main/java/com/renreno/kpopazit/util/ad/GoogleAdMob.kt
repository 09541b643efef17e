/*
 * Wraps Google Mobile Ads banner, interstitial and rewarded ads behind the same BaseAd operations,
 * choosing app and unit ids through the companion's isTestMode switch. Each create method builds
 * an ad, attaches a listener or load callback that forwards results to caller lambdas, starts a
 * load and keeps the ad in a nullable field. The show and add methods read that field, so they
 * return false or do nothing until the matching create has run. Interstitials reload through the
 * stored field after closing, while a closed rewarded ad is replaced by a fresh createRewardedAd
 * call; errorCodeToMsg turns numeric load errors into names for the string callbacks.
 */
package com.renreno.kpopazit.util.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.renreno.kpopazit.util.Util

class GoogleAdMob : BaseAd() {

    companion object {
        // When true, Google's sample ad unit ids are used instead of the production ones
        private val isTestMode: Boolean = false

        private const val ADMOB_APP_ID = "YOUR_ADMOB_APP_ID"
        private const val ADMOB_APP_TEST_ID = "ca-app-pub-3940256099942544~3347511713"
        /**
         * Each id getter is evaluated on every read and picks the test or production constant from
         * isTestMode, so that one flag switches the app id and all three ad units together.
         */
        private val appId : String get() = if (isTestMode) ADMOB_APP_TEST_ID else ADMOB_APP_ID


        private const val ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_UNIT_ID"
        private const val ADMOB_BANNER_TEST_ID = "ca-app-pub-3940256099942544/6300978111"
        private val bannerId : String get() = if (isTestMode) ADMOB_BANNER_TEST_ID else ADMOB_BANNER_ID

        private const val ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"
        private const val ADMOB_INTERSTITIAL_TEST_ID = "ca-app-pub-3940256099942544/1033173712"
        private val interstitialId : String get() = if (isTestMode) ADMOB_INTERSTITIAL_TEST_ID else ADMOB_INTERSTITIAL_ID

        private const val ADMOB_REWARDED_ID = "YOUR_ADMOB_REWARDED_UNIT_ID"
        private const val ADMOB_REWARDED_TEST_ID = "ca-app-pub-3940256099942544/5224354917"
        private val rewardedId : String get() = if (isTestMode) ADMOB_REWARDED_TEST_ID else ADMOB_REWARDED_ID

        /**
         * Initializes Mobile Ads with the app id chosen by isTestMode.
         */
        fun init(context: Context) {
            MobileAds.initialize(context, appId)
        }
    }

    private var bannerAdView: AdView? = null
    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null



    override fun createBannerAd(
        context: Context,
        onLoaded: (() -> Unit)?,
        onError: ((String?) -> Unit)?
    ) {
        val adView = AdView(context)
        adView.adUnitId = bannerId
        // SMART_BANNER lets the library size the banner to the screen width instead of a fixed
        // size.
        adView.adSize = AdSize.SMART_BANNER
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onLoaded?.let {
                    it()
                }
            }

            // The shared onError callback takes a string, so the numeric errorCode is first
            // converted with errorCodeToMsg.
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                onError?.let {
                    it(errorCodeToMsg(errorCode))
                }
            }
        }
        adView.loadAd(AdRequest.Builder().build())
        // Stored before the load finishes, so addBannerToViewGroup can attach the banner while it
        // is still loading.
        bannerAdView = adView
    }

    /**
     * A view can have only one parent, so the banner is detached from any current parent before
     * being added; with no stored banner this does nothing.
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
        val  interstitialAd = InterstitialAd(context)

        // Open and close lambdas go into shared fields read when events fire, while onError and
        // onLoaded stay captured by this listener.
        interstitialAdCloseCallback = onClose
        interstitialAdOpenedCallback = onOpened

        interstitialAd.adUnitId = interstitialId

        interstitialAd.adListener = object : AdListener() {
            override fun onAdOpened() {
                super.onAdOpened()
                interstitialAdOpenedCallback?.let {
                    it()
                }
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                onError?.let {
                    it(errorCodeToMsg(errorCode))
                }
            }

            override fun onAdClosed() {
                Util.Log.d("AdMaster::GoogleAdMob", "onAdClosed()")
                super.onAdClosed()
                interstitialAdCloseCallback?.let {
                    it()
                }
                // Starts loading the next interstitial on the stored ad after the close callback,
                // so showInterstitialAd can return true again once it loads.
                this@GoogleAdMob.interstitialAd?.loadAd(AdRequest.Builder().build())

            }

            override fun onAdLoaded() {
                Util.Log.d("AdMaster::GoogleAdMob", "onAdLoaded()")
                super.onAdLoaded()
                onLoaded?.let {
                    it()
                }
            }
        }
        interstitialAd.loadAd(AdRequest.Builder().build())
        this.interstitialAd = interstitialAd
    }

    /**
     * Returns true only when an interstitial exists and reports isLoaded; otherwise it returns
     * false and nothing is shown.
     */
    override fun showInterstitialAd(): Boolean {
        interstitialAd?.also { ad ->
            if (ad.isLoaded) {
                interstitialAd?.show()
                return true
            }
        }

        return false
    }



    override fun createRewardedAd(
        context: Context,
        onLoaded: (() -> Unit)?,
        onError: ((String?) -> Unit)?
    ) {
        // Each call replaces the stored rewarded ad with a new one and starts loading it; load
        // results go only to the lambdas passed to this call.
        rewardedAd = RewardedAd(context, rewardedId)
        rewardedAd?.loadAd(AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                onLoaded?.let {
                    it()
                }
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                onError?.let {
                    it(errorCodeToMsg(errorCode))
                }
            }

        })
    }

    override fun showRewardedAd(
        activity: Activity,
        onOpened: (() -> Unit)?,
        onClosed: (() -> Unit)?,
        onEarned: (() -> Unit)?,
        onFailed: ((Int) -> Unit)?
    ): Boolean {
        // The show-time lambdas are captured in this callback for this show only; with no ad or
        // one that has not loaded, the method returns false.
        rewardedAd?.also { ad ->
            if (ad.isLoaded) {
                rewardedAd?.show(activity, object: RewardedAdCallback() {
                    override fun onUserEarnedReward(p0: RewardItem) {
                        onEarned?.let {
                            it()
                        }
                    }

                    // p0 is the library's show-failure code and is passed to onFailed unchanged.
                    override fun onRewardedAdFailedToShow(p0: Int) {
                        super.onRewardedAdFailedToShow(p0)
                        onFailed?.let {
                            it(p0)
                        }
                    }

                    // Runs the caller's close lambda, then reloads through createRewardedAd with
                    // only the activity, so the new load does not receive the onLoaded and onError
                    // given to the earlier create call.
                    override fun onRewardedAdClosed() {
                        super.onRewardedAdClosed()
                        onClosed?.let {
                            it()
                        }
                        // Load the next rewarded ad once this one is dismissed
                        createRewardedAd(activity)
                    }

                    override fun onRewardedAdOpened() {
                        super.onRewardedAdOpened()
                        onOpened?.let {
                            it()
                        }
                    }

                })
                return true
            }
        }
        return false
    }



    /**
     * Pause and resume reach only the banner; the interstitial and rewarded ads get no lifecycle
     * call here.
     */
    override fun onPause() {
        bannerAdView?.also {
            it.pause()
        }
    }

    override fun onResume() {
        bannerAdView?.also {
            it.resume()
        }
    }

    /**
     * Destroys and clears the banner and clears the interstitial field, so showInterstitialAd
     * returns false until it is recreated; rewardedAd is left as it is.
     */
    override fun onDestroy() {
        bannerAdView?.also {
            it.destroy()
        }
        bannerAdView = null

        interstitialAd = null
    }


    /**
     * Maps the four AdRequest load error codes to their constant names for the string error
     * callbacks; any other code yields the fallback text.
     */
    private fun errorCodeToMsg(errorCode: Int) : String = when (errorCode) {
        AdRequest.ERROR_CODE_INTERNAL_ERROR -> "ERROR_CODE_INTERNAL_ERROR"
        AdRequest.ERROR_CODE_INVALID_REQUEST -> "ERROR_CODE_INVALID_REQUEST"
        AdRequest.ERROR_CODE_NETWORK_ERROR -> "ERROR_CODE_NETWORK_ERROR"
        AdRequest.ERROR_CODE_NO_FILL -> "ERROR_CODE_NO_FILL "
        else -> "WHAT?"
    }

}
