package com.renreno.kpopazit

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.model.billing.BillingRepository
import com.renreno.kpopazit.model.billing.CachedPurchase
import com.renreno.kpopazit.model.billing.LocalBillingDB
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.activity.ChargeStarActivity
import com.renreno.kpopazit.view.dialog.DialogReward
import com.renreno.kpopazit.viewmodel.BillingViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ChargeStarTest {
    // Robolectric closes every database after each test, while the app keeps its billing singletons
    // for the whole process: each test starts them anew, as a new process would.
    @Before
    fun newBillingSingletons() {
        for (type in listOf(LocalBillingDB::class.java, BillingRepository::class.java)) {
            type.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
    }

    private fun rewardDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<DialogReward>()

    // Room refuses the main thread, which is the test's.
    private fun cachedPurchases(): List<CachedPurchase> {
        var list: Result<List<CachedPurchase>>? = null
        thread { list = runCatching { LocalBillingDB.getInstance(ApplicationProvider.getApplicationContext()).purchaseDao().getPurchases() } }.join()
        return list!!.getOrThrow()
    }

    // The billing stand-in answers unpaid; only this test turns it paid, and clears what it bought.
    private fun setPaid(paid: Boolean) {
        BillingClient::class.java.getDeclaredField("paid").apply { isAccessible = true }.setBoolean(null, paid)
        if (!paid) (BillingClient::class.java.getDeclaredField("owned").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    // J54, J55, J74: the balance (again 2 s after resume); a rewarded ad grants 30 ad stars with
    // the reward popup, ten times, then the "no ads" toast.
    @Test
    fun balanceAndRewardedAdsUpToTen() {
        val uid = Backend.signUp("g_charge_1", "Mira")
        val charge = Robolectric.buildActivity(ChargeStarActivity::class.java).setup().get()
        val total = charge.findViewById<TextView>(R.id.tv_cnt_total_star)
        waitFor { total.text.toString() == "5,000" }
        assertEquals("Mira's stars", charge.findViewById<TextView>(R.id.tv_name_had_vote).text.toString())
        check(AzitApi.addUserStar(uid, 100).blockingGet().isResult)
        idleFor(2000)
        waitFor { total.text.toString() == "5,100" }

        for (n in 1..10) {
            charge.findViewById<View>(R.id.cl_btn_show_video_ad).performClick()
            waitFor { rewardDialogs().size == n }
            val dialog = rewardDialogs().last()
            val texts = visibleTexts(dialog.window!!.decorView)
            assertTrue(texts.toString(), texts.contains("30") && texts.any { it.contains("Ad reward") })
            dialog.findViewById<View>(R.id.v_btn_ok_dialog_reward).performClick()
            assertEquals((5100 + 30 * n).toLong().let { "%,d".format(it) }, total.text.toString())
        }
        assertEquals(5400L, Backend.user(uid)!!.star)
        assertEquals(300L, Backend.user(uid)!!.starsByType[4])

        charge.findViewById<View>(R.id.cl_btn_show_video_ad).performClick()
        idleFor(500)
        assertEquals(charge.getString(R.string.noti_no_ads), ShadowToast.getTextOfLatestToast())
        assertEquals(10, rewardDialogs().size)
        assertEquals(5400L, Backend.user(uid)!!.star)
    }

    // J56: the stand-in answers unpaid, so nothing is credited; set paid by the test, the pack's
    // purchase is consumed, gone from the cache and its stars credited.
    @Test
    fun buyingAStarPackCreditsOnlyWhenPaid() {
        val uid = Backend.signUp("g_charge_2")
        val charge = Robolectric.buildActivity(ChargeStarActivity::class.java).setup().get()
        val billing = ViewModelProvider(charge).get(BillingViewModel::class.java)
        // The view-model factory keeps the first Application of this JVM, which may be an earlier
        // test's; the purchase is credited to the user stored there.
        Util.setUUID(billing.getApplication(), uid)
        waitFor { billing.inAppSkuDetailsListLiveData.value?.size == 6 }

        charge.findViewById<View>(R.id.cl_btn_buy_star_1).performClick()
        idleFor(500)
        Thread.sleep(300)
        idleFor(100)
        assertEquals(5000L, Backend.user(uid)!!.star)
        assertTrue(cachedPurchases().isEmpty())

        val kinds = Backend.user(uid)!!.starsByType.clone()
        setPaid(true)
        try {
            charge.findViewById<View>(R.id.cl_btn_buy_star_2).performClick()
            waitFor { Backend.user(uid)!!.star == 10200L }
            assertTrue(cachedPurchases().isEmpty())
            // a purchase goes out with no get_stars_type: only the balance grows
            assertArrayEquals(kinds, Backend.user(uid)!!.starsByType)
        } finally {
            setPaid(false)
        }
    }
}
