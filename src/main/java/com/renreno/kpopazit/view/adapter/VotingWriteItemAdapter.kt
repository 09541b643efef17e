/*
 * Edits a list of voting choice strings, one editable row per choice. The adapter is its own
 * VotingWriteItemFunc, so holders send add, remove and text-change events back to it by position.
 * Only the last row, and only while there are fewer than MAX_ITEM rows, is marked as able to add.
 * getVotingItemTexts returns a copy of the current texts.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.view.interfaces.VotingWriteItemFunc
import com.renreno.kpopazit.view.viewholder.VotingWriteItemViewHolder

class VotingWriteItemAdapter(
    private var items : ArrayList<String> = ArrayList()
)  : RecyclerView.Adapter<VotingWriteItemViewHolder>(), VotingWriteItemFunc {


    companion object {
        /**
         * Only isAddablePosition checks this cap. addItem itself appends without limit.
         */
        private const val MAX_ITEM = 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VotingWriteItemViewHolder {
        return VotingWriteItemViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VotingWriteItemViewHolder, position: Int) {
        holder.bindTo(this, position, isAddablePosition(position), items.get(position))
    }

    override fun addVotingWriteItem(pos: Int) {
        // The pos argument is ignored, so a blank choice is always appended at the end.
        addItem()
    }

    override fun removeVotingWriteItem(pos: Int) {
        removeItem(pos)
    }

    override fun onChangedEditText(pos: Int, text: String) {
        // Stores the text without a notify call, so the row being edited is not rebound.
        items[pos] = text
    }

    private fun isAddablePosition(currentPos: Int) : Boolean {
        // For example, with 3 rows only position 2 is addable, and with 5 rows no position is.
        return currentPos == itemCount - 1 && itemCount < VotingWriteItemAdapter.MAX_ITEM
    }

    fun setItems(other : ArrayList<String>) {
        items = other
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        // Every row after the removed one shifts position, and the last row may gain the add flag,
        // so all rows are rebound.
        notifyDataSetChanged()
    }

    fun addItem(data: String = "") {
        val newIndex = itemCount
        items.add(data)
        notifyItemInserted(newIndex)
        // The former last row is rebound so that it loses its add flag now that the new row is
        // last.
        notifyItemChanged(newIndex-1)
    }

    fun getVotingItemTexts() : ArrayList<String> {
        // The result is a separate list, so later edits to the rows do not change it.
        val texts : ArrayList<String> = ArrayList()
        items.map {
            texts.add(it)
        }
        return texts
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }
}
