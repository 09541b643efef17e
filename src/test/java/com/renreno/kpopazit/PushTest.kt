/*
 * Exercises FCMService notifications and the links that open ReplyActivity. tapTarget hands the
 * service a RemoteMessage carrying a contentId and a click action, finds the one notification
 * added in the NotificationManager shadow, and returns the PendingIntent a tap would send. Tests
 * then unwrap its saved intent, or send it and build the started activity. newPost signs up a
 * user, posts, and returns the id of the newest content with the given title. The last two tests
 * go from LoginActivity to MainActivity with that user and check the server's stored FCM token or
 * the shared link's thread.
 */
package com.renreno.kpopazit

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.renreno.kpopazit.util.FCMService
import com.renreno.kpopazit.view.activity.EventActivity
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.NoticeActivity
import com.renreno.kpopazit.view.activity.ReplyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * A getter, so each use asks for the current application context.
     */
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    private fun newPost(uid: String, title: String): String {
        Backend.signUp(uid)
        Backend.post(uid, "ic_0001", title)
        // last picks the newest content with this title in case earlier posts share it.
        return synchronized(Backend.server) { Backend.server.contents.last { it.titleText == title }.id }
    }

    /** Waits until the thread shows a row holding [text]. */
    private fun waitForRow(activity: Activity, text: String) = waitFor {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_main_reply)
        (0 until rv.childCount).any { visibleTexts(rv.getChildAt(it)).any { t -> t.contains(text) } }
    }

    /** Delivers a push with [contentId] and [action]; returns what a tap on its notification sends. */
    private fun tapTarget(service: FCMService, contentId: String, action: String): PendingIntent {
        val manager = app.getSystemService(NotificationManager::class.java)
        // The snapshot lets the single() below see only the notification this message adds; single
        // throws if there is none or more than one.
        val before = shadowOf(manager).allNotifications
        service.onMessageReceived(RemoteMessage(mapOf("contentId" to contentId),
                RemoteMessage.Notification("title", "body", action)))
        val posted = (shadowOf(manager).allNotifications - before.toSet()).single()
        // With no content intent, the system opens the full-screen intent on a tap.
        return posted.fullScreenIntent
    }

    // Push: each click_action opens its screen (Reply with the content id); a screen opened from a
    // push goes back to Main.
    @Test
    fun notificationTapOpensTheScreenOfItsClickAction() {
        val contentId = newPost("g_push_1", "pushed post")
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        // The empty action matches no screen, and the assertion below expects it to open
        // LoginActivity.
        val opened = listOf("NoticeActivity", "EventActivity", "ReplyActivity", "").map { action ->
            shadowOf(tapTarget(service, contentId, action)).savedIntent
        }
        assertEquals(listOf(NoticeActivity::class.java, EventActivity::class.java, ReplyActivity::class.java,
                LoginActivity::class.java).map { it.name }, opened.map { it.component?.className })

        // opened[2] is the ReplyActivity intent; the thread can show the post only if the intent
        // carries its content id.
        val reply = Robolectric.buildActivity(ReplyActivity::class.java, opened[2]).setup().get()
        waitForRow(reply, "pushed post")
        val notice = Robolectric.buildActivity(NoticeActivity::class.java, opened[0]).setup().get()
        // Marked as task root, as when opened straight from a notification, so back must start
        // MainActivity rather than just close.
        shadowOf(notice).setIsTaskRoot(true)
        notice.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(notice).nextStartedActivity.component?.className)
    }

    // Push: with two comment notifications waiting, each tap opens its own thread.
    @Test
    fun eachNotificationOpensItsOwnThread() {
        val ids = listOf("first", "second").map { newPost("g_push_$it", "$it thread") }
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        val taps = ids.map { tapTarget(service, it, "ReplyActivity") }
        // Sent in reverse order, second before first, so each tap must open its own content rather
        // than the latest one posted.
        for ((tap, title) in listOf(taps[1] to "second thread", taps[0] to "first thread")) {
            tap.send()
            // The PendingIntent starts its activity from the application context, so the start is
            // read from the Application shadow and not from an activity.
            val opened = shadowOf(app as Application).nextStartedActivity
            waitForRow(Robolectric.buildActivity(ReplyActivity::class.java, opened).setup().get(), title)
        }
    }

    // Push: the token reaches the server from MainActivity when logged in, and again when a new one
    // arrives.
    @Test
    fun tokenReachesTheServer() {
        val uid = Backend.signUp("g_push_2")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idleFor(600)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        follow(login, MainActivity::class.java)
        // The token the app reads from FirebaseInstanceId, which must match what the server stores
        // for the user.
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        waitFor { Backend.user(uid)?.fcmToken == token }

        // A fresh service receiving onNewToken must send the replacement token to the server for
        // the same user.
        Robolectric.buildService(FCMService::class.java).create().get().onNewToken("token-2")
        waitFor { Backend.user(uid)?.fcmToken == "token-2" }
    }

    // A card's share link opens the thread on that content.
    @Test
    fun sharedLinkOpensTheThread() {
        newPost("g_push_3", "shared post")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idleFor(600)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val main = follow(login, MainActivity::class.java).get()
        main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.btmNavSearch
        lateinit var card: View
        waitFor {
            // Returns false while the Search tab's list is not yet in the view tree.
            val rv = main.findViewById<RecyclerView>(R.id.rv_main) ?: return@waitFor false
            (0 until rv.childCount).map { rv.getChildAt(it) }
                    .firstOrNull { visibleTexts(it).any { t -> t.contains("shared post") } }?.also { card = it } != null
        }
        card.findViewById<View>(R.id.ll_share_content).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val chooser = shadowOf(main).nextStartedActivity
        // The share starts a chooser. Its wrapped EXTRA_INTENT holds text whose first line is the
        // title and whose second line is the link.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("shared post", text.lines()[0])

        val view = Intent(Intent.ACTION_VIEW, Uri.parse(text.lines()[1]))
        // Resolving the link through the package manager checks that the manifest routes it to
        // ReplyActivity; the test then launches that class with the same intent.
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(ReplyActivity::class.java.name, target)
        val reply = Robolectric.buildActivity(ReplyActivity::class.java, view.setClassName(app, target)).setup().get()
        waitForRow(reply, "shared post")
    }
}
