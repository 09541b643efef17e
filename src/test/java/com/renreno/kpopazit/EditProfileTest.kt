/*
 * Drives the profile editor end to end under Robolectric in one test, so each step relies on the
 * state the previous step left in the activity and in Backend. Two accounts are seeded first, and
 * a fake content provider answers the image picker. The private pickAndCrop helper answers the
 * picker with a provider URI and checks the crop request the screen then starts. It writes bytes
 * into the crop's output file and hands that file back as the crop result. Toasts and the latest
 * dialog are read after each tap, and the final checks read the stored user from Backend rather
 * than the screen.
 */
package com.renreno.kpopazit

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.view.activity.EditUserProfileActivity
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

/** The system picker's documents for this test: typed JPEG, contents not readable (the crop gets its own file). */
private class ProfilePicks : ContentProvider() {
    /**
     * Returning true lets the provider load. Every query or change answers empty (a null cursor, a
     * null insert, zero rows), so only the MIME type from getType is usable.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    /** Answers the picker with a JPEG and the crop it starts with its output file; checks the crop's ratio and request. */
    private fun pickAndCrop(edit: Activity, ratioX: Float, requestCode: Int) {
        pickImages(edit, Intent().setData(Uri.parse("content://profile-picks/pick.jpg")))
        // The picker answer must make the screen start the crop for a result. Its request code
        // tells which picture is being cropped: 4 for the idol photo and 3 for the banner in the
        // test below.
        val crop = shadowOf(edit).nextStartedActivityForResult
        assertEquals(requestCode, crop.requestCode)
        // The 0f default makes a missing extra fail the check. X over Y gives 1:1 for the idol
        // photo and 2:1 for the banner.
        assertEquals(ratioX, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        val out = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // The crop result must point at a file that exists and has content, so 64 bytes are
        // written to the path the screen chose before the result is delivered.
        File(out.path!!).writeBytes(ByteArray(64) { it.toByte() })
        // The result carries the same output URI back, so the screen reads the file it asked the
        // crop to write.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
    }

    /**
     * Reads only the latest toast, so each check must come right after the tap that should show
     * it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    // J39–J46: idol search/add, delete, photo, most favourite, banner, unsaved-changes question, taken nickname, save.
    @Test
    fun editProfileAndSave() {
        // A second account holds editTaken, so the duplicate-nickname save later has something to
        // collide with.
        Backend.signUp("g_edit_other", "editTaken")
        // The edited user starts with two idols. ic_0001 (JISOO) is the most favourite, as the
        // refused delete below shows, and ic_0002 is JENNIE.
        val uid = Backend.signUp("g_edit_1", "editNick", listOf("ic_0001", "ic_0002"))
        // Registers the fake provider under the authority used in pickAndCrop's URI, so the picker
        // URI resolves to its getType.
        Robolectric.setupContentProvider(ProfilePicks::class.java, "profile-picks")
        val edit = Robolectric.buildActivity(EditUserProfileActivity::class.java).setup().get()
        shadowOf(edit.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val idols = edit.findViewById<RecyclerView>(R.id.rv_favorite_idol_edit_user_profile)
        val suggestions = edit.findViewById<RecyclerView>(R.id.rv_idol_list_edit_user_profile)
        val search = edit.findViewById<EditText>(R.id.et_search_idol_edit_user_profile)
        val add = edit.findViewById<View>(R.id.v_btn_add_favorite_idol_edit_user_profile)
        val name = edit.findViewById<EditText>(R.id.et_name_edit_user_profile)
        val save = edit.findViewById<View>(R.id.tv_right_text_app_bar_general)
        // The list and the nickname fill from Backend after setup. The steps below start only once
        // both the two seeded idols and editNick are shown.
        waitFor { idols.adapter!!.itemCount == 2 && name.text.toString() == "editNick" }

        // J41: search by choseong, tap, add; a second add is refused.
        searched(suggestions) { search.setText("ㅈㅁ") }
        assertTrue(suggestions.isShown)
        searched(suggestions) { row(suggestions, "JIMIN_BTS").performClick() }
        // Two taps on add: the first adds JIMIN_BTS and the second only toasts, so the count goes
        // from 2 to 3, not 4.
        add.performClick()
        add.performClick()
        assertEquals(edit.getString(R.string.noti_idol_already_added), toast())
        assertEquals(3, idols.adapter!!.itemCount)
        // J42: the most favourite cannot go; another one can.
        row(idols, "#JISOO_BLACKPINK").findViewById<View>(R.id.v_btn_delete_edit_profile_fav_idol_item).performClick()
        assertEquals(edit.getString(R.string.noti_delete_most_favorite_idol), toast())
        // Deleting a non-favourite works: 3 idols minus JENNIE leaves 2, JISOO and JIMIN.
        row(idols, "#JENNIE_BLACKPINK").findViewById<View>(R.id.v_btn_delete_edit_profile_fav_idol_item).performClick()
        assertEquals(2, idols.adapter!!.itemCount)
        // J43 needs the idol's photo: refused first, then J44 sets it (1:1) and J43 goes through.
        row(idols, "#JIMIN_BTS").findViewById<View>(R.id.iv_icon_most_favorite_edit_profile_fav_idol_item).performClick()
        assertEquals(edit.getString(R.string.required_idol_profile_edit_user_profile), toast())
        row(idols, "#JIMIN_BTS").findViewById<View>(R.id.tv_btn_edit_profile).performClick()
        // Request code 4 with a 1:1 ratio is the idol photo crop started by that row's edit
        // button.
        pickAndCrop(edit, 1f, 4)
        row(idols, "#JIMIN_BTS").findViewById<View>(R.id.iv_icon_most_favorite_edit_profile_fav_idol_item).performClick()
        // Once JIMIN_BTS is the most favourite, it is expected at adapter position 0. idleFor
        // inside the condition lets the reorder run between checks.
        waitFor { idleFor(20); idols.findViewHolderForAdapterPosition(0)?.itemView?.let { "#JIMIN_BTS" in visibleTexts(it) } == true }
        // J39: banner, cropped 2:1.
        edit.findViewById<View>(R.id.v_btn_change_profile_banner_edit_user_profile).performClick()
        // Request code 3 with a 2:1 ratio is the banner crop.
        pickAndCrop(edit, 2f, 3)

        // J46: leaving with changes asks first; "no" stays.
        edit.findViewById<View>(R.id.iv_back_app_bar_general).performClick()
        // Because fields changed, the back tap shows a question instead of finishing, and that
        // question is the latest dialog.
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(edit.getString(R.string.text_not_save_quit), question.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Here the neutral button is the answer that stays, so the activity must not be finishing
        // afterwards.
        question.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertFalse(edit.isFinishing)

        // J40: a taken nickname is refused; J45: save, then RESULT_OK.
        name.setText("editTaken")
        save.performClick()
        // Waits both for the duplicate toast and for the loading dialog to close, so the second
        // save is not tapped while the first is still running.
        waitFor { toast() == edit.getString(R.string.is_duplicated_nickname) && !edit.dialogLoading!!.isShowing }
        name.setText("editNew")
        save.performClick()
        waitFor { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // isFinishing alone does not show the banner was stored, so its URL is polled separately.
        waitFor { Backend.user(uid)!!.profileBannerUrl.isNotEmpty() }
        val user = Backend.user(uid)!!
        assertEquals("editNew", user.nickname)
        // JIMIN_BTS (ic_0006) comes first as most favourite, followed by the remaining ic_0001.
        // ic_0002 was deleted.
        assertEquals(listOf("ic_0006", "ic_0001"), user.icCodes)
        assertEquals("ic_0006", user.mostFavoriteIcCode)
        // The idol photo cropped earlier is stored under ic_0006.
        assertTrue(user.idolPhotoUrls.containsKey("ic_0006"))
    }
}
