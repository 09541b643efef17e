/*
 * Opens the notice and event lists from the side menu and checks their rows. openMenu starts from
 * LoginActivity as a guest, follows to MainActivity and then to LeftMenuActivity. rows waits until
 * a RecyclerView has both the expected adapter count and that many attached children. The event
 * test also adds eleven events to the shared Backend catalogue under its lock and removes them in
 * finally, so later tests see the original list.
 */
package com.renreno.kpopazit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.view.activity.EventActivity
import com.renreno.kpopazit.view.activity.LeftMenuActivity
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.NoticeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacement.server.Records

@RunWith(RobolectricTestRunner::class)
class NoticeEventTest {
    /** The app's start as a guest, then the side menu. */
    private fun openMenu(): LeftMenuActivity {
        // Read before the launch so its getter has run by the time LoginActivity starts.
        Backend.server
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idleFor(600)
        val main = follow(login, MainActivity::class.java).get()
        main.findViewById<View>(R.id.iv_left_menu_app_bar_general).performClick()
        return follow(main, LeftMenuActivity::class.java).get()
    }

    private fun rows(rv: RecyclerView, count: Int): List<View> {
        // Both counts must match, because the adapter can report its items before the rows are
        // attached and getChildAt below needs every row; the extra idle lets pending binds settle.
        waitFor { rv.adapter?.itemCount == count && rv.childCount == count }
        idleFor(200)
        assertEquals(count, rv.adapter!!.itemCount)
        return (0 until count).map { rv.getChildAt(it) }
    }

    // J47: the notices of the device language, paged; a tap on a title opens its text.
    @Test
    fun noticesListAndOpenOnTap() {
        val menu = openMenu()
        menu.findViewById<View>(R.id.cl_container_notice_left_menu).performClick()
        val notice = follow(menu, NoticeActivity::class.java).get()
        // The expected count comes from the catalogue's English notices, so notices in other
        // languages do not change it.
        val en = Backend.server.catalogue.notices.filter { it.lang == "en" }
        val rows = rows(notice.findViewById(R.id.rv_notice), en.size)
        val row = rows.first { visibleTexts(it).contains("Weekly maintenance") }
        // A closed row shows the title and date but no body; text containing Tuesday appears only
        // after the title is tapped.
        assertTrue(visibleTexts(row).contains("2024.03.15"))
        assertFalse(visibleTexts(row).any { it.contains("Tuesday") })
        row.findViewById<View>(R.id.cl_container_title_notice_item).performClick()
        assertTrue(visibleTexts(row).any { it.contains("Tuesday") })
    }

    // J48: the events, with a pretty date; a tap on the image opens the text.
    @Test
    fun eventsListAndOpenOnTap() {
        val menu = openMenu()
        menu.findViewById<View>(R.id.cl_container_event_left_menu).performClick()
        val event = follow(menu, EventActivity::class.java).get()
        val row = rows(event.findViewById(R.id.rv_event), 1)[0]
        // With the catalogue's single event, the closed row shows nothing but the formatted date.
        assertEquals(listOf("2024.03.02 pm 12:00"), visibleTexts(row))
        row.findViewById<View>(R.id.iv_event_item).performClick()
        assertTrue(visibleTexts(row).any { it.contains("Check in every day and get 10 stars!") })

        // An opened event stays with its event: the row's view, scrolled on to a later event, is
        // folded.
        val extra = (1..11).map { Records.Event().apply { lang = "en"; main = "Event $it"; createDate = "2024-02-%02d 12:00:00".format(it) } }
        synchronized(Backend.server) { Backend.server.catalogue.events.addAll(extra) }
        try {
            menu.findViewById<View>(R.id.cl_container_event_left_menu).performClick()
            val rv = follow(menu, EventActivity::class.java).get().findViewById<RecyclerView>(R.id.rv_event)
            waitFor { (rv.adapter?.itemCount ?: 0) >= 10 }
            // Row 0 is opened and then that same view object is rebound; its body must be hidden
            // afterwards, so the open state belongs to the event, not to the view.
            val first = rv.row(0)
            first.findViewById<View>(R.id.iv_event_item).performClick()
            assertTrue(first.findViewById<View>(R.id.cl_container_event_item).isShown)
            rv.rebindLater(first)
            assertFalse(first.findViewById<View>(R.id.cl_container_event_item).isShown)
        } finally {
            synchronized(Backend.server) { Backend.server.catalogue.events.removeAll(extra) }
        }
    }
}
