package com.renreno.kpopazit.view.listener

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a list in steps of pagingSize, starting at page 1. The first page is asked for as soon as
 * the screen has finished setting up, later pages when the list nears its end. An empty page ends
 * the paging until refresh() starts again from page 1.
 */
class ContentListInfiniteScrollListener<VH : RecyclerView.ViewHolder>(
    private val layoutManager: LinearLayoutManager,
    private val adapter: RecyclerView.Adapter<VH>,
    private val callback: Fetch,
    private val pagingSize: Int = 10
) : RecyclerView.OnScrollListener() {

    interface Fetch {
        /**
         * Loads nextPage. successCallback gets true when the page came back empty, which ends the
         * list.
         */
        fun fetch(nextPage: Int, pagingSize: Int, successCallback: (Boolean) -> Unit)
    }

    companion object {
        // How many rows before the end the next page is asked for.
        private const val VISIBLE_THRESHOLD = 2
    }

    private var lastPage = 0
    private var isLoading = false
    private var isEndOfList = false
    // Bumped by refresh(), so a page asked for before it is dropped when it comes back.
    private var generation = 0

    init {
        // No screen asks for the first page: it is asked for here, after the screen's set-up
        // (observers, refresh spinner) has run.
        Handler(Looper.getMainLooper()).post {
            if (lastPage == 0 && !isLoading) fetchNextPage()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isNearEnd()) fetchNextPage()
    }

    /**
     * Starts again from page 1, also after a request that never called back.
     */
    fun refresh() {
        generation++
        lastPage = 0
        isLoading = false
        isEndOfList = false
        fetchNextPage()
    }

    private fun isNearEnd() =
        adapter.itemCount - VISIBLE_THRESHOLD <= layoutManager.findLastVisibleItemPosition()

    private fun fetchNextPage() {
        if (isLoading || isEndOfList) return
        isLoading = true
        val page = lastPage + 1
        val requested = generation
        callback.fetch(page, pagingSize) { isEmpty ->
            if (requested != generation) return@fetch
            lastPage = page
            isLoading = false
            isEndOfList = isEmpty
            // A page that added nothing (or too little to scroll) asks for the next one at once.
            if (!isEndOfList && isNearEnd()) fetchNextPage()
        }
    }
}
