/*
 * Callback for a tap on a video on the home screen, given its entity.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.YoutubeVideoEntity

interface HomeVideoViewFunc {
    fun onClickedHomeVideoView(youtubeVideoEntity: YoutubeVideoEntity)
}
