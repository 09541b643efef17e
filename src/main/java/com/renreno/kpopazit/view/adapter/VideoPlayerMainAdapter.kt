/*
 * Shows a mixed list of MusicVideoData rows, where each row is either a text row or a video row
 * for the hot-song or new-song section. Each row's viewType.num, returned by getItemViewType,
 * picks the holder class in onCreateViewHolder and the binding branch in onBindViewHolder, so both
 * when blocks must cover the same MusicVideoMainAdapter.ViewType values. Text rows need a non-null
 * textLayoutStr and video rows need a non-null youtubeVideoEntity. setItems swaps in a whole new
 * list, while addItems appends to the current one.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.model.data.MusicVideoData
import com.renreno.kpopazit.view.interfaces.VideoPlayerItemViewFunc
import com.renreno.kpopazit.view.viewholder.KpopMvFragTextLayoutViewHolder
import com.renreno.kpopazit.view.viewholder.SmartViewHolder
import com.renreno.kpopazit.view.viewholder.VideoPlayerItemViewHolder

class VideoPlayerMainAdapter(
    private var items : ArrayList<MusicVideoData> = ArrayList(),
    private val videoPlayerItemViewFunc: VideoPlayerItemViewFunc
) : RecyclerView.Adapter<SmartViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartViewHolder {
        return when (viewType) {
            // The hot and new text types share one holder class, and so do the two video types, so
            // the section changes only the data and not the layout.
            MusicVideoMainAdapter.ViewType.TEXT_HOT_SONG_UI.num -> KpopMvFragTextLayoutViewHolder(parent)
            MusicVideoMainAdapter.ViewType.VIDEO_HOT_SONG_UI.num -> VideoPlayerItemViewHolder(parent)
            MusicVideoMainAdapter.ViewType.TEXT_NEW_SONG_UI.num -> KpopMvFragTextLayoutViewHolder(parent)
            MusicVideoMainAdapter.ViewType.VIDEO_NEW_SONG_UI.num -> VideoPlayerItemViewHolder(parent)
            else -> {
                // Any unknown type fails the assert when JVM assertions are enabled. Otherwise the
                // branch falls back to a text holder.
                assert(false, { "절대 오지 않음" } )
                KpopMvFragTextLayoutViewHolder(parent)
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SmartViewHolder, position: Int) {
        when (getItemViewType(position)) {
            MusicVideoMainAdapter.ViewType.TEXT_HOT_SONG_UI.num -> {
                val viewHolder = holder as KpopMvFragTextLayoutViewHolder
                // The !! throws a NullPointerException if a text-type row has no textLayoutStr.
                val textLayoutStr = items.get(position).textLayoutStr!!
                viewHolder.bindTo(
                    textLayoutStr
                )
            }
            MusicVideoMainAdapter.ViewType.VIDEO_HOT_SONG_UI.num -> {
                val viewHolder = holder as VideoPlayerItemViewHolder
                // Every video holder gets the same videoPlayerItemViewFunc. The !! throws if a
                // video-type row has no youtubeVideoEntity.
                val youtubeVideoEntity = items.get(position).youtubeVideoEntity!!
                viewHolder.bindTo(
                    youtubeVideoEntity
                    , videoPlayerItemViewFunc

                )
            }
            MusicVideoMainAdapter.ViewType.TEXT_NEW_SONG_UI.num -> {
                val viewHolder = holder as KpopMvFragTextLayoutViewHolder
                val textLayoutStr = items.get(position).textLayoutStr!!
                viewHolder.bindTo(
                    textLayoutStr
                )
            }
            MusicVideoMainAdapter.ViewType.VIDEO_NEW_SONG_UI.num -> {
                val viewHolder = holder as VideoPlayerItemViewHolder
                val youtubeVideoEntity = items.get(position).youtubeVideoEntity!!
                viewHolder.bindTo(
                    youtubeVideoEntity
                    , videoPlayerItemViewFunc

                )
            }
        }


    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView calls this before creating or binding a holder, so the stored type decides
        // both steps for the position.
        return items.get(position).viewType.num
    }

    fun setItems(others: ArrayList<MusicVideoData>) {
        // The adapter keeps the caller's list reference, so a later addItems also grows that
        // caller's list.
        items = others
        notifyDataSetChanged()
    }

    fun addItems(others: ArrayList<MusicVideoData>) {
        // The start is read before addAll. For example, 10 rows plus 3 new ones reports an insert
        // at index 10 with a count of 3.
        val startIndex = itemCount
        items.addAll(others)
        notifyItemRangeInserted(startIndex, others.size)
    }
}
