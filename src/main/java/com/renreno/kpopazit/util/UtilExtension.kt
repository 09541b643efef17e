/*
 * Extension helpers for an Android app: dp and pixel conversion, HTML text rendering, abbreviated
 * and comma-grouped number text, parsing "year-month-day hour:minute" strings into display text or
 * a Date, ordinal and rank labels, entity-to-entity mapping, and Glide image loading into an
 * ImageView. The functions share no state and can be called in any order. Int overloads convert to
 * Long and delegate to the Long versions.
 */
package com.renreno.kpopazit.util

import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ViewTarget
import com.renreno.kpopazit.R
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.model.entity.IdolCategoryEntity
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.model.entity.VotingItemEntity

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.pow

/**
 * Divides by the system display density, turning a pixel count into dp with the fraction cut off:
 * 300 at density 3.0 gives 100.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by the density: 30 at density 2.0 gives 60. The banner loaders below use this for
 * their corner radius.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun String.htmlToString(): Spanned {
    // Raw line breaks collapse in HTML, so each newline becomes a break tag to keep multi-line
    // text on separate lines.
    val content = this.replace("\n", "<br />")
    // API 24 and above take a mode flag; older releases only have the single-argument form.
    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(content)
    }
    return result
}


// Abbreviates the number with K/M/B/T, keeping up to three decimal digits.
fun Long.toVerifyNumberFormat(decimals: Int): String {
    // The count of commas in the locale-formatted number picks the unit. For example, 1,234,567
    // has two commas, so the result is in M.
    val list = NumberFormat.getInstance(Locale.getDefault()).format(this).toString().split(",")

    var decimalCount = decimals

    // The -1 values are markers: remainder stays -1 only for values below one thousand, which then
    // print as plain digits with no unit or decimals.
    var quotient = -1L

    var remainder = -1L
    var unitStr = ""

    // For 1234567: quotient = 1, and remainder = 234567 / 1000 = 234, so with 2 decimals the
    // result is "1.23M".
    when (list.count() - 1) {
        0 -> {
            quotient = this
        }
        1 -> {
            quotient = (this / 1000)
            remainder = (this % 1000)
            unitStr = "K"
        }
        2 -> {
            quotient = (this / 1000000)
            remainder = (this % 1000000) / 1000
            unitStr = "M"
        }
        3 -> {
            quotient = (this / 1000000000)
            remainder = (this % 1000000000) / 1000000
            unitStr = "B"
        }
        else -> {
            // Four or more commas all fall here, so every larger value is expressed in T.
            quotient = (this / 1000000000000)
            remainder = (this % 1000000000000) / 1000000000
            unitStr = "T"
        }
    }

    // The remainder never holds more than three digits, so the requested decimals are clamped to
    // 0..3.
    if (decimalCount < 0) {
        decimalCount = 0
    } else if (3 < decimalCount) {
        decimalCount = 3
    }


    return if (remainder == -1L) {
        quotient.toString()
    } else {
        // Exact multiples still show the requested zeros: 2000 with 2 decimals gives "2.00K", and
        // with 0 decimals gives "2K".
        if (remainder == 0L) {
            var decimalStr = ""

            if (0 != decimalCount) {
                decimalStr += "."
            }

            if (1 <= decimalCount) {
                for (i in 1..decimalCount) {
                    decimalStr += "0"
                }
            }

            "$quotient$decimalStr$unitStr"
        } else {
            // Cuts the three-digit remainder down to the requested digits. For 1234 with 2
            // decimals, the factor is 100 / 10 = 10, so 234 / 10 = 23 and the result is "1.23K".
            // With 3 decimals the factor is 1, giving "1.234K". The digits keep their leading
            // zeros (1050 gives "1.05K"), and with no decimals there is no point ("1K").
            val remainderFactor = (100f / 10.0.pow(decimalCount - 1).toFloat()).toLong()
            val decimalStr = (remainder / remainderFactor).toString().padStart(decimalCount, '0')
            if (decimalCount == 0) "$quotient$unitStr" else "$quotient.$decimalStr$unitStr"
        }
    }
}


fun Int.toVerifyNumberFormat(decimals: Int): String {
    return toLong().toVerifyNumberFormat(decimals)
}

/**
 * Expects a date and a time separated by a space, with "-" and ":" inside them. Missing parts
 * throw IndexOutOfBoundsException, and non-digits throw NumberFormatException. Seconds, if
 * present, are ignored. A time of "14:05" becomes "pm 02:05". The year is printed as is, while the
 * month and day are zero-padded.
 */
fun String.toPrettyDateStr(): String {
    val split = this.split(" ")

    var days = split[0]
    var daysSplit = days.split("-")
    val year = daysSplit[0].toInt()
    val month = daysSplit[1].toInt()
    val day = daysSplit[2].toInt()

    var time = split[1]
    var timeSplit = time.split(":")
    val hour = timeSplit[0].toInt()
    val min = timeSplit[1].toInt()

    return "$year." + "${month.getZeroTimeStr()}" + "." + "${day.getZeroTimeStr()}" + " " + hour.getPmAm() + " " + hour.getPrettyTimeStr() + ":" + "${min.getZeroTimeStr()}"
}


/**
 * Only hours above 12 are shifted, so 12 prints "12" and 0 prints "00".
 */
private fun Int.getPrettyTimeStr(): String {
    return if (12 < this) {
        (this - 12).getZeroTimeStr()
    } else {
        this.getZeroTimeStr()
    }
}

/**
 * Hour 12 counts as "pm".
 */
private fun Int.getPmAm(): String {
    return if (this < 12) {
        "am"
    } else {
        "pm"
    }
}

