/*
 * Holds one event as Gson reads it: an image link, a main field and a creation date string.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

data class EventEntity(
	@SerializedName("img_url")
	val imgUrl : String,
	@SerializedName("main")
	val main : String,
	@SerializedName("create_date")
	val createDate : String
)
