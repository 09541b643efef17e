/*
 * Drives LoginActivity under Robolectric and checks where each login path leads. A test either
 * builds the screen plainly, so it acts on a stored UUID, or builds it through loginScreen with
 * the login-request extra, then answers the sign-in screen the tapped button starts with signIn.
 * It then follows the resulting start to MainActivity or LoginInfoActivity. Accounts come from
 * Backend, and the stored UUID is shared state that tests set or remove before building the
 * screen.
 */
package com.renreno.kpopazit

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.LoginInfoActivity
import com.renreno.kpopazit.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun backend() {
        // The value is discarded; reading the property only makes its getter run before every
        // test.
        Backend.server
    }

    /**
     * Built with is_login_request set to true, unlike the plain launch in
     * storedUuidRoutesByExistence, which routes on a stored UUID instead.
     */
    private fun loginScreen(): LoginActivity = Robolectric.buildActivity(
        LoginActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), LoginActivity::class.java).putExtra("is_login_request", true)
    ).setup().get()

    /** Taps [button] and answers the sign-in screen it starts with [extra] = [id]. */
    private fun signIn(login: LoginActivity, button: Int, extra: String, id: String) {
        login.findViewById<android.view.View>(button).performClick()
        // The click must have started an activity for result; receiveResult answers that same
        // request with RESULT_OK and the id extra as the sign-in screen's reply.
        val request = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(extra, id))
    }

    // J1: a stored UUID is checked with the server: known → Main, unknown → sign-up.
    @Test
    fun storedUuidRoutesByExistence() {
        Backend.signUp("g_login_1")
        val known = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idleFor(600)
        waitFor { shadowOf(known).peekNextStartedActivity() != null }
        follow(known, MainActivity::class.java)

        // Overwrites the stored UUID with one the server has no account for, so the same plain
        // launch must now end on sign-up carrying that id.
        Util.setUUID(ApplicationProvider.getApplicationContext(), "g_login_gone")
        val unknown = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idleFor(600)
        waitFor { shadowOf(unknown).peekNextStartedActivity() != null }
        val info = follow(unknown, LoginInfoActivity::class.java).get()
        assertEquals("g_login_gone", info.intent.getStringExtra("uuid"))
    }

    /** An existing user lands on Main with the UUID stored, a new one on sign-up with "<prefix>id". */
    private fun signInRoutes(button: Int, extra: String, prefix: String) {
        Backend.signUp("${prefix}login_old")
        // Cleared so that no stored UUID is present when each screen in the loop is built.
        Util.removeUUID(ApplicationProvider.getApplicationContext())
        // Two rounds: only login_old matches the account made above once the prefix is added. With
        // Google's g_ prefix, g_login_old leads to Main and g_login_new leads to sign-up.
        for ((id, next) in listOf("login_old" to MainActivity::class.java, "login_new" to LoginInfoActivity::class.java)) {
            val login = loginScreen()
            signIn(login, button, extra, id)
            // Waits for a start that names a component, not just any started intent.
            waitFor { shadowOf(login).peekNextStartedActivity()?.component != null }
            val screen = follow(login, next).get()
            // For the existing user the check is on the stored UUID; for the new one it is on the
            // uuid extra handed to sign-up.
            if (next == MainActivity::class.java) assertEquals("${prefix}login_old", Util.getUUID(login))
            else assertEquals("${prefix}login_new", screen.intent.getStringExtra("uuid"))
        }
    }

    // J2: Google sign-in.
    @Test
    fun googleSignIn() = signInRoutes(R.id.v_btn_google_login, GoogleSignIn.EXTRA_ACCOUNT_ID, "g_")

    // J3: Facebook sign-in.
    @Test
    fun facebookSignIn() = signInRoutes(R.id.v_btn_facebook_login, LoginManager.EXTRA_USER_ID, "f_")

    // J2 error path: with the server unreachable the loading dialog goes away and the screen stays.
    @Test
    fun networkErrorHidesLoading() {
        val url = System.getProperty("kpopazit.azit.url")
        // Port 1 on loopback gives the app an address with no server behind it; the previous
        // property value is put back in finally.
        System.setProperty("kpopazit.azit.url", "http://127.0.0.1:1/")
        try {
            val login = loginScreen()
            signIn(login, R.id.v_btn_google_login, GoogleSignIn.EXTRA_ACCOUNT_ID, "login_4")
            // The dialog must be up right after the answer, then close once the request fails,
            // while the activity keeps running.
            assertTrue(login.dialogLoading!!.isShowing)
            waitFor { !login.dialogLoading!!.isShowing }
            assertFalse(login.isFinishing)
        } finally {
            System.setProperty("kpopazit.azit.url", url)
        }
    }
}
