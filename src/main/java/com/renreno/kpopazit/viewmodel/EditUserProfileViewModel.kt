/*
 * Holds the edit-profile screen's state: idol category search results, the user's favorite idols
 * with their images, a banner image and a flag recording unsaved edits. Searches go through a
 * per-string cache and also remember the first idol and first group result, which
 * getIdolCategoryByFullName later matches against. Each change to the favorite list publishes a
 * fresh list instance through LiveData, and removals are also kept in a separate deleted list.
 * saveInfoForEditUserProfile turns both lists into codes and multipart images and sends them
 * through one of two inherited save calls.
 */
package com.renreno.kpopazit.viewmodel

import android.net.Uri

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renreno.kpopazit.model.entity.IdolCategoryEntity
import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.Util.Log

import java.util.Locale

import okhttp3.MultipartBody

class EditUserProfileViewModel : AzitViewModel() {
    /**
     * Set from the first result of each non-empty search; getIdolCategoryByFullName returns null
     * while this is null, even if the cached group would match.
     */
    private var cachedLatestSearchIdol: IdolCategoryEntity? = null
    private var cachedLatestSearchIdolGroup: IdolCategoryEntity? = null

    fun setCachedLatestSearchIdol(idolCategoryEntity: IdolCategoryEntity) {
        cachedLatestSearchIdol = idolCategoryEntity
    }

    /**
     * Becomes true on adding, deleting or reordering favorites, changing a favorite's image or
     * setting the banner; setFavoriteIdols and setMostFavoriteIdolProfileUri leave it unchanged,
     * and only refreshIsEdited clears it.
     */
    private var _isEdited: Boolean = false
    val isEdited: Boolean
        get() = _isEdited

    fun refreshIsEdited() {
        _isEdited  = false
    }

    // cached search results, keyed by search string
    private var _cachedIdolCategories = MutableLiveData<MutableMap<String, ArrayList<IdolCategoryEntity>>>()

    // results of the latest search
    private var _resultSearchIdolCategories = MutableLiveData<ArrayList<IdolCategoryEntity>?>()
    val resultSearchIdolCategories: LiveData<ArrayList<IdolCategoryEntity>?>
        get() = _resultSearchIdolCategories

    private var _addedFavoriteIdols = MutableLiveData<ArrayList<UserFavoriteIdolEntity>>()
    val addedFavoriteIdols: LiveData<ArrayList<UserFavoriteIdolEntity>>
        get() = _addedFavoriteIdols

    /**
     * Favorites removed since loading; their icCodes are sent as deletions on save, and
     * addFavoriteIdol drops an entry again when the same icCode is re-added.
     */
    private val deletedFavoriteIdols = arrayListOf<UserFavoriteIdolEntity>()

    /**
     * The map must exist before any search, because getIdolCategoryBySearchStr dereferences it
     * with !!.
     */
    init{
        _cachedIdolCategories.value = mutableMapOf()
    }

    fun getIdolCategoryBySearchStr(searchStr: String)  {
        if (searchStr.isNullOrBlank()) {
            return
        }
        // already cached matching idol list
        if (_cachedIdolCategories.value!!.keys.indexOf(searchStr) != -1) {
            val cachedIdolCategoriesLocal = mutableMapOf<String, ArrayList<IdolCategoryEntity>>()
            cachedIdolCategoriesLocal.putAll(_cachedIdolCategories.value!!)
            _cachedIdolCategories.value = cachedIdolCategoriesLocal

            val idols = getSearchResultIdolCategories(searchStr)
            _resultSearchIdolCategories.value = idols
            cachingLatestSearchIdol(idols)
            cachingLatestSearchIdolGroup(idols)
            return
        }

        // Cache miss: the lookup uses the device language code, such as "ko", and the callback
        // stores the result under searchStr before publishing it, so repeating the same string
        // later takes the cached branch.
        val locale = Locale.getDefault()
        getIdolCategoriesByChoSung(searchStr, locale.language, successCallback = { idols ->
            val cachedIdolCategoriesLocal = _cachedIdolCategories.value!!.toMutableMap()
            cachedIdolCategoriesLocal[searchStr] = idols
            _cachedIdolCategories.value = cachedIdolCategoriesLocal

            val searchResultIdolCategories = getSearchResultIdolCategories(searchStr)
            _resultSearchIdolCategories.value = searchResultIdolCategories

            cachingLatestSearchIdol(searchResultIdolCategories)
            cachingLatestSearchIdolGroup(searchResultIdolCategories)
        })
    }

