/*
 * Adds addCnt to the displayed total of votes cast.
 */
package com.renreno.kpopazit.view.interfaces

interface SetVoteInfoText {
    fun addVotedTotal(addCnt: Int)
}
