/*
 * Shows idol categories, one SearchIdolListViewHolder per entry, each bound with the same click
 * callback so every row reports its own entity when tapped. setItems replaces the whole list by
 * reference and redraws every row, as no finer change is computed.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.entity.IdolCategoryEntity
import com.renreno.kpopazit.view.interfaces.OnClickedSearchIdolList
import com.renreno.kpopazit.view.viewholder.SearchIdolListViewHolder

class SearchIdolListAdapter(
    private var items: ArrayList<IdolCategoryEntity> = arrayListOf(),
    private val onClickedSearchIdolList: OnClickedSearchIdolList
): RecyclerView.Adapter<SearchIdolListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchIdolListViewHolder {
        return SearchIdolListViewHolder(parent)
    }
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SearchIdolListViewHolder, position: Int) {
        val item = items[position]
        holder.bindTo(item, onClickedSearchIdolList)
    }
    fun setItems(other: ArrayList<IdolCategoryEntity>) {
        items = other
        notifyDataSetChanged()
    }
}
