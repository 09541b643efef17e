/*
 * Lists voting choices and binds each one to a VotingItemViewHolder, together with the click
 * callback, the adapter itself and an optional translator. voteItem records a local vote across
 * the whole list and then redraws every row. If a setVoteInfoText listener has been set, voteItem
 * also reports one more vote to it. setTranslateAllVotingItem only changes a flag on each item, so
 * a redraw must come from elsewhere.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.model.data.VotingItemData
import com.renreno.kpopazit.view.interfaces.SetVoteInfoText
import com.renreno.kpopazit.view.interfaces.TranslateText
import com.renreno.kpopazit.view.interfaces.VotingItemFunc
import com.renreno.kpopazit.view.viewholder.VotingItemViewHolder

class VotingItemAdapter(
    private var items: ArrayList<VotingItemData> = ArrayList(),
    private val onClickedVotingItemFunc: VotingItemFunc,
    private val translator: TranslateText? = null
) : RecyclerView.Adapter<VotingItemViewHolder>() {

    /**
     * When this is null, voteItem still updates the rows but reports the total to no one.
     */
    var setVoteInfoText: SetVoteInfoText ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VotingItemViewHolder {
        return VotingItemViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VotingItemViewHolder, position: Int) {
        val data = items.get(position)
        // The holder receives this adapter as well as the item and callbacks.
        holder.bindTo(data, onClickedVotingItemFunc, this, translator)
    }

    fun setItems(others: ArrayList<VotingItemData>) {
        items = others
        notifyDataSetChanged()
    }

    fun addItems(others: ArrayList<VotingItemData>) {
        val startIndex = items.size
        items.addAll(others)
        notifyItemRangeInserted(startIndex, others.size)
    }

    fun addItem(other: VotingItemData) {
        val newIndex = items.size
        items.add(other)
        notifyItemInserted(newIndex)
    }

    fun removeAllItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun voteItem(votingItemId: String) {
        // An id that matches no item leaves every count unchanged and triggers no redraw.
        items.find { it.id == votingItemId }?.let { votingItem ->
            items.map {
                it.apply {
                    ++countVotedTotal
                    isMyVoted = true
                    isProgressAnim =true
                    if (it == votingItem) {
                        ++countVoted
                        isMyVotedThisItem = true
                    }
                }
            }
            notifyDataSetChanged()
            setVoteInfoText?.addVotedTotal(1)
        }
    }

    fun setTranslateAllVotingItem(isTranslate : Boolean) {
        // No notify call follows, so rows keep their old display until they are rebound.
        items.map { it.isTranslate = isTranslate }
    }
}
