/*
 * Three Robolectric tests open MainActivity, tap its left-menu icon and follow into
 * LeftMenuActivity, then check what each menu entry starts. tap clicks a view and returns the next
 * started intent, so each call uses up one started activity. Entries whose screen must actually be
 * entered are followed with follow instead. The logged-out test only touches Backend.server, while
 * the others sign a user up or check the menu in its default state. The language test changes the
 * process default locale and restores it in finally.
 */
package com.renreno.kpopazit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.activity.EditUserProfileActivity
import com.renreno.kpopazit.view.activity.EventActivity
import com.renreno.kpopazit.view.activity.LeftMenuActivity
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.NoticeActivity
import com.renreno.kpopazit.view.activity.StarPolicyActivity
import com.renreno.kpopazit.view.activity.WebViewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LeftMenuTest {
    /**
     * Builds a new MainActivity on every call, so each test starts from its own main screen.
     */
    private fun menu(): LeftMenuActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_left_menu_app_bar_general).performClick()
        return follow(main, LeftMenuActivity::class.java).get()
    }

    private fun tap(menu: Activity, id: Int): Intent {
        menu.findViewById<View>(id).performClick()
        // nextStartedActivity is consumed when read, so each tap's intent must be checked before
        // the next tap.
        return shadowOf(menu).nextStartedActivity
    }

    private fun nickname(menu: Activity) = menu.findViewById<TextView>(R.id.tv_user_nickname_left_menu).text.toString()

    // J29, J30, J32–J34, J37, J38 logged out: "Azit", log in, notices, events, support mail, star policy, terms, privacy.
    @Test
    fun loggedOutMenu() {
        // Backend.server is touched before the screen opens, with no sign-up, so the menu stays
        // logged out.
        Backend.server
        val menu = menu()
        assertEquals(menu.getString(R.string.text_azit), nickname(menu))
        assertEquals(menu.getString(R.string.text_login), menu.findViewById<TextView>(R.id.tv_log_in_out_left_menu).text.toString())
        // The push switches stay disabled while no user is logged in.
        assertFalse(menu.findViewById<View>(R.id.sm_notice_left_menu).isEnabled)
        val login = tap(menu, R.id.iv_btn_log_in_out_left_menu)
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.getBooleanExtra("is_login_request", false))
        // Edit profile while logged out starts Login and toasts the requires-login text instead of
        // opening the editor.
        assertEquals(LoginActivity::class.java.name, tap(menu, R.id.cl_container_edit_user_profile_left_menu).component?.className)
        assertEquals(menu.getString(R.string.noti_function_requires_login), ShadowToast.getTextOfLatestToast())
        assertEquals(NoticeActivity::class.java.name, tap(menu, R.id.cl_container_notice_left_menu).component?.className)
        assertEquals(EventActivity::class.java.name, tap(menu, R.id.cl_container_event_left_menu).component?.className)
        assertEquals(StarPolicyActivity::class.java.name, tap(menu, R.id.cl_container_star_policy_left_menu).component?.className)

        val mail = tap(menu, R.id.cl_container_contact_to_email_left_menu)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("support@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("< K-POP Azit: Inquiry >", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("AppVersion:1.0.9"))

        // Terms and privacy open WebViewActivity, so each entry is followed and the URL its
        // WebView last loaded is compared.
        for ((id, url) in listOf(R.id.cl_container_terms_of_service_left_menu to "http://docs.example/agreement/service_en.txt",
                R.id.cl_container_privacy_policy_left_menu to "http://docs.example/agreement/privacy_en.txt")) {
            menu.findViewById<View>(id).performClick()
            val web = follow(menu, WebViewActivity::class.java).get()
            assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.wv_web_view)).lastLoadedUrl)
        }
    }

    // J29–J31, J35 logged in: @nickname, the push switches saved per type, edit profile (5) then reload, log out.
    @Test
    fun loggedInMenu() {
        val uid = Backend.signUp("g_menu_1", "menuNick")
        val menu = menu()
        val switches = listOf(R.id.sm_notice_left_menu, R.id.sm_event_left_menu, R.id.sm_comment_left_menu).map { menu.findViewById<SwitchCompat>(it) }
        // The switches become enabled once the user's settings load, and all three start checked.
        waitFor { switches.all { it.isEnabled } }
        assertEquals("@menuNick", nickname(menu))
        assertTrue(switches.all { it.isChecked })
        // Notice and then comment are turned off, each waited for on the server, while event stays
        // on. This shows the settings are saved per type.
        switches[0].performClick()
        waitFor { !Backend.user(uid)!!.isPushNotice }
        switches[2].performClick()
        waitFor { !Backend.user(uid)!!.isPushComment }
        assertTrue(Backend.user(uid)!!.isPushEvent)
        // The loading dialog must close before the next tap.
        waitFor { !menu.dialogLoading!!.isShowing }

        menu.findViewById<View>(R.id.cl_container_edit_user_profile_left_menu).performClick()
        val edit = shadowOf(menu).nextStartedActivityForResult
        assertEquals(EditUserProfileActivity::class.java.name, edit.intent.component?.className)
        // Request code 5 marks the editor start. Returning RESULT_OK to it must reload the
        // nickname that was changed directly on the server.
        assertEquals(5, edit.requestCode)
        check(AzitApi.setUserNickname(uid, "menuNick2").blockingGet().isResult)
        shadowOf(menu).receiveResult(edit.intent, Activity.RESULT_OK, Intent())
        waitFor { nickname(menu) == "@menuNick2" }

        val main = tap(menu, R.id.iv_btn_log_in_out_left_menu)
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The masked value is nonzero only if CLEAR_TOP is set on the intent.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // Logging out removes the stored UUID as well as restarting Main.
        assertFalse(Util.hasUUID(menu))
    }

    // J36: the 14-language dialog; a choice is saved and Main restarts in that language.
    @Test
    fun languageChangeRestartsMain() {
        Backend.server
        // Saves the default locale, because choosing a language changes it and finally must
        // restore it for later tests.
        val before = Locale.getDefault()
        try {
            val menu = menu()
            menu.findViewById<View>(R.id.cl_container_set_language_left_menu).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val list = dialog.listView
            assertEquals(14, list.adapter.count)
            assertEquals("日本語", list.adapter.getItem(2).toString())
            // Index 1 is the checked entry before choosing, and index 2 is the entry matching "ja"
            // below.
            assertEquals(1, list.checkedItemPosition)
            // Clicks position 2 with id 2 as a user tap would. The dialog closes and the menu
            // starts Main again.
            list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
            assertFalse(dialog.isShowing)
            val main = follow(menu, MainActivity::class.java).get()
            // Both the new Main's configuration and the JVM default locale must now be ja.
            assertEquals("ja", main.resources.configuration.locales[0].language)
            assertEquals("ja", Locale.getDefault().language)
        } finally {
            Locale.setDefault(before)
        }
    }
}
