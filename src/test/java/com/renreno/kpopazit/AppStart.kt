package com.renreno.kpopazit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import replacement.server.AzitServer
import java.io.File

/**
 * The start command (README): starts the replacement backend on its ports, launches LoginActivity as
 * the launcher would, lets the app route, prints the screen shown with its visible texts and writes
 * a screenshot to target/start.png. With -Dkpopazit.account=<id> the guest then signs in with that
 * Google account id through the sign-in stand-in. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /** Lets the app route: follows each screen it opens until it settles. */
    private fun route(from: Activity): Activity {
        var shown = from
        for (step in 0 until 10) {
            idleFor(700)
            Thread.sleep(300)
            idleFor(100)
            // Screens of the host (the sign-in page) have no component here and are passed over.
            val next = generateSequence { shadowOf(shown).nextStartedActivity }.firstOrNull { it.component != null } ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            shown = Robolectric.buildActivity(type, next).setup().get()
        }
        return shown
    }

    @Test
    fun start() {
        val server = AzitServer.start(44017, 44015)
        System.setProperty("kpopazit.azit.url", server.azitUrl())
        System.setProperty("kpopazit.youtube.url", server.youtubeUrl())
        try {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(ApplicationProvider.getApplicationContext<android.content.Context>(), LoginActivity::class.java.name)
            var shown: Activity = route(Robolectric.buildActivity(LoginActivity::class.java, launcher).setup().get())
            val account = System.getProperty("kpopazit.account")
            if (account != null && shown is MainActivity) {
                // As a guest would: My feed asks for login; the Google button, then the host's answer.
                shown.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.btmNavMyFeed
                idleFor(100)
                val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(shown).nextStartedActivity).setup().get()
                login.findViewById<View>(R.id.v_btn_google_login).performClick()
                val signIn = shadowOf(login).nextStartedActivityForResult
                shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, account))
                shown = route(login)
            }
            idleFor(1000)
            val root = shown.window.decorView
            println("Screen: ${shown.javaClass.simpleName}")
            visibleTexts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("kpopazit.screenshot", "target/start.png"))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