    private fun cachingLatestSearchIdol(idolCategories: ArrayList<IdolCategoryEntity>?) {
        if (!idolCategories.isNullOrEmpty()) {
            cachedLatestSearchIdol = idolCategories[0]
        }
    }

    private fun cachingLatestSearchIdolGroup(idolCategories: ArrayList<IdolCategoryEntity>?) {
        if (!idolCategories.isNullOrEmpty()) {
            // a group entry has no idol name but a group name
            val idolGroup = idolCategories.firstOrNull() { idol ->
                idol.name.isEmpty() && idol.groupName.isNotEmpty()
            }

            // A search with no group entry keeps the previous group, so the cached group can come
            // from an earlier search than the cached idol.
            if (idolGroup != null)
                cachedLatestSearchIdolGroup = idolGroup
        }
    }

    private  var _userProfileBannerUri = MutableLiveData<Uri>()
    val userProfileBannerUri: LiveData<Uri>
        get() = _userProfileBannerUri

    private  var _mostFavoriteIdolProfileUri = MutableLiveData<Uri>()
    val mostFavoriteIdolProfileUri: LiveData<Uri>
        get() = _mostFavoriteIdolProfileUri

    fun setMostFavoriteIdolProfileUri(uri: Uri) {
        _mostFavoriteIdolProfileUri.value = uri
    }

    private fun getSearchResultIdolCategories(searchStr: String): ArrayList<IdolCategoryEntity>? {
        return _cachedIdolCategories.value?.get(searchStr)
    }

    fun setFavoriteIdols(others: ArrayList<UserFavoriteIdolEntity>) {
        val newList = ArrayList<UserFavoriteIdolEntity>().apply { addAll(others) }
        _addedFavoriteIdols.value = newList
    }

    /**
     * Duplicates are decided by icCode alone: an idol whose code is already listed returns false
     * and changes nothing, including the edited flag.
     */
    fun addFavoriteIdol(other: UserFavoriteIdolEntity): Boolean {
        val currentList = _addedFavoriteIdols.value ?: ArrayList()
        val newList = ArrayList<UserFavoriteIdolEntity>()

        val isDuplicatedFavoriteIdol = currentList.firstOrNull { favoriteIdol ->
            favoriteIdol.icCode == other.icCode
        } != null

        if (isDuplicatedFavoriteIdol) {
            return false
        }

        newList.addAll(currentList)
        newList.add(other)
        _addedFavoriteIdols.value = newList
        // An idol deleted and then added back is no longer sent as deleted.
        deletedFavoriteIdols.removeAll { it.icCode == other.icCode }
        _isEdited = true
        return true
    }

    fun deleteFavoriteIdol(userFavoriteIdolEntity: UserFavoriteIdolEntity) {
        // Nothing happens when no list was ever set. Matching uses equals, so an entity equal to
        // no listed one is ignored, but the list is still republished.
        val currentList = _addedFavoriteIdols.value ?: return
        val newList = ArrayList<UserFavoriteIdolEntity>()

        val targetFavoriteIdol = currentList.find { it == userFavoriteIdolEntity }

        if (targetFavoriteIdol != null) {
            currentList.remove(targetFavoriteIdol)
            deletedFavoriteIdols.add(targetFavoriteIdol)
            _isEdited = true
        }

        // publish a new list instance
        newList.addAll(currentList)
        _addedFavoriteIdols.value = newList
    }

    /**
     * Only the two entries remembered from searches are checked, the idol first and then the
     * group; any other full name returns null.
     */
    fun getIdolCategoryByFullName(fullName: String) : IdolCategoryEntity? {
        if (cachedLatestSearchIdol == null)
            return null
        else if (cachedLatestSearchIdol!!.fullName == fullName) {
            return cachedLatestSearchIdol
        } else if (cachedLatestSearchIdolGroup?.fullName == fullName) {
            return cachedLatestSearchIdolGroup
        }
        return null
    }

    fun getCntAddedFavoriteIdols(): Int {
        return _addedFavoriteIdols.value?.size ?: 0
    }

    fun setUserProfileBannerUri(uri: Uri) {
        _userProfileBannerUri.value = uri
        _isEdited = true
    }

