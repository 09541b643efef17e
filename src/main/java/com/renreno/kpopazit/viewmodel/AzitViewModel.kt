/*
 * Bridges the app's screens and the AzitApi request methods through an Android ViewModel. Each
 * public method starts one network call: the returned Rx stream is subscribed on the io scheduler,
 * its handlers run on the main thread, and the subscription is kept in one shared
 * CompositeDisposable that onCleared empties. A response carries isResult, msg and obj. When a
 * method has a matching private MutableLiveData, obj is written there first and the caller's
 * success callback runs after; otherwise obj reaches only the callback. In most methods a false
 * isResult goes to failCallback and a stream exception goes to errorCallback, so a screen can
 * observe the LiveData, pass callbacks, or both.
 */
package com.renreno.kpopazit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.model.entity.AttendanceRewardEntity
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.model.entity.EventEntity
import com.renreno.kpopazit.model.entity.IdolCategoryEntity
import com.renreno.kpopazit.model.entity.NoticeEntity
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.model.entity.UserEntity
import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.model.entity.VoteHistoryEntity
import com.renreno.kpopazit.model.repository.AzitRepository
import com.renreno.kpopazit.util.Util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import okhttp3.MultipartBody

/**
 * Declared open so subclasses can reuse the request methods. The backing MutableLiveData fields
 * are private, so a subclass, like any other caller, reads results only through the public
 * LiveData getters and changes them only by calling a request method. The log lines use
 * javaClass.simpleName, which is the runtime class, so a subclass's name appears in them.
 */
open class AzitViewModel: ViewModel() {
    /**
     * Collects the Disposable of every subscription started below. Entries are not removed when a
     * request finishes; onCleared clears the whole set at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Backing stores for fetched content, ranking and category data. Each is written by only one
     * request method, and only inside its isResult-true branch. A new response replaces the
     * previous list instead of appending to it: after page 1 and then page 2 are loaded, the
     * LiveData holds only page 2's items.
     */
    private val _contentById : MutableLiveData<ContentEntity> = MutableLiveData()
    private val _rankContentsThisWeek : MutableLiveData<ArrayList<RankContentEntity>> = MutableLiveData()
    private val _rankContentsYearMonth : MutableLiveData<ArrayList<RankContentEntity>> = MutableLiveData()
    private val _rankContentsYearMonthWeek : MutableLiveData<ArrayList<RankContentEntity>> = MutableLiveData()
    private val _userIdolCategoryEntities : MutableLiveData<ArrayList<IdolCategoryEntity>> = MutableLiveData()
    private val _latestContents : MutableLiveData<ArrayList<ContentEntity>> = MutableLiveData()
    private val _idolCategoriesByChoSung : MutableLiveData<ArrayList<IdolCategoryEntity>> = MutableLiveData()
    private val _childContentsWithParentContent : MutableLiveData<ArrayList<ContentEntity>> = MutableLiveData()
    private val _myFeedContents : MutableLiveData<ArrayList<ContentEntity>> = MutableLiveData()
    private val _latestContentsByIcCode : MutableLiveData<ArrayList<ContentEntity>> = MutableLiveData()

    /**
     * Single numbers from the idol vote endpoints: two totals as Long and two ranks as Int. Until
     * the matching request succeeds the LiveData has no value, so observers receive nothing. A
     * successful response with a null obj sets the value to null.
     */
    private val _totalCntVoteCertainIdol : MutableLiveData<Long> = MutableLiveData()
    private val _cntVoteCertainIdolThisWeek : MutableLiveData<Long> = MutableLiveData()
    private val _rankIdolByYearMonthWeek : MutableLiveData<Int> = MutableLiveData()
    private val _rankIdolByYearMonth : MutableLiveData<Int> = MutableLiveData()

    /**
     * Search results and this week's vote history for a user. Each is overwritten, not merged, by
     * the next successful request of its method.
     */
    private val _contentsBySearchWord : MutableLiveData<ArrayList<ContentEntity>> = MutableLiveData()
    private val _userVoteHistoryThisWeek : MutableLiveData<ArrayList<VoteHistoryEntity>> = MutableLiveData()

    /**
     * Holds the last user fetched by getUser, whichever userUid that request asked for. A later
     * getUser for another uid replaces it.
     */
    private val _user : MutableLiveData<UserEntity> = MutableLiveData()

