/*
 * Shows a paged list of notices in a RecyclerView with pull-to-refresh.
 * ContentListInfiniteScrollListener calls fetch to request a page from azitViewModel, and the
 * resulting list reaches the adapter through the notices LiveData observer. The
 * SwipeRefreshLayout's refreshing flag is shared state. While it is set, an arriving list replaces
 * the adapter content; otherwise it is appended. The observer then clears the flag.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityNoticeBinding
import com.renreno.kpopazit.view.adapter.NoticeAdapter
import com.renreno.kpopazit.view.listener.ContentListInfiniteScrollListener
import com.renreno.kpopazit.view.viewholder.NoticeItemViewHolder
import java.util.Locale

/**
 * 아지트 공지사항 보여주는 엑티비티
 */
class NoticeActivity : BaseActivity(), ContentListInfiniteScrollListener.Fetch {
    /**
     * getStartIntent builds an explicit intent for this screen, and startActivitySelf launches it
     * from any Context.
     */
    companion object {
        fun startActivitySelf(context: Context) = context.startActivity(getStartIntent(context))
        fun getStartIntent(context: Context) = Intent(context, NoticeActivity::class.java)
    }

    private lateinit var binding: ActivityNoticeBinding
    private lateinit var noticeAdapter: NoticeAdapter
    private lateinit var infiniteScrollListener: ContentListInfiniteScrollListener<NoticeItemViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAppBar()
        initRecycler()
        initObserve()
        initSwipeRefreshLayout()
        // Sets the flag so the first list delivered to the observer goes through setItems rather
        // than addItems.
        binding.srlNotice.isRefreshing = true
    }

    override fun onBackPressed() {
        //만약 루트 태스크 이면 MainActivity로 이동
        if (isTaskRoot) MainActivity.startActivitySelf(this)
        // When this screen is the only one in its task, MainActivity is started first so that
        // going back does not leave the app empty.
        super.onBackPressed()
    }

    private fun initAppBar() {
        binding.appBarNotice.ivBackAppBarGeneral.visibility = View.VISIBLE
        binding.appBarNotice.ivBackAppBarGeneral.setOnClickListener { onBackPressed() }
        binding.appBarNotice.ivLeftMenuAppBarGeneral.visibility = View.GONE
        binding.appBarNotice.ivSymbolAppBarGeneral.visibility = View.GONE
        binding.appBarNotice.tvTitleAppBarGeneral.text = getString(R.string.text_real_notice)
        binding.appBarNotice.tvTitleAppBarGeneral.visibility = View.VISIBLE
        // Tapping the title scrolls the list back to the top.
        binding.appBarNotice.tvTitleAppBarGeneral.setOnClickListener {
            binding.rvNotice.smoothScrollToPosition(0)
        }
    }

    private fun initRecycler() {
        noticeAdapter = NoticeAdapter()
        binding.rvNotice.adapter = noticeAdapter
        val layoutManager = binding.rvNotice.layoutManager
        // The layout must give rv_notice a LinearLayoutManager, otherwise this cast throws.
        infiniteScrollListener = ContentListInfiniteScrollListener(layoutManager as LinearLayoutManager, noticeAdapter, this)
        binding.rvNotice.addOnScrollListener(infiniteScrollListener)
    }

    override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (Boolean) -> Unit) {
        // The callback tells the listener whether the page came back empty. The empty-state text
        // and icon show only for an empty first page: page 1 with 0 notices shows them, while page
        // 3 with 0 hides them.
        azitViewModel.getNoticesByPage(nextPage, pagingSize, Locale.getDefault().language, { notices ->
            successCallback(notices.isEmpty())
            //refresh 성공 했느데 noti가 없을 경우 새로운 포스트가 없다는 메세지 출력
            binding.tvEmptyNotiNotice.visibility = if (nextPage == 1 && notices.isEmpty()) View.VISIBLE else View.GONE
            //현재 UI가 빈게시물에 대한 메세지를 나타내는 상태이면
            binding.ivEmptyNotiNotice.visibility = if (binding.tvEmptyNotiNotice.visibility != View.VISIBLE) View.GONE else View.VISIBLE
        })
    }

    private fun initObserve() {
        azitViewModel.notices.observe(this, Observer{
            // For example, after a pull, the list replaces old rows. During scrolling the flag is
            // false, so the new page is appended.
            if (binding.srlNotice.isRefreshing) noticeAdapter.setItems(it)
            else noticeAdapter.addItems(it)
            binding.srlNotice.isRefreshing = false
        })
    }

    private fun initSwipeRefreshLayout() {
        // The flag stays set until the observer receives a list, so that list replaces the
        // adapter's items.
        binding.srlNotice.setOnRefreshListener { infiniteScrollListener.refresh() }
        // Context.getColor(int) needs API 23, so older devices keep the default spinner colors.
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            binding.srlNotice.setColorSchemeColors(getColor(R.color.colorPrimary))
        }
    }
}
