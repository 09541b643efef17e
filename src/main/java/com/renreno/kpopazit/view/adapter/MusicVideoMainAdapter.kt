/*
 * Turns a list of MusicVideoData into a RecyclerView feed of text headers, large video cards and
 * banner ads. Each item's viewType picks its holder in onCreateViewHolder and its bind call in
 * onBindViewHolder. Because of that, text types must carry textLayoutStr and video types must
 * carry youtubeVideoEntity. setItems replaces the list and addItems appends to it, and each tells
 * RecyclerView afterwards.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.model.data.MusicVideoData
import com.renreno.kpopazit.view.interfaces.AdBannerItemViewFunc
import com.renreno.kpopazit.view.interfaces.VideoBigViewFunc
import com.renreno.kpopazit.view.viewholder.AdBannerItemViewHolder
import com.renreno.kpopazit.view.viewholder.KpopMvFragTextLayoutViewHolder
import com.renreno.kpopazit.view.viewholder.SmartViewHolder
import com.renreno.kpopazit.view.viewholder.VideoBigViewHolder

class MusicVideoMainAdapter (
    private var items : ArrayList<MusicVideoData> = ArrayList(),
    private val videoBigViewFunc: VideoBigViewFunc,
    private val adBannerItemViewFunc: AdBannerItemViewFunc
): RecyclerView.Adapter<SmartViewHolder>()
{
    // 데이터 아이템 뷰 타입
    enum class ViewType(val num : Int){
        /**
         * Hot and new variants share a holder class, and num is the value getItemViewType returns.
         */
        TEXT_HOT_SONG_UI(0), VIDEO_HOT_SONG_UI(1), TEXT_NEW_SONG_UI(2), VIDEO_NEW_SONG_UI(3), BANNER_AD(4)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartViewHolder {

        // Any number outside 0 to 4 reaches the else branch, which still returns a text holder.
        val holderGenerate : SmartViewHolder = when(viewType){
            ViewType.TEXT_HOT_SONG_UI.num->{ KpopMvFragTextLayoutViewHolder(parent)}
            ViewType.VIDEO_HOT_SONG_UI.num->{ VideoBigViewHolder(parent)}
            ViewType.TEXT_NEW_SONG_UI.num->{KpopMvFragTextLayoutViewHolder(parent)}
            ViewType.VIDEO_NEW_SONG_UI.num->{ VideoBigViewHolder(parent)}
            ViewType.BANNER_AD.num->{ AdBannerItemViewHolder(parent)}
            else->{assert(false){"절대 오지 않음"}; KpopMvFragTextLayoutViewHolder(parent)}
        }

        return holderGenerate
    }

    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun onBindViewHolder(holder: SmartViewHolder, position: Int)
    {
        when(getItemViewType(position))
        {
            // The cast holds because the holder was built from the same type number, while !!
            // throws if the item lacks the field its type needs.
            ViewType.TEXT_HOT_SONG_UI.num -> { (holder as KpopMvFragTextLayoutViewHolder).bindTo(items[position].textLayoutStr!!)}
            ViewType.VIDEO_HOT_SONG_UI.num -> { (holder as VideoBigViewHolder).bindTo(items[position].youtubeVideoEntity!!, videoBigViewFunc)}
            ViewType.TEXT_NEW_SONG_UI.num -> { (holder as KpopMvFragTextLayoutViewHolder).bindTo(items[position].textLayoutStr!!)}
            ViewType.VIDEO_NEW_SONG_UI.num -> { (holder as VideoBigViewHolder).bindTo(items[position].youtubeVideoEntity!!, videoBigViewFunc)}
            ViewType.BANNER_AD.num -> { (holder as AdBannerItemViewHolder).bindTo(adBannerItemViewFunc)}
        }

    }

    // 리스트 iter해서 몇번째 데이터인지 타입 알아냄, 매번 불리는 함수임
    override fun getItemViewType(position: Int): Int
    {
        return items[position].viewType.num
    }

    // 아이템 리스트 통째로 교체
    fun setItems(others : ArrayList<MusicVideoData>)
    {
        // The caller's list object itself is kept, so a later addItems also changes that list.
        items = others
        notifyDataSetChanged()
    }

    // 아이템 리스트 뒤에 추가
    fun addItems(others : ArrayList<MusicVideoData>)
    {
        // Size is read before addAll, so 10 items plus 3 new ones notifies positions 10 to 12.
        val startIndex = items.size
        items.addAll(others)
        notifyItemRangeInserted(startIndex, others.size)
    }

}
