/*
 * Fills one video row of the player screen's list from a YouTube video entity. It shows the text
 * through htmlToString and a Glide thumbnail addressed by the video id. A tap on the row's root
 * layout returns the entity through VideoPlayerItemViewFunc, leaving playback decisions to the
 * caller.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.VideoPlayerVideoItemBinding
import com.renreno.kpopazit.model.entity.YoutubeVideoEntity
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.view.interfaces.VideoPlayerItemViewFunc

class VideoPlayerItemViewHolder(
    parent: ViewGroup, view: View =
        LayoutInflater.from(parent.context).inflate(R.layout.video_player_video_item, parent, false)
) : SmartViewHolder(view) {

    private val binding = VideoPlayerVideoItemBinding.bind(view)

    fun bindTo(
        youtubeVideoEntity: YoutubeVideoEntity,
        func : VideoPlayerItemViewFunc
    ) {

        with(binding) {
            tvTitleVideoPlayerVideoItem.text = htmlToString(youtubeVideoEntity.title)
            tvSubTitleVideoPlayerVideoItem.text = htmlToString(youtubeVideoEntity.channelTitle)

            // The thumbnail URL is built only from youtubeVideoId. The placeholder covers the
            // wait, and the crossfade runs when the image arrives. Loading into the same ImageView
            // on rebind replaces the earlier request.
            Glide.with(root)
                .load("https://i.ytimg.com/vi/${youtubeVideoEntity.youtubeVideoId}/0.jpg")
                .placeholder(R.drawable.placeholder_profile_banner)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivThumbnailVideoPlayerVideoItem)

            // The click listener is set again on each bind so that it captures the newest entity
            // rather than one from an earlier use of this holder.
            clRootVideoPlayerVideoItem.setOnClickListener {
                func.onClickedVideoPlayerItem(youtubeVideoEntity)
            }
        }
    }
}
