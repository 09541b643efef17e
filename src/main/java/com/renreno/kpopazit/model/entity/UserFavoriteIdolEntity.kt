/*
 * Describes one favorite idol read by Gson, with a derived display name; profileUrl,
 * isMostFavorite and profileUri are var, so they can be changed after parsing.
 */
package com.renreno.kpopazit.model.entity

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class UserFavoriteIdolEntity(
    @SerializedName("ic_code") val icCode: String,
    @SerializedName("name") val name: String,
    @SerializedName("group_name") val groupName: String,
    @SerializedName("profile_img_url") var profileUrl: String? = null,
    @SerializedName("is_most_favorite") var isMostFavorite: Boolean,
    var profileUri: Uri? = null
) {
    /**
     * Both names non-blank are joined by an underscore, so name "A" and group "B" give "A_B";
     * otherwise the single non-blank part is used, or an empty string if both are blank.
     */
    val fullName: String
        get() = if(name.isNotBlank() && groupName.isNotBlank()) name+"_"+groupName
                else if(name.isBlank() && groupName.isNotBlank()) groupName
                else if(name.isNotBlank() && groupName.isBlank()) name
                else ""
}
