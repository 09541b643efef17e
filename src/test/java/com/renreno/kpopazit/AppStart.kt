package com.renreno.kpopazit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.renreno.kpopazit.view.activity.LoginActivity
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
 * a screenshot to target/start.png. With -Dkpopazit.account=<id> it signs in with that Google
 * account id through the sign-in stand-in first. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = AzitServer.start(44017, 44015)
        System.setProperty("kpopazit.azit.url", server.azitUrl())
        System.setProperty("kpopazit.youtube.url", server.youtubeUrl())
        try {
            val account = System.getProperty("kpopazit.account")
            var shown: Activity
            if (account == null) {
                val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(ApplicationProvider.getApplicationContext<android.content.Context>(), LoginActivity::class.java.name)
                shown = Robolectric.buildActivity(LoginActivity::class.java, launcher).setup().get()
            } else {
                // The sign-in screen, as the side menu opens it; the Google button, then the host's answer.
                val app = ApplicationProvider.getApplicationContext<android.app.Application>()
                LoginActivity.startActivitySelf(app)
                shown = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
                shown.findViewById<View>(R.id.v_btn_google_login).performClick()
                val signIn = shadowOf(shown).nextStartedActivityForResult
                shadowOf(shown).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, account))
            }
            // Let the app route: follow each screen it opens until it settles.
            for (step in 0 until 10) {
                idleFor(700)
                Thread.sleep(300)
                idleFor(100)
                val next = shadowOf(shown).nextStartedActivity ?: if (shown.isFinishing) null else break
                next ?: break
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                shown = Robolectric.buildActivity(type, next).setup().get()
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
