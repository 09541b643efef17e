/*
 * Holds one user's profile, star balance, per-source star counts and push-notification switches as
 * Gson reads them from JSON, with each key set by its SerializedName annotation. All fields are
 * read-only, so a changed user means a new instance.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all seventeen fields, including the icCodes
 * list, so two users differ if even one star counter or push switch differs.
 */
data class UserEntity(
    @SerializedName("user_uid") val userUid: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("country_code") val country_code:String,
    @SerializedName("profile_img_url") val profileImgUrl: String,
    @SerializedName("profile_banner_url") val profileBannerUrl: String,
    @SerializedName("ic_codes") val icCodes: ArrayList<String>,
    @SerializedName("star") val star: Long,
    @SerializedName("is_admin") val isAdmin: Boolean,
    @SerializedName("star_get_by_attendance") val starGetByAttendance: Long,
    @SerializedName("star_get_by_content_bonus") val starGetByContentBonus: Long,
    @SerializedName("star_get_by_vote_bonus") val starGetByVoteBonus: Long,
    @SerializedName("star_get_by_ad_reward") val starGetByAdReward: Long,
    @SerializedName("star_get_by_event") val starGetByEvent: Long,
    @SerializedName("star_get_by_etc") val starGetByEtc: Long,
    @SerializedName("is_push_notice") val isPushNotice: Boolean,
    @SerializedName("is_push_event") val isPushEvent: Boolean,
    @SerializedName("is_push_comment") val isPushComment: Boolean,
)
