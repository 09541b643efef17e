/*
 * Fetches pages of hot and new song videos from YoutubeVideoApi on the IO scheduler and handles
 * each reply on the Android main thread. A reply with isResult true is published to the matching
 * LiveData and then passed to the optional success callback. A reply with isResult false calls the
 * fail callback, and a stream error calls the error callback. Every subscription goes into one
 * shared CompositeDisposable, which onCleared clears.
 */
package com.renreno.kpopazit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renreno.kpopazit.model.api.YoutubeVideoApi
import com.renreno.kpopazit.model.entity.YoutubeVideoEntity
import com.renreno.kpopazit.util.Util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class YoutubeVideoViewModel : ViewModel() {

    // Every request below, so that onCleared cancels those still in flight.
    private val disposables = CompositeDisposable()

    /**
     * Only this class sets the value; observers read it through the read-only hotSongs view.
     */
    private val _hotSongs = MutableLiveData<ArrayList<YoutubeVideoEntity>>()
    val hotSongs : LiveData<ArrayList<YoutubeVideoEntity>>
        get() = _hotSongs

    private val _newSongs = MutableLiveData<ArrayList<YoutubeVideoEntity>>()
    val newSongs : LiveData<ArrayList<YoutubeVideoEntity>>
        get() = _newSongs

    fun getHotSongs(
        page: Int,
        limit: Int,
        successCallback: ((ArrayList<YoutubeVideoEntity>) -> Unit)? = null,
        failCallback: (() -> Unit)? = null,
        errorCallback: (() -> Unit)? = null
    ) {
        // The request runs on io(), and observeOn moves results to the main thread, which setting
        // LiveData.value requires.
        disposables.add(YoutubeVideoApi.getHotSongs(page, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    Log.d("getHotSongs()\n" + javaClass.simpleName + "[${it.isResult}]: " + it.msg)
                    if (it.isResult)
                    {
                        // The LiveData is set before the callback runs, so observers and the
                        // caller receive the same list.
                        _hotSongs.value = it.obj!!
                        successCallback?.invoke(it.obj!!)
                    }
                    else failCallback?.invoke()
                },
                {
                    // This branch handles errors raised by the stream, not replies where isResult
                    // is false.
                    Log.d("getHotSongs()\n" + javaClass.simpleName + ": " + it.message)
                    errorCallback?.invoke()
                }))
    }

    /**
     * Follows the same flow as getHotSongs but publishes to newSongs.
     */
    fun getNewSongs(
        page: Int,
        limit: Int,
        successCallback: ((ArrayList<YoutubeVideoEntity>) -> Unit)? = null,
        failCallback: (() -> Unit)? = null,
        errorCallback: (() -> Unit)? = null) {
        disposables.add(YoutubeVideoApi.getNewSongs(page, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("getNewSongs()\n" + javaClass.simpleName + "[${it.isResult}]: " + it.msg)
                if (it.isResult)
                {
                    _newSongs.value = it.obj!!
                    successCallback?.invoke(it.obj!!)
                }
                else failCallback?.invoke()
            },
            {
                Log.d("getNewSongs()\n" + javaClass.simpleName + ": " + it.message)
                errorCallback?.invoke()
            }))
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the pending requests so their callbacks no longer run.
        disposables.clear()
    }
}
