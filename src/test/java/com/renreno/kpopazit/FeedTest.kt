/*
 * Three Robolectric tests check the app's feeds against posts seeded through Backend. Two of them
 * open MainActivity on a bottom-navigation tab, and the third follows a profile tap into
 * OtherFeedActivity. openTab builds and starts MainActivity, selects the tab and idles so the
 * fragment loads before its RecyclerView is looked up. Row counts such as 7, 9, 11 and 13 encode
 * page sizes plus header and ad rows. Screens started from a feed are answered with receiveResult
 * to check what the feed does on return.
 */
package com.renreno.kpopazit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.test.core.app.ApplicationProvider
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.activity.EditUserProfileActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.OtherFeedActivity
import com.renreno.kpopazit.view.activity.WriteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    /**
     * The tab is selected after setup, so Main first shows its default tab and then switches.
     * idleFor(100) gives the switch time to settle.
     */
    private fun openTab(tab: Int): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            it.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = tab
            idleFor(100)
        }

    // J19, J20, J21: the latest posts five a page, a search with its empty state, write opens Write
    // and its post bonus shows on return.
    @Test
    fun realTimeFeedPagesSearchesAndWrites() {
        // Backend.fresh runs before seeding, so the counts below assume only this test's seven
        // posts are in the feed.
        Backend.fresh()
        val uid = Backend.signUp("g_feed_1", "feeder")
        (1..7).forEach { Backend.post(uid, "ic_0001", "feed post $it") }
        Backend.twoImagesEach(uid)
        val main = openTab(R.id.btmNavSearch)
        val rv = main.findViewById<RecyclerView>(R.id.rv_main)
        // header, five posts, ad banner
        waitFor { rv.adapter?.itemCount == 7 }
        checkImagePageFollowsTheItem(rv, 1, R.id.rv_main_content)
        // Newest first: post 7 sits right under the header.
        assertTrue(visibleTexts(rv.row(1)).toString(), visibleTexts(rv.row(1)).any { it.startsWith("feed post 7") })
        rv.scrollToPosition(6)
        // Scrolling to the last row loads the second page, bringing posts 2 and 1 for 9 rows. The
        // last row, 8, holds the oldest post.
        waitFor { rv.adapter?.itemCount == 9 }
        assertTrue(visibleTexts(rv.row(8)).any { it.startsWith("feed post 1") })

        main.findViewById<EditText>(R.id.et_search).setText("post 3")
        main.findViewById<View>(R.id.iv_btn_search).performClick()
        // Search results replace the list with no header row. Only post 3 matches, so the count is
        // 1 and the no-results text stays hidden.
        waitFor { rv.adapter?.itemCount == 1 }
        assertTrue(visibleTexts(rv.row(0)).any { it.startsWith("feed post 3") })
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_noti_no_results).visibility)
        main.findViewById<EditText>(R.id.et_search).setText("nothing like it")
        main.findViewById<View>(R.id.iv_btn_search).performClick()
        // A search with no match empties the adapter to 0 and shows the no-results text.
        waitFor { rv.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_noti_no_results).visibility)

        main.findViewById<View>(R.id.fab_search).performClick()
        val write = shadowOf(main).nextStartedActivity
        assertEquals(WriteActivity::class.java.name, write.component?.className)
        // Write's result carries a reward under OUT_EXTRA_CREATE_CONTENT_REWARD. The feed must
        // show it in a dialog, found by looking for 50 among its texts.
        shadowOf(main).receiveResult(write, Activity.RESULT_OK, Intent().putExtra("OUT_EXTRA_CREATE_CONTENT_REWARD", 50))
        idleFor(100)
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("50"))
    }

    // J22, J23, J24: my profile header and posts ten a page, edit profile reloads the header,
    // write opens Write.
    @Test
    fun myFeedShowsProfileAndPostsEditsAndWrites() {
        val uid = Backend.signUp("g_feed_2", "myself")
        (1..11).forEach { Backend.post(uid, "ic_0002", "older post $it") }
        Backend.post(uid, "ic_0002", "my own post")
        Backend.twoImagesEach(uid)
        // Another account's post for the same idol gives My Feed something it must leave out.
        Backend.post(Backend.signUp("g_feed_3", "someone"), "ic_0002", "not mine")
        // Storing uid as the UUID makes this account the logged-in one that My Feed shows.
        Util.setUUID(ApplicationProvider.getApplicationContext(), uid)
        val main = openTab(R.id.btmNavMyFeed)
        val rv = main.findViewById<RecyclerView>(R.id.rv_main_my_feed)
        // 12 own posts at ten a page: the header plus 10 posts gives 11.
        waitFor { rv.adapter?.itemCount == 11 }
        checkImagePageFollowsTheItem(rv, 1, R.id.rv_main_content)
        val header = rv.row(0)
        assertEquals("@myself", header.findViewById<TextView>(R.id.tv_nickname_my_feed).text.toString())
        assertNotNull(header.findViewById<ImageView>(R.id.iv_profile_banner_my_feed_top).drawable)
        assertNotNull(header.findViewById<ImageView>(R.id.iv_profile_my_feed_top).drawable)
        assertTrue(visibleTexts(rv.row(1)).any { it.startsWith("my own post") })

        header.findViewById<View>(R.id.v_btn_edit_profile_my_feed).performClick()
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(EditUserProfileActivity::class.java.name, edit.component?.className)
        // The nickname changes directly on the server while Edit is only recorded as started.
        // Returning RESULT_OK must then make the header reload from the server.
        check(AzitApi.setUserNickname(uid, "renamed").blockingGet().isResult)
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null)
        waitFor { rv.row(0).findViewById<TextView>(R.id.tv_nickname_my_feed).text.toString() == "@renamed" }

        main.findViewById<View>(R.id.fab_my_feed).performClick()
        assertEquals(WriteActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // the second page is added under the first
        rv.scrollToPosition(10)
        // The second page adds the last two own posts, so 11 + 2 = 13. Row 12 holds the oldest.
        waitFor { rv.adapter?.itemCount == 13 }
        assertTrue(visibleTexts(rv.row(12)).any { it.startsWith("older post 1") })
    }

    // J59: a tap on an author's picture opens their feed: read-only header and only their posts.
    @Test
    fun otherFeedShowsAuthorsProfileAndPosts() {
        val other = Backend.signUp("g_feed_4", "otherone")
        Backend.post(other, "ic_0003", "other post")
        val me = Backend.signUp("g_feed_5", "viewer")
        Backend.post(me, "ic_0003", "viewer post")
        val main = openTab(R.id.btmNavSearch)
        val rv = main.findViewById<RecyclerView>(R.id.rv_main)
        // Newest first: row 1 is viewer's later post and row 2 is otherone's, whose picture is
        // tapped.
        waitFor { (rv.adapter?.itemCount ?: 0) > 2 }
        rv.row(2).findViewById<View>(R.id.iv_profile_content).performClick()
        val feed = follow(main, OtherFeedActivity::class.java).get()
        val list = feed.findViewById<RecyclerView>(R.id.rv_other_feed)
        // The header plus otherone's single post makes 2, so viewer's post must not appear.
        waitFor { list.adapter?.itemCount == 2 }
        val header = list.row(0)
        assertEquals("@otherone", header.findViewById<TextView>(R.id.tv_nickname_my_feed).text.toString())
        // The My Feed header layout is reused here with the edit button hidden.
        assertEquals(View.GONE, header.findViewById<View>(R.id.v_btn_edit_profile_my_feed).visibility)
        assertTrue(visibleTexts(list.row(1)).any { it.startsWith("other post") })
    }
}
