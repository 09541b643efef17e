/*
 * Rejects images larger than MAX_SIZE_MB in a Matisse picker. filter first calls needFiltering,
 * which checks the item's MIME type against constraintTypes, so other types such as videos pass
 * through unchecked. Returning null accepts an item, and returning an IncapableCause rejects it
 * with a message.
 */
package com.renreno.kpopazit.util

import android.content.Context

import com.renreno.kpopazit.R
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils

class ImageSizeFilter : Filter() {

    override fun constraintTypes(): Set<MimeType> {
        return hashSetOf(
            MimeType.JPEG,
            MimeType.PNG,
            MimeType.BMP,
            MimeType.WEBP,
            MimeType.GIF
        )
    }

    override fun filter(context: Context?, item: Item?): IncapableCause? {

        if (!needFiltering(context, item)) return null

        // The bitmap bounds are only used for the log line below.
        val size = PhotoMetadataUtils.getBitmapBound(context?.contentResolver, item?.contentUri)
        Util.Log.d("width: ${size.x} height: ${size.y} " +
                 "size: ${PhotoMetadataUtils.getSizeInMB(item!!.size)}")

        // A 12.5 MB photo gives 10 < 12.5 and is rejected with a message formatted with 10. A
        // photo of exactly 10 MB passes.
        if (MAX_SIZE_MB < PhotoMetadataUtils.getSizeInMB(item.size)) {
            return IncapableCause(
                context?.getString(
                    R.string.not_correct_image_size,
                    MAX_SIZE_MB.toInt()
                )
            )
        }

        return null
    }

    companion object {
        const val MAX_SIZE_MB = 10F
    }
}
