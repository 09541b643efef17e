/*
 * Callbacks from new poll option fields: add or remove a field at a position, or report changed
 * text.
 */
package com.renreno.kpopazit.view.interfaces

interface VotingWriteItemFunc {
    fun addVotingWriteItem(pos: Int)
    fun removeVotingWriteItem(pos: Int)
    fun onChangedEditText(pos: Int, text: String)
}
