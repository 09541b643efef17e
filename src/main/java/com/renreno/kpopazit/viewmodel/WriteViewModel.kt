/*
 * Holds a post draft's preview list and the favourite idol chosen for it. Adding and removing
 * previews mutates the current list and reassigns it so observers are notified; init starts the
 * list empty. getSelectedIcCode stays null until selectUserFavoriteIdol runs.
 */
package com.renreno.kpopazit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renreno.kpopazit.model.data.PreviewData
import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity

class WriteViewModel : AzitViewModel() {
    private var _previewDataList = MutableLiveData<ArrayList<PreviewData>>()
    val previewDataList: LiveData<ArrayList<PreviewData>> get() = _previewDataList
    private var _selectedUserFavoriteIdol = MutableLiveData<UserFavoriteIdolEntity>()
    val selectedUserFavoriteIdol: LiveData<UserFavoriteIdolEntity> get() = _selectedUserFavoriteIdol

    init {
        _previewDataList.value = arrayListOf()
    }

    /**
     * Reassigning the same list instance still notifies observers, since setValue dispatches
     * regardless of equality.
     */
    fun addPreviewData(previewData: PreviewData) {
        (_previewDataList.value ?: arrayListOf()).also { list ->
            list.add(previewData)
            _previewDataList.value = list
        }
    }

    /**
     * Removes the first equal element; if none matches, the list is unchanged but observers are
     * still notified.
     */
    fun removePreviewData(previewData: PreviewData) {
        (_previewDataList.value ?: arrayListOf()).also { list ->
            list.remove(previewData)
            _previewDataList.value = list
        }
    }

    fun selectUserFavoriteIdol(userFavoriteIdolEntity: UserFavoriteIdolEntity) {
        _selectedUserFavoriteIdol.value = userFavoriteIdolEntity
    }

    fun getSelectedIcCode(): String? {
        return _selectedUserFavoriteIdol.value?.icCode
    }
}
