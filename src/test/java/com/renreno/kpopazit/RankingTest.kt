/*
 * Checks the Ranking tab's weekly and monthly lists. openRanking builds a MainActivity and selects
 * the Ranking item. The test first opens it on a fresh Backend to see both empty notices. It then
 * posts content for twelve idols, gives ic_0002 200 votes, and opens a new MainActivity. That
 * screen's header, paged lists and idol links are checked against Util's current week and month.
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
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RankingTest {
    private fun openRanking(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            it.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.btmNavRanking
            idleFor(100)
        }

    // J26, J27, J28: weekly and monthly tabs with their headers, paged rankings with an empty
    // notice, and an idol's timeline for the period shown.
    @Test
    fun weeklyAndMonthlyRankingsPageAndOpenTheIdolsPeriod() {
        Backend.fresh()
        val empty = openRanking()
        waitFor { empty.findViewById<View>(R.id.tv_no_weekly_ranking_ranking_frag).visibility == View.VISIBLE }
        waitFor { empty.findViewById<View>(R.id.tv_no_monthly_ranking_ranking_frag).visibility == View.VISIBLE }

        val uid = Backend.signUp("g_rank_1")
        (1..12).forEach { Backend.post(uid, "ic_%04d".format(it), "rank post $it") }
        // The 200 votes put ic_0002 at row 0, which both timeline links below expect; check fails
        // the test unless the server answers with a result.
        check(AzitApi.voteIdol("ic_0002", 200, uid).blockingGet().isResult)
        Backend.twoImagesEach(uid)
        val main = openRanking()
        val week = Util.getWeekOfThisMonth()
        val month = Util.getMonthForWeekOfMonth()
        val header = main.findViewById<TextView>(R.id.tv_date_info_ranking_frag)
        // The expected header is built from Util's week and month values, so it follows whatever
        // the current date is.
        assertEquals("${week.toOrdinalString()} week of ${month.toMonthString()} Idol Ranking", header.text.toString())

        val weekly = main.findViewById<RecyclerView>(R.id.rv_main_weekly_ranking_frag)
        // The first load holds ten of the twelve idols; scrolling to row 9 must load the remaining
        // two.
        waitFor { weekly.adapter?.itemCount == 10 }
        checkImagePageFollowsTheItem(weekly, 0, R.id.rv_main_content_rank)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tv_no_weekly_ranking_ranking_frag).visibility)
        assertTrue(visibleTexts(weekly.row(0)).any { it.contains("JENNIE") })
        weekly.scrollToPosition(9)
        waitFor { weekly.adapter?.itemCount == 12 }

        weekly.row(0).findViewById<View>(R.id.tv_title_idol_content_rank).performClick()
        val weeklyFeed = shadowOf(main).nextStartedActivity
        assertEquals(IdolLatestFeedActivity::class.java.name, weeklyFeed.component?.className)
        assertEquals("ic_0002", weeklyFeed.getStringExtra("extra_ic_code"))
        // The weekly link carries the same week as the header.
        assertEquals(week, weeklyFeed.getIntExtra("extra_week", -1))

        main.findViewById<View>(R.id.tv_monthly_ranking_frag).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cl_monthly_container_ranking_frag).visibility)
        assertEquals("${month.toMonthString()} Idol Ranking", header.text.toString())
        val monthly = main.findViewById<RecyclerView>(R.id.rv_main_monthly_ranking_frag)
        waitFor { (monthly.adapter?.itemCount ?: 0) >= 10 }
        monthly.row(0).findViewById<View>(R.id.tv_title_idol_content_rank).performClick()
        val monthlyFeed = shadowOf(main).nextStartedActivity
        assertEquals("ic_0002", monthlyFeed.getStringExtra("extra_ic_code"))
        // The monthly link carries the current calendar year and the header's month, and
        // extra_week is expected to be 0.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), monthlyFeed.getIntExtra("extra_year", -1))
        assertEquals(month, monthlyFeed.getIntExtra("extra_month", -1))
        assertEquals(0, monthlyFeed.getIntExtra("extra_week", -1))
    }
}
