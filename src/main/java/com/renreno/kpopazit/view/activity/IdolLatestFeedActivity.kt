/*
 * Shows one idol's latest posts as an endlessly scrolling list, with a header holding the idol's
 * name, its monthly or weekly rank and its vote counts. The idol code and year, month and week
 * come from the launch intent. The scroll listener calls fetch, which asks the shared view model
 * for a page. Pages come back through the latestContentsByIcCode observer, which replaces the list
 * while the swipe-refresh spinner is showing and appends otherwise. Vote, dislike and delete
 * actions check for a stored UUID, then update the adapter and the local vote counters directly.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityIdolLatestFeedBinding
import com.renreno.kpopazit.model.data.ContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.model.entity.IdolCategoryEntity
import com.renreno.kpopazit.util.SpeedyLinearLayoutManager
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.util.toMonthString
import com.renreno.kpopazit.util.toOrdinalString
import com.renreno.kpopazit.util.toVerifyNumberFormat
import com.renreno.kpopazit.view.adapter.IdolLatestFeedActivityMainAdapter
import com.renreno.kpopazit.view.dialog.DialogVote
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislike
import com.renreno.kpopazit.view.interfaces.OnClickedVote
import com.renreno.kpopazit.view.interfaces.TranslateText
import com.renreno.kpopazit.view.interfaces.VotingItemFunc
import com.renreno.kpopazit.view.listener.ContentListInfiniteScrollListener
import com.renreno.kpopazit.view.viewholder.ContentViewHolder

import java.util.Locale

class IdolLatestFeedActivity : BaseActivity(),
    OnClickedContentComment, OnClickedContentMainText, TranslateText, OnClickedVote,
    OnClickedDislike, ContentListInfiniteScrollListener.Fetch, OnClickedContentMenu,
    VotingItemFunc {

    companion object {
        private const val EXTRA_IC_CODE = "extra_ic_code"
        private const val EXTRA_YEAR = "extra_year"
        private const val EXTRA_MONTH = "extra_month"
        private const val EXTRA_WEEK = "extra_week"

        /**
         * Kotlin evaluates the default date arguments at each call, so a caller that omits them
         * gets the Util helpers' values at that moment.
         */
        fun startActivitySelf(
            context: Context,
            icCode: String,
            year: Int = Util.getYearForWeekOfMonth(),
            month: Int = Util.getMonthForWeekOfMonth(),
            week: Int = Util.getWeekOfThisMonth()
        ) {
            val intent = Intent(context, IdolLatestFeedActivity::class.java)
            intent.putExtra(EXTRA_IC_CODE, icCode)
            intent.putExtra(EXTRA_YEAR, year)
            intent.putExtra(EXTRA_MONTH, month)
            intent.putExtra(EXTRA_WEEK, week)
            context.startActivity(intent)
        }

    }

    private lateinit var binding: ActivityIdolLatestFeedBinding
    private var dialogVote: DialogVote? = null

    private var icCode: String? = null
    /**
     * A value of 0 means the extra was missing. setRankUI skips the rank request when year or
     * month is 0, and week 0 selects the monthly rank instead of the weekly one.
     */
    private var year = 0
    private var month = 0
    private var week = 0
    /**
     * These are shown together as total/this-week. The observers overwrite them with server
     * values, and a successful vote raises both locally.
     */
    private var cntTotalVote: Long = 0
    private var cntThisWeekVote: Long = 0

    /**
     * This is assigned in initRecycler, which onCreate calls before initObserver, because the
     * observer lambdas use it.
     */
    lateinit var mainAdapter: IdolLatestFeedActivityMainAdapter
    private lateinit var infiniteScrollListener: ContentListInfiniteScrollListener<ContentViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdolLatestFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initExtraData must run before setRankUI and the category request below, because both
        // read icCode and the date fields it fills.
        initAppBarUI()
        initExtraData()
        initRecycler()
        initSwipeRefreshLayout()
        initObserver()

        setRankUI()
        icCode?.let {
            azitViewModel.getIdolCategory(it, Locale.getDefault().language, successCallback = { idolCategory ->
                binding.tvIdolInfoIdolLatestFeed.text = getIdolInfoText(idolCategory)
            })
        }

        // Turning the spinner on also makes the next delivered batch go through setItems instead
        // of addItems.
        binding.srlRvIdolLatestFeed.isRefreshing = true
    }


    private fun initAppBarUI() {
        binding.appBarIdolLatestFeed.ivBackAppBarGeneral.visibility = View.VISIBLE
        binding.appBarIdolLatestFeed.ivBackAppBarGeneral.setOnClickListener {
            finish()
        }
        binding.appBarIdolLatestFeed.ivLeftMenuAppBarGeneral.visibility = View.GONE
        binding.appBarIdolLatestFeed.ivBtnStarAppBarGeneral.visibility = View.VISIBLE
        binding.appBarIdolLatestFeed.ivBtnStarAppBarGeneral.setOnClickListener {
            StarPolicyActivity.startActivitySelf(this)
        }

        // Tapping the app bar symbol scrolls the feed back to the first post.
        binding.appBarIdolLatestFeed.ivSymbolAppBarGeneral.setOnClickListener {
            binding.rvMainIdolLatestFeed.smoothScrollToPosition(0)
        }
    }

    private fun initExtraData() {
        icCode = intent.getStringExtra(EXTRA_IC_CODE)
        year = intent.getIntExtra(EXTRA_YEAR, 0)
        month = intent.getIntExtra(EXTRA_MONTH, 0)
        week = intent.getIntExtra(EXTRA_WEEK, 0)
    }

    /**
     * The two results arrive separately through their own observers. Each observer updates one
     * counter and then redraws the combined text.
     */
    private fun getCntVotes() {
        icCode?.let {
            azitViewModel.getTotalCntVoteIdol(it)
            azitViewModel.getCntVoteIdolThisWeek(it)
        }
    }


    private fun getIdolInfoText(idolCategoryEntity: IdolCategoryEntity): Spanned {
        // The full name is wrapped in a colored font tag and followed by the timeline string, and
        // htmlToString turns the markup into a Spanned.
        return "<font color=\"#6155c3\">${idolCategoryEntity.fullNameWithSpace}</font> ${getString(R.string.timeline)}".htmlToString()
    }


    private fun initRecycler() {
        binding.rvMainIdolLatestFeed.apply {
            mainAdapter = IdolLatestFeedActivityMainAdapter(
                onClickedContentComment = this@IdolLatestFeedActivity,
                onClickedContentMainText = this@IdolLatestFeedActivity,
                translator = this@IdolLatestFeedActivity,
                onClickedLink = this@IdolLatestFeedActivity,
                onClickedVoteContent = this@IdolLatestFeedActivity,
                onClickedDislike = this@IdolLatestFeedActivity,
                onClickedContentMenu = this@IdolLatestFeedActivity,
                onClickedVotingItemFunc = this@IdolLatestFeedActivity,
            )
            adapter = mainAdapter
            val layoutManager = SpeedyLinearLayoutManager(this@IdolLatestFeedActivity, RecyclerView.VERTICAL, false)
            setLayoutManager(layoutManager)

            // Any earlier scroll listener is removed first, so only one listener drives fetch.
            clearOnScrollListeners()
            infiniteScrollListener = ContentListInfiniteScrollListener(
                layoutManager, mainAdapter, this@IdolLatestFeedActivity
            )
            addOnScrollListener(infiniteScrollListener)

        }
    }

    private fun initSwipeRefreshLayout() {
        binding.srlRvIdolLatestFeed.setOnRefreshListener {
            // 새로고침
            infiniteScrollListener.refresh()
        }
        // Context.getColor(int) exists only from API 23 (M). Older devices keep the layout's
        // default spinner colors.
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            binding.srlRvIdolLatestFeed.setColorSchemeColors(getColor(R.color.colorPrimary))
        }
    }

    private fun initObserver() {
        azitViewModel.latestContentsByIcCode.observe(this, Observer { result ->
            val items = ArrayList<ContentData>()
            // map is used only for its side effect of wrapping each entity in ContentData and
            // adding it to items.
            result.map { items.add(ContentData(it)) }
            // Because the flag is cleared right after, only the first batch following a refresh
            // replaces the list. Later pages append.
            if (binding.srlRvIdolLatestFeed.isRefreshing) {
                mainAdapter.setItems(items)
            } else {
                mainAdapter.addItems(items)
            }
            binding.srlRvIdolLatestFeed.isRefreshing = false
        })

        azitViewModel.totalCntVoteCertainIdol.observe(this, Observer {
            cntTotalVote = it
            setCntVoteUI()
        })

        azitViewModel.cntVoteCertainIdolThisWeek.observe(this, Observer {
            cntThisWeekVote = it
            setCntVoteUI()
        })

        // Both rank observers write the same TextView. setRankUI requests only one of the two
        // ranks for a given date.
        azitViewModel.rankIdolByYearMonth.observe(this, Observer {
            binding.tvRankingIdolLatestFeed.text = getIdolRankUITextDateMonthly(it).htmlToString()
        })

        azitViewModel.rankIdolByYearMonthWeek.observe(this, Observer {
            binding.tvRankingIdolLatestFeed.text = getIdolRankUITextDateWeekly(it).htmlToString()
        })

    }

    private fun getIdolRankUITextDateMonthly(rank: Int): String {
        // In Korean with month 3 and rank 2 this gives "<small>3월</small> 전체 2위". Other languages
        // use the month name and an ordinal rank.
        return if (Locale.getDefault().language == Locale.KOREA.language) {
            "<small>${month}월</small> 전체 ${rank}위"
        } else {
            "<small>${month.toMonthString()}</small> all rank ${rank.toOrdinalString()}"
        }
    }

    private fun getIdolRankUITextDateWeekly(rank: Int): String {
        // In Korean with month 3, week 2 and rank 5 this gives "<small>3월 2주차</small> 전체 5위".
        return if (Locale.getDefault().language == Locale.KOREA.language) {
            "<small>${month}월 ${week}주차</small> 전체 ${rank}위"
        } else {
            "<small>${week.toOrdinalString()} week of ${month.toMonthString()}</small> all rank ${rank.toOrdinalString()}"
        }
    }

    private fun setCntVoteUI() {
        // Both counts pass through toVerifyNumberFormat(1) before being joined with a slash, total
        // first.
        val info = getString(R.string.cnt_vote_idol_info) + " " + cntTotalVote.toVerifyNumberFormat(1) + "/" + cntThisWeekVote.toVerifyNumberFormat(1)
        binding.tvCntVoteInfoIdolLatestFeed.text = info
    }


    private fun setRankUI() {
        // Nothing is requested without an idol code or with a 0 year or month. Week 0 falls back
        // to the monthly rank.
        val icCode = this.icCode ?: return
        if (year == 0 || month == 0) return
        if (week == 0)
            azitViewModel.getIdolRankYearMonth(icCode, year, month)
        else
            azitViewModel.getIdolRankYearMonthWeek(icCode, year, month, week)
    }

    /**
     * Tapping the comment button and tapping the main text both open the same reply screen for the
     * post.
     */
    override fun onClickedComment(contentEntity: ContentEntity) {
        ReplyActivity.startActivitySelf(this, contentEntity.id)
    }

    override fun onClickedMainText(contentId: String) {
        ReplyActivity.startActivitySelf(this, contentId)
    }

    override fun vote(contentEntity: ContentEntity) {
        // Without a stored UUID the user sees a toast and is sent to login, and no vote dialog
        // opens.
        if (Util.hasUUID(this).not()) {
            getString(R.string.noti_function_requires_login).showToastMsg()
            LoginActivity.startActivitySelf(this)
            return
        }
        // The dialog is created on first use and reused for later votes.
        if (dialogVote == null) {
            dialogVote = DialogVote(this, azitViewModel, this)
        }
        dialogVote?.showVote(
            DialogVote.VoteType.VOTE_CONTENT,
            contentEntity.icCode,
            contentEntity.id
        ) { cntVote ->
            mainAdapter.addCntContentVoteInItemByContent(contentEntity, cntVote)
            // The counters are raised by the votes just cast, with no refetch. For example, totals
            // of 10 and 3 become 15 and 8 after a 5-vote callback.
            cntThisWeekVote += cntVote
            cntTotalVote += cntVote

            setCntVoteUI()
        }

    }

    override fun setDislike(contentEntity: ContentEntity) {
        if (Util.hasUUID(this).not()) {
            getString(R.string.noti_function_requires_login).showToastMsg()
            LoginActivity.startActivitySelf(this)
            return
        }
        // The inverse of the current isDisliked value goes to the server and the adapter at once,
        // so the row flips without waiting for the request to finish.
        azitViewModel.setDislikeContent(Util.getUUID(this), contentEntity.id, !contentEntity.isDisliked)
        mainAdapter.setDislikeContent(contentEntity, !contentEntity.isDisliked)
    }

    /**
     * The scroll listener calls this for each page. successCallback receives true when the
     * returned list is null or empty. With no idol code, no request is made and successCallback is
     * never called.
     */
    override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (Boolean) -> Unit) {
        icCode?.let {
            azitViewModel.getLatestContentsByIcCode(
                nextPage, pagingSize,
                Util.getUUID(this),
                icCode = it,
                countryCode = Locale.getDefault().language,
                successCallback = { list ->
                    successCallback(list.isNullOrEmpty())
                }
            )
        }
        // Page 1 is requested on every refresh, so the vote counts are reloaded along with the
        // first page.
        if (nextPage == 1) {
            getCntVotes()
        }
    }

    /**
     * This lets any string show itself as a short toast in this activity.
     */
    private fun String.showToastMsg() {
        Toast.makeText(this@IdolLatestFeedActivity, this, Toast.LENGTH_SHORT).show()
    }

    override fun deleteContent(position: Int, contentId: String) {
        // The neutral "no" button only dismisses the dialog. "Yes" quietly does nothing if there
        // is no UUID, and otherwise deletes the post, toasts and removes the row at the given
        // position once the server reports success.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.text_notice))
            .setMessage(getString(R.string.noti_delete_content_main))
            .setNeutralButton(getString(R.string.text_no), null)
            .setPositiveButton(getString(R.string.text_yes)
            ) { _, _ ->
                if (Util.hasNotUUID(this)) return@setPositiveButton
                azitViewModel.deleteContent(
                    Util.getUUID(this),
                    contentId,
                    successCallback = {
                        Util.showToast(this, getString(R.string.text_succeed_delete))
                        mainAdapter.deleteContent(position)
                    }
                )
            }
            .show()

    }

    /**
     * Tapping a profile opens that user's feed screen by their uid.
     */
    override fun onClickedProfile(userUid: String) {
        OtherFeedActivity.startActivitySelf(this, userUid)
    }

}
