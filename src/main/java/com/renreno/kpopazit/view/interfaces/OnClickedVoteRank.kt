/*
 * Callback for a vote on an entry of a ranking list, given its entity.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.RankContentEntity

interface OnClickedVoteRank {
    fun vote(rankContentEntity: RankContentEntity)
}
