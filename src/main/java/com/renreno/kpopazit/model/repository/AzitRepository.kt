/*
 * Exposes getHelloWorld, which hands AzitApi's Single to callers unchanged.
 */
package com.renreno.kpopazit.model.repository

import com.renreno.kpopazit.model.api.AzitApi
import com.renreno.kpopazit.model.entity.ResponseEntity

import io.reactivex.Single

object AzitRepository {

    fun getHelloWorld(): Single<ResponseEntity<String>> = AzitApi.getHelloWorld()

}
