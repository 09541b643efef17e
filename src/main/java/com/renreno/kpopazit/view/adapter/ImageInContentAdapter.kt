/*
 * Binds a list of image URL strings to banner-layout pages, loading each with setImageBanner and
 * forwarding taps to an optional position callback. setItems swaps the whole list and redraws it,
 * and setOnClickedItem replaces the callback, so a reused adapter takes on whatever its last
 * caller set.
 */
package com.renreno.kpopazit.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.R
import com.renreno.kpopazit.util.setImageBanner
import com.renreno.kpopazit.view.viewholder.SmartViewHolder

class ImageInContentAdapter(private var items: ArrayList<String> = arrayListOf()) : RecyclerView.Adapter<ImageInContentAdapter.ChildHolder>() {
    private var onClickedItem: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildHolder = ChildHolder(parent)
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChildHolder, position: Int) {
        val item = items[position]
        with(holder.itemView) {
            // An empty URL skips loading and leaves the image view as a recycled holder last
            // showed it.
            if(0 < item.length) {
                findViewById<ImageView>(R.id.iv_img_banner_layout).setImageBanner(item)
            }
            findViewById<ImageView>(R.id.iv_img_banner_layout).setOnClickListener {
                // Sends the position captured at bind time; with no callback set, the tap does
                // nothing.
                onClickedItem?.invoke(position)
            }
            findViewById<View>(R.id.v_bg_title_banner_layout).visibility = View.GONE
        }
    }

    fun setItems(others: ArrayList<String>) {
        items = others
        notifyDataSetChanged()
    }

    fun setOnClickedItem(onClicked: (position: Int) -> Unit) {
        onClickedItem = onClicked
    }

    class ChildHolder : SmartViewHolder {
        constructor(parent: ViewGroup) : super(LayoutInflater.from(parent.context).inflate(R.layout.banner_item_layout, parent, false))
    }
}
