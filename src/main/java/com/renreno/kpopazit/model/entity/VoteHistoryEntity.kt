/*
 * Holds the vote count for one idol, read by Gson, together with a display name built from the
 * group and idol names.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

data class VoteHistoryEntity(
    @SerializedName("idol_name") val idolName: String,
    @SerializedName("idol_group_name") val idolGroupName: String,
    @SerializedName("cnt_vote") val cntVote: Long
) {
    /**
     * The group name comes first, joined by a space, so group "B" and idol "A" give "B A"; a blank
     * part is left out, and two blank parts give an empty string.
     */
    val fullNameWithSpace: String
        get() = if(idolName.isNotBlank() && idolGroupName.isNotBlank()) idolGroupName+" "+idolName
                else if(idolName.isBlank() && idolGroupName.isNotBlank()) idolGroupName
                else if(idolName.isNotBlank() && idolGroupName.isBlank()) idolName
                else ""
}