    private val _userFavoriteIdolEntities : MutableLiveData<ArrayList<UserFavoriteIdolEntity>> = MutableLiveData()

    /**
     * Notices and events from getNoticesByPage and getEventsByPage. Each field keeps only the most
     * recently loaded page.
     */
    private val _notices : MutableLiveData<ArrayList<NoticeEntity>> = MutableLiveData()

    private val _events : MutableLiveData<ArrayList<EventEntity>> = MutableLiveData()

    /**
     * Kept separate from _contentById, so loading a parent does not replace the value that
     * observers of contentById hold.
     */
    private val _parentContentByChildId : MutableLiveData<ContentEntity> = MutableLiveData()


    /**
     * Each public getter returns its private MutableLiveData typed as read-only LiveData, so code
     * outside this class can observe values but cannot set them. Every read returns the same
     * instance, so an observer registered once keeps receiving later updates.
     */
    val contentById: LiveData<ContentEntity>
        get() = _contentById

    val rankContentsThisWeek: LiveData<ArrayList<RankContentEntity>>
        get() = _rankContentsThisWeek

    val rankContentsYearMonth: LiveData<ArrayList<RankContentEntity>>
        get() = _rankContentsYearMonth

    val rankContentsYearMonthWeek: LiveData<ArrayList<RankContentEntity>>
        get() = _rankContentsYearMonthWeek

    val userIdolCategoryEntities: LiveData<ArrayList<IdolCategoryEntity>>
        get() = _userIdolCategoryEntities

    val latestContents: LiveData<ArrayList<ContentEntity>>
        get() = _latestContents

    val idolCategoriesByChoSung: LiveData<ArrayList<IdolCategoryEntity>>
        get() = _idolCategoriesByChoSung

    val childContentsWithParentContent: LiveData<ArrayList<ContentEntity>>
        get() = _childContentsWithParentContent

    val myFeedContents: LiveData<ArrayList<ContentEntity>>
        get() = _myFeedContents

    val latestContentsByIcCode: LiveData<ArrayList<ContentEntity>>
        get() = _latestContentsByIcCode

    val totalCntVoteCertainIdol: LiveData<Long>
        get() = _totalCntVoteCertainIdol

    val cntVoteCertainIdolThisWeek: LiveData<Long>
        get() = _cntVoteCertainIdolThisWeek

    val rankIdolByYearMonthWeek: LiveData<Int>
        get() = _rankIdolByYearMonthWeek

    val rankIdolByYearMonth: LiveData<Int>
        get() = _rankIdolByYearMonth

    val contentsBySearchWord: LiveData<ArrayList<ContentEntity>>
        get() = _contentsBySearchWord

    val userVoteHistoryThisWeek: LiveData<ArrayList<VoteHistoryEntity>>
        get() = _userVoteHistoryThisWeek

    val user: LiveData<UserEntity>
        get() = _user

    val userFavoriteIdolEntities: LiveData<ArrayList<UserFavoriteIdolEntity>>
        get() = _userFavoriteIdolEntities

    val notices: LiveData<ArrayList<NoticeEntity>>
        get() = _notices

    val events: LiveData<ArrayList<EventEntity>>
        get() = _events

    val parentContentByChildId: LiveData<ContentEntity>
        get() = _parentContentByChildId


    /**
     * Clearing the disposables disposes any request still running, so none of its success, fail or
     * error callbacks runs after this point.
     */
    override fun onCleared() {
        // clear is used rather than dispose, so the composite stays usable. A call made after this
        // is still tracked instead of being disposed at once.
        disposables.clear()

        super.onCleared()
    }

    /**
     * The only request here that goes through AzitRepository instead of AzitApi, and the only one
     * without callbacks. The result and any error are passed only to Log.d; no LiveData or caller
     * is told about them.
     */
    fun getHelloWorld() {
        // The same chain appears in every method below. subscribeOn(Schedulers.io()) runs the
        // request on the io pool, and observeOn(mainThread) delivers both handlers on the main
        // thread.
        disposables.add(AzitRepository.getHelloWorld()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getHelloWorld()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")
                },
                { e ->
                    Log.d("getHelloWorld()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                }
            )
        )
    }

