/*
 * Lists FavoriteIdolData rows, binding each holder with its position, its data and two callbacks,
 * one for deletion and one for registering a profile image. The list changes only in place by
 * adding, deleting or setting a profile URI, each followed by a notification for just the affected
 * position; there is no bulk replace.
 */
package com.renreno.kpopazit.view.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.data.FavoriteIdolData
import com.renreno.kpopazit.view.interfaces.OnClickedDeleteFavoriteIdol
import com.renreno.kpopazit.view.interfaces.RegistryProfileImgToFavoriteIdol
import com.renreno.kpopazit.view.viewholder.FavoriteIdolListViewHolder

class FavoriteIdolListAdapter(
    private var items: ArrayList<FavoriteIdolData> = ArrayList(),
    private val onClickedDeleteFavoriteIdol: OnClickedDeleteFavoriteIdol,
    private val onRegistryProfileImgToFavoriteIdol: RegistryProfileImgToFavoriteIdol
) : RecyclerView.Adapter<FavoriteIdolListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteIdolListViewHolder {
        return FavoriteIdolListViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FavoriteIdolListViewHolder, position: Int) {
        holder.bindTo(position, items[position], onClickedDeleteFavoriteIdol, onRegistryProfileImgToFavoriteIdol)
    }

    fun addItem(other: FavoriteIdolData) {
        this.items.add(other)
        // After add the new item sits at size - 1, e.g. index 2 once a third item is added.
        this.notifyItemInserted(this.items.size - 1)
    }

    fun deleteItem(other: FavoriteIdolData) {
        val pos = this.items.indexOf(other)
        // Items not found by equals are ignored, leaving the list and the view untouched.
        if (pos == -1) return
        this.items.remove(other)
        this.notifyItemRemoved(pos)
    }

    fun setProfileImgAddedFavoriteIdol(pos: Int, uri: Uri) {
        // Positions below 0 or at or past the size return without changing anything.
        if (pos < 0 || this.items.size <= pos) return
        this.items[pos].profileUri = uri
        this.notifyItemChanged(pos)
    }
}
