/*
 * Declares the contract that each ad provider meets for banner, interstitial and rewarded ads.
 * AdMaster drives its fallback from this contract: create calls report failure through onError,
 * and show calls return false when nothing was shown. The interstitial open and close callbacks
 * are set once and kept in protected fields for subclasses.
 */
package com.renreno.kpopazit.util.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

abstract class BaseAd {
    /**
     * This stays null until set; AdMaster passes the same callback to every provider.
     */
    protected var interstitialAdCloseCallback: (() -> Unit)? = null
    fun setOnCloseInterstitialAd(onClose: (() -> Unit)?) {
        this.interstitialAdCloseCallback = onClose
    }

    protected var interstitialAdOpenedCallback: (() -> Unit)? = null
    fun setOnOpenedInterstitialAd(onOpen: (() -> Unit)?) {
        this.interstitialAdOpenedCallback = onOpen
    }

    // 배너 광고 생성
    abstract fun createBannerAd(context: Context, onLoaded: (() -> Unit)?, onError: ((String?) -> Unit)? = null)

    // 배너 광고를 뷰 그룹에 추가
    abstract fun addBannerToViewGroup(viewGroup: ViewGroup)

    // 전면 광고 생성
    abstract fun createInterstitialAd(context: Context, onError: ((String?) -> Unit)? = null, onClose: (() -> Unit)? = null,
                                      onOpened: (() -> Unit)? = null, onLoaded: (() -> Unit)? = null)

    // 전면 광고 보여주기
    // return : 광고 성공여부
    abstract fun showInterstitialAd(): Boolean

    // 보상형 광고 생성
    abstract fun createRewardedAd(context: Context, onLoaded: (() -> Unit)? = null, onError: ((String?) -> Unit)? = null)

    // 보상형 광고 보여주기
    abstract fun showRewardedAd(activity: Activity, onOpened: (() -> Unit)? = null, onClosed: (() -> Unit)? = null,
                                onEarned: (() -> Unit)? = null, onFailed: ((errorCode: Int) -> Unit)? = null): Boolean

    /**
     * These lifecycle pass-throughs are called by AdMaster on every provider, in list order.
     */
    abstract fun onPause()

    abstract fun onResume()

    abstract fun onDestroy()
}
