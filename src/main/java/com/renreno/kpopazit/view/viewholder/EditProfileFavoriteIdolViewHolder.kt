/*
 * Row view for one favorite idol on the profile-editing screen. bindTo loads the circular profile
 * picture with Glide, sets the most-favorite marker and the hashtag-style name, and wires four
 * click targets to FavoriteIdolInEditUserProfile: the marker sets the most favorite idol, the edit
 * button and the picture both choose the profile idol, and the delete view removes the idol. All
 * listeners are recreated on each bind, so they carry the entity the row currently shows.
 */
package com.renreno.kpopazit.view.viewholder

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.EditProfileFavoriteIdolItemBinding
import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.view.interfaces.FavoriteIdolInEditUserProfile

/**
 * The layout is inflated against parent with attachToRoot false, so it gets the parent's layout
 * params while the RecyclerView attaches the view itself.
 */
class EditProfileFavoriteIdolViewHolder(parent: ViewGroup,
                                        view: View = LayoutInflater.from(parent.context).inflate(
                                            R.layout.edit_profile_favorite_idol_item, parent, false
                                        )): SmartViewHolder(view) {

    private val binding = EditProfileFavoriteIdolItemBinding.bind(view)

    fun bindTo(pos: Int, entity: UserFavoriteIdolEntity, favoriteIdolInEditUserProfile: FavoriteIdolInEditUserProfile) {
        Glide.with(binding.root)
            .load(entity.profileUri)
            .placeholder(R.drawable.sample_favorite_idol_profile)
            .transform(CircleCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivProfileEditProfileFavIdolItem)

        // The marker image is set to one of two drawables on every bind, so a recycled row never
        // keeps the previous idol's marker.
        if(entity.isMostFavorite)
            binding.ivIconMostFavoriteEditProfileFavIdolItem.setImageResource(R.drawable.my_idol_edit)
        else
            binding.ivIconMostFavoriteEditProfileFavIdolItem.setImageResource(R.drawable.circle_gray_ddd)

        binding.ivIconMostFavoriteEditProfileFavIdolItem.setOnClickListener (
                MostFavoriteClickListener(favoriteIdolInEditUserProfile, entity))

        binding.tvNameEditProfileFavIdolItem.text = getFullName(entity.name, entity.groupName)

        binding.tvBtnEditProfile.setOnClickListener (
                ProfileIdolClickListener(favoriteIdolInEditUserProfile, entity, this))

        // Tapping the picture replays the edit button's click, so both targets share one
        // ProfileIdolClickListener and report the same adapter position.
        binding.ivProfileEditProfileFavIdolItem.setOnClickListener (object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.tvBtnEditProfile.callOnClick()
            }
        })

        binding.vBtnDeleteEditProfileFavIdolItem.setOnClickListener (
                DeleteIdolClickListener(favoriteIdolInEditUserProfile, entity))
    }

    // Hashtag-style label from whichever of name and group name are present; empty if neither
    private fun getFullName(name:String, groupName:String): Spanned =
        (if(name.isNotBlank() && groupName.isNotBlank()) "#${name}_<small>$groupName</small>"
        else if(name.isBlank() && groupName.isNotBlank()) "#$groupName"
        else if(name.isNotBlank() && groupName.isBlank()) "#$name"
        else ""
                ).htmlToString()
}
