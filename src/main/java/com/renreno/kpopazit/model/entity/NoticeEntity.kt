/*
 * Holds a notice that Gson fills from the title, main and create_date JSON keys.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

data class NoticeEntity(
    @SerializedName("title")
    val title: String,

    @SerializedName("main")
    val main: String,

    @SerializedName("create_date")
    val createDate: String
)
