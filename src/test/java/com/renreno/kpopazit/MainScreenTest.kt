/*
 * Checks MainActivity's bottom navigation, app bar and back handling under Robolectric. One test
 * walks every tab, then the app-bar buttons and the double back, all on a single activity. The
 * other selects a tab, recreates the activity through its controller, and checks that the bar,
 * fragment and title agree after the restore. Both first sign up a user with Backend.
 */
package com.renreno.kpopazit

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renreno.kpopazit.view.activity.LeftMenuActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.StarPolicyActivity
import com.renreno.kpopazit.view.fragment.HomeFragment
import com.renreno.kpopazit.view.fragment.MusicVideoFragment
import com.renreno.kpopazit.view.fragment.MyFeedFragment
import com.renreno.kpopazit.view.fragment.RankingFragment
import com.renreno.kpopazit.view.fragment.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    // J11 (logged in) – J14: the five tabs with their titles, the side menu, the star policy, double back.
    @Test
    fun tabsMenuStarPolicyAndDoubleBack() {
        Backend.signUp("g_main_1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bnv_main)
        val title = main.findViewById<TextView>(R.id.tv_title_app_bar_general)
        // Each entry pairs a bar item with the fragment it must put in fl_frag_container_main and
        // the title string it must show; null for Home means the text title is expected to be
        // hidden.
        val tabs = listOf(
            Triple(R.id.btmNavSearch, SearchFragment::class.java, R.string.real_time_feed),
            Triple(R.id.btmNavMyFeed, MyFeedFragment::class.java, R.string.my_feed),
            Triple(R.id.btmNavMusicVideo, MusicVideoFragment::class.java, R.string.k_pop_mv),
            Triple(R.id.btmNavRanking, RankingFragment::class.java, R.string.idol_ranking),
            Triple(R.id.btmNavHome, HomeFragment::class.java, null))
        for ((id, type, text) in tabs) {
            // Setting selectedItemId fires the bar's selection like a tap; idleFor lets the
            // fragment transaction finish before the container is looked up.
            nav.selectedItemId = id
            idleFor(100)
            assertEquals(type, main.supportFragmentManager.findFragmentById(R.id.fl_frag_container_main)!!.javaClass)
            // On Home this compares null with null, because a title that is not shown counts as
            // absent and its leftover text is ignored.
            assertEquals(text?.let { main.getString(it) }, if (title.isShown) title.text.toString() else null)
        }
        // The loop ends on Home, where the symbol view shows; none of the tab switches may have
        // started an activity.
        assertTrue(main.findViewById<View>(R.id.iv_symbol_app_bar_general).isShown)
        assertNull(shadowOf(main).peekNextStartedActivity())

        main.findViewById<View>(R.id.iv_left_menu_app_bar_general).performClick()
        // nextStartedActivity pops the start, so the star check that follows sees only its own
        // intent.
        assertEquals(LeftMenuActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        main.findViewById<View>(R.id.iv_btn_star_app_bar_general).performClick()
        assertEquals(StarPolicyActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // A lone back only warns; a second one within 2 s leaves.
        main.onBackPressed()
        // The first back must show the close_message toast and keep the activity. No time is
        // advanced between the two calls, which keeps the second back inside the window.
        assertEquals(main.getString(R.string.close_message), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    // Recreated (rotation, process restore), Main shows the page of the tab its bar restores.
    @Test
    fun recreatedMainShowsTheRestoredTab() {
        Backend.signUp("g_main_2")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Ranking is selected on the first instance; recreate() then destroys it and builds a new
        // one from its saved state.
        controller.get().findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.btmNavRanking
        idleFor(100)
        val main = controller.recreate().get()
        idleFor(100)
        // All three views must agree after the restore: the bar's item, the fragment in the
        // container and the app-bar title.
        assertEquals(R.id.btmNavRanking, main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fl_frag_container_main) is RankingFragment)
        assertEquals(main.getString(R.string.idol_ranking), main.findViewById<TextView>(R.id.tv_title_app_bar_general).text.toString())
    }
}
