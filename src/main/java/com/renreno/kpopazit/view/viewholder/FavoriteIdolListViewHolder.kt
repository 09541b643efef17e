/*
 * Binds one favorite-idol row: the idol's full name, a round profile picture or a gray
 * placeholder, a delete button and a tap on the picture. Both taps go to callbacks passed into
 * each bind, so the holder keeps nothing of the list or its data beyond the binding.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.FavoriteIdolItemBinding
import com.renreno.kpopazit.model.data.FavoriteIdolData
import com.renreno.kpopazit.view.interfaces.OnClickedDeleteFavoriteIdol
import com.renreno.kpopazit.view.interfaces.RegistryProfileImgToFavoriteIdol

class FavoriteIdolListViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.favorite_idol_item,parent,false)
):SmartViewHolder(view) {
    private val binding = FavoriteIdolItemBinding.bind(view)
    fun bindTo(
        pos:Int,
        favoriteIdolData: FavoriteIdolData,
        onClickedDeleteFavoriteIdol: OnClickedDeleteFavoriteIdol,
        onRegistryProfileImgToFavoriteIdol: RegistryProfileImgToFavoriteIdol
    ) {

        binding.tvNameFavoriteIdolItem.text = favoriteIdolData.idolCategoryEntity.fullName
        // Each branch sets both the image and the hint text's visibility, so a recycled row never
        // keeps the previous idol's picture or hint.
        if (favoriteIdolData.profileUri == null) {
            binding.ivProfileFavoriteIdolItem.setImageResource(R.drawable.circle_gray)
            binding.tvProfileFavoriteIdolItem.visibility = View.VISIBLE
        } else {
            binding.tvProfileFavoriteIdolItem.visibility = View.GONE
            // The gray circle shows while the image loads, and CircleCrop makes the loaded picture
            // round to match it.
            Glide.with(binding.ivProfileFavoriteIdolItem)
                .load(favoriteIdolData.profileUri)
                .placeholder(R.drawable.circle_gray)
                .transform(CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivProfileFavoriteIdolItem)
        }

        binding.vBtnDeleteFavoriteIdolItem.setOnClickListener {
            // Hands over the whole data object rather than a position.
            onClickedDeleteFavoriteIdol.deleteFavoriteIdol(favoriteIdolData)
        }
        // The tap reports the row's position at the time of the tap.
        binding.ivProfileFavoriteIdolItem.setOnClickListener {
            onRegistryProfileImgToFavoriteIdol.onRegistryProfileImgToFavoriteIdol(adapterPosition)
        }
    }
}
