/*
 * One Robolectric test seeds six posts, four of them for ic_0006, and gives stars to ic_0007 and
 * to one ic_0006 post. It then taps an idol name on the realtime feed to open
 * IdolLatestFeedActivity. The timeline's header texts and post list are checked against that data.
 * A vote is then made through the vote dialog, and its result is checked both on screen and in
 * Backend's stored star votes.
 */
package com.renreno.kpopazit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.toMonthString
import com.renreno.kpopazit.util.toOrdinalString
import com.renreno.kpopazit.view.activity.IdolLatestFeedActivity
import com.renreno.kpopazit.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IdolTimelineTest {
    // J57, J58: an idol name on a feed card opens the idol's timeline: name and group, this
    // week's rank, total and this-week votes, the idol's posts; a vote there bumps both counters.
    @Test
    fun idolTimelineShowsHeaderRankVotesAndPosts() {
        Backend.fresh()
        val uid = Backend.signUp("g_idol_1")
        (1..3).forEach { Backend.post(uid, "ic_0006", "jimin older $it") }
        Backend.post(uid, "ic_0006", "jimin first")
        Backend.post(uid, "ic_0007", "v post")
        Backend.post(uid, "ic_0006", "jimin second")
        // The last stored content is "jimin second", the newest ic_0006 post, which gets the
        // 20-star content vote.
        val jiminPost = synchronized(Backend.server) { Backend.server.contents.last().id }
        Backend.twoImagesEach(uid)
        // 100 stars to ic_0007 against 20 to ic_0006 puts ic_0006 second this week, as the rank
        // text expects.
        check(AzitApi.voteIdol("ic_0007", 100, uid).blockingGet().isResult)
        check(AzitApi.voteContent(jiminPost, "ic_0006", 20, uid).blockingGet().isResult)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.btmNavSearch
        idleFor(100)
        val feed = main.findViewById<RecyclerView>(R.id.rv_main)
        waitFor { (feed.adapter?.itemCount ?: 0) > 1 }
        // Row 1 is the newest post, "jimin second", so its idol name opens ic_0006's timeline.
        feed.row(1).findViewById<View>(R.id.tv_idol_name_content).performClick()
        val idol = follow(main, IdolLatestFeedActivity::class.java).get()

        val info = idol.findViewById<TextView>(R.id.tv_cnt_vote_info_idol_latest_feed)
        // Only the 20-star content vote counts so far, so total and this week are both 20.
        waitFor { info.text.toString() == "Votes (total/this week) 20/20" }
        waitFor { idol.findViewById<TextView>(R.id.tv_idol_info_idol_latest_feed).text.toString() == "BTS JIMIN Timeline" }
        // The expected period is built from Util at run time, so it matches whatever week the test
        // runs in.
        val period = "${Util.getWeekOfThisMonth().toOrdinalString()} week of ${Util.getMonthForWeekOfMonth().toMonthString()}"
        waitFor { idol.findViewById<TextView>(R.id.tv_ranking_idol_latest_feed).text.toString() == "$period all rank 2nd" }
        val list = idol.findViewById<RecyclerView>(R.id.rv_main_idol_latest_feed)
        waitFor { list.adapter?.itemCount == 5 }
        checkImagePageFollowsTheItem(list, 0, R.id.rv_main_content)
        // Row 0 already holds a post, the newest ic_0006 one, ahead of "jimin first".
        assertTrue(visibleTexts(list.row(0)).any { it.startsWith("jimin second") })
        assertTrue(visibleTexts(list.row(1)).any { it.startsWith("jimin first") })

        list.row(0).findViewById<View>(R.id.ll_vote_content).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Waits until the dialog shows the star total before adding 100, so the vote is made once
        // the balance is loaded.
        waitFor { dialog.findViewById<TextView>(R.id.tv_cnt_total_star_vote).text.isNotEmpty() }
        dialog.findViewById<View>(R.id.iv_btn_add_100_star_vote).performClick()
        dialog.findViewById<View>(R.id.iv_btn_vote_vote).performClick()
        // The earlier 20 plus the 100 just added gives 120 in both counters.
        waitFor { info.text.toString() == "Votes (total/this week) 120/120" }
        // Sums every stored ic_0006 star vote under the server lock: 20 + 100 = 120.
        assertEquals(120L, synchronized(Backend.server) { Backend.server.starVotes.filter { it.icCode == "ic_0006" }.sumOf { it.amount } })
    }
}
