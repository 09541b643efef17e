/*
 * Drives the buttons of a Home rank card that CardHost hosts with rank = true. The first test
 * clicks through the vote dialog, the thread and timeline targets, dislike and undo against the
 * server's dislikedBy set, and share. The second collapses and expands the card and toggles
 * translation of its title and body. Each started activity is popped with nextStartedActivity, so
 * each check reads only the click just made.
 */
package com.renreno.kpopazit

import android.view.View
import android.widget.TextView
import com.renreno.kpopazit.view.activity.IdolLatestFeedActivity
import com.renreno.kpopazit.view.activity.ReplyActivity
import com.renreno.kpopazit.view.dialog.DialogVote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RankCardTest {
    // J85, J87, J88, J89 (C2): stars for the idol, thread, idol timeline, dislike and undo, share.
    @Test
    fun rankCardVoteThreadTimelineAndDislike() {
        val h = CardHost("g_rank_1", "Rank one", "Hello", rank = true)
        h.click(R.id.iv_btn_vote_content_rank)
        // The latest dialog must be a showing DialogVote titled vote_idol; it is dismissed so
        // later clicks reach the card.
        val vote = ShadowDialog.getLatestDialog()
        assertTrue(vote is DialogVote && vote.isShowing)
        assertEquals(h.main.getString(R.string.vote_idol), vote.findViewById<TextView>(R.id.tv_title_vote).text.toString())
        vote.dismiss()

        // Both the comment button and the body text open the thread on this content.
        for (id in listOf(R.id.ll_comment_content_rank, R.id.tv_main_content_rank)) {
            h.click(id)
            val next = shadowOf(h.main).nextStartedActivity
            assertEquals(ReplyActivity::class.java.name, next.component?.className)
            assertEquals(h.contentId, next.getStringExtra("extra_content_id"))
        }
        // The profile image, idol name and rank badge each open the timeline for the card's idol
        // code, ic_0001.
        for (id in listOf(R.id.iv_profile_content_rank, R.id.tv_title_idol_content_rank, R.id.iv_rank_content_rank)) {
            h.click(id)
            val next = shadowOf(h.main).nextStartedActivity
            assertEquals(IdolLatestFeedActivity::class.java.name, next.component?.className)
            assertEquals("ic_0001", next.getStringExtra("extra_ic_code"))
        }

        val disliked = { synchronized(Backend.server) { Backend.server.contents.first { it.id == h.contentId }.dislikedBy.contains("g_rank_1") } }
        h.click(R.id.ll_dislike_content_rank)
        // The count changes right after the click, and only then is the server's dislikedBy
        // checked for the user. The second click undoes the dislike: the count returns to 0 and
        // the user leaves the set.
        assertEquals("1", h.text(R.id.tv_cnt_dislike_content_rank))
        waitFor { disliked() }
        h.click(R.id.ll_dislike_content_rank)
        assertEquals("0", h.text(R.id.tv_cnt_dislike_content_rank))
        waitFor { !disliked() }

        h.checkShare(R.id.ll_share_content_rank)
    }

    // J86: collapse and expand by tapping the header; [translate] the title and body, then [original];
    // a translation that comes back after the row shows another post stays with its own.
    @Test
    fun rankCardCollapseExpandAndTranslate() {
        val h = CardHost("g_rank_2", "Rank two", "Hello world", rank = true, fillers = 5)
        val container = { h.card().findViewById<View>(R.id.cl_main_container_content_rank).visibility }
        assertEquals(View.VISIBLE, container())
        // Tapping the header hides the main container, and a second tap shows it again.
        h.click(R.id.cl_info_container_content_rank)
        assertEquals(View.GONE, container())
        h.click(R.id.cl_info_container_content_rank)
        assertEquals(View.VISIBLE, container())

        val translate = "[" + h.main.getString(R.string.translate_show) + "]"
        // Brings the tool label to [translate] with one click if it does not already read that, so
        // the toggle below starts from the original text.
        if (h.text(R.id.tv_tool_content_rank) != translate) h.click(R.id.tv_tool_content_rank)
        assertEquals(translate, h.text(R.id.tv_tool_content_rank))
        h.click(R.id.tv_tool_content_rank)
        // Translation prefixes each text with the language tag, so Rank two becomes [en] Rank two,
        // and the label flips to [original].
        waitFor { h.text(R.id.tv_title_content_rank) == "[en] Rank two" && h.text(R.id.tv_main_content_rank) == "[en] Hello world" }
        assertEquals("[" + h.main.getString(R.string.origin_show) + "]", h.text(R.id.tv_tool_content_rank))
        // Going back to the original restores both texts without waiting, and the label returns to
        // [translate].
        h.click(R.id.tv_tool_content_rank)
        assertEquals("Rank two", h.text(R.id.tv_title_content_rank))
        assertEquals("Hello world", h.text(R.id.tv_main_content_rank))
        assertEquals(translate, h.text(R.id.tv_tool_content_rank))
        h.checkLateTranslationStaysWithThePost(R.id.tv_tool_content_rank, R.id.tv_title_content_rank)
    }
}
