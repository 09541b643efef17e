/*
 * Wraps every request the app makes to the Azit server in static functions on one companion
 * object. Each function works out the server root through baseUrl, asks RetrofitCreator for an
 * AzitService bound to that root, and returns the service's Single unchanged. Threading, retries
 * and error handling are therefore left to whoever subscribes. Apart from the constants, no state
 * is kept between calls; the only shared input is the system property read by baseUrl. No function
 * checks its arguments, so nulls, empty lists and any page, limit, year or month values reach the
 * service exactly as given.
 */
package com.renreno.kpopazit.model.api

import com.renreno.kpopazit.model.api.interfaces.AzitService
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
import com.renreno.kpopazit.util.RetrofitCreator
import io.reactivex.Single
import java.util.ArrayList
import okhttp3.MultipartBody

/**
 * Has no instance members, so callers use the companion functions directly, as in
 * AzitApi.getUser(uid).
 */
class AzitApi{
    companion object{
        /**
         * Fallback root, used only when the system property below is not set.
         */
        private const val defaultBaseUrl = "https://203.0.113.10:44017/"
        // The setting "kpopazit.azit.url" points the app at another server (e.g. one on this machine).
        private val baseUrl get() = System.getProperty("kpopazit.azit.url") ?: defaultBaseUrl
        /**
         * Numbered reasons for granting stars, running from 1 to 6. addUserStar takes its
         * getStarsType as a plain Int, so nothing ties a value sent there to this set.
         */
        const val GET_STAR_TYPE_ATTENDANCE = 1
        const val GET_STAR_TYPE_CONTENT_BONUS = 2 //활동보너스
        const val GET_STAR_TYPE_VOTE_BONUS = 3    //투표보너스
        const val GET_STAR_TYPE_AD_REWARD = 4     //광고보상
        const val GET_STAR_TYPE_EVENT = 5         //이벤트
        const val GET_STAR_TYPE_ETC = 6           //기타
        
        /**
         * Takes no arguments and reads the service's helloWorld property instead of calling a
         * method with parameters.
         */
        fun getHelloWorld(): Single<ResponseEntity<String>> {
            // A service is requested from RetrofitCreator on every call, and baseUrl is evaluated
            // again each time. Setting the property while the app runs therefore affects the next
            // call made through any of these functions.
            return RetrofitCreator.create(baseUrl, AzitService::class.java).helloWorld
        }

        //id : ObjectId
        fun getContentById(id: String, userUid: String?): Single<ResponseEntity<ContentEntity>> {
            // userUid may be null here and is forwarded as null.
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getContentById(id, userUid)
        }

        //parentId : ObjectId or null
        fun createContent(userUid: String, icCode: String, title: String, main: String, images: ArrayList<MultipartBody.Part>, parentId: String? = null,  votingItemTexts: ArrayList<String>?, voteDeadlineHour: Int?): Single<ResponseEntity<Int>> {
            // Variant that uploads image parts with the post. parentId has a default but the two
            // voting parameters after it do not, so a caller that leaves out parentId must name
            // votingItemTexts and voteDeadlineHour.
            return RetrofitCreator.create(baseUrl, AzitService::class.java).createContent(userUid, icCode, title, main, images, parentId, votingItemTexts, voteDeadlineHour)
        }

        /**
         * Same request without image parts. Overload choice depends only on whether an images list
         * is passed, so an empty list still selects the variant above.
         */
        fun createContent(userUid: String, icCode: String, title: String, main: String,  parentId: String? = null,  votingItemTexts: ArrayList<String>?, voteDeadlineHour: Int?): Single<ResponseEntity<Int>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).createContent(userUid, icCode, title, main, parentId, votingItemTexts, voteDeadlineHour)
        }

        /**
         * Ranking for the current week. It is paged by page and limit, and countryCode defaults to
         * null when the caller leaves it out.
         */
        fun getRankContentsThisWeek(page: Int, limit: Int, userUid: String?, countryCode: String? = null): Single<ResponseEntity<ArrayList<RankContentEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getRankContentsThisWeek(page, limit, userUid, countryCode)
        }

        /**
         * year and month are forwarded without range checks, so for example month 13 is sent as 13
         * and the service decides what happens.
         */
        fun getRankContentsYearMonth(page: Int, limit: Int, year: Int, month: Int, userUid: String?, countryCode: String? = null): Single<ResponseEntity<ArrayList<RankContentEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getRankContentsYearMonth(page, limit, year, month, userUid, countryCode)
        }

        /**
         * Adds a week number to the year and month keys. Like them, it is forwarded as given.
         */
        fun getRankContentsYearMonthWeek(page: Int, limit: Int, year: Int, month: Int, week: Int, userUid: String?, countryCode: String? = null): Single<ResponseEntity<ArrayList<RankContentEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getRankContentsYearMonthWeek(page, limit, year, month, week, userUid, countryCode)
        }

        /**
         * Translates text into the language named by to, returning the result as one string.
         */
        fun translate(text: String, to: String): Single<ResponseEntity<String>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).translate(text, to)
        }

        /**
         * Returns a list instead of one string. How text is split on separator is decided by the
         * service, since nothing is split here.
         */
        fun translateWithSeparator(text: String, to: String, separator: String): Single<ResponseEntity<ArrayList<String>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).translateWithSeparator(text, to, separator)
        }

        fun getUserIdolCategoryCodes(userUid: String): Single<ResponseEntity<ArrayList<IdolCategoryEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getUserIdolCategoryCodes(userUid)
        }

        /**
         * The response carries a list of Any, so callers get no typed result, only the success or
         * failure carried by ResponseEntity.
         */
        fun setUserIdolCategoryCodes(userUid: String, icCodes:ArrayList<String>): Single<ResponseEntity<ArrayList<Any>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).setUserIdolCategoryCodes(userUid, icCodes)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun getUser(userUid: String): Single<ResponseEntity<UserEntity>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getUser(userUid)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun voteIdol(icCode: String, addCntVote: Long, userUid: String): Single<ResponseEntity<Any>> {
            // addCntVote is a Long and is sent with no sign or limit check.
            return RetrofitCreator.create(baseUrl, AzitService::class.java).voteIdol(icCode, addCntVote, userUid)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun voteContent(contentId: String, icCode: String, addCntVote: Long, userUid: String): Single<ResponseEntity<Int>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).voteContent(contentId, icCode, addCntVote, userUid)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun getLatestContents(page: Int, limit: Int, userUid: String?, countryCode: String? = null): Single<ResponseEntity<ArrayList<ContentEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getLatestContents(page, limit, userUid, countryCode)
        }

        // 검색어는 아이돌 이름의 초성으로 구성된다.
        // 만약 영어를 검색하고 싶다면 'A', 'S' 등으로 검색해야함
        fun getIdolCategoriesByChoSung(searchStr: String, countryCode: String? = null): Single<ResponseEntity<ArrayList<IdolCategoryEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getIdolCategoriesByChoSung(searchStr, countryCode)
        }

        /**
         * Returns a Boolean, where true is the duplicate case. The function name poses the
         * question as a duplicate check.
         */
        fun isDuplicatedNickname(nickname: String): Single<ResponseEntity<Boolean>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).isDuplicatedNickname(nickname)
        }

        /**
         * Creates the account together with profile image parts. icCodes and addedProfileIcCodes
         * are forwarded as separate lists.
         */
        fun createUser(userUid: String, nickname:String, countryCode: String, icCodes: ArrayList<String>, addedProfileIcCodes: ArrayList<String>, images: ArrayList<MultipartBody.Part>): Single<ResponseEntity<Any>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).createUser(userUid, nickname, countryCode, icCodes, addedProfileIcCodes,images)
        }

        /**
         * Same account creation as createUser but with no image parts. The other arguments are
         * identical, so the two differ only in the upload.
         */
        fun createUserNoProfile(userUid: String, nickname:String, countryCode: String, icCodes: ArrayList<String>, addedProfileIcCodes: ArrayList<String>): Single<ResponseEntity<Any>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).createUserNoProfile(userUid, nickname, countryCode, icCodes, addedProfileIcCodes)
        }

        /**
         * Existence check keyed by userUid. It is a separate request from createUser, which does
         * not check first.
         */
        fun isExistUser(userUid: String): Single<ResponseEntity<Boolean>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).isExistUser(userUid)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun addUserStar(userUid: String, addCntStar: Long, getStarsType:Int? = null): Single<ResponseEntity<Long>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).addUserStar(userUid, addCntStar, getStarsType)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun getChildContentsWithParentContent(page: Int, limit: Int, id: String, userUid: String?, countryCode: String? = null): Single<ResponseEntity<ArrayList<ContentEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getChildContentsWithParentContent(page, limit, id, userUid, countryCode)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun getMyFeedContents(page: Int, limit: Int, userUid: String, countryCode: String? = null): Single<ResponseEntity<ArrayList<ContentEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getMyFeedContents(page, limit, userUid, countryCode)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        //isDisliked : 사용자가 컨텐츠를 싫어요한 상태인지. 즉 싫어요 버튼을 눌렀을 때, 이 컨텐츠를 싫어요한 상태가 아니면 true, 이미 이 컨텐츠를 싫어요한 상태일 때 누르면 싫어요한 상태가 취소되니까 false.
        fun setDislikeContent(userUid: String, contentId:String, isDisliked: Boolean): Single<ResponseEntity<Any>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).setDislikeContent(userUid, contentId, isDisliked)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun getLatestContentsByIcCode(page: Int, limit: Int, userUid: String?, icCode: String, countryCode: String): Single<ResponseEntity<ArrayList<ContentEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getLatestContentsByIcCode(page, limit, userUid, icCode, countryCode)
        }

        fun getIdolCategory(icCode: String, countryCode: String): Single<ResponseEntity<IdolCategoryEntity>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getIdolCategory(icCode, countryCode)
        }

        /**
         * All-time vote total for one idol. getCntVoteIdolThisWeek below covers only the current
         * week.
         */
        fun getTotalCntVoteIdol(icCode: String): Single<ResponseEntity<Long>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getTotalCntVoteIdol(icCode)
        }

        fun getCntVoteIdolThisWeek(icCode: String): Single<ResponseEntity<Long>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getCntVoteIdolThisWeek(icCode)
        }

        /**
         * Returns the idol's rank as an Int for the given year and month.
         */
        fun getIdolRankYearMonth(icCode: String, year:Int,  month:Int): Single<ResponseEntity<Int>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getIdolRankYearMonth(icCode, year, month)
        }

        /**
         * Same as the month rank but narrowed by week, with all three keys forwarded without
         * checks.
         */
        fun getIdolRankYearMonthWeek(icCode: String, year:Int, month:Int,  week:Int): Single<ResponseEntity<Int>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getIdolRankYearMonthWeek(icCode, year, month, week)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun setUserProfileBanner(userUid: String, image: MultipartBody.Part): Single<ResponseEntity<Any>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).setUserProfileBanner(userUid, image)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun setUserFavoriteIdolInfo(userUid: String, icCodes: ArrayList<String>, addedProfileIcCodes: ArrayList<String>, mostFavoriteIcCode: String, deletedProfileIcCodes: ArrayList<String>, images: ArrayList<MultipartBody.Part>): Single<ResponseEntity<Any>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).setUserFavoriteIdolInfo(userUid, icCodes, addedProfileIcCodes,mostFavoriteIcCode,  deletedProfileIcCodes, images)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun setUserFavoriteIdolInfoWithoutImage(userUid: String, icCodes: ArrayList<String>, mostFavoriteIcCode: String, deletedProfileIcCodes: ArrayList<String>): Single<ResponseEntity<Any>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).setUserFavoriteIdolInfoWithoutImage(userUid, icCodes, mostFavoriteIcCode,  deletedProfileIcCodes)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun getUserFavoriteIdols(userUid: String, countryCode: String): Single<ResponseEntity<ArrayList<UserFavoriteIdolEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getUserFavoriteIdols(userUid, countryCode)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun getContentsBySearchWord(page: Int, limit: Int, userUid: String, searchWord: String, countryCode: String): Single<ResponseEntity<ArrayList<ContentEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getContentsBySearchWord(page, limit, userUid, searchWord, countryCode)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun checkAttendanceDate(userUid: String): Single<ResponseEntity<AttendanceRewardEntity>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).checkAttendanceDate(userUid)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun getUserVoteHistoryThisWeek(userUid: String, countryCode: String? = null): Single<ResponseEntity<ArrayList<VoteHistoryEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getUserVoteHistoryThisWeek(userUid, countryCode)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun getFavoriteIdolByIcCode(userUid: String, countryCode: String, icCode: String): Single<ResponseEntity<UserFavoriteIdolEntity>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getFavoriteIdolByIcCode(userUid, countryCode, icCode)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun setFcmToken(userUid: String, token: String): Single<ResponseEntity<Any>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).setFcmToken(userUid, token)
        }

        //db 속 user의 uid. 즉 FirebaseAuth에서 얻은 uid와는 다름
        fun setIsPushNotification(userUid: String, isPush: Boolean, typePush: Int ): Single<ResponseEntity<Any>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).setIsPushNotification(userUid, isPush, typePush)
        }

        /**
         * Notices and events use the same page, limit and countryCode paging, with countryCode
         * required.
         */
        fun getNoticesByPage(page: Int, limit: Int, countryCode: String): Single<ResponseEntity<ArrayList<NoticeEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getNoticesByPage(page, limit, countryCode)
        }

        fun getEventsByPage(page: Int, limit: Int, countryCode: String): Single<ResponseEntity<ArrayList<EventEntity>>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getEventsByPage(page, limit, countryCode)
        }

        // 자식 컨텐츠의 Id로 부모 컨텐츠 얻어오기
        fun getParentContentByChildId(id: String, userUid: String?, countryCode: String?): Single<ResponseEntity<ContentEntity>> {
            return RetrofitCreator.create(baseUrl, AzitService::class.java).getParentContentByChildId(id, userUid, countryCode)
        }

        /**
         * No duplicate check is made here; isDuplicatedNickname is a separate request.
         */
        fun setUserNickname(userUid: String, newNickname: String): Single<ResponseEntity<Any>>{
            return RetrofitCreator.create(baseUrl, AzitService::class.java).setUserNickname(userUid, newNickname)
        }

        /**
         * Sends both the user id and the content id, so the service can tie the deletion to that
         * user.
         */
        fun deleteContent(userUid: String, contentId: String): Single<ResponseEntity<Any>>{
            return RetrofitCreator.create(baseUrl, AzitService::class.java).deleteContent(userUid, contentId)
        }

        /**
         * Unlike voteIdol and voteContent, this selects a voting item and sends no vote count.
         * deadlineDate is a String forwarded without parsing or format checks.
         */
        fun vote(userUid: String,  votingItemId: String, deadlineDate: String, contentId: String): Single<ResponseEntity<Any>>{
            return RetrofitCreator.create(baseUrl, AzitService::class.java).vote(userUid,  votingItemId, deadlineDate,  contentId)
        }

    }
}
