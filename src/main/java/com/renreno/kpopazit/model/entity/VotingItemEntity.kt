/*
 * Holds one voting entry read by Gson; data and deadlineDate stay as plain strings and are not
 * parsed here.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

data class VotingItemEntity(
    @SerializedName("id") val id: String,
    @SerializedName("content_id") val contentId: String,
    @SerializedName("data") val data: String,
    @SerializedName("deadline_date") val deadlineDate: String
)
