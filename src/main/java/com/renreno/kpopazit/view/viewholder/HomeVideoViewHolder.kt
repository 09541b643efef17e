/*
 * Binds one home-screen video card from a YoutubeVideoEntity: the title and channel name decoded
 * from HTML, a thumbnail loaded with Glide, and a tap that hands the entity to the
 * HomeVideoViewFunc callback.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.HomeVideoItemBinding
import com.renreno.kpopazit.model.entity.YoutubeVideoEntity
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.view.interfaces.HomeVideoViewFunc

class HomeVideoViewHolder(
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.home_video_item, parent, false)
) : SmartViewHolder(view) {
    private val binding = HomeVideoItemBinding.bind(view)

    fun bindTo(youtubeVideoEntity: YoutubeVideoEntity, homeVideoViewFunc: HomeVideoViewFunc) {
        binding.tvTitleHomeVideoItem.text = youtubeVideoEntity.title.htmlToString()
        binding.tvSubTitleHomeVideoItem.text = youtubeVideoEntity.channelTitle.htmlToString()

        // Passing the row's root view ties the load to the screen that holds the row. The
        // placeholder banner shows until the thumbnail arrives, then cross-fades out.
        Glide.with(binding.root)
            .load(youtubeVideoEntity.thumbnailUrl)
            .placeholder(R.drawable.placeholder_profile_banner)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivThumbnailHomeVideoItem)

        // The listener is replaced on each bind, so a recycled card reports the video it shows
        // now.
        binding.clRootHomeVideoItem.setOnClickListener {
            homeVideoViewFunc.onClickedHomeVideoView(youtubeVideoEntity)
        }
    }
}
