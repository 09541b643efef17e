/*
 * Inflates the ad banner row and hands its container and divider views to an AdBannerItemViewFunc
 * on each bind, which decides what they show.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.AdBannerItemBinding
import com.renreno.kpopazit.view.interfaces.AdBannerItemViewFunc

/**
 * The view parameter defaults to an inflation that is not attached to parent, because RecyclerView
 * attaches item views itself.
 */
class AdBannerItemViewHolder(
    parent: ViewGroup,
    view : View = LayoutInflater.from(parent.context).inflate(R.layout.ad_banner_item, parent, false)
) : SmartViewHolder(view) {
    private val binding = AdBannerItemBinding.bind(view)

    fun bindTo(adBannerItemViewFunc: AdBannerItemViewFunc) {
        adBannerItemViewFunc.setAdBanner(
            binding.flContainerAdBannerItem,
            binding.vDivider0AdBannerItem
        )
    }
}
