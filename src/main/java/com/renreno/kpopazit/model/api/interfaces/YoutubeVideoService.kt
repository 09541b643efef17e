/*
 * Declares the two paged video requests that YoutubeVideoApi calls; both paths start with a slash,
 * so they resolve from the host root, and each returns an Observable of ResponseEntity holding an
 * ArrayList of YoutubeVideoEntity.
 */
package com.renreno.kpopazit.model.api.interfaces

import com.renreno.kpopazit.model.entity.ResponseEntity
import com.renreno.kpopazit.model.entity.YoutubeVideoEntity

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Query

interface YoutubeVideoService {

  @GET("/video/get-hot-songs")
  fun getHotSongs(@Query("page") page : Int, @Query("limit") limit : Int) : Observable<ResponseEntity<ArrayList<YoutubeVideoEntity>>>

  @GET("/video/get-new-songs")
  fun getNewSongs(@Query("page") page : Int, @Query("limit") limit : Int) : Observable<ResponseEntity<ArrayList<YoutubeVideoEntity>>>
}
