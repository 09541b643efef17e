/*
 * Lists star policy rows, handing each holder just the item's title and star count rather than the
 * whole data object. setItems swaps the backing list by reference and redraws every row.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.data.StarPolicyStarData
import com.renreno.kpopazit.view.viewholder.StarPolicyRvItemViewHolder

class StarPolicyRvAdapter (
    private var items: ArrayList<StarPolicyStarData> = arrayListOf(),
) : RecyclerView.Adapter<StarPolicyRvItemViewHolder> (){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarPolicyRvItemViewHolder {
        return StarPolicyRvItemViewHolder(parent)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: StarPolicyRvItemViewHolder, position: Int) {
        holder.bindTo(items[position].title, items[position].cntStar)
    }
    fun setItems(others: ArrayList<StarPolicyStarData>) {
        items = others
        notifyDataSetChanged()
    }
}
