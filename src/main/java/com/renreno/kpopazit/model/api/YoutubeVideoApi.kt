/*
 * Exposes the two paged video requests as calls on the companion object; each call works out the
 * base address, builds a YoutubeVideoService through RetrofitCreator and returns that service's
 * Observable, so no request goes out until something subscribes.
 */
package com.renreno.kpopazit.model.api

import com.renreno.kpopazit.model.api.interfaces.YoutubeVideoService
import com.renreno.kpopazit.model.entity.ResponseEntity
import com.renreno.kpopazit.model.entity.YoutubeVideoEntity
import com.renreno.kpopazit.util.RetrofitCreator

import io.reactivex.Observable

import java.util.ArrayList

class YoutubeVideoApi {
    companion object {
        /**
         * Used only when the system property is unset.
         */
        private val defaultBaseUrl = "http://203.0.113.1:44015/"
        // The setting "kpopazit.youtube.url" points the app at another server (e.g. one on this machine).
        private val baseUrl get() = System.getProperty("kpopazit.youtube.url") ?: defaultBaseUrl

        /**
         * baseUrl is a getter, so the property is read again on every call and a change applies
         * from the next request on; page and limit pass through unchanged.
         */
        fun getHotSongs(page: Int, limit: Int) : Observable<ResponseEntity<ArrayList<YoutubeVideoEntity>>> =
            RetrofitCreator
                    .create(baseUrl, YoutubeVideoService::class.java)
                    .getHotSongs(page, limit)

        fun getNewSongs(page: Int, limit: Int) : Observable<ResponseEntity<ArrayList<YoutubeVideoEntity>>> =
            RetrofitCreator
                    .create(baseUrl, YoutubeVideoService::class.java)
                    .getNewSongs(page, limit)
    }
}
