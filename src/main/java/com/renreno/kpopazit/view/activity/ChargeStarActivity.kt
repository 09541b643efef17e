/*
 * Lets a logged-in user add to a star balance by watching a rewarded video ad or by buying in-app
 * products. onCreate starts loading the ad, wraps its display in a CallbackTimerExecutor run from
 * the ad button, and binds six purchase buttons to product ids. The ad reward path calls
 * addUserStar and updates the balance label only after the reward dialog's OK. The balance and
 * nickname come from getUser, fetched again two seconds after each resume; onPause cancels any
 * refresh still pending.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityChargeStarBinding
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.util.CallbackTimerExecutor
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.ad.AdMaster
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.util.numberFormatComma
import com.renreno.kpopazit.view.dialog.DialogReward
import com.renreno.kpopazit.viewmodel.BillingViewModel

class ChargeStarActivity : BaseActivity() {
    companion object {
        fun startActivitySelf(context: Context) {
            // Without a stored UUID the screen is not opened: a toast is shown and the login
            // screen is started instead.
            if (Util.hasUUID(context)) {
                context.startActivity(Intent(context, ChargeStarActivity::class.java))
            } else {
                Toast.makeText(context,
                    context.getString(R.string.noti_function_requires_login), Toast.LENGTH_SHORT)
                    .show()
                LoginActivity.startActivitySelf(context)
            }
        }

        /**
         * Stars granted per earned ad. The same value goes to addUserStar and, as an Int, to the
         * reward dialog, so both use 30.
         */
        const val GET_REWARDED_STAR = 30L

    }

    lateinit var binding: ActivityChargeStarBinding
    lateinit var adMaster: AdMaster
    private lateinit var callbackTimerExecutor: CallbackTimerExecutor
    private lateinit var billingViewModel: BillingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChargeStarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adMaster = AdMaster()
        // Loading starts here, before the ad button can be pressed.
        adMaster.createRewardedAd(this)
        // This block runs only when execute() is called from the video ad button; the timing of
        // the call is left to CallbackTimerExecutor.
        callbackTimerExecutor = CallbackTimerExecutor(this) {
            Util.Log.d("CALL ME CALL ME CALL ME")
            adMaster.showRewardedAd(
                this,
                onOpened = {
                    Util.Log.d("onOpened")
                },
                onClosed = {
                    Util.Log.d("onClosed")
                },
                onEarned = {
                    Util.Log.d("onEarned")
                    azitViewModel.addUserStar(
                        Util.getUUID(this),
                        GET_REWARDED_STAR,
                        AzitApi.GET_STAR_TYPE_AD_REWARD, successCallback = {
                        createRewardPopup {
                            // it is the value handed to addUserStar's success callback, formatted
                            // with grouping, so 1234 shows as "1,234". The label changes only
                            // after the dialog's OK is clicked.
                            binding.tvCntTotalStar.text = numberFormatComma(it, "###,###")
                        }
                    })
                },
                onFailed = {
                    Util.Log.d("onFailed: $it")
                }
            )
        }

        initAppBarUI()
        initMyStarUI()
        initShowAd()
        initItemTranslate()

        billingViewModel= ViewModelProvider(this).get(BillingViewModel::class.java)
        // The observer does nothing; setBuyStarBtn reads the list's current value directly at
        // click time.
        billingViewModel.inAppSkuDetailsListLiveData.observe(this) {

        }

        // Each string must equal a sku in the billing list, otherwise that button's click finds no
        // match.
        setBuyStarBtn(binding.clBtnBuyStar1, "azit_1100")
        setBuyStarBtn(binding.clBtnBuyStar2, "azit_3300")
        setBuyStarBtn(binding.clBtnBuyStar3, "azit_5500")
        setBuyStarBtn(binding.clBtnBuyStar4, "azit_9900")
        setBuyStarBtn(binding.clBtnBuyStar5, "azit_29900")
        setBuyStarBtn(binding.clBtnBuyStar6, "azit_59900")
    }

    fun createRewardPopup(onOkClicked:() -> Unit) {
        val dialogReward = DialogReward(this)
        dialogReward.showDialogReward(
            getString(R.string.text_star_reward_for_dialog),
            getString(R.string.text_ad_reward), GET_REWARDED_STAR.toInt(), onOkClicked)
    }

    private fun initAppBarUI(){
        binding.appBarChargeStar.ivBackAppBarGeneral.visibility = View.VISIBLE
        binding.appBarChargeStar.ivBackAppBarGeneral.setOnClickListener {
            finish()
        }

        binding.appBarChargeStar.ivLeftMenuAppBarGeneral.visibility = View.GONE
        binding.appBarChargeStar.ivSymbolAppBarGeneral.visibility = View.GONE
        binding.appBarChargeStar.tvTitleAppBarGeneral.visibility = View.VISIBLE
        binding.appBarChargeStar.tvTitleAppBarGeneral.text = getString(R.string.star_charge_station)
    }

    private fun initMyStarUI() {
        // The response's star count is comma-formatted, and its nickname is wrapped in bold tags
        // before the HTML is converted for display.
        azitViewModel.getUser(Util.getUUID(this), successCallback = {
            binding.tvCntTotalStar.text = numberFormatComma(it.star, "###,###")
            binding.tvNameHadVote.text = htmlToString(
                "<b>" + it.nickname + "</b>" + getString(R.string.had_star_count))
        })
    }

    private fun initShowAd() {
        binding.clBtnShowVideoAd.setOnClickListener {
            callbackTimerExecutor.execute()
        }
    }

    private fun initItemTranslate() {
        // Bonus amounts are fixed text and are not read from the SKU details.
        binding.tvBonusCntStar1.text = "[+400 ${getString(R.string.text_bonus)}]"
        binding.tvBonusCntStar2.text = "[+1,200 ${getString(R.string.text_bonus)}]"
        binding.tvBonusCntStar3.text = "[+2,000 ${getString(R.string.text_bonus)}]"
        binding.tvBonusCntStar4.text = "[+5,000 ${getString(R.string.text_bonus)}]"
        binding.tvBonusCntStar5.text = "[+24,000 ${getString(R.string.text_bonus)}]"
        binding.tvBonusCntStar6.text = "[+85,000 ${getString(R.string.text_bonus)}]"
    }

    private fun setBuyStarBtn(bntView:View, sku:String){
        // If the SKU list has not loaded yet or lacks this sku, the click does nothing.
        bntView.setOnClickListener {
            // skudetail 획득  및 buy 팝업 생성
            billingViewModel.inAppSkuDetailsListLiveData.value?.let { skuDetailList ->
                skuDetailList.firstOrNull { it.sku == sku }?.let {
                    billingViewModel.makePurchase(this, it)
                }
            }

        }
    }

    /**
     * Created with no looper argument, so it posts to the looper of the thread creating the
     * activity.
     */
    private val refreshHandler = Handler()

    override fun onDestroy() {
        super.onDestroy()
        // The ad helper is given the destroy, resume and pause events alongside the activity.
        adMaster.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        adMaster.onResume()
        // The balance is fetched again 2000 ms after each resume, so changes made while paused
        // show up.
        refreshHandler.postDelayed({
            initMyStarUI()
        }, 2000)
    }

    override fun onPause() {
        super.onPause()
        adMaster.onPause()
        // onResume posts the refresh again.
        refreshHandler.removeCallbacksAndMessages(null)
    }
}
