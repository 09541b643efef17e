/*
 * Rank content item tagged with a HomeFragmentMainAdapter view type; the entity, open flag and
 * image index pass positionally to RankContentData.
 */
package com.renreno.kpopazit.model.data

import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.view.adapter.HomeFragmentMainAdapter

class HomeRankContentData(
    rankContentEntity: RankContentEntity? = null,
    val viewType: HomeFragmentMainAdapter.ViewType,
    isOpen: Boolean = false,
    lastShowImageIndex: Int = 0
) : RankContentData(
    rankContentEntity,
    isOpen,
    lastShowImageIndex
)
