package com.renreno.kpopazit

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renreno.kpopazit.view.activity.IdolLatestFeedActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.OtherFeedActivity
import com.renreno.kpopazit.view.activity.ReplyActivity
import com.renreno.kpopazit.view.dialog.DialogVote
import com.renreno.kpopazit.view.dialog.NewsWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * [uid] signed in with a new post (none for a null [body]) for ic_0001, and a finder for the card titled
 * [title]: in the real-time feed tab, or with [rank] in Home as the only ranked row (on a fresh server).
 * [fillers] posts by another user, for ic_0002 and on, come first: they list and rank below the card.
 */
class CardHost(uid: String, val title: String, body: String?, poll: List<String>? = null, private val rank: Boolean = false, fillers: Int = 0) {
    val contentId: String
    val main: MainActivity

    init {
        if (rank) Backend.fresh()
        if (fillers > 0) Backend.signUp("${uid}_filler").let { filler -> (1..fillers).forEach { Backend.post(filler, "ic_%04d".format(it + 1), "Filler $it") } }
        Backend.signUp(uid)
        if (body != null) Backend.post(uid, "ic_0001", title, body, poll, poll?.let { 2 })
        contentId = synchronized(Backend.server) { Backend.server.contents.last { it.titleText == title }.id }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (!rank) main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.btmNavSearch
        waitFor { cardOrNull() != null }
    }

    private fun list() = main.findViewById<RecyclerView>(if (rank) R.id.rv_main_home_frag else R.id.rv_main)

    private fun cardOrNull(): View? {
        val rv = list() ?: return null
        val titleId = if (rank) R.id.tv_title_content_rank else R.id.tv_main_content
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(titleId)?.text?.contains(title) == true }
    }

    fun card(): View {
        idleFor(50)
        return cardOrNull() ?: list().getChildAt(if (rank) 2 else 1)
    }

    fun text(id: Int) = card().findViewById<TextView>(id).text.toString()
    fun click(id: Int) = card().findViewById<View>(id).performClick()

    /** Taps [shareId]: a chooser whose text starts with the title and whose link carries the content id. */
    fun checkShare(shareId: Int) {
        click(shareId)
        idleFor(100)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("$title\n"))
        val link = Uri.parse(Uri.parse(text.substringAfter("\n")).getQueryParameter("link"))
        assertEquals(contentId, link.getQueryParameter("content-id"))
    }

    /**
     * Taps [toolId] to translate, and before the answer comes scrolls on until the card's row view
     * shows a later post: the answer stays with this post, whose [textId] reads translated once back.
     */
    fun checkLateTranslationStaysWithThePost(toolId: Int, textId: Int) {
        val rv = list()
        val view = card()
        val at = rv.getChildAdapterPosition(view)
        synchronized(Backend.server) {
            view.findViewById<View>(toolId).performClick()
            rv.rebindLater(view)
        }
        val end = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > end }
        assertFalse(view.findViewById<TextView>(textId).text.contains(title))
        assertTrue(rv.row(at).findViewById<TextView>(textId).text.startsWith("[en] $title"))
    }
}

@RunWith(RobolectricTestRunner::class)
class ContentCardTest {
    private fun started(f: CardHost, type: Class<*>): Intent {
        val next = shadowOf(f.main).nextStartedActivity
        assertEquals(type.name, next.component?.className)
        return next
    }

    // J75, J77, J78, J79, J80: vote stars, thread, idol timeline, author's feed, share.
    @Test
    fun cardOpensVoteThreadIdolFeedAuthorFeedAndShare() {
        val f = CardHost("g_card_1", "Card one", "Hello")
        f.click(R.id.ll_vote_content)
        assertTrue(ShadowDialog.getLatestDialog().let { it is DialogVote && it.isShowing })
        ShadowDialog.getLatestDialog().dismiss()

        f.click(R.id.ll_comment_content)
        assertEquals(f.contentId, started(f, ReplyActivity::class.java).getStringExtra("extra_content_id"))
        f.click(R.id.tv_main_content)
        assertEquals(f.contentId, started(f, ReplyActivity::class.java).getStringExtra("extra_content_id"))
        f.click(R.id.tv_idol_name_content)
        assertEquals("ic_0001", started(f, IdolLatestFeedActivity::class.java).getStringExtra("extra_ic_code"))
        f.click(R.id.iv_profile_content)
        assertEquals("g_card_1", started(f, OtherFeedActivity::class.java).getStringExtra("extra_user_uid"))

        f.checkShare(R.id.ll_share_content)
    }

    // J76: dislike and undo, shown at once and kept by the server.
    @Test
    fun dislikeAndUndo() {
        val f = CardHost("g_card_2", "Card two", "Hello")
        val disliked = { synchronized(Backend.server) { Backend.server.contents.first { it.id == f.contentId }.dislikedBy.contains("g_card_2") } }
        f.click(R.id.ll_dislike_content_rank)
        assertEquals("1", f.text(R.id.tv_cnt_dislike_content))
        waitFor { disliked() }
        f.click(R.id.ll_dislike_content_rank)
        assertEquals("0", f.text(R.id.tv_cnt_dislike_content))
        waitFor { !disliked() }
    }

    // J81: the author deletes the post from the card's menu; the row shows it deleted.
    @Test
    fun deleteMyPost() {
        val f = CardHost("g_card_3", "Card three", "Hello")
        val menu = f.card().findViewById<Spinner>(R.id.sp_menu_content)
        assertEquals(2, menu.adapter.count)
        f.click(R.id.iv_menu_content)
        menu.setSelection(1)
        idleFor(100)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { synchronized(Backend.server) { Backend.server.contents.first { it.id == f.contentId }.isDeleted } }
        waitFor { f.text(R.id.tv_main_content) == f.main.getString(R.string.noti_deleted_content) }
    }

    // J82, J83: [translate] → translated title and body → [original]; the first link opens
    // NewsWebView; a translation that comes back after the row shows another post stays with its own.
    @Test
    fun translateOriginalAndLink() {
        val f = CardHost("g_card_4", "Card four", "News at https://news.example.org/a1 today", fillers = 6)
        val translate = "[" + f.main.getString(R.string.translate_show) + "]"
        val original = "[" + f.main.getString(R.string.origin_show) + "]"
        if (f.text(R.id.tv_tool_content) != translate) f.click(R.id.tv_tool_content)
        assertEquals(translate, f.text(R.id.tv_tool_content))
        f.click(R.id.tv_tool_content)
        waitFor { f.text(R.id.tv_main_content).contains("[en] News at") }
        assertTrue(f.text(R.id.tv_main_content).startsWith("[en] Card four"))
        assertEquals(original, f.text(R.id.tv_tool_content))
        f.click(R.id.tv_tool_content)
        assertTrue(f.text(R.id.tv_main_content).startsWith("Card four\nNews at"))
        assertEquals(translate, f.text(R.id.tv_tool_content))

        val main = f.card().findViewById<TextView>(R.id.tv_main_content)
        val spans = (main.text as Spanned).getSpans(0, main.text.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        spans[0].onClick(main)
        main.performClick()
        val web = ShadowDialog.getLatestDialog()
        assertTrue(web is NewsWebView && web.isShowing)
        assertEquals("https://news.example.org/a1", shadowOf(web.findViewById<WebView>(R.id.wv_news)).lastLoadedUrl)
        assertEquals(null, shadowOf(f.main).nextStartedActivity)
        web.dismiss()
        f.checkLateTranslationStaysWithThePost(R.id.tv_tool_content, R.id.tv_main_content)
    }
}
