/*
 * Declares the Retrofit contract for the Azit backend: each method maps to one HTTP call whose
 * arguments travel as query parameters, and in a few cases as multipart image parts. Every reply
 * arrives as a Single wrapping a ResponseEntity. Reads use GET and changes use PATCH or POST.
 * Callers get an implementation from Retrofit and must subscribe to the returned Single before the
 * request is sent. Paths that start with a slash resolve from the host root, while the rest
 * resolve relative to the base URL's path.
 */
package com.renreno.kpopazit.model.api.interfaces

import com.renreno.kpopazit.model.entity.AttendanceRewardEntity
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.model.entity.EventEntity
import com.renreno.kpopazit.model.entity.IdolCategoryEntity
import com.renreno.kpopazit.model.entity.NoticeEntity
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.model.entity.ResponseEntity
import com.renreno.kpopazit.model.entity.UserEntity
import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.model.entity.VoteHistoryEntity

import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AzitService {
    // 1. 글관련 api

    @GET("azit/content/get-by-search-word")
    fun getContentsBySearchWord(
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("user_uid") user_uid: String,
            @Query("search_word") search_word: String,
            @Query("country_code") country_code: String
    ) : Single<ResponseEntity<ArrayList<ContentEntity>>>

    /**
     * user_uid may be null, in which case the request carries only the content id.
     */
    @GET("azit/content/get-one-by-id")
    fun getContentById(
        @Query("id") id: String,
        @Query("user_uid") user_uid: String?
    ) : Single<ResponseEntity<ContentEntity>>

    /**
     * Finds the content that the given child id belongs under; user_uid and country_code are
     * optional and are left out when null.
     */
    @GET("azit/content/get-parent-content-by-child-id")
    fun getParentContentByChildId(
            @Query("id") id: String,
            @Query("user_uid") user_uid: String?,
            @Query("country_code") country_code: String?
    ) : Single<ResponseEntity<ContentEntity>>

    /**
     * Pages through the children of one content item: page and limit pick the slice and id names
     * the parent.
     */
    @GET("azit/content/get-child-contents-with-parent-content")
    fun getChildContentsWithParentContent(
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("id") id: String,
            @Query("user_uid") user_uid: String?,
            @Query("country_code") country_code: String?
    ) : Single<ResponseEntity<ArrayList<ContentEntity>>>

    /**
     * Deletion is sent as a PATCH, not an HTTP DELETE; the payload is typed Any, so callers get no
     * typed result from it.
     */
    @PATCH("azit/content/set-delete-content")
    fun deleteContent(
        @Query("user_uid") user_uid: String,
        @Query("content_id") content_id: String
    ) : Single<ResponseEntity<Any>>

    /**
     * is_disliked carries the new state, so the same call both sets and clears the mark; Retrofit
     * writes the Boolean as true or false in the query.
     */
    @PATCH("azit/content/set-dislike-content")
    fun setDislikeContent(
        @Query("user_uid") user_uid: String,
        @Query("content_id") content_id: String,
        @Query("is_disliked") is_disliked: Boolean
    ) : Single<ResponseEntity<Any>>

    /**
     * Both user_uid and country_code are nullable, so this page can be requested without either.
     */
    @GET("azit/content/get-latest")
    fun getLatestContents(
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("user_uid") user_uid: String?,
            @Query("country_code") country_code: String?
    ) : Single<ResponseEntity<ArrayList<ContentEntity>>>

    /**
     * This path and the two rank paths below begin with a slash, so they resolve from the host
     * root and skip any path segment in the base URL, unlike the relative paths around them.
     */
    @GET("/azit/content/get-by-idol-rank-this-week")
    fun getRankContentsThisWeek(
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("user_uid") user_uid: String?,
            @Query("country_code") country_code: String?
    ) : Single<ResponseEntity<ArrayList<RankContentEntity>>>

    /**
     * Narrows the same ranking query to a year and month; both go out as plain integers, with no
     * range check on this side.
     */
    @GET("/azit/content/get-by-idol-rank-year-month")
    fun getRankContentsYearMonth(
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("year") year: Int,
            @Query("month") month: Int,
            @Query("user_uid") user_uid: String?,
            @Query("country_code") country_code: String?
    ) : Single<ResponseEntity<ArrayList<RankContentEntity>>>

    /**
     * Adds week to narrow the month further; all three rank calls share page, limit, user_uid and
     * country_code.
     */
    @GET("/azit/content/get-by-idol-rank-year-month-week")
    fun getRankContentsYearMonthWeek(
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("year") year: Int,
            @Query("month") month: Int,
            @Query("week") week: Int,
            @Query("user_uid") user_uid: String?,
            @Query("country_code") country_code: String?
    ) : Single<ResponseEntity<ArrayList<RankContentEntity>>>

    /**
     * Here country_code is non-null and so is always sent, unlike in getLatestContents.
     */
    @GET("azit/content/get-latest-by-ic-code")
    fun getLatestContentsByIcCode(
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("user_uid") user_uid: String?,
            @Query("ic_code") ic_code: String,
            @Query("country_code") country_code: String
    ): Single<ResponseEntity<ArrayList<ContentEntity>>>

    /**
     * user_uid is required for this feed, while country_code may be left out.
     */
    @GET("azit/content/get-my-feed-contents")
    fun getMyFeedContents(
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("user_uid") user_uid: String,
            @Query("country_code") country_code: String?
    ) : Single<ResponseEntity<ArrayList<ContentEntity>>>

    /**
     * Multipart overload: each element of main_images becomes its own form part, while the text
     * fields still travel in the query string. A non-null voting_item_texts is sent as one
     * voting_item_texts parameter per element. A null parent_id, vote list or deadline is omitted.
     */
    @Multipart
    @POST("/azit/content")
    fun createContent(
            @Query("user_uid") user_uid: String,
            @Query("ic_code") ic_code: String,
            @Query("title_text") title_text: String,
            @Query("main_text") main_text: String,
            @Part main_images: ArrayList<MultipartBody.Part>,
            @Query("parent_id") parent_id: String?,
            @Query("voting_item_texts") voting_item_texts: ArrayList<String>?,
            @Query("vote_deadline_hour") vote_deadline_hour: Int?
    ) : Single<ResponseEntity<Int>>

    /**
     * Overload without images; Kotlin picks it by argument list, and it posts to the same path
     * with no multipart body.
     */
    @POST("/azit/content")
    fun createContent(
            @Query("user_uid") user_uid: String,
            @Query("ic_code") ic_code: String,
            @Query("title_text") title_text: String,
            @Query("main_text") main_text: String,
            @Query("parent_id") parent_id: String?,
            @Query("voting_item_texts") voting_item_texts: ArrayList<String>?,
            @Query("vote_deadline_hour") vote_deadline_hour: Int?
    ) : Single<ResponseEntity<Int>>

    // 2. 유저관련 api

    @GET("azit/user")
    fun getUser(
        @Query("user_uid") user_uid: String
    ) : Single<ResponseEntity<UserEntity>>

    @GET("azit/user/get-user-favorite-idols")
    fun getUserFavoriteIdols(
        @Query("user_uid") user_uid: String,
        @Query("country_code") country_code: String
    ) : Single<ResponseEntity<ArrayList<UserFavoriteIdolEntity>>>

    /**
     * user_uid is nullable, so this list can also be fetched without a user.
     */
    @GET("azit/user/idol-categories")
    fun getUserIdolCategoryCodes(
        @Query("user_uid") user_uid: String?
    ) : Single<ResponseEntity<ArrayList<IdolCategoryEntity>>>

    /**
     * The Boolean answer comes inside ResponseEntity, not as a bare value.
     */
    @GET("azit/user/is-exist-user")
    fun isExistUser(
        @Query("user_uid") user_uid: String
    ) : Single<ResponseEntity<Boolean>>

    @GET("azit/user/is-duplicated-nickname")
    fun isDuplicatedNickname(
        @Query("nickname") nickname: String
    ) : Single<ResponseEntity<Boolean>>

    @PATCH("azit/user/set-nickname")
    fun setUserNickname(
        @Query("user_uid") user_uid: String,
        @Query("new_nickname") new_nickname: String
    ) : Single<ResponseEntity<Any>>



    /**
     * Sends the user id together with the given token; the reply payload is untyped.
     */
    @PATCH("azit/user/set-fcm-token")
    fun setFcmToken(
        @Query("user_uid") user_uid: String,
        @Query("token") token: String
    ) : Single<ResponseEntity<Any>>

    /**
     * type_push is a plain integer chosen by the caller, and no set of allowed values is declared
     * here.
     */
    @PATCH("azit/user/set-is-push-notification")
    fun setIsPushNotification(
        @Query("user_uid") user_uid: String,
        @Query("is_push") is_push: Boolean,
        @Query("type_push") type_push: Int
    ) : Single<ResponseEntity<Any>>

    @get:GET("/")
    val helloWorld : Single<ResponseEntity<String>>

    /**
     * The Kotlin name idol_category_code goes out under the query key ic_code.
     */
    @GET("azit/user/get-favorite-idol-by-ic-code")
    fun getFavoriteIdolByIcCode(
            @Query("user_uid") user_uid: String,
            @Query("country_code") country_code: String,
            @Query("ic_code") idol_category_code: String
    ) : Single<ResponseEntity<UserFavoriteIdolEntity>>

    /**
     * ic_codes and added_profile_ic_codes each expand into repeated query keys, one per element,
     * and an empty list adds no key at all; p_images supplies the multipart parts.
     */
    @Multipart
    @POST("azit/user")
    fun createUser(
            @Query("user_uid") user_uid: String,
            @Query("nickname") nickname: String,
            @Query("country_code") country_code: String,
            @Query("ic_codes") ic_codes: ArrayList<String>,
            @Query("added_profile_ic_codes") added_profile_ic_codes: ArrayList<String>,
            @Part p_images: ArrayList<MultipartBody.Part>
    ) : Single<ResponseEntity<Any>>

    /**
     * Uses the same endpoint and query keys as createUser, but sends no multipart body.
     */
    @POST("azit/user")
    fun createUserNoProfile(
        @Query("user_uid") user_uid: String,
        @Query("nickname") nickname: String,
        @Query("country_code") country_code: String,
        @Query("ic_codes") ic_codes: ArrayList<String>,
        @Query("added_profile_ic_codes") added_profile_ic_codes: ArrayList<String>
    ) : Single<ResponseEntity<Any>>

    /**
     * Uploads exactly one image part, unlike the list-based multipart calls.
     */
    @Multipart
    @PATCH("azit/user/set-profile-banner")
    fun setUserProfileBanner(
        @Query("user_uid") user_uid: String,
        @Part image: MultipartBody.Part
    ) : Single<ResponseEntity<Any>>

    /**
     * ic_codes, added_profile_ic_codes and deleted_profile_ic_codes each expand into repeated
     * keys, alongside one required most_favorite_ic_code and a list of image parts.
     */
    @Multipart
    @PATCH("azit/user/set-favorite-idol-info")
    fun setUserFavoriteIdolInfo(
            @Query("user_uid") user_uid: String,
            @Query("ic_codes") ic_codes: ArrayList<String>,
            @Query("added_profile_ic_codes") added_profile_ic_codes: ArrayList<String>,
            @Query("most_favorite_ic_code") most_favorite_ic_code: String,
            @Query("deleted_profile_ic_codes") deleted_profile_ic_codes: ArrayList<String>,
            @Part images: ArrayList<MultipartBody.Part>
    ) : Single<ResponseEntity<Any>>
    /**
     * Image-free variant at its own path; it has no added_profile_ic_codes list, only ic_codes,
     * the favorite code and the deleted codes.
     */
    @PATCH("azit/user/set-favorite-idol-info-without-image")
    fun setUserFavoriteIdolInfoWithoutImage(
        @Query("user_uid") user_uid: String,
        @Query("ic_codes") ic_codes: ArrayList<String>,
        @Query("most_favorite_ic_code") most_favorite_ic_code: String,
        @Query("deleted_profile_ic_codes") deleted_profile_ic_codes: ArrayList<String>
    ) : Single<ResponseEntity<Any>>

    /**
     * The Kotlin parameter ic_codes is sent under the key idol_category_codes, one entry per
     * element.
     */
    @PATCH("azit/user/idol-categories")
    fun setUserIdolCategoryCodes(
        @Query("user_uid") user_uid: String,
        @Query("idol_category_codes") ic_codes: ArrayList<String>
    ) : Single<ResponseEntity<ArrayList<Any>>>


    /**
     * Only the user id is sent; the reply is decoded into AttendanceRewardEntity.
     */
    @PATCH("azit/user/check-attendance-date")
    fun checkAttendanceDate(
        @Query("user_uid") user_uid: String
    ) : Single<ResponseEntity<AttendanceRewardEntity>>

    /**
     * add_cnt_star is a Long, and get_stars_type is omitted when null; the reply payload is a
     * Long.
     */
    @PATCH("azit/user/add-star")
    fun addUserStar(
        @Query("user_uid") user_uid: String,
        @Query("add_cnt_star") add_cnt_star: Long,
        @Query("get_stars_type") get_stars_type: Int?
    ) : Single<ResponseEntity<Long>>

    /**
     * The parameter names differ from the wire keys: line goes out as origin_text and country as
     * to.
     */
    @GET("azit/translate")
    fun translate(
            @Query("origin_text") line: String,
            @Query("to") country: String
    ) : Single<ResponseEntity<String>>


    /**
     * Same path as translate, with a separator added; here the reply is decoded as a list of
     * strings instead of a single string.
     */
    @GET("azit/translate")
    fun translateWithSeparator(
            @Query("origin_text") line: String,
            @Query("to") country: String,
            @Query("separator") separator: String
    ) : Single<ResponseEntity<ArrayList<String>>>

    /**
     * Pages through events for one country; country_code is required.
     */
    @GET("azit/tool/get-events-by-page")
    fun getEventsByPage(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("country_code") country_code: String
    ) : Single<ResponseEntity<ArrayList<EventEntity>>>

    /**
     * Same paging scheme as getEventsByPage, applied to notices.
     */
    @GET("azit/tool/get-notices-by-page")
    fun getNoticesByPage(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("country_code") country_code: String
    ) : Single<ResponseEntity<ArrayList<NoticeEntity>>>

    // 3. 아이돌 관련 api

    @GET("azit/idol/get-by-chosung")
    fun getIdolCategoriesByChoSung(
            @Query("search_str") search_str: String,
            @Query("country_code") country_code: String?
    ) : Single<ResponseEntity<ArrayList<IdolCategoryEntity>>>

    @GET("azit/idol/get-total-cnt-vote-by-ic-code")
    fun getTotalCntVoteIdol(
        @Query("ic_code") ic_code: String
    ) : Single<ResponseEntity<Long>>

    @GET("azit/idol/get-cnt-vote-by-ic-code-this-week")
    fun getCntVoteIdolThisWeek(
        @Query("ic_code") ic_code: String
    ) : Single<ResponseEntity<Long>>

    /**
     * Returns the idol's rank for the given year and month as an Int.
     */
    @GET("azit/idol/get-rank-year-month")
    fun getIdolRankYearMonth(
            @Query("ic_code") ic_code: String,
            @Query("year") year: Int,
            @Query("month") month: Int
    ) : Single<ResponseEntity<Int>>

    @GET("azit/idol/get-rank-year-month-week")
    fun getIdolRankYearMonthWeek(
            @Query("ic_code") ic_code: String,
            @Query("year") year: Int,
            @Query("month") month: Int,
            @Query("week") week: Int
    ) : Single<ResponseEntity<Int>>

    /**
     * The path ends in a slash, so the query string follows it directly.
     */
    @GET("azit/idol/")
    fun getIdolCategory(
            @Query("ic_code") ic_code: String,
            @Query("country_code") country_code: String?
    ) : Single<ResponseEntity<IdolCategoryEntity>>

    @GET("azit/user/get-vote-history-this-week")
    fun getUserVoteHistoryThisWeek(
        @Query("user_uid") user_uid: String,
        @Query("country_code") country_code: String?
    ) : Single<ResponseEntity<ArrayList<VoteHistoryEntity>>>

    /**
     * deadline_date travels as a String, so its format is whatever the caller builds.
     */
    @POST("azit/vote")
    fun vote(
        @Query("user_uid") user_uid: String,
        @Query("voting_item_id") voting_item_id: String,
        @Query("deadline_date") deadline_date: String,
        @Query("content_id") content_id: String
    ) : Single<ResponseEntity<Any>>

    /**
     * Sends a Long count together with the idol code and the user id; the reply is untyped.
     */
    @PATCH("azit/idol/vote")
    fun voteIdol(
        @Query("ic_code") ic_code: String,
        @Query("add_cnt_vote") add_cnt_vote: Long,
        @Query("user_uid") user_uid: String
    ) : Single<ResponseEntity<Any>>

    /**
     * Like voteIdol, but it also names a content_id, and its reply is an Int instead of an untyped
     * payload.
     */
    @PATCH("azit/content/vote")
    fun voteContent(
        @Query("content_id") content_id: String,
        @Query("ic_code") ic_code: String,
        @Query("add_cnt_vote") add_cnt_vote: Long,
        @Query("user_uid") user_uid: String
    ) : Single<ResponseEntity<Int>>
}
