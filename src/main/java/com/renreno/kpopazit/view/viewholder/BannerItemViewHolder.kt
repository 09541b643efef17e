/*
 * Binds one MainBannerData to a banner card and reports clicks on the whole card, by position, to
 * an optional callback.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.BannerItemLayoutBinding
import com.renreno.kpopazit.model.data.MainBannerData
import com.renreno.kpopazit.util.setImageBanner

class BannerItemViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(R.layout.banner_item_layout, parent, false)
) : SmartViewHolder(view) {
    private val binding = BannerItemLayoutBinding.bind(view)

    fun bindTo(mainBannerData: MainBannerData, pos: Int, onClicked: ((Int) -> Unit)?) {
        binding.ivImgBannerLayout.setImageBanner(mainBannerData.imageUri)
        // Each bind replaces the listener, so the captured pos is from the latest bindTo, and a
        // null callback makes clicks do nothing.
        binding.root.setOnClickListener {
            onClicked?.invoke(pos)
        }
        binding.tvTitleBannerLayout.text = mainBannerData.title
        // Blank nicknames show nothing instead of a bare "@"; "kim" shows as "@kim".
        binding.tvNicknameBannerLayout.text = if (mainBannerData.nickname.isBlank()) "" else "@${mainBannerData.nickname}"
    }
}
