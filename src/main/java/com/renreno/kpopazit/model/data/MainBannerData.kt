/*
 * Holds a main banner's image URI, a title parsed by htmlToString, and a nickname.
 */
package com.renreno.kpopazit.model.data

import android.net.Uri
import android.text.Spanned
import com.renreno.kpopazit.util.htmlToString

data class MainBannerData(
    val imageUri: Uri,
    val title: Spanned = htmlToString(""),
    val nickname: String = ""
)
