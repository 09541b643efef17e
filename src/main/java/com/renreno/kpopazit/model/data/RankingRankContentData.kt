/*
 * Adds a RankingFragmentMainAdapter view type to RankContentData.
 */
package com.renreno.kpopazit.model.data

import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.view.adapter.RankingFragmentMainAdapter

class RankingRankContentData(
    rankContentEntity: RankContentEntity? = null,
    val viewType: RankingFragmentMainAdapter.ViewType,
    isOpen: Boolean = false,
    lastShowImageIndex: Int = 0
) : RankContentData(rankContentEntity,
    isOpen = isOpen,
    lastShowImageIndex = lastShowImageIndex)
