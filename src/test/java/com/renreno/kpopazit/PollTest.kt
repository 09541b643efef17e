/*
 * Votes in poll cards and checks the result bars against the server's record of each choice.
 * CardHost sets up a user's post with its options and exposes the card. percents and checks read
 * each option row's percentage text and my-choice mark, tapOption clicks an option's bar, and
 * choice looks up under the server lock which option's data a uid picked. The closed-poll test
 * posts and votes while the server clock runs three hours behind, then resets it before the card
 * is shown.
 */
package com.renreno.kpopazit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.util.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.Clock
import java.time.Duration
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class PollTest {
    /**
     * Reads only attached children, so it expects every option row to be laid out.
     */
    private fun percents(list: View) = list.findViewById<RecyclerView>(R.id.rv_voting_list).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_percent_voting_item).text.toString() }
    }

    private fun checks(list: View) = list.findViewById<RecyclerView>(R.id.rv_voting_list).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<View>(R.id.iv_my_voted_voting_item).visibility == View.VISIBLE }
    }

    private fun tapOption(list: View, i: Int) =
        list.findViewById<RecyclerView>(R.id.rv_voting_list).getChildAt(i).findViewById<View>(R.id.pb_voting_item).performClick()

    private fun choice(contentId: String, uid: String) = synchronized(Backend.server) {
        val c = Backend.server.contents.first { it.id == contentId }
        // Null when the uid has no entry in pollChoices or the stored id matches no option.
        c.votingItems.firstOrNull { it.id == c.pollChoices[uid] }?.data
    }

    // J84 (C5): voting in a feed card's poll shows the result bars with a check on my choice.
    @Test
    fun feedCardPollVoteShowsBars() {
        val f = CardHost("g_poll_1", "Poll one", "Pick one", listOf("Red", "Blue"))
        val list = { f.card().findViewById<View>(R.id.vl_vote_content) }
        // Before any vote both percentage texts are empty; list is a lambda so each read looks the
        // card up again.
        assertEquals(listOf("", ""), percents(list()))
        tapOption(list(), 1)
        waitFor { choice(f.contentId, "g_poll_1") == "Blue" }
        // One vote in total, cast for Blue: Red has 0 of 1, which is 0%, and Blue has 1 of 1,
        // which is 100%.
        waitFor { percents(list()) == listOf("0%", "100%") }
        assertEquals(listOf(false, true), checks(list()))
        assertTrue(list().findViewById<TextView>(R.id.tv_vote_voting_list).text.startsWith("1 votes"))
    }

    // J90 (C5): the same poll inside a Home rank card.
    @Test
    fun rankCardPollVoteShowsBars() {
        val h = CardHost("g_poll_2", "Poll two", "Pick one", listOf("Yes", "No", "Maybe"), rank = true)
        val list = { h.card().findViewById<View>(R.id.vl_vote_content_rank) }
        tapOption(list(), 0)
        waitFor { choice(h.contentId, "g_poll_2") == "Yes" }
        // Three options with the single vote on Yes give 100%, 0% and 0%.
        waitFor { percents(list()) == listOf("100%", "0%", "0%") }
        assertEquals(listOf(true, false, false), checks(list()))
    }

    // J84 rules: after the deadline the results show without voting and a tap is refused; a guest gets the login toast.
    @Test
    fun closedPollShowsResultsAndRefusesTaps() {
        val server = Backend.fresh()
        Backend.signUp("g_poll_4")
        server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofHours(-3))
        try {
            Backend.post("g_poll_4", "ic_0001", "Old poll", "Closed", listOf("Cats", "Dogs"), 1)
            val c = synchronized(server) { server.contents.last() }
            val deadline = c.voteDeadline.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            // The vote is sent with the poll's own deadline formatted as yyyy-MM-dd HH:mm:ss;
            // check fails the test unless the server answers with a result.
            check(AzitApi.vote("g_poll_4", c.votingItems[1].id, deadline, c.id).blockingGet().isResult)
        } finally {
            server.clock = Clock.systemDefaultZone()
        }
        val f = CardHost("g_poll_3", "Old poll", null)
        val list = { f.card().findViewById<View>(R.id.vl_vote_content) }
        assertEquals(f.main.getString(R.string.closed_voting), list().findViewById<TextView>(R.id.tv_vote_voting_list).text.toString())
        // The only vote, from g_poll_4, went to Dogs, so the bars read 0% and 100%. g_poll_3 did
        // not vote, so neither row has a check.
        assertEquals(listOf("0%", "100%"), percents(list()))
        assertEquals(listOf(false, false), checks(list()))
        tapOption(list(), 0)
        assertEquals(f.main.getString(R.string.closed_voting), ShadowToast.getTextOfLatestToast())
        // With the UUID removed, the same tap is refused with the login message instead of the
        // closed one.
        Util.removeUUID(f.main)
        tapOption(list(), 0)
        assertEquals(f.main.getString(R.string.noti_function_requires_login), ShadowToast.getTextOfLatestToast())
        // Waits so that any request the refused taps might send would have landed before checking
        // that g_poll_3 has no choice.
        idleFor(500)
        assertEquals(null, choice(f.contentId, "g_poll_3"))
    }
}
