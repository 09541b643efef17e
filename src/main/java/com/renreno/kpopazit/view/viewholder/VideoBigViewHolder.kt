/*
 * Fills a large video card from a YouTube video entity. The title and channel name pass through
 * htmlToString, and Glide loads a thumbnail built from the video id. A click hands the same entity
 * back through VideoBigViewFunc, so the caller decides what opening a video means.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.VideoBigItemBinding
import com.renreno.kpopazit.model.entity.YoutubeVideoEntity
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.view.interfaces.VideoBigViewFunc

class VideoBigViewHolder(
    parent: ViewGroup, view: View =
        LayoutInflater.from(parent.context).inflate(R.layout.video_big_item, parent, false)
) : SmartViewHolder(view) {

    private val binding = VideoBigItemBinding.bind(view)

    fun bindTo(
        youtubeVideoEntity: YoutubeVideoEntity,
        videoBigViewFunc: VideoBigViewFunc
    ) {

        with(binding) {
            tvTitleVideoBigItem.text = htmlToString(youtubeVideoEntity.title)
            tvSubTitleVideoBigItem.text = htmlToString(youtubeVideoEntity.channelTitle)

            // Glide.with(root) ties the request to the row view's lifecycle. The placeholder shows
            // until the image arrives, and a later bind into the same ImageView replaces any
            // pending load, so a recycled card cannot show the previous video's thumbnail.
            Glide.with(root)
                .load("https://i.ytimg.com/vi/${youtubeVideoEntity.youtubeVideoId}/0.jpg")
                .placeholder(R.drawable.placeholder_profile_banner)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivThumbnailVideoBigItem)

            // The listener is reassigned on every bind, so a recycled card always reports the
            // entity it currently shows.
            clRootVideoBigItem.setOnClickListener {
                videoBigViewFunc.onClickedVideoBigView(youtubeVideoEntity)
            }
        }
    }
}
