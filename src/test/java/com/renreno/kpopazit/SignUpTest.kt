/*
 * Drives LoginInfoActivity end to end under Robolectric. It fills the nickname, builds the
 * favourite idol list through the search suggestions, attaches a cropped photo to one idol, and
 * walks the save button through each refusal before a join that lands on MainActivity. State goes
 * through the Backend test server: one account is registered first so its nickname is taken, and
 * the final checks read the stored user back from Backend. The steps must run in this order,
 * because each save click is checked against the toast or dialog left by the state before it.
 */
package com.renreno.kpopazit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.activity.LoginInfoActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.yalantis.ucrop.UCrop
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * Reads the text of the most recent toast, so each check must follow the action that shows it;
     * if the action shows none, an older toast's text comes back.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    // J5–J10: nickname counter, idol search (choseong and Latin), add/duplicate/remove, idol photo, the save checks, join.
    @Test
    fun signUpFromNicknameToJoinReward() {
        // Registers another account holding the nickname signupTaken, which the later save must
        // refuse as a duplicate.
        Backend.signUp("g_signup_other", "signupTaken")
        val uid = "g_signup_1"
        val intent = Intent(Intent.ACTION_MAIN).setClassName("com.renreno.kpopazit", LoginInfoActivity::class.java.name)
        val info = Robolectric.buildActivity(LoginInfoActivity::class.java, intent.putExtra("uuid", uid)).setup().get()
        // Clears any stored uuid right after setup, so the final getUUID check can only pass if
        // the join stores it.
        Util.removeUUID(info)
        val nickname = info.findViewById<EditText>(R.id.et_nickname_login_info)
        val search = info.findViewById<EditText>(R.id.et_search_idol_login_info)
        val suggestions = info.findViewById<RecyclerView>(R.id.rv_idol_list_login_info)
        val favourites = info.findViewById<RecyclerView>(R.id.rv_favorite_idol_login_info)
        val add = info.findViewById<View>(R.id.tv_btn_add_favorite_idol_login_info)
        val save = info.findViewById<View>(R.id.v_btn_save_login_info)

        // With an empty nickname the nickname refusal comes first, before the idol list is
        // checked.
        save.performClick()
        assertEquals(info.getString(R.string.noti_require_nickname), toast())
        nickname.setText("signupTaken")
        // The counter shows characters typed against the limit: signupTaken has 11 characters,
        // giving 11/15.
        assertEquals("11/15", info.findViewById<TextView>(R.id.tv_nickname_length_login_info).text.toString())
        save.performClick()
        assertEquals(info.getString(R.string.noti_add_least_one_favorite_idol), toast())

        // Latin prefix search, tap the suggestion, add; then choseong search, add, and a refused second add.
        searched(suggestions) { search.setText("JEN") }
        assertTrue(suggestions.isShown)
        // Tapping a suggestion copies its name into the search box, and the add button then uses
        // that name.
        searched(suggestions) { row(suggestions, "JENNIE_BLACKPINK").performClick() }
        assertEquals("JENNIE_BLACKPINK", search.text.toString())
        add.performClick()
        searched(suggestions) { search.setText("ㅈㅅ") }
        searched(suggestions) { row(suggestions, "JISOO_BLACKPINK").performClick() }
        add.performClick()
        // The second add of the same idol is refused with a toast and leaves the count at 2.
        add.performClick()
        assertEquals(info.getString(R.string.noti_idol_already_added), toast())
        assertEquals(2, favourites.adapter!!.itemCount)
        // J8: remove the first one with ✕, and clear the search.
        row(favourites, "JENNIE_BLACKPINK").findViewById<View>(R.id.v_btn_delete_favorite_idol_item).performClick()
        assertEquals(1, favourites.adapter!!.itemCount)
        info.findViewById<View>(R.id.v_btn_remove_search_str_login_info).performClick()
        assertFalse(suggestions.isShown)

        // J9: photo for JISOO through the picker and a 1:1 crop.
        shadowOf(info.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        row(favourites, "JISOO_BLACKPINK").findViewById<View>(R.id.iv_profile_favorite_idol_item).performClick()
        // Writes a small 64-byte file to the cache so the picked Uri points at real data.
        val picked = File(info.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        pickImages(info, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(info).nextStartedActivityForResult
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
        val out = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // No crop activity runs here, so the test writes the picked bytes to the crop output path
        // itself and then returns RESULT_OK carrying that Uri.
        File(out.path!!).writeBytes(picked.readBytes())
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        // Polls until the idol row's text placeholder is hidden, which is the sign that the
        // cropped photo is shown on that row.
        waitFor { idleFor(50); !row(favourites, "JISOO_BLACKPINK").findViewById<View>(R.id.tv_profile_favorite_idol_item).isShown }

        // A taken nickname is refused; a failed check (server unreachable) lets go of the loading dialog.
        save.performClick()
        // Waits for both the duplicate toast and the loading dialog to close, so a refused
        // nickname must not leave the dialog up.
        waitFor { toast() == info.getString(R.string.is_duplicated_nickname) && !info.dialogLoading!!.isShowing }
        nickname.setText("signupNew")
        val url = System.getProperty("kpopazit.azit.url")
        // Nothing listens on port 1 of localhost, so the nickname check fails; the finally block
        // restores the old URL so the next save reaches the test server.
        System.setProperty("kpopazit.azit.url", "http://127.0.0.1:1/")
        try {
            save.performClick()
            // The dialog is up right after the click, before the failed request returns.
            assertTrue(info.dialogLoading!!.isShowing)
            waitFor { !info.dialogLoading!!.isShowing }
        } finally {
            System.setProperty("kpopazit.azit.url", url)
        }

        save.performClick()
        // The join is done when MainActivity is the next started activity; peek leaves it queued
        // for follow below.
        waitFor { shadowOf(info).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertEquals(uid, Util.getUUID(info))
        val user = Backend.user(uid)!!
        assertEquals("signupNew", user.nickname)
        // Only the idol left after the removal is saved, with its photo URL under the same code.
        assertEquals(listOf("ic_0001"), user.icCodes)
        assertTrue(user.idolPhotoUrls.containsKey("ic_0001"))
        follow(info, MainActivity::class.java)
        // Collects the reward count text from every dialog still showing; the join reward must
        // read 5,000.
        val join = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<TextView>(R.id.tv_cnt_reward_dialog_reward)?.text?.toString() }
        assertTrue(join.toString(), "5,000" in join)
    }
}
