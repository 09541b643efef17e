package com.renreno.kpopazit.view.viewholder

import android.view.View

import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.view.interfaces.FavoriteIdolInEditUserProfile

/**
 * Passes the idol together with the row position fixed at bind time. A click before the next bind
 * reports the old position.
 */
class ProfileIdolClickListener (private val favoriteIdolInEditUserProfile: FavoriteIdolInEditUserProfile,
                                private val entity:UserFavoriteIdolEntity,
                                private val pos: Int) : View.OnClickListener{
    override fun onClick(view: View) {
        favoriteIdolInEditUserProfile.setProfileIdol(entity,pos)
    }
}
