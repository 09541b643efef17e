/*
 * Drives the post-writing screen end to end under Robolectric. A signed-up user opens the main
 * screen and switches to the search tab, and the Intent started by that tab's button is used to
 * build WriteActivity. The first test walks the full path: idol chips and the profile-edit round
 * trip, the text counters, image picking and cropping, and a three-option poll. It then checks the
 * stored post and the reward dialog that MainActivity shows when handed the write screen's result.
 * The second test checks that each refusal toast appears in turn and that no post reaches
 * Backend.server, which both tests read while holding the server's lock.
 */
package com.renreno.kpopazit

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.view.activity.EditUserProfileActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.WriteActivity
import com.renreno.kpopazit.view.dialog.DialogReward
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/** The system picker's documents, typed by extension (their bytes are registered with the resolver). */
private class PickedImages : ContentProvider() {
    override fun onCreate() = true
    /**
     * The type depends only on the last path segment: a.gif gives image/gif, and b.jpg or any
     * other name gives image/jpeg. A URI with no path segment throws at the !!.
     */
    override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".gif")) "image/gif" else "image/jpeg"
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class WriteTest {
    /**
     * The view is looked up again on each call, because the poll rows grow as options are added.
     */
    private fun rows(write: Activity) = write.findViewById<RecyclerView>(R.id.rv_voting_create_voting_list)

    private fun openWrite(uid: String): Pair<MainActivity, WriteActivity> {
        // Two favourite codes are signed up, so the write screen should show two idol chips plus
        // the "+add" chip, which is why the wait below is for three children.
        Backend.signUp(uid, icCodes = listOf("ic_0001", "ic_0002"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bnv_main).selectedItemId = R.id.btmNavSearch
        idleFor(100)
        main.findViewById<View>(R.id.fab_search).performClick()
        // The peek leaves the started Intent queued, so the first test can later take main's
        // started-for-result entry and hand the write screen's result back to it.
        val write = Robolectric.buildActivity(WriteActivity::class.java, shadowOf(main).peekNextStartedActivity()).setup().get()
        waitFor { write.findViewById<ChipGroup>(R.id.cg_idol_write).childCount == 3 }
        return main to write
    }

    // J62–J67: chips, "+add", title/body counters, images (GIF first, then a cropped JPEG), a 3-option poll, post, reward.
    @Test
    fun writePostWithImagesAndPollThenRewardDialog() {
        val uid = "g_write_1"
        val (main, write) = openWrite(uid)
        val chips = write.findViewById<ChipGroup>(R.id.cg_idol_write)
        val chip = { i: Int -> chips.getChildAt(i) as Chip }
        assertEquals(listOf("#JISOO_BLACKPINK", "#JENNIE_BLACKPINK", "+" + write.getString(R.string.add)), (0..2).map { chip(it).text.toString() })
        assertTrue(chip(0).isChecked)
        assertEquals("@$uid", write.findViewById<TextView>(R.id.tv_nickname_write).text.toString())

        // "+add" opens profile edit (5); a cancel selects chip 0 again, OK reloads the chips (ROSE, now most favourite, first).
        chip(1).performClick()
        chip(2).performClick()
        val edit = shadowOf(write).nextStartedActivityForResult
        assertEquals(EditUserProfileActivity::class.java.name, edit.intent.component?.className)
        assertEquals(5, edit.requestCode)
        shadowOf(write).receiveResult(edit.intent, Activity.RESULT_CANCELED, null)
        assertTrue(chip(0).isChecked)
        // The favourites are changed on the backend before OK is delivered, so the reload has
        // something new to show: three codes with ic_0003 most favourite, hence four chips and
        // ROSE first. check throws if the call's result is false.
        check(AzitApi.setUserFavoriteIdolInfoWithoutImage(uid, arrayListOf("ic_0001", "ic_0002", "ic_0003"), "ic_0003", arrayListOf()).blockingGet().isResult)
        shadowOf(write).receiveResult(edit.intent, Activity.RESULT_OK, null)
        waitFor { chips.childCount == 4 }
        assertEquals("#ROSE_BLACKPINK", chip(0).text.toString())
        assertTrue(chip(0).isChecked)

        // The counter counts the raw text with its spaces, 2 + 13 + 1 = 16 of 20, while the stored
        // title is trimmed to "My first post". The body "Hello azit" counts 10 of 200.
        write.findViewById<EditText>(R.id.et_title_write).setText("  My first post ")
        write.findViewById<EditText>(R.id.et_main_write).setText("Hello azit")
        assertEquals("16/20", write.findViewById<TextView>(R.id.tv_title_counter_write).text.toString())
        assertEquals("10/200", write.findViewById<TextView>(R.id.tv_main_counter_write).text.toString())

        // Two images from the system picker: the GIF goes in as it is, the JPEG is cropped 2:1; ✕ removes the GIF.
        Robolectric.setupContentProvider(PickedImages::class.java, "picks")
        val gif = Uri.parse("content://picks/a.gif")
        val jpeg = Uri.parse("content://picks/b.jpg")
        // The supplier lambda builds a new 10-byte stream each time the URI is opened, so repeated
        // reads don't share a drained stream.
        for (uri in listOf(gif, jpeg)) shadowOf(write.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(ByteArray(10)) }
        shadowOf(write.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        write.findViewById<View>(R.id.iv_btn_img_write).performClick()
        pickImages(write, Intent().apply {
            // The empty-label raw URI holds the GIF, and addItem appends the JPEG, giving a
            // two-item multi-select result.
            clipData = ClipData.newRawUri("", gif).apply { addItem(ClipData.Item(jpeg)) }
        })
        // Only one crop request is taken and checked, the one for the JPEG, because the GIF is
        // kept as it is.
        val crop = shadowOf(write).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        assertEquals(2f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        val out = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // The output file gets 20 bytes before RESULT_OK comes back, so the cropped image exists
        // and is non-empty when the write screen reads it. Its size also differs from the 10-byte
        // picked streams.
        File(out.path!!).writeBytes(ByteArray(20) { 3 })
        shadowOf(write).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        idleFor(100)
        val previews = write.findViewById<RecyclerView>(R.id.rv_write)
        // Two previews means both the GIF and the cropped JPEG are shown.
        assertEquals(2, previews.adapter!!.itemCount)
        previews.getChildAt(0).findViewById<View>(R.id.iv_btn_remove_preview).performClick()
        idleFor(100)
        assertEquals(1, previews.adapter!!.itemCount)

        // A poll of three options ("+" on the last row), deadline 1 day and 1 hour.
        write.findViewById<View>(R.id.tv_btn_vote_write).performClick()
        idleFor(100)
        // A new poll starts with two rows, and "+" on row index 1, the last one, brings the count
        // to three.
        rows(write).getChildAt(1).findViewById<View>(R.id.iv_btn_add_remove_voting_write_item).performClick()
        idleFor(100)
        assertEquals(3, rows(write).childCount)
        listOf("Red", "Blue", "Green").forEachIndexed { i, t ->
            rows(write).getChildAt(i).findViewById<EditText>(R.id.et_voting_write_item).setText(t)
        }
        // Day index 1 means one day. The hour spinner keeps its default of one hour, so the
        // deadline checked below is 24 + 1 = 25 hours after createDate.
        write.findViewById<Spinner>(R.id.sp_day_create_voting_list).setSelection(1)

        write.findViewById<View>(R.id.iv_btn_ok_write).performClick()
        // Posting runs asynchronously, so the test waits for the activity to finish before reading
        // the toast and the server.
        waitFor { write.isFinishing }
        assertEquals(write.getString(R.string.success_write), ShadowToast.getTextOfLatestToast())
        // The server is read under its own monitor, and last picks the newest content stored for
        // this uid.
        val content = synchronized(Backend.server) { Backend.server.contents.last { it.userUid == uid } }
        // ic_0003 is stored because ROSE's chip was checked after the reload.
        assertEquals("ic_0003", content.icCode)
        assertEquals("My first post", content.titleText)
        assertEquals("Hello azit", content.mainText)
        // Only one image URL is stored because the GIF preview was removed before posting.
        assertEquals(1, content.mainImgUrls.size)
        assertEquals(listOf("Red", "Blue", "Green"), content.votingItems.map { it.data })
        assertEquals(Duration.ofHours(25), Duration.between(content.createDate, content.voteDeadline))

        // Back on the feed, the post bonus shows in the reward dialog.
        val result = shadowOf(write).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(write).resultCode)
        // MainActivity receives the write screen's own result Intent as the answer to the start it
        // made, and this triggers the reward dialog.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DialogReward && dialog.isShowing)
        // "50" must appear among the dialog's visible texts as the post bonus.
        assertTrue(visibleTexts(dialog.window!!.decorView).contains("50"))
    }

    // J64/J66 rules: a blank title, a blank option or a deadline under one hour blocks the post.
    @Test
    fun blankTitleBlankOptionAndShortDeadlineAreRefused() {
        // A uid of its own keeps the final none() check limited to posts made by this test.
        val (_, write) = openWrite("g_write_2")
        val ok = write.findViewById<View>(R.id.iv_btn_ok_write)
        ok.performClick()
        assertEquals(write.getString(R.string.empty_title), ShadowToast.getTextOfLatestToast())
        write.findViewById<EditText>(R.id.et_title_write).setText("Poll")
        write.findViewById<View>(R.id.tv_btn_vote_write).performClick()
        idleFor(100)
        // Only row 0 is filled, so the blank second option triggers the empty-option toast.
        rows(write).getChildAt(0).findViewById<EditText>(R.id.et_voting_write_item).setText("Yes")
        ok.performClick()
        assertEquals(write.getString(R.string.noti_empty_voting_item), ShadowToast.getTextOfLatestToast())
        rows(write).getChildAt(1).findViewById<EditText>(R.id.et_voting_write_item).setText("No")
        // With the day spinner left at its default, hour index 0 falls under the one-hour minimum.
        write.findViewById<Spinner>(R.id.sp_hour_create_voting_list).setSelection(0)
        ok.performClick()
        assertEquals(write.getString(R.string.noti_minimum_vote_deadline), ShadowToast.getTextOfLatestToast())
        // Idling 500 ms before the last checks gives any late asynchronous post time to show up as
        // a finished activity or a stored row.
        idleFor(500)
        assertTrue(!write.isFinishing)
        assertTrue(synchronized(Backend.server) { Backend.server.contents.none { it.userUid == "g_write_2" } })
    }
}
