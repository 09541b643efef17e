/*
 * Wraps a reply as a result flag, a message and an optional typed payload.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

data class ResponseEntity<T>(
    @SerializedName("result")
    val isResult: Boolean,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("obj")
    val obj: T? = null
)
