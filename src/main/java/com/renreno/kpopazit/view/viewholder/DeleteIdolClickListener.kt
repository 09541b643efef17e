/*
 * Click handler that asks FavoriteIdolInEditUserProfile to delete the single favorite-idol entity
 * captured when the listener was built for a row.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.View

import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.view.interfaces.FavoriteIdolInEditUserProfile

class DeleteIdolClickListener (private val favoriteIdolInEditUserProfile: FavoriteIdolInEditUserProfile,
                                 private val entity:UserFavoriteIdolEntity) : View.OnClickListener {
    override fun onClick(view: View) {
        favoriteIdolInEditUserProfile.deleteIdol(entity)
    }
}
