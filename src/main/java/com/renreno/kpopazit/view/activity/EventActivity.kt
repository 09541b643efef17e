/*
 * Shows the events as a paged list with pull-to-refresh. ContentListInfiniteScrollListener calls
 * fetch, which asks azitViewModel for the page in the device language. Loaded pages come back
 * through azitViewModel.events, which initObserve watches. The refresh spinner's state decides
 * whether a delivered list replaces the adapter contents or is appended. onCreate must run
 * initRecycler before initObserve and initSwipeRefreshLayout, because both use the lateinit
 * adapter and scroll listener that it creates.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityEventBinding
import com.renreno.kpopazit.view.adapter.EventAdapter
import com.renreno.kpopazit.view.listener.ContentListInfiniteScrollListener
import com.renreno.kpopazit.view.viewholder.EventItemViewHolder
import java.util.Locale

class EventActivity : BaseActivity(), ContentListInfiniteScrollListener.Fetch {
    companion object {
        /**
         * Launches this screen directly, while getStartIntent only builds the intent for a caller
         * to use.
         */
        fun startActivitySelf(context: Context) {
            val intent = Intent(context, EventActivity::class.java)
            context.startActivity(intent)
        }
        fun getStartIntent(context: Context): Intent {
            return Intent(context, EventActivity::class.java)
        }
    }

    private lateinit var binding: ActivityEventBinding
    private lateinit var eventAdapter: EventAdapter
    private lateinit var infiniteScrollListener: ContentListInfiniteScrollListener<EventItemViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAppBar()
        initRecycler()
        initObserve()
        initSwipeRefreshLayout()

        // Starting with the spinner on makes the first list that arrives go through setItems
        // rather than addItems.
        binding.srlEvent.isRefreshing = true
    }

    override fun onBackPressed() {
        // With no activity below in the task, MainActivity is started first so that going back
        // does not simply end the task.
        if (isTaskRoot) {
            MainActivity.startActivitySelf(this)
        }
        super.onBackPressed()
    }

    private fun initAppBar() {
        binding.appBarEvent.ivBackAppBarGeneral.visibility = View.VISIBLE
        binding.appBarEvent.ivBackAppBarGeneral.setOnClickListener { onBackPressed() }

        binding.appBarEvent.ivLeftMenuAppBarGeneral.visibility = View.GONE
        binding.appBarEvent.ivSymbolAppBarGeneral.visibility = View.GONE

        binding.appBarEvent.tvTitleAppBarGeneral.text = getString(R.string.text_event)
        binding.appBarEvent.tvTitleAppBarGeneral.visibility = View.VISIBLE
        // Tapping the title smooth-scrolls the list back to the first item.
        binding.appBarEvent.tvTitleAppBarGeneral.setOnClickListener {
            binding.rvEvent.smoothScrollToPosition(0)
        }
    }

    private fun initRecycler() {
        binding.rvEvent.apply {
            eventAdapter = EventAdapter()
            adapter = eventAdapter
            // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager, or
            // it throws ClassCastException.
            infiniteScrollListener = ContentListInfiniteScrollListener(
                layoutManager as LinearLayoutManager,
                eventAdapter,
                this@EventActivity)
            addOnScrollListener(infiniteScrollListener)
        }
    }

    override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (Boolean) -> Unit) {
        val language = Locale.getDefault().language
        // Passes back whether the page was empty. The empty notice shows only when page 1 comes
        // back with nothing, so an empty later page keeps the list.
        azitViewModel.getEventsByPage(nextPage, pagingSize, language, { list ->
            successCallback(list.isEmpty())
            binding.tvEmptyNotiEvent.visibility =
                if (nextPage == 1 && list.isEmpty()) View.VISIBLE else View.GONE
            binding.ivEmptyNotiEvent.visibility =
                if (binding.tvEmptyNotiEvent.visibility != View.VISIBLE) View.GONE else View.VISIBLE
        })
    }

    private fun initObserve() {
        azitViewModel.events.observe(this) { list ->
            // A running refresh replaces the list, otherwise the page is appended.
            if (binding.srlEvent.isRefreshing) {
                eventAdapter.setItems(list)
            } else {
                eventAdapter.addItems(list)
            }
            // Each delivered list stops the spinner, so later pages are appended.
            binding.srlEvent.isRefreshing = false
        }
    }

    private fun initSwipeRefreshLayout() {
        binding.srlEvent.setOnRefreshListener { infiniteScrollListener.refresh() }
        // Context.getColor(int) exists only from API 23 (M), so older devices keep the default
        // spinner colours.
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            binding.srlEvent.setColorSchemeColors(getColor(R.color.colorPrimary))
        }
    }
}
