package com.renreno.kpopazit.view.adapter

import com.renreno.kpopazit.model.data.RankContentData
import com.renreno.kpopazit.view.listener.SnapPagerScrollListener

class RankContentImageSnapListener(
    private val rankContentData: RankContentData
): SnapPagerScrollListener.OnChangeListener {

    /**
     * Saves the snapped page so the next bind of the row can scroll back to it.
     */
    override fun onSnapped(_position: Int) {
        rankContentData.lastShowImageIndex = _position
    }
}
