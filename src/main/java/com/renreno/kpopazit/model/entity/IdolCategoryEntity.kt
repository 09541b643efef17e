/*
 * Holds an idol category that Gson fills from snake_case JSON keys, and derives two display names
 * that drop whichever of name and group name is blank.
 */
package com.renreno.kpopazit.model.entity

import com.google.gson.annotations.SerializedName

data class IdolCategoryEntity(
    @SerializedName("ic_code")
    val icCode: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("group_name")
    val groupName: String

) {
    val fullName
        get() = when {
            // Name "A" and group "B" give "A_B".
            name.isNotBlank() && groupName.isNotBlank() -> "${name}_${groupName}"
            name.isBlank() && groupName.isNotBlank() -> groupName
            name.isNotBlank() && groupName.isBlank() -> name
            else -> ""
        }

    val fullNameWithSpace
        get() = when {
            // The group comes first here, so the same values give "B A".
            name.isNotBlank() && groupName.isNotBlank() -> "$groupName $name"
            name.isBlank() && groupName.isNotBlank() -> groupName
            name.isNotBlank() && groupName.isBlank() -> name
            else -> ""
        }
}
