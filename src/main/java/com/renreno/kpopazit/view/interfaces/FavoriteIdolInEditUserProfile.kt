/*
 * Callbacks from the favorite idol list while editing a profile: choose the most favorite, set a
 * profile idol at a list position, or delete one.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity

interface FavoriteIdolInEditUserProfile {
    fun setMostFavoriteIdol(userFavoriteIdolEntity: UserFavoriteIdolEntity)
    fun setProfileIdol(userFavoriteIdolEntity: UserFavoriteIdolEntity, pos: Int)
    fun deleteIdol(userFavoriteIdolEntity: UserFavoriteIdolEntity)
}
