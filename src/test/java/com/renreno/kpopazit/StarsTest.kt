/*
 * Checks the star features against the Backend test server: the once-per-day attendance reward on
 * Home, and StarPolicyActivity's balance, weekly votes, earned-by-kind list and folding sections.
 * Balances are set through AzitApi and Backend, then read back both from the screens and from
 * Backend.user, so each expected number is the sum of the grants and votes made earlier in the
 * same test. The attendance test moves the server's clock a day ahead and restores it in a finally
 * block, so later tests see the real date.
 */
package com.renreno.kpopazit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.activity.ChargeStarActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.StarPolicyActivity
import com.renreno.kpopazit.view.dialog.DialogReward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Clock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StarsTest {
    /**
     * Every DialogReward Robolectric has recorded as shown, including closed ones, so its size
     * counts rewards across several openHome calls.
     */
    private fun rewardDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<DialogReward>()

    /**
     * Builds a new MainActivity and waits until Home's list has rows. The real-time sleep and idle
     * then give work still running after the list fills time to post to the main looper before the
     * caller looks for dialogs.
     */
    private fun openHome(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = main.findViewById<RecyclerView>(R.id.rv_main_home_frag)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        Thread.sleep(300)
        idleFor(100)
        return main
    }

    // J16, J74: the first Home of a server day shows the attendance reward; OK closes it; a later
    // Home that day shows none; the next server day shows it again.
    @Test
    fun attendanceRewardShowsOncePerServerDay() {
        val uid = Backend.signUp("g_stars_1")
        openHome()
        waitFor { rewardDialogs().isNotEmpty() }
        // single fails if more than one reward dialog appeared.
        val dialog = rewardDialogs().single()
        assertTrue(dialog.isShowing)
        val texts = visibleTexts(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.contains("10") && texts.any { it.contains("Attendance reward") })
        // 5000 after sign-up plus the 10 attendance stars gives 5010.
        assertEquals(5010L, Backend.user(uid)!!.star)
        // Back does not close the reward dialog; only OK does.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.v_btn_ok_dialog_reward).performClick()
        assertFalse(dialog.isShowing)

        openHome()
        // Still one recorded reward dialog after a second Home on the same day, and the balance is
        // unchanged.
        assertEquals(1, rewardDialogs().size)
        assertEquals(5010L, Backend.user(uid)!!.star)

        val server = Backend.server
        // Only the server's clock moves a day forward, so the server treats the next check as a
        // new day.
        server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(1))
        try {
            openHome()
            waitFor { rewardDialogs().size == 2 }
        } finally {
            server.clock = Clock.systemDefaultZone()
        }
        // A second 10-star reward: 5010 + 10 = 5020.
        assertEquals(5020L, Backend.user(uid)!!.star)
    }

    // J49-J53: placeholder when logged out; balance, nickname, this week's stars per idol, stars
    // earned by kind (only kinds above zero), the folding sections and the way to Charge Stars.
    @Test
    fun starPolicyShowsBalanceHistoryAndEarnedKinds() {
        // With no stored uuid the screen shows the placeholder name and a zero balance.
        val guest = Robolectric.buildActivity(StarPolicyActivity::class.java).setup().get()
        assertEquals("User's stars", guest.findViewById<TextView>(R.id.tv_name_had_vote_star_policy).text.toString())
        assertEquals("0", guest.findViewById<TextView>(R.id.tv_cnt_total_star_star_policy).text.toString())

        val uid = Backend.signUp("g_stars_2", "Nova")
        // The balance after these calls is 5000 event stars + 10 attendance + 30 of kind 4 − 100
        // voted = 4940, the figure awaited below.
        check(AzitApi.voteIdol("ic_0001", 100, uid).blockingGet().isResult)
        check(AzitApi.checkAttendanceDate(uid).blockingGet().isResult)
        check(AzitApi.addUserStar(uid, 30, 4).blockingGet().isResult)
        // Stores the uuid so the next MainActivity opens as this user.
        Util.setUUID(ApplicationProvider.getApplicationContext(), uid)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_btn_star_app_bar_general).performClick()
        val policy = follow(main, StarPolicyActivity::class.java).get()
        val total = policy.findViewById<TextView>(R.id.tv_cnt_total_star_star_policy)
        waitFor { total.text.toString() == "4,940" }
        waitFor { policy.findViewById<RecyclerView>(R.id.rv_weekly_user_list_star_policy).adapter?.itemCount == 1 }
        assertEquals("Nova's stars", policy.findViewById<TextView>(R.id.tv_name_had_vote_star_policy).text.toString())

        // Expands one section, checks the ▲ icon and collects its visible texts, then collapses it
        // and checks the ▼ icon and that the body is GONE; the returned texts come from the
        // expanded state.
        fun open(container: Int, icon: Int, body: Int): List<String> {
            policy.findViewById<View>(container).performClick()
            idleFor(100)
            assertEquals("▲", policy.findViewById<TextView>(icon).text.toString())
            val texts = visibleTexts(policy.findViewById(body))
            policy.findViewById<View>(container).performClick()
            assertEquals("▼", policy.findViewById<TextView>(icon).text.toString())
            assertEquals(View.GONE, policy.findViewById<View>(body).visibility)
            return texts
        }
        assertEquals(listOf("BLACKPINK JISOO", "100"), open(R.id.cl_container_weekly_use_list_star_policy,
            R.id.tv_open_icon_weekly_use_list_star_policy, R.id.rv_weekly_user_list_star_policy))
        // The vote is not an earned kind, so only the held, attendance, ad and event rows appear.
        assertEquals(listOf("Stars held", "4,940", "Attendance stars", "10", "Ad reward", "30", "Event reward", "5,000"),
            open(R.id.cl_container_get_star_list_star_policy, R.id.tv_open_icon_get_star_list_star_policy, R.id.rv_get_star_list_star_policy))
        val how = open(R.id.cl_container_how_to_get_star_policy, R.id.tv_open_icon_how_to_get_star_policy, R.id.rv_how_to_get_star_policy)
        assertTrue(how.toString(), how.containsAll(listOf("10", "Daily attendance", "50")))
        // The how-to list has exactly three entries.
        assertEquals(3, policy.findViewById<RecyclerView>(R.id.rv_how_to_get_star_policy).adapter!!.itemCount)
        assertEquals(listOf(policy.getString(R.string.vote_rules_main)), open(R.id.cl_container_vote_rule_star_policy,
            R.id.tv_open_icon_vote_rule_star_policy, R.id.tv_vote_rule_main_star_policy))

        // The policy page's charge button must start ChargeStarActivity.
        policy.findViewById<View>(R.id.iv_btn_charge_star_policy).performClick()
        follow(policy, ChargeStarActivity::class.java)
    }
}
