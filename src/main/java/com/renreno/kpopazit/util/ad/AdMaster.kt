/*
 * Tries ad providers from a fixed, ordered list until one succeeds. Each create or show call takes
 * an index into that list. When the provider at that index reports an error or returns false, the
 * method calls itself again with the index plus one. Once the index runs past the end of the list,
 * the method either fires the caller's close callback or simply stops. The static init sets up the
 * provider SDKs, one interstitial close callback is stored here and copied to every provider, and
 * onDestroy empties the list.
 */
package com.renreno.kpopazit.util.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.renreno.kpopazit.util.Util

class AdMaster {
    companion object {
        fun init(context: Context) {
            GoogleAdMob.init(context)
            FacebookAudienceNetwork.init(context)
        }
    }

    /**
     * The index order sets the fallback priority: GoogleAdMob comes first, then
     * FacebookAudienceNetwork.
     */
    private var ads = arrayListOf<BaseAd>()
    private var onCloseInterstitialAd: (() -> Unit)? = null

    init {
        initAds()
    }

    private fun initAds() {
        ads.add(GoogleAdMob())
        ads.add(FacebookAudienceNetwork())
    }

    /**
     * With the default index, failures move from 0 to 1 and then to 2, which is past the list, so
     * no banner is added and the caller never sees an error.
     */
    fun createBannerAd(context: Context, viewGroup: ViewGroup, adsIndex: Int = 0) {
        // 지정된 ad 가 없다면 중지
        if(ads.size <= adsIndex) {
            return
        }

        // AdMob 타입에 따라 다르게 설정
        ads[adsIndex].createBannerAd(
                context,
                onLoaded = { ads[adsIndex].addBannerToViewGroup(viewGroup) },
                onError = {
                    Util.Log.d("AdMaster Class ${it}")
                    createBannerAd(context, viewGroup, adsIndex + 1)
                }
        )
    }

    /**
     * The same callbacks are passed along on each retry, so whichever provider finally loads
     * reports to the caller.
     */
    fun createInterstitialAd(
            context: Context,
            adsIndex: Int = 0,
            onClosed: (() -> Unit)? = null,
            onOpened: (() -> Unit)? = null,
            onLoaded: (() -> Unit)? = null,
    ) {
        // 지정된 ad 가 없다면 중지
        if(ads.size <= adsIndex) {
            onClosed?.invoke()  // 광고 활성화에 실패하면 닫힌 것으로 판별
            return
        }

        // AdMob 타입에 따라 다르게 설정
        ads[adsIndex].createInterstitialAd(
                context,
                onError = {
                    Util.Log.d("AdMaster:  ${it}")
                    createInterstitialAd(context, adsIndex + 1, onClosed, onOpened, onLoaded)
                },
                onClose = { onClosed?.invoke() },
                onOpened = onOpened,
                onLoaded = onLoaded
        )
    }

    /**
     * The past-the-end branch uses the callback stored by setOnCloseInterstitialAd, so if that was
     * never set, a total failure is silent.
     */
    fun showInterstitialAd(adsIndex: Int) {
        // 지정된 ad 가 없다면 중지
        if(ads.size <= adsIndex) {
            onCloseInterstitialAd?.invoke()  // 광고 활성화에 실패하면 닫힌 것으로 판별
            return
        }

        // AdMob 타입에 따라 다르게 설정
        if(!ads[adsIndex].showInterstitialAd()) {
            showInterstitialAd(adsIndex + 1)    // 광고를 표시하지 못했으면 다른 광고사를 시도
        } else {
            Util.Log.d("AdMaster: showInterstitialAd() 성공, adsIndex: ${adsIndex}")
        }
    }

    fun setOnCloseInterstitialAd(_onCloseInterstitialAd: (() -> Unit)?): AdMaster {
        this.onCloseInterstitialAd = _onCloseInterstitialAd
        ads.forEach { it.setOnCloseInterstitialAd(onCloseInterstitialAd) }
        return this
    }

    /**
     * This callback is not stored here; it is only handed to each provider.
     */
    fun setOnOpenedInterstitialAd(_onOpenedInterstitialAd: (() -> Unit)?): AdMaster {
        ads.forEach { it.setOnOpenedInterstitialAd(_onOpenedInterstitialAd) }
        return this
    }

    /**
     * adsIndex only guards entry to this method; every provider is then asked to load a rewarded
     * ad.
     */
    fun createRewardedAd(context: Context, adsIndex: Int = 0) {
        // 지정된 ad 가 없다면 중지
        if(ads.size <= adsIndex) {
            return
        }

        // AdMob 타입에 따라 다르게 설정
        ads.forEach { it.createRewardedAd(context) }
    }

    /**
     * If every provider returns false, onClosed runs rather than onFailed.
     */
    fun showRewardedAd(
            activity: Activity,
            onOpened: (() -> Unit)? = null,
            onClosed: (() -> Unit)? = null,
            onEarned: (() -> Unit)? = null,
            onFailed: ((errorCode: Int) -> Unit)? = null,
            adsIndex: Int = 0
    ) {
        // 지정된 ad 가 없다면 중지
        if(ads.size <= adsIndex) {
            onClosed?.invoke()
            return
        }

        // AdMob 타입에 따라 다르게 설정
        if(!ads[adsIndex].showRewardedAd(activity, onOpened, onClosed, onEarned, onFailed)) {
            showRewardedAd(activity, onOpened, onClosed, onEarned, onFailed, adsIndex + 1)
        } else {
            Util.Log.d("AdMaster: showRewardedAd() 성공, adsIndex: ${adsIndex}")
        }
    }

    fun onPause() {
        ads.forEach { it.onPause() }
    }

    fun onResume() {
        ads.forEach { it.onResume() }
    }

    fun onDestroy() {
        ads.forEach { it.onDestroy() }
        // After the list is cleared, any later show call takes its past-the-end branch.
        ads.clear()
        onCloseInterstitialAd = null
    }
}
