/*
 * Holds one ranked content post read by Gson from snake_case JSON keys: author profile, idol
 * identity, text and image URLs, vote and dislike counters, and poll items with their counts. The
 * three vote counters, the dislike counter and the dislike flag are var, so they can change in
 * place after loading; the other fields stay fixed. myVotedItemId is the only nullable field.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

data class RankContentEntity(
    @SerializedName("_id")
    val id: String,
    @SerializedName("rank")
    val rank: Int = 0,
    @SerializedName("user_uid")
    val userUid: String,
    @SerializedName("ic_code")
    val icCode: String,
    @SerializedName("title_text")
    val titleText: String,
    @SerializedName("main_text")
    val mainText: String,
    @SerializedName("main_img_urls")
    val mainImgUrls: ArrayList<String>,
    @SerializedName("cnt_vote_idol")
    var cntVoteIdol: Long = 0,
    @SerializedName("cnt_vote_total_contents")
    var cntVoteTotalContents: Long,
    @SerializedName("cnt_vote_content")
    var cntVoteContent: Long,
    @SerializedName("cnt_dislike_content")
    var cntDislikeContent: Long,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("profile_img_url")
    val profileImgUrl: String,
    @SerializedName("idol_name")
    val idolName: String,
    @SerializedName("idol_group_name")
    val idolGroupName: String,
    @SerializedName("create_date")
    val createDate: String,
    @SerializedName("profile_banner_url")
    val profileBannerUrl: String,
    @SerializedName("cnt_comment")
    val cntComment: Long,
    @SerializedName("is_disliked_content")
    var isDisliked: Boolean,
    @SerializedName("is_deleted")
    val isDeleted: Boolean,
    @SerializedName("voting_items")
    val votingItems: ArrayList<VotingItemEntity>,
    @SerializedName("vote_counts")
    val voteCounts: ArrayList<Int>,
    @SerializedName("my_voted_item_id")
    val myVotedItemId: String?
) {
    /*
    Get Full Idol Name (With Space)
     */
    val fullNameWithSpace: String
        get() {
            // Joins group and idol names with one space only when both are non-blank; otherwise it
            // returns whichever one is non-blank. For example, group "X" with a blank idol name
            // gives "X", and two blank names give an empty string with no stray space.
            return if (idolName.isNotBlank() && idolGroupName.isNotBlank()) "$idolGroupName $idolName"
            else if (idolName.isNotBlank() && idolGroupName.isBlank()) idolName
            else if (idolName.isBlank() && idolGroupName.isNotBlank()) idolGroupName
            else ""
        }
}
