/*
 * Callback for a tap on a video player row, given its entity.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.YoutubeVideoEntity

interface VideoPlayerItemViewFunc {
    fun onClickedVideoPlayerItem(youtubeVideoEntity: YoutubeVideoEntity)
}
