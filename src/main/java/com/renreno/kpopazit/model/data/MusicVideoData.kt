/*
 * Wraps an optional YouTube video entity or an optional text string, tagged with a
 * MusicVideoMainAdapter view type for the list.
 */
package com.renreno.kpopazit.model.data

import com.renreno.kpopazit.model.entity.YoutubeVideoEntity
import com.renreno.kpopazit.view.adapter.MusicVideoMainAdapter

class MusicVideoData(val youtubeVideoEntity: YoutubeVideoEntity? = null,
                     val viewType: MusicVideoMainAdapter.ViewType,
                     val textLayoutStr: String? = null) {
}
