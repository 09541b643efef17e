/*
 * Starts the app as a guest through LoginActivity and checks the bottom navigation. Four tabs
 * select normally, while My feed shows a login toast, starts LoginActivity and leaves the previous
 * tab selected.
 */
package com.renreno.kpopazit

import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun backend() {
        // Touches Backend.server before each test so it exists before any activity is built.
        Backend.server
    }

    // J1 (guest) and J11: the launcher opens MainActivity as a guest; My feed asks for login.
    @Test
    fun guestStartRoutesToMainAndMyFeedAsksForLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Idles the main looper for 600 ms so LoginActivity's routing can run before follow looks
        // for MainActivity.
        idleFor(600)
        val main = follow(login, MainActivity::class.java).get()
        assertTrue(login.isFinishing)

        val nav = main.findViewById<BottomNavigationView>(R.id.bnv_main)
        for (id in listOf(R.id.btmNavHome, R.id.btmNavSearch, R.id.btmNavMusicVideo, R.id.btmNavRanking)) {
            nav.selectedItemId = id
            idleFor(100)
            assertEquals(id, nav.selectedItemId)
        }
        nav.selectedItemId = R.id.btmNavMyFeed
        idleFor(100)
        assertEquals(main.getString(R.string.noti_function_requires_login), ShadowToast.getTextOfLatestToast())
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The refused tab does not stay selected: Ranking was the last tab chosen in the loop
        // above.
        assertEquals(R.id.btmNavRanking, nav.selectedItemId)
    }
}
