/*
 * Callback for a tap on a large video view, given its entity.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.YoutubeVideoEntity

interface VideoBigViewFunc {
    fun onClickedVideoBigView(youtubeVideoEntity: YoutubeVideoEntity)
}