    /**
     * Clears the flag on the first idol that had it, flags the given one and moves it to the
     * front; for example [A, B, C] with C becomes [C, A, B]. An idol not already listed is
     * inserted at the front as well.
     */
    fun setMostFavoriteIdol(userFavoriteIdolEntity: UserFavoriteIdolEntity) {
        val currentList = _addedFavoriteIdols.value ?: ArrayList()
        val newList = ArrayList<UserFavoriteIdolEntity>()

        val originMostFavoriteIdol = currentList.find { it.isMostFavorite }
        originMostFavoriteIdol?.isMostFavorite = false

        userFavoriteIdolEntity.isMostFavorite = true

        newList.addAll(currentList)
        newList.remove(userFavoriteIdolEntity)
        newList.add(0, userFavoriteIdolEntity)

        _addedFavoriteIdols.value = newList
        _isEdited=true
    }


    /**
     * Positions at or beyond the list size are ignored. The copy shares entity objects with the
     * previous list, so the new profileUri shows there too; for the most favorite idol the
     * separate URI LiveData is also updated.
     */
    fun setFavoriteIdolProfileUri(pos: Int, uri: Uri) {
        val currentList = _addedFavoriteIdols.value ?: ArrayList()
        if (currentList.size <= pos)
            return

        val newList = ArrayList<UserFavoriteIdolEntity>()

        newList.addAll(currentList)
        newList[pos].profileUri = uri
        _addedFavoriteIdols.value = newList

        if (newList[pos].isMostFavorite)
            setMostFavoriteIdolProfileUri(uri)
        _isEdited=true
    }

    fun saveInfoForEditUserProfile(
        userUid: String,
        succeedCallback: () -> Unit,
        failedCallback: () -> Unit

    ) {
        // With no favorites it returns without calling either callback.
        val favoriteIdols: ArrayList<UserFavoriteIdolEntity> = addedFavoriteIdols.value ?: arrayListOf()
        if (favoriteIdols.isNullOrEmpty()) { return }
        val userFavoriteIdolCodes: ArrayList<String> = arrayListOf()
        val fileNameSuffixList: ArrayList<String> = arrayListOf()
        val convertToMultiPartFileList: ArrayList<MultipartBody.Part> = arrayListOf()
        val deletedFavoriteIdolICCodeList: ArrayList<String> = arrayListOf()
        var mostFavoriteIcCode = ""

        favoriteIdols.map { favoriteIdol ->
            userFavoriteIdolCodes.add(favoriteIdol.icCode)

            // upload the image only when it is new or differs from the stored one
            favoriteIdol.profileUri?.let { editedUri ->
                Log.d("it.profileUrl: ${favoriteIdol.profileUrl}")
                // An image is queued when profileUri is set and either differs from the parsed
                // profileUrl or no profileUrl exists; an unchanged image is skipped. The suffix
                // and part lists grow together, so one index pairs an icCode with its image part.
                if (favoriteIdol.profileUrl != null && editedUri != favoriteIdol.profileUrl!!.toUri()) {
                    fileNameSuffixList.add(favoriteIdol.icCode)
                    convertToMultiPartFileList.add(
                        Util.uriToMultipartBodyPart(favoriteIdol.profileUri!!)
                    )
                } else if (favoriteIdol.profileUrl == null) {
                    fileNameSuffixList.add(favoriteIdol.icCode)
                    convertToMultiPartFileList.add(
                        Util.uriToMultipartBodyPart(editedUri)
                    )
                }
            }

            // If several idols are flagged the last one wins; if none is, the empty string is
            // sent.
            if (favoriteIdol.isMostFavorite) {
                mostFavoriteIcCode = favoriteIdol.icCode
            }

        }

        deletedFavoriteIdols.map { deletedFavoriteIdol ->
            deletedFavoriteIdolICCodeList.add(deletedFavoriteIdol.icCode)
        }

        Log.d(userFavoriteIdolCodes.toString())
        Log.d(fileNameSuffixList.toString())
        Log.d(convertToMultiPartFileList.toString())
        Log.d(mostFavoriteIcCode)
        Log.d(deletedFavoriteIdolICCodeList.toString())

        // The image-upload call is used only when at least one image was queued; failedCallback is
        // passed for both failure parameters of either call.
        if (convertToMultiPartFileList.isNotEmpty()) {
            setUserFavoriteIdolInfo(
                userUid,
                userFavoriteIdolCodes, fileNameSuffixList, mostFavoriteIcCode, deletedFavoriteIdolICCodeList,
                convertToMultiPartFileList,
                succeedCallback, failedCallback, failedCallback
            )
        } else {
            setUserFavoriteIdolInfoWithoutImage(
                userUid,
                userFavoriteIdolCodes, mostFavoriteIcCode, deletedFavoriteIdolICCodeList,
                succeedCallback, failedCallback, failedCallback
            )
        }

    }
}
