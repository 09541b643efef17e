/*
 * Builds a post on the Backend test server with four comments and one reply to a comment, then
 * opens threads from the Search feed through ReplyActivity. The post's thread must list only the
 * post and its direct comments, and a comment's thread must list its parent, the comment and its
 * replies. The rows helper turns each list into pairs of first text line and reply indent, so one
 * equality check covers both order and nesting. The test ends by starting WriteActivity from the
 * comment's thread and returning a reward to it.
 */
package com.renreno.kpopazit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.ReplyActivity
import com.renreno.kpopazit.view.activity.WriteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ThreadTest {
    /**
     * Creates a comment under parentId through AzitApi and returns its id, taken as the newest
     * entry in the server's contents while holding the server's lock.
     */
    private fun comment(uid: String, parentId: String, title: String): String {
        check(AzitApi.createContent(uid, "ic_0008", title, title, parentId, null, null).blockingGet().isResult)
        return synchronized(Backend.server) { Backend.server.contents.last().id }
    }

    /** Each row's first text line and whether it is indented as a reply. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        val row = list.row(it)
        // Keeps only the text before the first newline, which is the title line here.
        row.findViewById<TextView>(R.id.tv_main_content).text.toString().substringBefore("\n") to
            (row.findViewById<View>(R.id.v_margin_support_content).visibility == View.VISIBLE)
    }

    // J60, J61: a post's thread (the post, then its comments), a comment's thread (its parent,
    // the comment, then its replies), tapping the origin does nothing, and commenting opens Write
    // for the origin with the post bonus shown on return.
    @Test
    fun threadShowsParentOriginAndCommentsAndWritesAComment() {
        val uid = Backend.signUp("g_thread_1")
        Backend.post(uid, "ic_0008", "thread root")
        val root = synchronized(Backend.server) { Backend.server.contents.last().id }
        val first = comment(uid, root, "thread first comment")
        comment(uid, root, "thread second comment")
        // Replies to the first comment, so it must show in that comment's thread but not in the
        // post's.
        comment(uid, first, "thread sub reply")
        comment(uid, root, "thread third comment")
        comment(uid, root, "thread fourth comment")
        Backend.twoImagesEach(uid)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.btmNavSearch
        idleFor(100)
        val feed = main.findViewById<RecyclerView>(R.id.rv_main)
        waitFor { (feed.adapter?.itemCount ?: 0) > 1 }
        feed.row(1).findViewById<View>(R.id.tv_main_content).performClick()
        val thread = follow(main, ReplyActivity::class.java).get()
        val list = thread.findViewById<RecyclerView>(R.id.rv_main_reply)
        // Five rows: the root and its four direct comments; the sub reply is left out.
        waitFor { list.adapter?.itemCount == 5 }
        checkImagePageFollowsTheItem(list, 0, R.id.rv_main_content)
        assertEquals(listOf("thread root" to false, "thread first comment" to true, "thread second comment" to true,
            "thread third comment" to true, "thread fourth comment" to true), rows(list))

        // Tapping the first comment's row opens that comment's own thread in a new ReplyActivity.
        list.row(1).findViewById<View>(R.id.ll_comment_content).performClick()
        val sub = follow(thread, ReplyActivity::class.java).get()
        val subList = sub.findViewById<RecyclerView>(R.id.rv_main_reply)
        // Three rows: the parent post, the comment itself and its one reply.
        waitFor { subList.adapter?.itemCount == 3 }
        assertEquals(listOf("thread root" to false, "thread first comment" to true, "thread sub reply" to true), rows(subList))
        subList.row(1).findViewById<View>(R.id.tv_main_content).performClick()
        // The origin comment at row 1 starts nothing when tapped.
        assertNull(shadowOf(sub).nextStartedActivity)

        sub.findViewById<View>(R.id.v_btn_comment_reply).performClick()
        val write = shadowOf(sub).nextStartedActivity
        assertEquals(WriteActivity::class.java.name, write.component?.className)
        // Write is started for the first comment, the origin of this thread.
        assertEquals(first, write.getStringExtra("EXTRA_ORIGIN_CONTENT_ID"))
        // Returns 50 stars as the post reward; the dialog shown afterwards must contain 50.
        shadowOf(sub).receiveResult(write, Activity.RESULT_OK, Intent().putExtra("OUT_EXTRA_CREATE_CONTENT_REWARD", 50))
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("50"))
    }
}
