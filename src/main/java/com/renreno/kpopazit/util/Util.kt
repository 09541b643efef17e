package com.renreno.kpopazit.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.widget.ImageView
import android.widget.Toast

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.UUID

object Util {
    private const val PREF_NAME = "kpopazit_pref"
    private const val KEY_UUID = "KEY_UUID"
    private const val DYNAMIC_LINK_DOMAIN = "https://kpopazit.page.link"

    object Log {
        private const val TAG = "KpopAzit"

        fun d(msg: String?) {
            android.util.Log.d(TAG, msg ?: "null")
        }

        // Callers disagree on the order of the two strings, so both are simply logged together.
        fun d(a: String, b: String) {
            android.util.Log.d(TAG, "$a $b")
        }

        fun i(msg: String, tag: String) {
            android.util.Log.i(TAG, "$tag $msg")
        }

        fun w(msg: String, tag: String) {
            android.util.Log.w(TAG, "$tag $msg")
        }
    }

    object Pref {
        private fun pref(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        // null when nothing is stored
        fun getKeyValueString(context: Context, key: String): String? = pref(context).getString(key, null)

        fun setKeyValueString(context: Context, key: String, value: String) = pref(context).edit().putString(key, value).apply()

        // -1 when nothing is stored
        fun getKeyValueInt(context: Context, key: String): Int = pref(context).getInt(key, -1)

        fun setKeyValueInt(context: Context, key: String, value: Int) = pref(context).edit().putInt(key, value).apply()

        // -1 when nothing is stored
        fun getKeyValueLong(context: Context, key: String): Long = pref(context).getLong(key, -1L)

        fun setKeyValueLong(context: Context, key: String, value: Long) = pref(context).edit().putLong(key, value).apply()
    }

    // The stored UUID is the server's user uid ("g_...", "f_..." or a random UUID); "" when logged out.
    fun getUUID(context: Context): String = Pref.getKeyValueString(context, KEY_UUID) ?: ""

    fun setUUID(context: Context, uuid: String) = Pref.setKeyValueString(context, KEY_UUID, uuid)

    fun removeUUID(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(KEY_UUID).apply()

    fun hasUUID(context: Context): Boolean = getUUID(context).isNotEmpty()

    fun hasNotUUID(context: Context): Boolean = !hasUUID(context)

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * A file:// Uri (UCrop output) gives its own path. A content:// Uri (an uncropped pick) is
     * copied into the cache so that it can be uploaded as a file. null when neither works.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        return try {
            val file = File(context.cacheDir, "pick_${UUID.randomUUID()}")
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            Log.d(e.message)
            null
        }
    }

    // Only for UCrop outputs, which are files in the cache.
    fun uriToMultipartBodyPart(uri: Uri): MultipartBody.Part = fileToMultipartBodyPart(File(uri.path!!))

    fun uriToMultipartBodyPartByPath(context: Context, uri: Uri): MultipartBody.Part? =
        getPath(context, uri)?.let { fileToMultipartBodyPart(File(it)) }

    private fun fileToMultipartBodyPart(file: File): MultipartBody.Part {
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        return MultipartBody.Part.createFormData("upload", file.name, requestBody)
    }

    // The receiving side (ReplyActivity) reads the content id from the "content-id" query parameter.
    fun getShortDynamicLinkAsync(contentId: String, callback: (Uri?) -> Unit) {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse("$DYNAMIC_LINK_DOMAIN/content?content-id=$contentId"))
            .setDomainUriPrefix(DYNAMIC_LINK_DOMAIN)
            .buildShortDynamicLink()
            .addOnSuccessListener { callback(it.shortLink) }
            .addOnFailureListener { callback(null) }
    }

    fun share(context: Context, text: String, link: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text + link)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun sendEmail(context: Context, to: Array<String>, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, to)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        context.startActivity(intent)
    }

    /**
     * A week runs from Monday to Sunday and counts towards the month that holds its Thursday, so a
     * week that straddles two months belongs to the one with more of its days. The server ranks by
     * the same rule.
     */
    fun getMonthForWeekOfMonth(): Int = thursdayOfThisWeek().get(Calendar.MONTH) + 1

    // The year of that month: the last days of December can count towards January's first week.
    fun getYearForWeekOfMonth(): Int = thursdayOfThisWeek().get(Calendar.YEAR)

    // 1-based number of this week among the weeks of getMonthForWeekOfMonth()
    fun getWeekOfThisMonth(): Int = (thursdayOfThisWeek().get(Calendar.DAY_OF_MONTH) - 1) / 7 + 1

    private fun thursdayOfThisWeek(): Calendar = Calendar.getInstance().apply {
        time = Date()
        // Days since Monday: Monday 0 .. Sunday 6
        val fromMonday = (get(Calendar.DAY_OF_WEEK) + 5) % 7
        add(Calendar.DAY_OF_MONTH, 3 - fromMonday)
    }
}

fun getDp(dp: Int): Int = dp.px

@JvmName("getDpOf")
fun Int.getDp(): Int = px

// Plain-call forms of the extensions in UtilExtension.kt
fun htmlToString(html: String): Spanned = html.htmlToString()

fun toVerifyNumberFormat(number: Long, decimals: Int): String = number.toVerifyNumberFormat(decimals)

fun toPrettyDateStr(date: String): String = date.toPrettyDateStr()

fun customDateToDate(date: String): Date = date.customDateToDate()

fun toMonthString(month: Int): String = month.toMonthString()

fun toOrdinalString(n: Int): String = n.toOrdinalString()

fun findUrl(text: String): String? = text.findUrl()

fun numberFormatComma(number: Long, pattern: String = "###,###"): String = number.numberFormatComma(pattern)

fun removeCommaToLong(text: String): Long = text.removeCommaToLong()

fun setImageProfile(imageView: ImageView, url: String?) = imageView.setImageProfile(url)

fun setImageBanner(imageView: ImageView, url: String) = imageView.setImageBanner(url)
