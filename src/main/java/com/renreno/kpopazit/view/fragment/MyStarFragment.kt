/*
 * Shows the user's star balance and lets them earn stars by watching a rewarded ad or buy star
 * packs through in-app billing. onActivityCreated prepares the rewarded ad, loads the user's data,
 * and wires the ad button and six purchase buttons. On each resume the balance is reloaded after a
 * one-second delay. Async callbacks write to the view only while the binding exists, because
 * onDestroyView sets it to null.
 */
package com.renreno.kpopazit.view.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityChargeStarBinding
import com.renreno.kpopazit.util.CallbackTimerExecutor
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.ad.AdMaster
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.util.numberFormatComma
import com.renreno.kpopazit.viewmodel.BillingViewModel

class MyStarFragment : BaseFragment() {

    private var _binding: ActivityChargeStarBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so async callbacks read _binding
     * instead.
     */
    private val binding get() = _binding!!
    private lateinit var adMaster: AdMaster
    private lateinit var callbackTimerExecutor: CallbackTimerExecutor

    companion object {
        private const val GET_REWARDED_STAR : Long= 30 // 광고 보고 받을 스타
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            ActivityChargeStarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adMaster = AdMaster()
        adMaster.createRewardedAd(requireContext())
        // The ad button calls execute() on this executor, which holds this lambda. Of the four ad
        // callbacks, only the earned one changes state: it adds GET_REWARDED_STAR for this
        // device's UUID and shows the returned total with comma grouping.
        callbackTimerExecutor = CallbackTimerExecutor(requireContext()) {
            Util.Log.d("CALL ME CALL ME CALL ME")
            adMaster.showRewardedAd(requireActivity(),
                { Util.Log.d("onOpened") },
                { Util.Log.d("onClosed") },
                { Util.Log.d("onEarned")
                    // 광고 시청 후 별 추가
                    azitViewModel.addUserStar(Util.getUUID(requireContext()), GET_REWARDED_STAR, successCallback = { resultStar ->
                        _binding?.tvCntTotalStar?.text = resultStar.numberFormatComma("###,###")
                    })
                },
                { errorCode ->
                    Util.Log.d("onFailed: $errorCode")
                }
            )
        }

        binding.appBarChargeStar.clContainerAppBarGeneral.visibility = View.GONE

        initMyStarUI()
        initShowAd()

        /** 구글 결제 **/
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // The observer does nothing with updates. It registers for the view lifecycle, while the
        // purchase buttons read the list's current value when clicked.
        billingViewModel.inAppSkuDetailsListLiveData.observe(viewLifecycleOwner, Observer { })

        // Each SKU id must exactly match an id in the loaded SKU details list; otherwise that
        // button does nothing.
        setBuyStarBtn(binding.clBtnBuyStar1, "azit_1100")
        setBuyStarBtn(binding.clBtnBuyStar2, "azit_3300")
        setBuyStarBtn(binding.clBtnBuyStar3, "azit_5500")
        setBuyStarBtn(binding.clBtnBuyStar4, "azit_9900")
        setBuyStarBtn(binding.clBtnBuyStar5, "azit_29900")
        setBuyStarBtn(binding.clBtnBuyStar6, "azit_59900")
    }

    private lateinit var billingViewModel : BillingViewModel
    /**
     * Clicks are ignored when the SKU list is still null or contains no entry with this id.
     */
    private fun setBuyStarBtn(bntView: View, sku: String) {
        bntView.setOnClickListener {
            billingViewModel.inAppSkuDetailsListLiveData.value?.firstOrNull {
                skuDetails -> skuDetails.sku == sku
            }?.let { skuDetails ->
                billingViewModel.makePurchase(requireActivity(), skuDetails)
            }
        }
    }

    /**
     * Reselecting this tab scrolls the content back to the top.
     */
    override fun onReSelectedBtnNav() {
        binding.svRoot.smoothScrollTo(0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        adMaster.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        adMaster.onPause()
    }

    override fun onResume() {
        super.onResume()
        adMaster.onResume()

        // initMyStarUI calls requireContext(), so the delayed reload is skipped when the fragment
        // has no context after the one-second wait.
        Handler().postDelayed({
            context?.let {
                initMyStarUI()
            }
        }, 1000)
    }

    private fun initMyStarUI() {

        azitViewModel.getUser(Util.getUUID(requireContext()), successCallback = { user ->
            // The view may be gone by the time the user arrives.
            val binding = _binding ?: return@getUser
            binding.tvCntTotalStar.text = user.star.numberFormatComma("###,###")
            binding.tvNameHadVote.text = ("<b>${user.nickname}</b>${requireContext().getString(R.string.had_star_count)}").htmlToString()
        })

    }

    private fun initShowAd() {
        // Each tap triggers the executor built in onActivityCreated, which must run before this
        // method.
        binding.clBtnShowVideoAd.setOnClickListener {
            callbackTimerExecutor.execute()
        }
    }
}
