/*
 * Click handler that asks FavoriteIdolInEditUserProfile to mark the single favorite-idol entity
 * captured for a row as the user's most favorite idol.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.View

import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.view.interfaces.FavoriteIdolInEditUserProfile

class MostFavoriteClickListener (private val favoriteIdolInEditUserProfile: FavoriteIdolInEditUserProfile,
                                 private val entity:UserFavoriteIdolEntity) : View.OnClickListener{
    override fun onClick(view: View) {
        favoriteIdolInEditUserProfile.setMostFavoriteIdol(entity)
    }
}
