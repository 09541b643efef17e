/*
 * Holds one ranked YouTube video as Gson maps it from JSON keys. The rank defaults to 0 when it is
 * left out of a Kotlin constructor call.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

data class YoutubeVideoEntity (
    @SerializedName("id") val id: String,
    @SerializedName("rank") val rank: Int = 0,
    @SerializedName("title") val title: String,
    @SerializedName("channelTitle") val channelTitle: String,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String,
    @SerializedName("yt_videoId") val youtubeVideoId: String
)
