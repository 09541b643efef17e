/*
 * Feeds MainBannerData items into a RecyclerView as BannerItemViewHolder rows, handing each holder
 * its item, its position and an optional click callback that takes a position. setItems replaces
 * the whole list and redraws every row.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.data.MainBannerData
import com.renreno.kpopazit.view.viewholder.BannerItemViewHolder

class BannerAdapter(
    private var items: List<MainBannerData> = emptyList()
) : RecyclerView.Adapter<BannerItemViewHolder>() {
    /**
     * Null until setOnClickedItem runs; each holder receives whatever this holds at the moment it
     * is bound.
     */
    private var onClickedItem: ((pos: Int)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemViewHolder {
        return BannerItemViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BannerItemViewHolder, position: Int) {
        holder.bindTo(items[position], position, onClickedItem)
    }

    fun setItems(other: List<MainBannerData>) {
        this.items = other
        notifyDataSetChanged()
    }

    fun setOnClickedItem(onClicked: (pos: Int)->Unit) {
        onClickedItem = onClicked
    }
}
