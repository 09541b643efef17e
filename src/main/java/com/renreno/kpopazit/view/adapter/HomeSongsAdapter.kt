/*
 * Supplies YoutubeVideoEntity rows to a RecyclerView, giving every holder its video and the same
 * HomeVideoViewFunc callback. setItems replaces the list with a full refresh; addItems appends
 * more videos and notifies only the inserted range.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.entity.YoutubeVideoEntity
import com.renreno.kpopazit.view.interfaces.HomeVideoViewFunc
import com.renreno.kpopazit.view.viewholder.HomeVideoViewHolder

class HomeSongsAdapter(
    private var items: ArrayList<YoutubeVideoEntity> = ArrayList(),
    private val homeVideoViewFunc: HomeVideoViewFunc
) : RecyclerView.Adapter<HomeVideoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeVideoViewHolder {
        return HomeVideoViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HomeVideoViewHolder, position: Int) {
        holder.bindTo(items[position], homeVideoViewFunc)
    }

    fun setItems(others: ArrayList<YoutubeVideoEntity>) {
        this.items = others
        notifyDataSetChanged()
    }

    fun addItems(others: ArrayList<YoutubeVideoEntity>) {
        // Captured before addAll so the range starts at the first appended video, e.g. 20 videos
        // plus 10 more inserts positions 20 to 29.
        val pos = this.items.size
        this.items.addAll(others)
        this.notifyItemRangeInserted(pos, others.size)
    }
}
