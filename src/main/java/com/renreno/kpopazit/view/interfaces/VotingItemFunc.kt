/*
 * Callback for a tap on a poll option, given its id, the poll's deadline, the post id and the
 * option adapter.
 */
package com.renreno.kpopazit.view.interfaces

import com.renreno.kpopazit.view.adapter.VotingItemAdapter

interface VotingItemFunc {
    fun onClickedVotingItem(
        votingItemId: String,
        deadlineDate: String,
        contentId: String,
        votingItemAdapter: VotingItemAdapter
    )
}
