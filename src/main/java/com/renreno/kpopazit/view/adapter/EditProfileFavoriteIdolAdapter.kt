/*
 * Backs the profile-editing list of UserFavoriteIdolEntity rows, giving each holder its position,
 * its entity and the shared FavoriteIdolInEditUserProfile callback. Adding, deleting, promoting to
 * most favorite and setting a profile URI all edit the list in place and then send the matching
 * RecyclerView notification.
 */
package com.renreno.kpopazit.view.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.entity.UserFavoriteIdolEntity
import com.renreno.kpopazit.view.interfaces.FavoriteIdolInEditUserProfile
import com.renreno.kpopazit.view.viewholder.EditProfileFavoriteIdolViewHolder

class EditProfileFavoriteIdolAdapter(
    private var items: ArrayList<UserFavoriteIdolEntity> = ArrayList(),
    private val favoriteIdolInEditUserProfile: FavoriteIdolInEditUserProfile
) : RecyclerView.Adapter<EditProfileFavoriteIdolViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditProfileFavoriteIdolViewHolder {
        return EditProfileFavoriteIdolViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EditProfileFavoriteIdolViewHolder, position: Int) {
        holder.bindTo(position, items[position], favoriteIdolInEditUserProfile)
    }

    fun setItems(others: ArrayList<UserFavoriteIdolEntity>) {
        this.items = others
        notifyDataSetChanged()
    }

    fun addItem(other: UserFavoriteIdolEntity) {
        val pos = this.items.size
        this.items.add(other)
        notifyItemInserted(pos)
    }

    fun deleteItem(item: UserFavoriteIdolEntity) {
        // indexOf and remove both match by equals, so the element removed sits at the index
        // reported; items not in the list are ignored.
        val pos = this.items.indexOf(item)
        if (pos == -1) return

        this.items.remove(item)
        notifyItemRemoved(pos)
    }

    fun setMostFavoriteIdol(other: UserFavoriteIdolEntity) {
        val targetIdx = this.items.indexOf(other)
        if (targetIdx == -1) return

        // The old flag is cleared before the new one is set; if other already holds it, it is
        // cleared and then set again.
        val curMostFavIdol = this.items.find { it.isMostFavorite }
        curMostFavIdol?.isMostFavorite = false
        other.isMostFavorite = true

        // Moving the pick to index 0 shifts every row before it, e.g. [A, B, C] with C chosen
        // becomes [C, A, B], hence the full refresh.
        this.items.remove(other)
        this.items.add(0, other)

        notifyDataSetChanged()
    }

    fun setFavoriteIdolProfileUri(pos: Int, uri: Uri) {
        // Out-of-range positions, such as 3 in a three-item list, are ignored.
        if (pos < 0 || this.items.size <= pos) return

        this.items[pos].profileUri = uri
        this.notifyItemChanged(pos)
    }
}
