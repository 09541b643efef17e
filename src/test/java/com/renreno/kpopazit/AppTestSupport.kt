package com.renreno.kpopazit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.util.Util
import com.zhihu.matisse.Matisse
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import replacement.server.AzitServer
import java.time.Duration

/** The replacement backend, started once in-process on free ports, with the app pointed at it. */
object Backend {
    private var current: AzitServer? = null

    val server: AzitServer get() = current ?: fresh()

    /** A new, empty server (catalogue only), for tests that need to know the whole state. */
    fun fresh(): AzitServer {
        current?.stop()
        return AzitServer.start(0, 0).also {
            current = it
            System.setProperty("kpopazit.azit.url", it.azitUrl())
            System.setProperty("kpopazit.youtube.url", it.youtubeUrl())
        }
    }

    fun user(uid: String) = synchronized(server) { server.users[uid] }

    /** Signs up [uid] through the app's own API and stores it as the logged-in user. */
    fun signUp(uid: String, nickname: String = uid, icCodes: List<String> = listOf("ic_0001")): String {
        server
        check(AzitApi.createUserNoProfile(uid, nickname, "en", ArrayList(icCodes), arrayListOf()).blockingGet().isResult)
        Util.setUUID(ApplicationProvider.getApplicationContext(), uid)
        return uid
    }

    /** Posts through the app's own API; returns nothing, the server's state holds the post. */
    fun post(uid: String, icCode: String, title: String, main: String = title, votingItems: List<String>? = null, deadlineHour: Int? = null) {
        server
        check(AzitApi.createContent(uid, icCode, title, main, null, votingItems?.let { ArrayList(it) }, deadlineHour).blockingGet().isResult)
    }

    /** Gives each post of [uid] two images (their files are never fetched by the tests). */
    fun twoImagesEach(uid: String) = synchronized(server) {
        server.contents.filter { it.userUid == uid }.forEach { it.mainImgUrls.addAll(listOf("${server.azitUrl()}images/a", "${server.azitUrl()}images/b")) }
    }
}

/** Runs the main looper until [condition] holds, letting the app's network calls come back. */
fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met in ${timeoutMs}ms")
}

fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Starts the activity that [from] asked for, as the system would. */
fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
    val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started")
    check(intent.component?.className == type.name) { "started ${intent.component?.className}" }
    return Robolectric.buildActivity(type, intent).setup()
}

/** Answers the image picker that [from] started: the system's picker gives [data], the picker's screen what it accepts. */
fun pickImages(from: Activity, data: Intent) {
    val pick = shadowOf(from).nextStartedActivityForResult
    val picker = Robolectric.buildActivity(Matisse.PickActivity::class.java, pick.intent).setup().get()
    val system = shadowOf(picker).nextStartedActivityForResult
    check(system.intent.action == Intent.ACTION_GET_CONTENT) { "picker asked ${system.intent.action}" }
    shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, data)
    shadowOf(from).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}

/** The texts of the visible TextViews (buttons included) under [view]. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** The row at [pos], scrolled to and laid out. */
fun RecyclerView.row(pos: Int): View {
    scrollToPosition(pos)
    idleFor(50)
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

/** The row of [list] whose texts include [text], scrolled to and laid out. */
fun row(list: RecyclerView, text: String): View {
    var found: View? = null
    waitFor { (0 until list.adapter!!.itemCount).any { p -> list.scrollToPosition(p); idleFor(20); found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in visibleTexts(it) }; found != null } }
    return found!!
}

/** Runs [action] (which starts an idol search) and waits until its answer reaches [list]. */
fun searched(list: RecyclerView, action: () -> Unit) {
    var changed = false
    val observer = object : RecyclerView.AdapterDataObserver() { override fun onChanged() { changed = true } }
    list.adapter!!.registerAdapterDataObserver(observer)
    action()
    waitFor { changed }
    list.adapter!!.unregisterAdapterDataObserver(observer)
}

/** Scrolls on, with no row views kept aside, until the row view [view] shows a later item; returns its position. */
fun RecyclerView.rebindLater(view: View): Int {
    setItemViewCacheSize(0)
    val at = getChildAdapterPosition(view)
    var next = at
    while (getChildAdapterPosition(view).let { it == at || it == RecyclerView.NO_POSITION }) row(++next)
    return getChildAdapterPosition(view)
}

/**
 * On a list just loaded, rebinds the row view at [first] to a later item, swipes that item's images
 * (list [imagesId]) to the second one, and checks that the page stays with the item shown: the
 * first item reopens on its first image, the later one on its second.
 */
fun checkImagePageFollowsTheItem(list: RecyclerView, first: Int, imagesId: Int) {
    val view = list.row(first)
    val shown = list.rebindLater(view)
    view.findViewById<RecyclerView>(imagesId).smoothScrollToPosition(1)
    idleFor(1000)
    fun page(pos: Int) = (list.row(pos).findViewById<RecyclerView>(imagesId).layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
    assertEquals(0, page(first))
    assertEquals(1, page(shown))
}
