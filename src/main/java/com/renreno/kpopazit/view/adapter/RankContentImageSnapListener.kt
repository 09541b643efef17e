package com.renreno.kpopazit.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.data.RankContentData
import com.renreno.kpopazit.view.listener.SnapPagerScrollListener

class RankContentImageSnapListener(
    private val recyclerView: RecyclerView
): SnapPagerScrollListener.OnChangeListener {

    /**
     * Saves the snapped page to the item the list shows now (its tag), so the next bind of the
     * row can scroll back to it.
     */
    override fun onSnapped(_position: Int) {
        (recyclerView.tag as RankContentData).lastShowImageIndex = _position
    }
}
