/*
 * Walks the vote dialog through its amount buttons and refusals, an idol vote from Home, and a
 * post vote from the Search feed with a rewarded ad and the vote bonus, then its Cancel and Charge
 * buttons. Each dialog is reached through openVote, which waits until the dialog shows the
 * expected balance, so every balance string also checks the step before it. Amounts are checked on
 * screen, against Backend.user, and against the server's starVotes and contents under its lock.
 */
package com.renreno.kpopazit

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.view.activity.ChargeStarActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.dialog.DialogReward
import com.renreno.kpopazit.view.dialog.DialogVote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoteDialogTest {
    private fun click(root: View, id: Int) = root.findViewById<View>(id).performClick()

    /** Clicks the first [id] in [rv]'s rows and returns the vote dialog it opened, once loaded. */
    private fun openVote(rv: RecyclerView, id: Int, balance: String): DialogVote {
        // Scrolls to each row in turn until one has the given view bound; firstNotNullOf throws if
        // no row has it.
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        (0 until rv.adapter!!.itemCount).firstNotNullOf {
            rv.scrollToPosition(it)
            idleFor(50)
            rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(id)
        }.performClick()
        // The click must have shown a DialogVote as the newest dialog; the cast fails otherwise.
        val dialog = ShadowDialog.getLatestDialog() as DialogVote
        waitFor { dialog.findViewById<TextView>(R.id.tv_cnt_total_star_vote).text.toString() == balance }
        return dialog
    }

    /**
     * The newest DialogReward among all dialogs shown so far, including closed ones.
     */
    private fun lastReward(): DialogReward = ShadowDialog.getShownDialogs().filterIsInstance<DialogReward>().last()

    // J71-J74 (with J85 and J75 opening the dialog): amounts and their refusals, an idol vote, a
    // post vote with its bonus dialog, a rewarded ad for 30 stars, the way to Charge Stars, Cancel.
    @Test
    fun voteDialogChoosesVotesEarnsAndCharges() {
        Backend.fresh()
        val uid = Backend.signUp("g_vote_1", "Vee")
        Backend.post(uid, "ic_0001", "vote me")
        check(AzitApi.checkAttendanceDate(uid).blockingGet().isResult) // with the post bonus 5060; no attendance popup
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // 5000 + 50 post bonus + 10 attendance gives the 5,060 the dialog must show.
        val vote = openVote(main.findViewById(R.id.rv_main_home_frag), R.id.iv_btn_vote_content_rank, "5,060")
        val root = vote.window!!.decorView
        val amount = vote.findViewById<EditText>(R.id.et_cnt_vote_star_vote)
        // A refused vote shows the given message as a toast and leaves the dialog open.
        fun refused(message: Int) {
            click(root, R.id.iv_btn_vote_vote)
            assertEquals(main.getString(message), ShadowToast.getTextOfLatestToast())
            assertTrue(vote.isShowing)
        }
        refused(R.string.text_minimum_vote_cnt)
        // The add buttons build up the amount: 1, then +10 = 11, +100 = 111 and +1000 = 1,111.
        // Minus takes 10 off to 1,101, plus puts it back to 1,111, and max fills the whole 5,060
        // balance.
        for ((button, shown) in listOf(R.id.iv_btn_add_1_star_vote to "1", R.id.iv_btn_add_10_star_vote to "11",
                R.id.iv_btn_add_100_star_vote to "111", R.id.iv_btn_add_1000_star_vote to "1,111",
                R.id.v_btn_minus_vote to "1,101", R.id.v_btn_plus_vote to "1,111", R.id.iv_btn_add_max_star_vote to "5,060")) {
            click(root, button)
            assertEquals(shown, amount.text.toString())
        }
        amount.setText("")
        // An empty amount gets the zero-count message.
        refused(R.string.noti_zero_cnt_star)
        amount.setText("9")
        // Nine stars is below the minimum vote.
        refused(R.string.text_minimum_vote_cnt)
        amount.setText("12345")
        // Pressing Done on the keyboard formats the typed amount with commas.
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("12,345", amount.text.toString())
        // 12,345 is more than the 5,060 held.
        refused(R.string.not_enough_stars)
        amount.setText("100")
        click(root, R.id.iv_btn_vote_vote)
        waitFor { !vote.isShowing }
        assertEquals(main.getString(R.string.success_vote), ShadowToast.getTextOfLatestToast())
        // 5,060 − 100 = 4,960, and the idol vote is stored with no content id.
        assertEquals(4960L, Backend.user(uid)!!.star)
        synchronized(Backend.server) { assertEquals(100L, Backend.server.starVotes.single { it.contentId == null && it.icCode == "ic_0001" }.amount) }

        main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.btmNavSearch
        idleFor(100)
        val feed = main.findViewById<RecyclerView>(R.id.rv_main)
        val post = openVote(feed, R.id.ll_vote_content, "4,960")
        val postRoot = post.window!!.decorView
        // The ad button grants 30 stars and shows a reward dialog for them.
        click(postRoot, R.id.iv_btn_show_reward_ad_vote)
        waitFor { ShadowDialog.getShownDialogs().any { it is DialogReward } }
        val ad = visibleTexts(lastReward().window!!.decorView)
        assertTrue(ad.toString(), ad.contains("30") && ad.any { it.contains("Ad reward") })
        click(lastReward().window!!.decorView, R.id.v_btn_ok_dialog_reward)
        // After OK, the open vote dialog shows the new balance, 4,960 + 30 = 4,990.
        assertEquals("4,990", post.findViewById<TextView>(R.id.tv_cnt_total_star_vote).text.toString())
        // Max offers the stars just earned too.
        click(postRoot, R.id.iv_btn_add_max_star_vote)
        assertEquals("4,990", post.findViewById<EditText>(R.id.et_cnt_vote_star_vote).text.toString())
        // The ad stars are counted under kind 4.
        assertEquals(30L, Backend.user(uid)!!.starsByType[4])

        post.findViewById<EditText>(R.id.et_cnt_vote_star_vote).setText("200")
        click(postRoot, R.id.iv_btn_vote_vote)
        waitFor { !post.isShowing }
        val bonus = lastReward()
        val texts = visibleTexts(bonus.window!!.decorView)
        // Voting 200 on the post pays a 20-star bonus.
        assertTrue(texts.toString(), texts.contains("20") && texts.any { it.contains("Vote bonus") })
        click(bonus.window!!.decorView, R.id.v_btn_ok_dialog_reward)
        assertFalse(bonus.isShowing)
        // 4,990 − 200 + 20 = 4,810, which the next openVote waits for.
        assertEquals(4990L - 200 + 20, Backend.user(uid)!!.star)
        synchronized(Backend.server) { assertEquals(200L, Backend.server.contents.single { it.titleText == "vote me" }.cntVote) }

        openVote(feed, R.id.ll_vote_content, "4,810")
        // Cancel closes the dialog.
        click(postRoot, R.id.iv_btn_cancel_vote)
        assertFalse(post.isShowing)
        openVote(feed, R.id.ll_vote_content, "4,810")
        // Charge closes the dialog and starts ChargeStarActivity.
        click(postRoot, R.id.iv_btn_charge_vote)
        assertFalse(post.isShowing)
        assertEquals(ChargeStarActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
