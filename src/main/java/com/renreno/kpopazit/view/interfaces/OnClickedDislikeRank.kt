/*
 * Dislike callback for a post shown in a ranking list, given its entity.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.RankContentEntity

interface OnClickedDislikeRank {
    fun setDislike(rankContentEntity: RankContentEntity)
}
