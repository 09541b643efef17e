package com.renreno.kpopazit.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.view.interfaces.FavoriteIdolInEditUserProfile

/**
 * Passes the idol together with the row's position at the time of the click.
 */
class ProfileIdolClickListener (private val favoriteIdolInEditUserProfile: FavoriteIdolInEditUserProfile,
                                private val entity:UserFavoriteIdolEntity,
                                private val holder: RecyclerView.ViewHolder) : View.OnClickListener{
    override fun onClick(view: View) {
        favoriteIdolInEditUserProfile.setProfileIdol(entity,holder.adapterPosition)
    }
}
