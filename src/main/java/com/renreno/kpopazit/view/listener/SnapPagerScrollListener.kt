package com.renreno.kpopazit.view.listener

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the adapter position of the page a snapping list settles on after a swipe or a smooth
 * scroll. Pages reached by code (a row rebound to its saved page) are followed without a report.
 * With endless false only the first change is reported.
 */
class SnapPagerScrollListener(
    private val snapHelper: SnapHelper,
    defaultPosition: Int,
    private val endless: Boolean,
    private val onChangeListener: OnChangeListener
) : RecyclerView.OnScrollListener() {

    interface OnChangeListener {
        fun onSnapped(position: Int)
    }

    private var snapPosition = defaultPosition
    private var isReported = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE)
            snapPosition = getSnapPosition(recyclerView) ?: snapPosition
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE || (isReported && !endless)) return

        val position = getSnapPosition(recyclerView) ?: return
        if (position == snapPosition) return
        snapPosition = position
        isReported = true
        onChangeListener.onSnapped(position)
    }

    private fun getSnapPosition(recyclerView: RecyclerView): Int? {
        val layoutManager = recyclerView.layoutManager ?: return null
        val snapView = snapHelper.findSnapView(layoutManager) ?: return null
        val position = layoutManager.getPosition(snapView)
        return if (position == RecyclerView.NO_POSITION) null else position
    }
}
