/*
 * Displays HowToGetStarData entries in a RecyclerView; setItems swaps in a new list and redraws
 * all rows, and nothing else changes the list.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.data.HowToGetStarData
import com.renreno.kpopazit.view.viewholder.HowToGetStarItemViewHolder

class HowToGetStarRvAdapter(
    private var items: ArrayList<HowToGetStarData> = ArrayList()
) : RecyclerView.Adapter<HowToGetStarItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToGetStarItemViewHolder {
        return HowToGetStarItemViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HowToGetStarItemViewHolder, position: Int) {
        // The holder takes the reward count string, title and sub text as separate values rather
        // than the whole data object.
        holder.bindTo(items[position].cntRewardStr, items[position].title, items[position].sub)
    }

    fun setItems(others: ArrayList<HowToGetStarData>) {
        this.items = others
        notifyDataSetChanged()
    }
}
