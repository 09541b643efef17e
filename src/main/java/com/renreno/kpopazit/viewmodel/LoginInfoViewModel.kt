/*
 * Holds sign-up state: it looks up idol categories by a search string, caches each string's
 * results, and lets the user build a list of favourite idols with optional profile images before
 * submitting. getIdolCategoryBySearchStr goes to getIdolCategoriesByChoSung only on a cache miss.
 * It then publishes the cached list and remembers the list's first entry and its first group-only
 * entry, which getIdolCategoryByFullName later matches against. Favourites live in one LiveData
 * list that is reassigned after each change so observers are notified. saveInfo reads that list
 * last and calls createUser or createUserNoProfile depending on whether any image was attached.
 */
package com.renreno.kpopazit.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renreno.kpopazit.model.data.FavoriteIdolData
import com.renreno.kpopazit.model.entity.IdolCategoryEntity
import com.renreno.kpopazit.util.Util
import okhttp3.MultipartBody
import java.util.Locale

class LoginInfoViewModel :
    AzitViewModel() {
    /**
     * Keyed by the exact search string, so "ab" and "ab " are separate entries; init makes it
     * non-null, which the !! reads below depend on.
     */
    private var _cachedIdolCategories: MutableLiveData<MutableMap<String, ArrayList<IdolCategoryEntity>>> =
        MutableLiveData()
    /**
     * Both of these are filled from the latest search result and read only by
     * getIdolCategoryByFullName.
     */
    private var cachedLatestSearchIdol: IdolCategoryEntity? = null
    private var cachedLatestSearchIdolGroup: IdolCategoryEntity? = null
    private var _resultSearchIdolCategories = MutableLiveData<ArrayList<IdolCategoryEntity>>()
    val resultSearchIdolCategories: LiveData<ArrayList<IdolCategoryEntity>> get() = _resultSearchIdolCategories
    private var _addedFavoriteIdols = MutableLiveData<ArrayList<FavoriteIdolData>>()
    val addedFavoriteIdols: LiveData<ArrayList<FavoriteIdolData>> get() = _addedFavoriteIdols
    private var _userProfileBannerUri = MutableLiveData<Uri>()
    val userProfileBannerUri: LiveData<Uri> get() = _userProfileBannerUri

    init {
        _cachedIdolCategories.value = mutableMapOf()
    }

    fun setCachedLatestSearchIdol(idolCategoryEntity: IdolCategoryEntity) {
        cachedLatestSearchIdol = idolCategoryEntity
    }

    fun getIdolCategoryBySearchStr(searchStr: String) {
        // Blank input (empty or only whitespace) returns without publishing, so the previous
        // results stay visible.
        if (searchStr.isBlank()) return

        // Cache miss; the lambda runs with the fetched list, stores it under searchStr and then
        // publishes it.
        if (_cachedIdolCategories.value!!.keys.indexOf(searchStr) == -1) {
            getIdolCategoriesByChoSung(
                searchStr,
                Locale.getDefault().language,
                {
                    // Assigns a copy holding the new entry instead of mutating the current map, so
                    // map observers receive a new value.
                    _cachedIdolCategories.value = _cachedIdolCategories.value!!.toMutableMap().apply {
                        this[searchStr] = it
                    }
                    getSearchResultIdolCategories(searchStr).apply {
                        _resultSearchIdolCategories.value = this
                        this.cachingLatestSearchIdol()
                        this.cachingLatestSearchIdolGroup()
                    }
                }
            )
        }
        else {
            // Cache hit: reassigns an equal copy of the map to re-notify, then publishes the
            // stored list without any fetch.
            val tempMap = mutableMapOf<String, ArrayList<IdolCategoryEntity>>().apply {
                putAll(_cachedIdolCategories.value!!)
            }
            _cachedIdolCategories.value = tempMap
            getSearchResultIdolCategories(searchStr).apply {
                _resultSearchIdolCategories.value = this
                this.cachingLatestSearchIdol()
                this.cachingLatestSearchIdolGroup()
            }
        }
    }

    /**
     * A null or empty list leaves the previously cached idol in place.
     */
    private fun ArrayList<IdolCategoryEntity>?.cachingLatestSearchIdol() {
        if (!this.isNullOrEmpty()) {
            cachedLatestSearchIdol = this[0]
        }
    }

    /**
     * A group entry is one with an empty name and a non-empty groupName; if none is found, the
     * earlier group stays cached.
     */
    private fun ArrayList<IdolCategoryEntity>?.cachingLatestSearchIdolGroup() {
        if (!this.isNullOrEmpty()) {
            this.find {
                it.name.isEmpty() && it.groupName.isNotEmpty()
            }?.let {
                cachedLatestSearchIdolGroup = it
            } ?: return
        }
    }

    private fun getSearchResultIdolCategories(searchStr: String): ArrayList<IdolCategoryEntity>? {
        return _cachedIdolCategories.value?.get(searchStr)
    }

    /**
     * Duplicates are judged by icCode: with [A(icCode 1)], adding another entity with icCode 1
     * returns false and changes nothing, while a new code is appended at the end and returns true.
     */
    fun addFavoriteIdol(idolCategoryEntity: IdolCategoryEntity): Boolean {
        val currentList = _addedFavoriteIdols.value ?: arrayListOf()
        val newList = arrayListOf<FavoriteIdolData>()

        currentList.find { it.idolCategoryEntity.icCode == idolCategoryEntity.icCode } ?: run {
            newList.apply {
                addAll(currentList)
                add(FavoriteIdolData(idolCategoryEntity))
            }
            _addedFavoriteIdols.value = newList
            return true
        }

        return false
    }

    /**
     * Matches by equality of the whole entity, not by icCode. The entry is removed from the
     * current list in place and a copy is then published; if there is no list yet, nothing is
     * published.
     */
    fun deleteFavoriteIdol(idolCategoryEntity: IdolCategoryEntity) {
        val tempList = mutableListOf<FavoriteIdolData>().apply {
            addAll(_addedFavoriteIdols.value?.also { list ->
                val favoriteIdolData = list.find { it.idolCategoryEntity == idolCategoryEntity }
                if (favoriteIdolData != null) {
                    list.remove(favoriteIdolData)
                }
            } ?: return)
        }
        _addedFavoriteIdols.value = ArrayList(tempList)
    }

    /**
     * The group is checked only when a latest idol exists; with no search done yet this returns
     * null.
     */
    fun getIdolCategoryByFullName(fullName: String): IdolCategoryEntity? {
        cachedLatestSearchIdol?.let { cacheIdol ->
            if (cacheIdol.fullName == fullName) return cachedLatestSearchIdol
            if (cachedLatestSearchIdolGroup?.let { idolGroup ->
                idolGroup.fullName == fullName
            } == true) return cachedLatestSearchIdolGroup
        }
        return null
    }

    /**
     * With two favourites, pos 2 or -1 returns without change; a valid pos sets the URI on that
     * item in place, and a fresh ArrayList is published so observers see the update.
     */
    fun setProfileImgAddedFavoriteIdol(pos: Int, uri: Uri) {
        val tempList = mutableListOf<FavoriteIdolData>().apply {
            addAll(_addedFavoriteIdols.value?.also {
                if (pos < 0 || it.size <= pos) return
                it[pos].profileUri = uri
            } ?: return)
        }
        _addedFavoriteIdols.value = ArrayList(tempList)
    }

    fun getCntAddedFavoriteIdols(): Int {
        return _addedFavoriteIdols.value?.size ?: 0
    }

    /**
     * Only true when the first favourite has a profile URI; an absent or empty list, or a first
     * item without a URI, gives false.
     */
    fun isRegistryProfileFirstFavoriteIdol(): Boolean {
        _addedFavoriteIdols.value
            ?.also { favoriteIdolList ->
                if (favoriteIdolList.size < 1)
                    return false
                else if (favoriteIdolList[0].profileUri != null)
                    return true
            } ?: return false
        return false
    }

    /**
     * An absent or empty favourites list returns without calling either callback.
     */
    fun saveInfo(
        nickname: String,
        userUid: String,
        countryCode: String,
        succeedCallback: () -> Unit,
        failedCallback: () -> Unit
    ) {
        val list = _addedFavoriteIdols.value

        if (list.isNullOrEmpty())
            return

        val favoriteIcCodes = arrayListOf<String>()
        val profileVisibleIcCodes = arrayListOf<String>()
        val profileMultipartBodyParts = arrayListOf<MultipartBody.Part>()

        // Every favourite adds its icCode, and those with a URI also add to profileVisibleIcCodes
        // and the parts list in the same order, so those two lists line up by index.
        list.forEach { data ->
            data.idolCategoryEntity.icCode.also { favoriteIcCodes.add(it) }
            if (data.profileUri != null) {
                data.idolCategoryEntity.icCode.also { profileVisibleIcCodes.add(it) }
                Util.uriToMultipartBodyPart(data.profileUri!!).also { profileMultipartBodyParts.add(it) }
            }
        }
        Util.Log.d(favoriteIcCodes.toString())
        Util.Log.d(profileVisibleIcCodes.toString())
        Util.Log.d(profileMultipartBodyParts.toString())

        // Both failure lambdas of either call lead to failedCallback.
        if (profileMultipartBodyParts.isNotEmpty()) {
            createUser(userUid, nickname, countryCode, favoriteIcCodes, profileVisibleIcCodes, profileMultipartBodyParts, {
                succeedCallback()
            }, {
                failedCallback()
            }, {
                failedCallback()
            })
        }
        else {
            createUserNoProfile(userUid, nickname, countryCode, favoriteIcCodes, profileVisibleIcCodes, {
                succeedCallback()
            }, {
                failedCallback()
            }, {
                failedCallback()
            })
        }
    }
}
