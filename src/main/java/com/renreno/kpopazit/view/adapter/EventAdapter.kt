/*
 * Shows EventEntity rows in a RecyclerView, binding each holder with just its entity. setItems
 * swaps in a new list with a full refresh, while addItems appends more events and announces only
 * the new range.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.entity.EventEntity
import com.renreno.kpopazit.view.viewholder.EventItemViewHolder

class EventAdapter(
    private var items: ArrayList<EventEntity> = ArrayList()
) : RecyclerView.Adapter<EventItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventItemViewHolder {
        return EventItemViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EventItemViewHolder, position: Int) {
        holder.bindTo(items[position])
    }

    fun setItems(others: ArrayList<EventEntity>) {
        this.items = others
        notifyDataSetChanged()
    }

    // 이벤트 리스트 더보기
    fun addItems(others: ArrayList<EventEntity>) {
        // The old size is the first new index: 10 existing events plus 5 more gives an insert of 5
        // starting at 10.
        val pos = this.items.size
        this.items.addAll(others)
        this.notifyItemRangeInserted(pos, others.size)
    }
}
