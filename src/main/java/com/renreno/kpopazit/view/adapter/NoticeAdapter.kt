/*
 * Shows NoticeEntity rows in a RecyclerView, binding each row's title, main text and creation
 * date; setItems swaps the list and redraws everything, while addItems appends and announces only
 * the new range.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.model.entity.NoticeEntity
import com.renreno.kpopazit.view.viewholder.NoticeItemViewHolder

class NoticeAdapter(
    private var items : ArrayList<NoticeEntity> = ArrayList()
) : RecyclerView.Adapter<NoticeItemViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeItemViewHolder {
        return NoticeItemViewHolder(parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: NoticeItemViewHolder, position: Int) {
        holder.bindTo(items[position].title, items[position].main, items[position].createDate)
    }

    fun setItems(others: ArrayList<NoticeEntity>){
        items = others
        notifyDataSetChanged()
    }

    fun addItems(others: ArrayList<NoticeEntity>){
        // Taking the size before addAll puts the inserted range right after the old rows, e.g. 10
        // old plus 5 new notifies positions 10 to 14.
        val old_size = items.size
        items.addAll(others)
        notifyItemRangeInserted(old_size, others.size)
    }

}
