/*
 * Exercises the video paths: Home's hot and new carousels, the music video tab's paged list, and
 * VideoPlayerActivity with its embedded YouTube player. Expected video ids come from the Backend
 * server catalogue, so each list is checked by position against hotSongs and newSongs. A tap is
 * checked through the Intent it starts. Playback inside the player is checked through the last
 * javascript URL loaded into its WebView, after the test drives the player's JavaScript bridge by
 * hand.
 */
package com.renreno.kpopazit

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    /**
     * Getters, so each read maps the catalogue afresh.
     */
    private val hot get() = Backend.server.catalogue.hotSongs.map { it.ytVideoId }
    private val new get() = Backend.server.catalogue.newSongs.map { it.ytVideoId }

    /**
     * Goes through LoginActivity as a guest, idling 600 ms so it can route to MainActivity.
     */
    private fun startMain(): MainActivity {
        Backend.server
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idleFor(600)
        return follow(login, MainActivity::class.java).get()
    }

    /** Taps the row at [pos] of [rv] (scrolled into view) and returns the video id it asked to play. */
    private fun tapVideo(from: Activity, rv: RecyclerView, pos: Int): String {
        // Scrolls first because only bound rows have a view holder to click.
        rv.scrollToPosition(pos)
        waitFor { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        // peek leaves the intent in the queue, so a caller that taps again must first take it off
        // with nextStartedActivity.
        val next = shadowOf(from).peekNextStartedActivity()
        assertEquals(VideoPlayerActivity::class.java.name, next.component?.className)
        return next.getStringExtra("extra_video_id")!!
    }

    // J17: Home's hot and new song carousels open the player with the chosen video.
    @Test
    fun homeCarouselsOpenThePlayer() {
        val main = startMain()
        val home = main.findViewById<RecyclerView>(R.id.rv_main_home_frag)
        waitFor {
            // Scrolls Home to its last row on each poll so the carousel rows further down get
            // bound.
            home.scrollToPosition((home.adapter?.itemCount ?: 1) - 1)
            listOf(R.id.rv_video_home_hot_songs_layout, R.id.rv_video_home_new_songs_layout).all {
                (main.findViewById<RecyclerView>(it)?.adapter?.itemCount ?: 0) > 0
            }
        }
        assertEquals(hot[1], tapVideo(main, main.findViewById(R.id.rv_video_home_hot_songs_layout), 1))
        // Takes the first player intent off the queue so the next peek sees the intent from the
        // second tap.
        shadowOf(main).nextStartedActivity
        assertEquals(new[2], tapVideo(main, main.findViewById(R.id.rv_video_home_new_songs_layout), 2))
    }

    // J25: the MV tab pages hot songs by 5, then new songs, with banner rows; a tap opens the player.
    @Test
    fun musicVideoTabListsHotThenNewSongs() {
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.btmNavMusicVideo
        // Lazy, because the fragment's list does not exist until the tab loads; the wait below
        // confirms it is there before the first read.
        val rv by lazy { main.findViewById<RecyclerView>(R.id.rv_main_kpop_mv_frag) }
        // Expected view types by position: one 0, five hot rows of type 1, a 4, the remaining hot
        // rows as 1, a 2, then every new song as 3. With 7 hot and 3 new songs that is 1 + 5 + 1 +
        // 2 + 1 + 3 = 13 rows.
        val expected = listOf(0) + List(5) { 1 } + 4 + List(hot.size - 5) { 1 } + 2 + List(new.size) { 3 }
        waitFor { main.findViewById<RecyclerView>(R.id.rv_main_kpop_mv_frag) != null }
        waitFor {
            // Scrolling to the end on each poll makes the list load its next page.
            rv.adapter?.let { rv.scrollToPosition(it.itemCount - 1) }
            (rv.adapter?.itemCount ?: 0) >= expected.size
        }
        idleFor(500)
        val adapter = rv.adapter!!
        assertEquals(expected, (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        assertEquals(new.last(), tapVideo(main, rv, expected.size - 1))
        // Position 1 is the first hot song, right after the single type 0 row.
        assertEquals(hot[0], tapVideo(main, rv, 1))
    }

    // J68-J70: after the interstitial ad the chosen video is handed to the player; its full-screen
    // button and back; another video from the list below plays in place.
    @Test
    fun playerPlaysAfterTheAdGoesFullScreenAndSwitchesVideo() {
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java,
                Intent().putExtra("extra_video_id", hot[2])).setup().get()
        // Waits until the activity reports the ad as shown before the player is driven.
        waitFor { player.isShowedAd }
        // The system tells the player the network is up, and the player page reports it is ready.
        player.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idleFor(100)
        val web = findWebView(player.findViewById(R.id.ypv_video_player))
        // The player page talks to the app through this interface; Robolectric's WebView runs no
        // JavaScript, so the test sends the page's ready events itself.
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        idleFor(100)
        // Once the player is ready, the video from the intent is loaded from time 0.0.
        assertEquals("javascript:loadVideo('${hot[2]}', 0.0)", shadowOf(web).lastLoadedUrl)

        val ypv = player.findViewById<YouTubePlayerView>(R.id.ypv_video_player)
        ypv.findViewById<View>(com.pierfrancescosoffritti.androidyoutubeplayer.R.id.fullscreen_button).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        // Back first leaves full screen and returns to portrait instead of finishing.
        player.onBackPressed()
        assertFalse(player.isFinishing)
        assertFalse(ypv.isFullScreen())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)

        val rv = player.findViewById<RecyclerView>(R.id.rv_video_player)
        waitFor {
            rv.adapter?.let { rv.scrollToPosition(it.itemCount - 1) }
            (rv.adapter?.itemCount ?: 0) >= hot.size + new.size + 2
        }
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        waitFor { rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1) != null }
        rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView.performClick()
        idleFor(100)
        // The tapped song loads in the same WebView and no new activity starts.
        assertEquals("javascript:loadVideo('${new.last()}', 0.0)", shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(player).nextStartedActivity == null)
    }

    /**
     * Searches depth-first for the first WebView. A leaf that is not one throws
     * NoSuchElementException, which runCatching turns into null, and a group with no match throws
     * from first(), so only the top-level call fails when no WebView exists.
     */
    private fun findWebView(view: View): WebView = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull {
            runCatching { findWebView(view.getChildAt(it)) }.getOrNull()
        }.first()
        else -> throw NoSuchElementException()
    }
}
