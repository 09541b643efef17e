/*
 * Fills a VotingListView with the poll options of the given post entity.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.view.VotingListView

interface SetVotingItemList {
    fun setVotingItemList(votingListView: VotingListView, contentEntity: ContentEntity)
}
