/*
 * Shows a list of PreviewData in a RecyclerView, inflating a PreviewLayoutBinding for each holder
 * and binding it with the item, its position and the shared PreviewViewFunc callback. The list can
 * be replaced, appended to, or have single items added or removed, each followed by its own
 * RecyclerView notify call.
 */
package com.renreno.kpopazit.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.databinding.PreviewLayoutBinding
import com.renreno.kpopazit.model.data.PreviewData
import com.renreno.kpopazit.view.interfaces.PreviewViewFunc
import com.renreno.kpopazit.view.viewholder.PreviewViewHolder

class PreviewAdapter(
    private var items : ArrayList<PreviewData> = ArrayList(),
    private val inflater: LayoutInflater,
    private val previewViewFunc: PreviewViewFunc
) : RecyclerView.Adapter<PreviewViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val binding = PreviewLayoutBinding.inflate(inflater)
        return PreviewViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        holder.bindTo(items[position], previewViewFunc, position)
    }

    fun setItems(others: ArrayList<PreviewData>){
        items = others
        notifyDataSetChanged()
    }

    fun addItems(others: ArrayList<PreviewData>){
        val old_size = items.size
        items.addAll(others)
        notifyItemRangeInserted(old_size, others.size)
    }

    /**
     * Appends one item but refreshes the whole list rather than just the new row.
     */
    fun addItem(other: PreviewData){
        items.add(other)
        notifyDataSetChanged()
    }

    fun removeItem(previewData: PreviewData){
        // The index has to be read before remove, which drops the first equal element, the same
        // one indexOf found.
        val index = items.indexOf(previewData)
        items.remove(previewData)
        notifyItemRemoved(index)
    }
}
