/*
 * Carries one content item as Gson reads it from JSON, mapping each snake_case key to a Kotlin
 * property. Alongside the title, text and image links, it holds the author's nickname and profile
 * images, idol and group names, counts, and a list of voting items with a separate list of vote
 * counts.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The vote count, dislike count, dislike flag, deletion flag and chosen voting item id are var, so
 * a caller can update them on this object in place without building a new one.
 */
data class ContentEntity(
		@SerializedName("_id")
		val id : String,
		@SerializedName("user_uid")
		val userUid : String,
		@SerializedName("ic_code")
		val icCode : String,
		@SerializedName("title_text")
		val titleText : String,
		@SerializedName("main_text")
		val mainText : String,
		@SerializedName("main_img_urls")
		val mainImgUrls : ArrayList<String>,
		@SerializedName("cnt_vote")
		var cntVote : Long,
		@SerializedName("cnt_dislike")
		var cntDislike : Long,
		@SerializedName("nickname")
		val nickname : String,
		@SerializedName("profile_img_url")
		val profileImgUrl : String,
		@SerializedName("idol_name")
		val idolName : String,
		@SerializedName("idol_group_name")
		val idolGroupName : String,
		@SerializedName("create_date")
		val createDate : String,
		@SerializedName("profile_banner_url")
		val profileBannerUrl : String,
		@SerializedName("cnt_comment")
		val cntComment : Long,
		@SerializedName("is_disliked_content")
		var isDisliked : Boolean,
		@SerializedName("parent_id")
		val parentId : String? = null,
		@SerializedName("is_deleted")
		var isDeleted : Boolean,
		@SerializedName("voting_items")
		val votingItems : ArrayList<VotingItemEntity>,
		@SerializedName("vote_counts")
		val voteCounts : ArrayList<Int>,
		@SerializedName("my_voted_item_id")
		var myVotedItemId : String?
)