private fun Int.getZeroTimeStr(): String {
    return if (this < 10) {
        "0$this"
    } else {
        "$this"
    }
}


// Converts minutes to milliseconds.
fun Long.toMilliseconds(): Long {
    return this * 60000
}

fun Int.toMilliseconds(): Long {
    return this.toLong().toMilliseconds()
}

/**
 * Unlike toPrettyDateStr, this requires a seconds field. Calendar months are zero-based, hence
 * month - 1. The default time zone applies. The millisecond field keeps its value from
 * getInstance, because set leaves it untouched.
 */
fun String.customDateToDate(): Date {
    val date = this.split(" ")
    val dayList = date[0].split("-")
    val minuteList = date[1].split(":")

    val year = dayList[0].toInt()
    val month = dayList[1].toInt()
    val day = dayList[2].toInt()

    val hour = minuteList[0].toInt()
    val minute = minuteList[1].toInt()
    val seconds = minuteList[2].toInt()

    val calendar = Calendar.getInstance()

    calendar.set(year, month - 1, day, hour, minute, seconds)

    return calendar.time
}

/**
 * Values outside 1..12 give an empty string.
 */
fun Int.toMonthString(): String {
    val result = when (this) {
        1 -> "Jan"
        2 -> "Feb"
        3 -> "Mar"
        4 -> "Apr"
        5 -> "May"
        6 -> "Jun"
        7 -> "Jul"
        8 -> "Aug"
        9 -> "Sep"
        10 -> "Oct"
        11 -> "Nov"
        12 -> "Dec"
        else -> ""
    }


    return result
}

fun String.findUrl(): String? {

    val urlPattern = Pattern.compile("[(http(s)?):\\/\\/(www\\.)?a-zA-Z0-9@:%._\\+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_\\+.~#?&//=]*)")
    val urlMatcher = urlPattern.matcher(this)

    if (urlMatcher.find()) {
        // Only the first match is returned, and null is returned when there is none.
        return urlMatcher.group(0)
    } else {
        return null
    }

}

/**
 * With the default pattern, digits are grouped by three and any fraction is dropped, using the
 * default locale's grouping symbol: 1234567 gives "1,234,567" where the symbol is a comma.
 */
fun Long.numberFormatComma(pattern: String = "###,###"): String {
    var decimalFormat = DecimalFormat(pattern)
    return decimalFormat.format(this)
}

fun Int.numberFormatComma(pattern: String = "###,###"): String {
    return toLong().numberFormatComma(pattern)
}

/**
 * Only commas are stripped. Any other non-digit character makes toLong throw
 * NumberFormatException.
 */
fun String.removeCommaToLong(): Long {
    return this.replace(",", "").toLong()
}

/**
 * The arguments are positional, so their order must match the ContentEntity constructor. The
 * seventeenth argument is always passed as null.
 */
fun RankContentEntity.toContentEntity() = ContentEntity(
    id,
    userUid,
    icCode,
    titleText,
    mainText,
    mainImgUrls,
    cntVoteContent,
    cntDislikeContent,
    nickname,
    profileImgUrl,
    idolName,
    idolGroupName,
    createDate,
    profileBannerUrl,
    cntComment,
    isDisliked,
    null,
    isDeleted,
    votingItems,
    voteCounts,
    myVotedItemId
)

/**
 * The arguments are positional. The last three are fixed to null, false and null.
 */
fun IdolCategoryEntity.toUserFavoriteIdolEntity() = UserFavoriteIdolEntity(
    icCode,
    name,
    groupName,
    null,
    false,
    null
)

fun Int.toOrdinalString(): String {
    // The last digit picks the suffix, except for 11, 12 and 13 (and 111, 112...), which take "th".
    return when (if (this % 100 in 11..13) 0 else this % 10) {
        1 -> "${this}st"
        2 -> "${this}nd"
        3 -> "${this}rd"
        else -> "${this}th"
    }
}

/**
 * When the default language is Korean, the "위" suffix is appended. In all other languages, the
 * English ordinal is used.
 */
fun Int.toRankString(): String {
    return if (Locale.getDefault().language == Locale.KOREA.language) {
        "${this}위"
    } else {
        this.toOrdinalString()
    }
}

/**
 * The url may be null. The placeholder image shows while the load is in progress, and the result
 * is cropped to a circle.
 */
fun ImageView.setImageProfile(url: String?): ViewTarget<ImageView, Drawable> {
    return Glide.with(this).load(url)
        .placeholder(R.drawable.sample_favorite_idol_profile)
        .transform(CircleCrop())
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * CenterCrop runs before RoundedCorners so the corners are rounded on the already cropped image.
 * The 30 radius is converted to pixels.
 */
fun ImageView.setImageBanner(url: String): ViewTarget<ImageView, Drawable> {
    return Glide.with(this).load(url)
        .placeholder(R.drawable.placeholder_banner)
        .transform(MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(30.px)))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * This is the same pipeline for a Uri, such as one produced by toUri below.
 */
fun ImageView.setImageBanner(uri: Uri): ViewTarget<ImageView, Drawable> {
    return Glide.with(this).load(uri)
        .placeholder(R.drawable.placeholder_banner)
        .transform(MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(30.px)))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Builds an android.resource URI of the form package/type/entry from a resource id, so that
 * bundled resources can be passed to Uri-based loaders. An unknown id throws
 * Resources.NotFoundException.
 */
fun Int.toUri(resources: Resources): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(this))
        .appendPath(resources.getResourceTypeName(this))
        .appendPath(resources.getResourceEntryName(this)).build()
}
