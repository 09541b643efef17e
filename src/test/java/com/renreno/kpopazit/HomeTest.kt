/*
 * One Robolectric test seeds twelve posts, one per idol code, and gives stars to two idols. It
 * then logs out and opens MainActivity on its default home list. The home RecyclerView's rows are
 * counted and its ranked rows read. The banner carousel's adapter is bound by hand to check its
 * first page and the thread that page opens. Last, the more-ranking row is tapped, and the bottom
 * navigation and fragment container must have switched to Ranking.
 */
package com.renreno.kpopazit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.ReplyActivity
import com.renreno.kpopazit.view.fragment.RankingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    // J15, J18: this week's top 10 with the banner of the top posts; a banner opens the thread;
    // "more ranking" opens the Ranking tab.
    @Test
    fun homeShowsTopTenWithBannerAndMoreRankingOpensRanking() {
        Backend.fresh()
        val uid = Backend.signUp("g_home_1")
        (1..12).forEach { Backend.post(uid, "ic_%04d".format(it), "post ic_%04d".format(it)) }
        Backend.twoImagesEach(uid)
        // ic_0005 gets the most stars, then ic_0003
        check(AzitApi.voteIdol("ic_0005", 300, uid).blockingGet().isResult)
        check(AzitApi.voteIdol("ic_0003", 100, uid).blockingGet().isResult)
        // Removing the UUID opens Main logged out, after the posts and votes are already stored.
        Util.removeUUID(ApplicationProvider.getApplicationContext())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = main.findViewById<RecyclerView>(R.id.rv_main_home_frag)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        idleFor(100)
        // banner, header, 10 ranked rows, more-ranking button, hot and new songs
        assertEquals(15, rv.adapter!!.itemCount)

        // The carousel rolls on its own timer, so its first page is bound here rather than read off screen.
        @Suppress("UNCHECKED_CAST")
        val banner = main.findViewById<RecyclerView>(R.id.rv_main_banner).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(4, banner.itemCount)
        // rv serves only as the inflation parent. Binding position 0 gives the first page no
        // matter where the timer has rolled.
        val first = banner.createViewHolder(rv, 0).also { banner.bindViewHolder(it, 0) }.itemView
        val title = first.findViewById<TextView>(R.id.tv_title_banner_layout).text.toString()
        assertTrue(title, title.contains("BTS JUNGKOOK") && title.contains("post ic_0005"))
        assertEquals("@g_home_1", first.findViewById<TextView>(R.id.tv_nickname_banner_layout).text.toString())
        first.performClick()
        val reply = follow(main, ReplyActivity::class.java).get()
        // Reads ic_0005's post id under the server lock. The opened thread must be that post.
        val topId = synchronized(Backend.server) { Backend.server.contents.first { it.icCode == "ic_0005" }.id }
        assertEquals(topId, reply.intent.getStringExtra("extra_content_id"))

        checkImagePageFollowsTheItem(rv, 2, R.id.rv_main_content_rank)
        // Rows 2 and 3 are ranks 1 and 2: ic_0005 with 300 stars, then ic_0003 with 100.
        assertTrue(visibleTexts(rv.row(2)).any { it.contains("JUNGKOOK") })
        assertTrue(visibleTexts(rv.row(3)).any { it.contains("ROSE") })
        // With ranked rows at 2 to 11, row 12 is the more-ranking button.
        rv.row(12).findViewById<View>(R.id.iv_btn_more_ranking).performClick()
        idleFor(100)
        assertEquals(R.id.btmNavRanking, main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fl_frag_container_main) is RankingFragment)
    }
}