    /**
     * Loads one content by id; userUid may be null and is forwarded as given. On success the
     * content goes into _contentById. The success callback takes no argument, so callers read the
     * result from contentById.
     */
    fun getContentById(id: String, userUid: String?, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        // Main-thread delivery matters here because MutableLiveData.value may only be set on the
        // main thread. The observeOn below ensures that for the assignment in the success branch.
        disposables.add(AzitApi.getContentById(id, userUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getContentById()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    // A delivered response whose isResult is false counts as a failure, not an
                    // error: it reaches failCallback. errorCallback is left for exceptions
                    // signalled by the stream.
                    if(response.isResult) {
                        // The LiveData is set before the callback, and setting value notifies
                        // active observers at once. By the time successCallback runs, both the
                        // observers and contentById.value already hold the new content.
                        _contentById.value = response.obj
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getContentById()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    // The callback gets no argument; the exception's message goes only to the log.
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Posts new content together with image parts. parentId, votingItemTexts and voteDeadlineHour
     * default to null and are forwarded unchanged. Nothing is cached: the Int from obj goes only
     * to the success callback.
     */
    fun createContent(userUid: String, icCode: String, title: String, main: String, images: ArrayList<MultipartBody.Part>, parentId: String? = null, votingItemTexts: ArrayList<String>? = null, voteDeadlineHour: Int? = null, successCallback: ((obj: Int) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.createContent(userUid, icCode, title, main, images, parentId, votingItemTexts, voteDeadlineHour)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("createContent()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        // The !! requires obj to be non-null whenever isResult is true. A null obj
                        // makes it throw a NullPointerException before successCallback runs.
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("createContent()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * The same request without an images parameter. Kotlin picks this overload when no image list
     * is passed: createContent(uid, code, title, main) matches only this one, because the other
     * overload needs images as its fifth positional argument.
     */
    fun createContent(userUid: String, icCode: String, title: String, main: String, parentId: String? = null, votingItemTexts: ArrayList<String>? = null, voteDeadlineHour: Int? = null, successCallback: ((obj: Int) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.createContent(userUid, icCode, title, main, parentId, votingItemTexts, voteDeadlineHour)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("createContent()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("createContent()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Fetches one page of this week's ranked content. page and limit go to AzitApi unchanged, with
     * no offset computed here, and countryCode defaults to null. The list is stored in
     * rankContentsThisWeek and also handed to the success callback, which may receive null because
     * obj is passed without !!.
     */
    fun getRankContentsThisWeek(page: Int, limit: Int, userUid: String?, countryCode: String? = null, successCallback: ((obj: ArrayList<RankContentEntity>?) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getRankContentsThisWeek(page, limit, userUid, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getRankContentsThisWeek()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        // Replaces rather than appends. After page 1 and then page 2 are loaded,
                        // rankContentsThisWeek holds only page 2, so a screen that shows all pages
                        // gathers them itself from the callback argument.
                        _rankContentsThisWeek.value = response.obj
                        // The callback receives the same list reference that was just stored.
                        // Mutating that list in the callback also changes what
                        // rankContentsThisWeek.value returns, without notifying observers.
                        successCallback?.invoke(response.obj)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getRankContentsThisWeek()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Works like the weekly ranking but for a given year and month. Both are forwarded as plain
     * Ints with no range check here, and the result goes to rankContentsYearMonth.
     */
    fun getRankContentsYearMonth(page: Int, limit: Int, year: Int, month: Int, userUid: String?, countryCode: String? = null, successCallback: ((obj: ArrayList<RankContentEntity>?) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getRankContentsYearMonth(page, limit, year, month, userUid, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getRankContentsYearMonth()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _rankContentsYearMonth.value = response.obj
                        successCallback?.invoke(response.obj)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getRankContentsYearMonth()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Adds a week number to year and month; all three are forwarded without checks, and the result
     * replaces rankContentsYearMonthWeek. If requests for two different weeks overlap, the
     * LiveData keeps whichever response arrives last, because the earlier request is not
     * cancelled.
     */
    fun getRankContentsYearMonthWeek(page: Int, limit: Int, year: Int, month: Int, week: Int, userUid: String?, countryCode: String? = null, successCallback: ((obj: ArrayList<RankContentEntity>?) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getRankContentsYearMonthWeek(page, limit, year, month, week, userUid, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getRankContentsYearMonthWeek()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _rankContentsYearMonthWeek.value = response.obj
                        successCallback?.invoke(response.obj)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getRankContentsYearMonthWeek()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Sends text and the value of to to AzitApi.translate. The translated String goes only to the
     * success callback, and obj must be non-null on success.
     */
    fun translateText(text: String, to: String, successCallback: ((obj: String) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.translate(text, to)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("translateText()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("translateText()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Works like translateText, but the success callback receives an ArrayList<String>. text, to
     * and separator are forwarded as given.
     */
    fun translateTextWithSeparator(text: String, to: String, separator: String, successCallback: ((obj: ArrayList<String>) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.translateWithSeparator(text, to, separator)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("translateWithSeparator()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    // The list from obj!! is handed over directly; nothing here splits or joins
                    // strings by separator.
                    if(response.isResult) {
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("translateWithSeparator()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * The response is a list of IdolCategoryEntity, which the success branch stores in
     * _userIdolCategoryEntities. The success callback has no argument, so the data is read through
     * userIdolCategoryEntities.
     */
    fun getUserIdolCategoryCodes(userUid: String, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getUserIdolCategoryCodes(userUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getUserIdolCategoryCodes()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _userIdolCategoryEntities.value = response.obj
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getUserIdolCategoryCodes()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Fetches the user for userUid. The result is written to _user and also passed to the success
     * callback.
     */
    fun getUser(userUid: String, successCallback: ((obj: UserEntity) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getUser(userUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getUser()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _user.value = response.obj
                        // The assignment above accepts null but this !! does not. With a null obj,
                        // user is first set to null, and then !! throws before the callback runs.
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getUser()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Sends addCntVote for icCode on behalf of userUid. No response data is used, so success only
     * triggers the callback. totalCntVoteCertainIdol and cntVoteCertainIdolThisWeek are not
     * refreshed by this call; they change only when getTotalCntVoteIdol or getCntVoteIdolThisWeek
     * runs again.
     */
    fun voteIdol(icCode: String, addCntVote: Long, userUid: String, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.voteIdol(icCode, addCntVote, userUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("voteIdol()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("voteIdol()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Has the same shape as voteIdol, with contentId added. No LiveData changes.
     */
    fun voteContent(contentId: String, icCode: String, addCntVote: Long, userUid: String, successCallback: ((obj: Int) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.voteContent(contentId, icCode, addCntVote, userUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("voteContent()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        // On success the Int from obj!! goes to the callback; the caller decides
                        // what to do with it.
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("voteContent()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Pages through the latest content; userUid may be null. The result replaces latestContents,
     * and the possibly-null list goes to the callback.
     */
    fun getLatestContents(page: Int, limit: Int, userUid: String?, countryCode: String? = null, successCallback: ((obj: ArrayList<ContentEntity>?) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getLatestContents(page, limit, userUid, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getLatestContents()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _latestContents.value = response.obj
                        successCallback?.invoke(response.obj)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getLatestContents()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * searchStr and the optional countryCode are forwarded unchanged. The list is stored in
     * idolCategoriesByChoSung and then passed on with !!. A successful response with a null list
     * therefore sets the LiveData to null and then throws before the callback runs.
     */
    fun getIdolCategoriesByChoSung(searchStr: String, countryCode: String? = null, successCallback: ((obj: ArrayList<IdolCategoryEntity>) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getIdolCategoriesByChoSung(searchStr, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getIdolCategoriesByChoSung()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _idolCategoriesByChoSung.value = response.obj
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getIdolCategoriesByChoSung()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Keep the two outcomes apart. isResult true reaches successCallback with the Boolean from
     * obj, whether that Boolean is true or false. isResult false reaches failCallback. A fail
     * callback alone does not answer the nickname question; only the Boolean on the success path
     * carries the answer.
     */
    fun isDuplicatedNickname(nickname: String, successCallback: ((obj: Boolean) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.isDuplicatedNickname(nickname)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("isDuplicatedNickname()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("isDuplicatedNickname()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Creates a user with profile image parts. nickname, countryCode and both code lists are
     * forwarded unchanged. No user is cached here, so the user LiveData stays as it was until
     * getUser is called.
     */
    fun createUser(userUid: String, nickname: String, countryCode: String, icCodes: ArrayList<String>, addedProfileIcCodes: ArrayList<String>, images: ArrayList<MultipartBody.Part>, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.createUser(userUid, nickname, countryCode, icCodes, addedProfileIcCodes, images)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("createUser()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("createUser()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Works like createUser but has no images parameter. It calls a separate AzitApi method rather
     * than passing an empty list.
     */
    fun createUserNoProfile(userUid: String, nickname: String, countryCode: String, icCodes: ArrayList<String>, addedProfileIcCodes: ArrayList<String>, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.createUserNoProfile(userUid, nickname, countryCode, icCodes, addedProfileIcCodes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("createUserNoProfile()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("createUserNoProfile()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Unlike the other methods, this branch ignores isResult and uses obj. An obj of true runs
     * successCallback and an obj of false runs failCallback. Here, fail means the answer was
     * false, not that the request was rejected.
     */
    fun isExistUser(userUid: String, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.isExistUser(userUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("isExistUser()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    // obj!! needs a non-null Boolean whenever a response arrives, whatever
                    // isResult says. A null obj makes !! throw a NullPointerException instead of
                    // choosing a branch.
                    if(response.obj!!) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("isExistUser()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Forwards userUid, addCntStar and the optional getStarsType. On success a Long from obj!!
     * goes to the callback. _user is not updated, so user keeps its old data until getUser runs
     * again.
     */
    fun addUserStar(userUid: String, addCntStar: Long, getStarsType: Int? = null, successCallback: ((obj: Long) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.addUserStar(userUid, addCntStar, getStarsType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("addUserSar()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("addUserSar()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Loads a page of the children of content id; userUid and countryCode may be null. The result
     * replaces childContentsWithParentContent.
     */
    fun getChildContentsWithParentContent(page: Int, limit: Int, id: String, userUid: String?, countryCode: String? = null, successCallback: ((obj: ArrayList<ContentEntity>?) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getChildContentsWithParentContent(page, limit, id, userUid, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getChildContentsWithParentContent()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        // Here the assignment itself uses !!. A successful response with a null
                        // list throws before the LiveData changes, and the callback on the next
                        // line never runs.
                        _childContentsWithParentContent.value = response.obj!!
                        successCallback?.invoke(response.obj)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getChildContentsWithParentContent()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Uses the same paging as getLatestContents, but userUid is required. The list replaces
     * myFeedContents and is passed on, possibly null.
     */
    fun getMyFeedContents(page: Int, limit: Int, userUid: String, countryCode: String? = null, successCallback: ((obj: ArrayList<ContentEntity>?) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getMyFeedContents(page, limit, userUid, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getMyFeedContents()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _myFeedContents.value = response.obj
                        successCallback?.invoke(response.obj)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getMyFeedContents()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Sends isDisliked for contentId by userUid; true and false both go through this one call.
     * Cached lists such as latestContents are left as they were, so a screen that wants the change
     * shown updates or reloads them after success.
     */
    fun setDislikeContent(userUid: String, contentId: String, isDisliked: Boolean, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.setDislikeContent(userUid, contentId, isDisliked)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("setDislikeContent()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("setDislikeContent()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Unlike getLatestContents, icCode and countryCode are required here, while userUid may be
     * null. The page replaces latestContentsByIcCode. That field is separate from latestContents,
     * so loading one does not overwrite the other.
     */
    fun getLatestContentsByIcCode(page: Int, limit: Int, userUid: String?, icCode: String, countryCode: String, successCallback: ((obj: ArrayList<ContentEntity>?) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getLatestContentsByIcCode(page, limit, userUid, icCode, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getLatestContentsByIcCode()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _latestContentsByIcCode.value = response.obj
                        successCallback?.invoke(response.obj)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getLatestContentsByIcCode()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Fetches one IdolCategoryEntity and passes it only to the callback via !!. No LiveData field
     * holds single categories.
     */
    fun getIdolCategory(icCode: String, countryCode: String, successCallback: ((obj: IdolCategoryEntity) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getIdolCategory(icCode, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getIdolCategory()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getIdolCategory()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Writes the Long from obj to totalCntVoteCertainIdol and then calls a no-argument callback.
     * One field serves every icCode: after requests for two idols, it holds whichever answer
     * arrived last.
     */
    fun getTotalCntVoteIdol(icCode: String, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getTotalCntVoteIdol(icCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getTotalCntVoteIdol()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _totalCntVoteCertainIdol.value = response.obj
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getTotalCntVoteIdol()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Works like getTotalCntVoteIdol but stores into cntVoteCertainIdolThisWeek. The two counts
     * are independent fields, so a caller that needs both issues both requests.
     */
    fun getCntVoteIdolThisWeek(icCode: String, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getCntVoteIdolThisWeek(icCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getCntVoteIdolThisWeek()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _cntVoteCertainIdolThisWeek.value = response.obj
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getCntVoteIdolThisWeek()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * year and month are forwarded as Ints. The Int in obj replaces rankIdolByYearMonth, which,
     * like the vote totals, keeps one value for whichever icCode answered last.
     */
    fun getIdolRankYearMonth(icCode: String, year: Int, month: Int, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getIdolRankYearMonth(icCode, year, month)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getIdolRankYearMonth()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _rankIdolByYearMonth.value = response.obj
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getIdolRankYearMonth()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Adds week to the monthly query. The result goes to rankIdolByYearMonthWeek, a different
     * field, so the monthly and weekly ranks can be held at the same time.
     */
    fun getIdolRankYearMonthWeek(icCode: String, year: Int, month: Int, week: Int, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getIdolRankYearMonthWeek(icCode, year, month, week)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getIdolRankYearMonthWeek()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _rankIdolByYearMonthWeek.value = response.obj
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getIdolRankYearMonthWeek()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Uploads one image part for userUid. Success only triggers the callback, and user is not
     * refreshed.
     */
    fun setUserProfileBanner(userUid: String, image: MultipartBody.Part, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.setUserProfileBanner(userUid, image)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("setUserProfileBanner()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("setUserProfileBanner()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Sends the full favourite-idol update with image parts. icCodes, addedProfileIcCodes,
     * mostFavoriteIcCode and deletedProfileIcCodes are forwarded as given, with no check here that
     * mostFavoriteIcCode appears in icCodes. userFavoriteIdolEntities is not updated;
     * getUserFavoriteIdols reloads it.
     */
    fun setUserFavoriteIdolInfo(userUid: String, icCodes: ArrayList<String>, addedProfileIcCodes: ArrayList<String>, mostFavoriteIcCode: String, deletedProfileIcCodes: ArrayList<String>, images: ArrayList<MultipartBody.Part>, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.setUserFavoriteIdolInfo(userUid, icCodes, addedProfileIcCodes, mostFavoriteIcCode, deletedProfileIcCodes, images)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("setUserFavoriteIdolInfo()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("setUserFavoriteIdolInfo()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Sends the same update without images, and addedProfileIcCodes is not part of this request.
     * deletedProfileIcCodes is still sent.
     */
    fun setUserFavoriteIdolInfoWithoutImage(userUid: String, icCodes: ArrayList<String>, mostFavoriteIcCode: String, deletedProfileIcCodes: ArrayList<String>, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.setUserFavoriteIdolInfoWithoutImage(userUid, icCodes, mostFavoriteIcCode, deletedProfileIcCodes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("setUserFavoriteIdolInfoWithoutImage()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("setUserFavoriteIdolInfoWithoutImage()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * The result replaces userFavoriteIdolEntities and goes to the callback through !!. On
     * success, a null list sets the LiveData to null and then throws.
     */
    fun getUserFavoriteIdols(userUid: String, countryCode: String, successCallback: ((obj: ArrayList<UserFavoriteIdolEntity>) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getUserFavoriteIdols(userUid, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getUserFavoriteIdols()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _userFavoriteIdolEntities.value = response.obj
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getUserFavoriteIdols()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * All five parameters are required and forwarded unchanged, and the page replaces
     * contentsBySearchWord. Earlier requests are not cancelled, so a late response for an older
     * search word can replace a newer one.
     */
    fun getContentsBySearchWord(page: Int, limit: Int, userUid: String, searchWord: String, countryCode: String, successCallback: ((obj: ArrayList<ContentEntity>) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getContentsBySearchWord(page, limit, userUid, searchWord, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getContentsBySearchWord()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _contentsBySearchWord.value = response.obj
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getContentsBySearchWord()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Passes the AttendanceRewardEntity from obj!! to the callback only. Nothing is cached, so a
     * screen that needs it later keeps it itself.
     */
    fun checkAttendanceDate(userUid: String, successCallback: ((obj: AttendanceRewardEntity) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.checkAttendanceDate(userUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("checkAttendanceDate()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("checkAttendanceDate()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Stores the list in userVoteHistoryThisWeek; the callback takes no argument, and countryCode
     * defaults to null.
     */
    fun getUserVoteHistoryThisWeek(userUid: String, countryCode: String? = null, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getUserVoteHistoryThisWeek(userUid, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getUserVoteHistoryThisWeek()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _userVoteHistoryThisWeek.value = response.obj
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getUserVoteHistoryThisWeek()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * The success callback accepts UserFavoriteIdolEntity?, and obj is passed without !!.
     */
    fun getFavoriteIdolByIcCode(userUid: String, countryCode: String, icCode: String, successCallback: ((obj: UserFavoriteIdolEntity?) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getFavoriteIdolByIcCode(userUid, countryCode, icCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getFavoriteIdolByIcCode()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        // A successful response with no entity reaches successCallback with null
                        // instead of throwing, so the callback handles both cases.
                        successCallback?.invoke(response.obj)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getFavoriteIdolByIcCode()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Sends token for userUid. Nothing is stored locally, and success only runs the callback.
     */
    fun setFcmToken(userUid: String, token: String, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.setFcmToken(userUid, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("setFcmToken()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("setFcmToken()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Forwards isPush with the Int typePush as given. No local state changes, so a screen showing
     * the setting updates its own state after success.
     */
    fun setIsPushNotification(userUid: String, isPush: Boolean, typePush: Int, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.setIsPushNotification(userUid, isPush, typePush)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("setIsPushNotification()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("setIsPushNotification()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Loads a page of notices. The result replaces notices and is passed on with !!.
     */
    fun getNoticesByPage(page: Int, limit: Int, countryCode: String, successCallback: ((obj: ArrayList<NoticeEntity>) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getNoticesByPage(page, limit, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getNoticesByPage()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        // The LiveData is set before !! is checked, so a null list still clears
                        // notices before the throw.
                        _notices.value = response.obj
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getNoticesByPage()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Loads a page of events, handled like getNoticesByPage but stored in events.
     */
    fun getEventsByPage(page: Int, limit: Int, countryCode: String, successCallback: ((obj: ArrayList<EventEntity>) -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getEventsByPage(page, limit, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getEventsByPage()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _events.value = response.obj
                        successCallback?.invoke(response.obj!!)
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getEventsByPage()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * userUid and countryCode may both be null and are forwarded as given. The parent replaces
     * parentContentByChildId, and the no-argument callback then signals that it can be read.
     */
    fun getParentContentByChildId(id: String, userUid: String?, countryCode: String?, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.getParentContentByChildId(id, userUid, countryCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("getParentContentByChildId()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        _parentContentByChildId.value = response.obj
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("getParentContentByChildId()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Sends newNickname without checking it here; isDuplicatedNickname is a separate call. user
     * keeps the old nickname until getUser runs again.
     */
    fun setUserNickname(userUid: String, newNickname: String, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.setUserNickname(userUid, newNickname)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("setUserNickname()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("setUserNickname()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Deletes contentId for userUid. Lists already held, such as latestContents or myFeedContents,
     * still include the item until they are reloaded.
     */
    fun deleteContent(userUid: String, contentId: String, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.deleteContent(userUid, contentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("deleteContent()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("deleteContent()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }

    /**
     * Sends votingItemId for contentId together with deadlineDate as a String. No date parsing or
     * deadline check happens here, and the success callback takes no result.
     */
    fun vote(userUid: String, votingItemId: String, deadlineDate: String, contentId: String, successCallback: (() -> Unit)? = null, failCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
        disposables.add(AzitApi.vote(userUid, votingItemId, deadlineDate, contentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("vote()\n${this@AzitViewModel.javaClass.simpleName}[${response.isResult}]: ${response.msg}")

                    if(response.isResult) {
                        successCallback?.invoke()
                    } else {
                        failCallback?.invoke()
                    }
                },
                { e ->
                    Log.d("vote()\n${this@AzitViewModel.javaClass.simpleName}: ${e.message}")
                    errorCallback?.invoke()
                }
            )
        )
    }
}
