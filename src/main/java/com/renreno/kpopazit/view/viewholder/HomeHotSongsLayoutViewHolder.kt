/*
 * Binds the home screen's hot-songs section by attaching the given HomeSongsAdapter to its list
 * and keeping one right-spacing decoration on that list.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.HomeHotSongsLayoutBinding
import com.renreno.kpopazit.util.getDp
import com.renreno.kpopazit.view.adapter.HomeSongsAdapter
import com.renreno.kpopazit.view.recycler_deco.RvDecoRightSpace

class HomeHotSongsLayoutViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.home_hot_songs_layout, parent, false)
) : SmartViewHolder(view) {
    private val binding = HomeHotSongsLayoutBinding.bind(view)

    fun bindTo(songsAdapter:HomeSongsAdapter){
        binding.rvVideoHomeHotSongsLayout.apply {
            adapter = songsAdapter
            // Removing the first decoration before adding one stops each rebind from stacking
            // another spacing, so the list holds a single RvDecoRightSpace.
            if (itemDecorationCount>0){
                removeItemDecorationAt(0)
            }
            addItemDecoration(RvDecoRightSpace(20.getDp()))
        }

    }
}
