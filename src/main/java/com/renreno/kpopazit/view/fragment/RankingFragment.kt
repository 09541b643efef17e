/*
 * Shows weekly and monthly idol rankings in two RecyclerViews, each with its own adapter, infinite
 * scroll listener and fetch object. A scroll listener or a swipe refresh calls a Fetch, which asks
 * azitViewModel for a page of rankings. The page comes back through a LiveData observer, which
 * replaces the list while a refresh is running and appends to it otherwise. The year, month and
 * week fields are shared by both fetches and by the idol-name clicks, so every request and every
 * opened feed uses the same period. One vote dialog is created on first use and reused, and its
 * vote results update both adapters.
 */
package com.renreno.kpopazit.view.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.FragmentRankingBinding
import com.renreno.kpopazit.model.data.RankingRankContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.util.SpeedyLinearLayoutManager
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.util.toMonthString
import com.renreno.kpopazit.util.toOrdinalString
import com.renreno.kpopazit.view.activity.IdolLatestFeedActivity
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.OtherFeedActivity
import com.renreno.kpopazit.view.activity.ReplyActivity
import com.renreno.kpopazit.view.adapter.RankingFragmentMainAdapter
import com.renreno.kpopazit.view.dialog.DialogVote
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentIdolName
import com.renreno.kpopazit.view.interfaces.OnClickedContentInfo
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislikeRank
import com.renreno.kpopazit.view.interfaces.OnClickedVoteRank
import com.renreno.kpopazit.view.listener.ContentListInfiniteScrollListener
import com.renreno.kpopazit.view.viewholder.SmartViewHolder
import java.util.Locale

/**
 * Implements the content click interfaces itself, so the same fragment instance is passed several
 * times as the click handler for both adapters.
 */
class RankingFragment : BaseFragment(), OnClickedContentComment, OnClickedContentInfo, OnClickedContentMainText, OnClickedContentMenu{
    /**
     * Async view-model callbacks read this nullable field with ?. instead of binding, so a
     * response that arrives after onDestroyView is ignored rather than throwing from the !! in
     * binding.
     */
    private var _binding: FragmentRankingBinding ?= null

    // only valid between onCreateView and onDestroyView
    val binding
        get() = _binding!!



    /**
     * Stays null until the first idol or content vote; both vote handlers then reuse the same
     * dialog.
     */
    var dialogVote: DialogVote?= null

    /**
     * Selects which ranking container is visible and which date header is shown; the constructor
     * argument is not kept as a property.
     */
    @Suppress("SpellCheckingInspection")
    enum class TermState(num: Int) {
        WEEKLY(0), MONTHLY(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRankingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: year, month and week are reset first because setDateUI reads them, and
     * the adapters are built before initObserve because the observers dereference the lateinit
     * adapters. Marking the weekly layout as refreshing last makes the first weekly page delivered
     * replace the list instead of being appended.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        year= Util.getYearForWeekOfMonth()
        month= Util.getMonthForWeekOfMonth()
        week= Util.getWeekOfThisMonth()

        setTermState(TermState.WEEKLY)

        initRankingUI()
        initObserve()
        initWeeklyMonthlyBtn()
        initSwipeRefreshLayout()

        binding.srlWeeklyRankingFrag.isRefreshing = true
    }

    /**
     * Remembered so onReSelectedBtnNav knows which list to scroll back to the top.
     */
    private var termState = TermState.WEEKLY

    /**
     * Only changes the tab colours, container visibility and date header, and does not fetch
     * anything. Both lists stay loaded, so switching tabs shows whatever pages were already
     * fetched for that term.
     */
    private fun setTermState(state: TermState) {
        when (state) {
            TermState.WEEKLY -> {
                binding.tvWeeklyRankingFrag.setTextColor(Color.parseColor("#ff5b5b"))
                binding.tvMonthlyRankingFrag.setTextColor(Color.parseColor("#dddddd"))
                binding.clWeeklyContainerRankingFrag.visibility = View.VISIBLE
                binding.clMonthlyContainerRankingFrag.visibility = View.GONE
                setDateUI(state)
                termState = state
            }
            TermState.MONTHLY -> {
                binding.tvWeeklyRankingFrag.setTextColor(Color.parseColor("#dddddd"))
                binding.tvMonthlyRankingFrag.setTextColor(Color.parseColor("#ff5b5b"))
                binding.clWeeklyContainerRankingFrag.visibility = View.GONE
                binding.clMonthlyContainerRankingFrag.visibility = View.VISIBLE
                setDateUI(state)
                termState = state
            }
        }
    }

    /**
     * The header strings carry a font colour tag, so htmlToString turns them into styled text
     * before they are set on the TextView.
     */
    private fun setDateUI(termState: TermState) {
        val tempStr = when(termState) {
            TermState.WEEKLY -> htmlToString(getIdolRankingTranslatedDateWeekly())
            TermState.MONTHLY -> htmlToString(getIdolRankingTranslatedDateMonthly())
        }
        binding.tvDateInfoRankingFrag.text = tempStr
    }

    /**
     * Compares only language codes, so any Korean-language locale gets the Korean text. For
     * example, with month 3 and week 2 the Korean header reads "3월 2주차" in the coloured span,
     * while other languages use toOrdinalString(week) and toMonthString(month).
     */
    private fun getIdolRankingTranslatedDateWeekly(): String = if (Locale.getDefault().language == Locale.KOREA.language) {
        "<font color=\"#6155c3\">${month}월 ${week}주차</font> 아이돌 랭킹"
    } else {
        "<font color=\"#6155c3\">${toOrdinalString(week)} week of ${toMonthString(month)}</font> Idol Ranking"
    }

    private fun getIdolRankingTranslatedDateMonthly(): String = if (Locale.getDefault().language == Locale.KOREA.language) {
        "<font color=\"#6155c3\">${month}월</font> 아이돌 랭킹"
    } else {
        "<font color=\"#6155c3\">${toMonthString(month)}</font> Idol Ranking"
    }


    @Suppress("SpellCheckingInspection")
    lateinit var rankingWeeklyFragmentMainAdapter: RankingFragmentMainAdapter
    lateinit var rankingMonthlyFragmentMainAdapter: RankingFragmentMainAdapter
    /**
     * These start with construction-time values and are recomputed in onActivityCreated. They are
     * var because the fetches and idol-name handlers read them each time they run.
     */
    var year = Util.getYearForWeekOfMonth()
    var month = Util.getMonthForWeekOfMonth()
    var week = Util.getWeekOfThisMonth()

    /**
     * Requires a stored UUID and otherwise sends the user to login. The negation of isDisliked,
     * read once at click time, goes both to the view model and to the weekly adapter, so the row
     * changes without waiting for a response.
     */
    private val onClickedDislikeRankWeekly =
        object : OnClickedDislikeRank {
            override fun setDislike(rankContentEntity: RankContentEntity) {
                if (!Util.hasUUID(requireContext())) {
                    showToastMsg(getString(R.string.noti_function_requires_login))
                    LoginActivity.startActivitySelf(requireContext())
                    return
                }

                azitViewModel.setDislikeContent(Util.getUUID(requireContext()), rankContentEntity.id, !rankContentEntity.isDisliked)
                rankingWeeklyFragmentMainAdapter.setDislikeContent(rankContentEntity, !rankContentEntity.isDisliked)
            }
        }

    /**
     * Same as the weekly handler, but only the monthly adapter's row is updated.
     */
    private val onClickedDislikeRankMonthly =
        object : OnClickedDislikeRank {
            override fun setDislike(rankContentEntity: RankContentEntity) {
                if (!Util.hasUUID(requireContext())) {
                    showToastMsg(getString(R.string.noti_function_requires_login))
                    LoginActivity.startActivitySelf(requireContext())
                    return
                }

                azitViewModel.setDislikeContent(Util.getUUID(requireContext()), rankContentEntity.id, !rankContentEntity.isDisliked)
                rankingMonthlyFragmentMainAdapter.setDislikeContent(rankContentEntity, !rankContentEntity.isDisliked)
            }
        }

    /**
     * Opens the idol feed for the currently shown year, month and week.
     */
    private val onClickedContentIdolNameWeekly =
        object : OnClickedContentIdolName {
            override fun onClickedIdolName(icCode: String) {
                IdolLatestFeedActivity.startActivitySelf(requireContext(), icCode, year, month, week)
            }

        }

    /**
     * Passes 0 as the week, where the weekly handler passes the current week.
     */
    private val onClickedContentIdolNameMonthly =
        object : OnClickedContentIdolName {
            override fun onClickedIdolName(icCode: String) {
                IdolLatestFeedActivity.startActivitySelf(requireContext(), icCode, year, month, 0)
            }

        }

    /**
     * Both lists start empty and are filled only through the observers. voteIdol, voteContent and
     * the fetch objects are property initializers that run at construction, so they are already
     * set when this runs after view creation.
     */
    private fun initRankingUI() {
        binding.rvMainWeeklyRankingFrag.apply {
            rankingWeeklyFragmentMainAdapter = RankingFragmentMainAdapter(arrayListOf(), this@RankingFragment, this@RankingFragment, this@RankingFragment, this@RankingFragment, this@RankingFragment, voteIdol, voteContent, onClickedDislikeRankWeekly, onClickedContentIdolNameWeekly, this@RankingFragment, this@RankingFragment)

            adapter = rankingWeeklyFragmentMainAdapter

            layoutManager = SpeedyLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            // Removing existing scroll listeners first means that rebuilding the view leaves a
            // single infinite scroll listener per list, not a growing number of listeners that
            // each trigger fetches.
            clearOnScrollListeners()
            // The scroll listener reads positions from the LinearLayoutManager, pages through the
            // adapter and loads each next page through fetchWeekly.
            weeklyInfiniteScrollListener = ContentListInfiniteScrollListener((layoutManager as LinearLayoutManager), rankingWeeklyFragmentMainAdapter, fetchWeekly)

            this.addOnScrollListener(weeklyInfiniteScrollListener)
        }

        binding.rvMainMonthlyRankingFrag.apply {
            rankingMonthlyFragmentMainAdapter = RankingFragmentMainAdapter(arrayListOf(), this@RankingFragment, this@RankingFragment, this@RankingFragment, this@RankingFragment, this@RankingFragment, voteIdol, voteContent, onClickedDislikeRankMonthly, onClickedContentIdolNameMonthly, this@RankingFragment, this@RankingFragment)

            adapter = rankingMonthlyFragmentMainAdapter

            layoutManager = SpeedyLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            clearOnScrollListeners()
            monthlyInfiniteScrollListener = ContentListInfiniteScrollListener((layoutManager as LinearLayoutManager), rankingMonthlyFragmentMainAdapter, fetchMonthly)

            this.addOnScrollListener(monthlyInfiniteScrollListener)
        }
    }

    /**
     * Assigned in initRankingUI and read by the swipe refresh listeners, which only run after
     * that.
     */
    private lateinit var weeklyInfiniteScrollListener: ContentListInfiniteScrollListener<SmartViewHolder>
    private lateinit var monthlyInfiniteScrollListener: ContentListInfiniteScrollListener<SmartViewHolder>

    @Suppress("SpellCheckingInspection")
    private fun initObserve() {
        // Wraps each entity in a RANKING_LIST_UI item and flags the top three. For example, rank 3
        // gives true and rank 4 gives false.
        azitViewModel.rankContentsYearMonthWeek.observe(
            viewLifecycleOwner, Observer { rankingFragmentMainTypeList ->
                val tempList = rankingFragmentMainTypeList.mapTo(ArrayList()) {rankingRankContentEntity ->
                    RankingRankContentData(rankingRankContentEntity, RankingFragmentMainAdapter.ViewType.RANKING_LIST_UI, rankingRankContentEntity.rank <= 3)
                }

                // a running refresh replaces the list, otherwise the page is appended
                if (binding.srlWeeklyRankingFrag.isRefreshing) {
                    rankingWeeklyFragmentMainAdapter.setItems(tempList)
                } else {
                    rankingWeeklyFragmentMainAdapter.addItems(tempList)
                }

                // Cleared after every delivery, so later pages from scrolling are appended rather
                // than replacing the list.
                binding.srlWeeklyRankingFrag.isRefreshing = false
            }
        )

        azitViewModel.rankContentsYearMonth.observe(
            viewLifecycleOwner, Observer { rankingFragmentMainTypeList ->
                val tempList = rankingFragmentMainTypeList.mapTo(ArrayList()) {rankingRankContentEntity ->
                    RankingRankContentData(rankingRankContentEntity, RankingFragmentMainAdapter.ViewType.RANKING_LIST_UI, rankingRankContentEntity.rank <= 3)
                }

                // Same replace-or-append rule as the weekly list, keyed on the monthly refresh
                // layout.
                if (binding.srlMonthlyRankingFrag.isRefreshing) {
                    rankingMonthlyFragmentMainAdapter.setItems(tempList)
                } else {
                    rankingMonthlyFragmentMainAdapter.addItems(tempList)
                }
                binding.srlMonthlyRankingFrag.isRefreshing = false
            }
        )

    }

    private fun initWeeklyMonthlyBtn() {
        binding.tvWeeklyRankingFrag.setOnClickListener {
            setTermState(TermState.WEEKLY)
        }

        binding.tvMonthlyRankingFrag.setOnClickListener {
            setTermState(TermState.MONTHLY)
        }
    }

    /**
     * Both the comment button and the main text open the reply screen for the content's id.
     */
    override fun onClickedComment(contentEntity: ContentEntity) {
        ReplyActivity.startActivitySelf(requireContext(), contentEntity.id)
    }

    override fun onClickedMainText(contentId: String) {
        ReplyActivity.startActivitySelf(requireContext(), contentId)
    }

    /**
     * Requires login, creates the dialog on first use, then shows an idol vote for the entity's
     * icCode. The gained points are added in both adapters, so a content shown in both lists shows
     * the same count.
     */
    @Suppress("SpellCheckingInspection")
    private val voteIdol =
        object : OnClickedVoteRank {
            override fun vote(rankContentEntity: RankContentEntity) {
                if (!Util.hasUUID(requireContext())) {
                    showToastMsg(getString(R.string.noti_function_requires_login))
                    LoginActivity.startActivitySelf(requireContext())
                    return
                }

                if (dialogVote == null) {
                    dialogVote = DialogVote(requireContext(), azitViewModel, this@RankingFragment)
                }

                dialogVote?.showVote(DialogVote.VoteType.VOTE_IDOL, rankContentEntity.icCode){ gainPoint ->
                    rankingMonthlyFragmentMainAdapter.addCntIdolVoteInItemByContent(rankContentEntity, gainPoint)
                    rankingWeeklyFragmentMainAdapter.addCntIdolVoteInItemByContent(rankContentEntity, gainPoint)
                }
            }
        }

    /**
     * Like voteIdol, but also passes the content id so the vote goes to that content. The gained
     * points update the content vote count in both lists.
     */
    @Suppress("SpellCheckingInspection")
    private val voteContent =
        object : OnClickedVoteRank {
            override fun vote(rankContentEntity: RankContentEntity) {
                if (!Util.hasUUID(requireContext())) {
                    showToastMsg(getString(R.string.noti_function_requires_login))
                    LoginActivity.startActivitySelf(requireContext())
                    return
                }

                if (dialogVote == null) {
                    dialogVote = DialogVote(requireContext(), azitViewModel, this@RankingFragment)
                }

                dialogVote?.showVote(DialogVote.VoteType.VOTE_CONTENT, rankContentEntity.icCode, rankContentEntity.id) { gainPoint ->
                    rankingMonthlyFragmentMainAdapter.addCntContentVoteInItemByContent(rankContentEntity, gainPoint)
                    rankingWeeklyFragmentMainAdapter.addCntContentVoteInItemByContent(rankContentEntity, gainPoint)
                }
            }
        }

    /**
     * A pull gesture sets isRefreshing on that layout before calling refresh(), which is what
     * makes the matching observer replace the list with the new first page.
     */
    private fun initSwipeRefreshLayout() {
        binding.srlWeeklyRankingFrag.setOnRefreshListener {
            weeklyInfiniteScrollListener.refresh()
        }

        binding.srlMonthlyRankingFrag.setOnRefreshListener {
            monthlyInfiniteScrollListener.refresh()
        }

        // Context.getColor(int) exists only from API 23 (M), so older devices keep the default
        // spinner colours.
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            binding.srlWeeklyRankingFrag.setColorSchemeColors(requireContext().getColor(R.color.colorPrimary))
            binding.srlMonthlyRankingFrag.setColorSchemeColors(requireContext().getColor(R.color.colorPrimary))
        }
    }

    /**
     * Requests one weekly page for the shared period, the user's UUID and the device language. It
     * reports true to the scroll listener when the result is null or empty, and the other two
     * callbacks only stop the spinner.
     */
    private val fetchWeekly = object: ContentListInfiniteScrollListener.Fetch {
        override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (Boolean) -> Unit) {
            azitViewModel.getRankContentsYearMonthWeek(nextPage, pagingSize, year, month, week, Util.getUUID(requireContext()), Locale.getDefault().language, { fetchedList ->
                successCallback(fetchedList.isNullOrEmpty())

                // the empty notice is shown only when the first page has no entries
                _binding?.tvNoWeeklyRankingRankingFrag?.visibility = if(nextPage != 1 || fetchedList.isNullOrEmpty().not()) {
                    View.GONE
                }else{
                    View.VISIBLE
                }
            },
                {
                    _binding?.srlWeeklyRankingFrag?.isRefreshing = false
                },
                {
                    _binding?.srlWeeklyRankingFrag?.isRefreshing = false
                })
        }
    }

    /**
     * Monthly counterpart of fetchWeekly: it sends no week and uses the monthly empty notice and
     * refresh layout.
     */
    private val fetchMonthly = object: ContentListInfiniteScrollListener.Fetch {
        override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (Boolean) -> Unit) {
            azitViewModel.getRankContentsYearMonth(nextPage, pagingSize, year, month, Util.getUUID(requireContext()), Locale.getDefault().language, { fetchedList ->
                successCallback(fetchedList.isNullOrEmpty())

                _binding?.tvNoMonthlyRankingRankingFrag?.visibility = if(nextPage != 1 || fetchedList.isNullOrEmpty().not()) {
                    View.GONE
                }else{
                    View.VISIBLE
                }
            },
                {
                    _binding?.srlMonthlyRankingFrag?.isRefreshing = false
                },
                {
                    _binding?.srlMonthlyRankingFrag?.isRefreshing = false
                })
        }

    }

    /**
     * Scrolls the list of the active term back to the top. The null check skips this when the
     * navigation callback arrives while no view exists.
     */
    override fun onReSelectedBtnNav() {
        _binding?.let {
            when (termState) {
                TermState.WEEKLY -> it.rvMainWeeklyRankingFrag.smoothScrollToPosition(0)
                TermState.MONTHLY -> it.rvMainMonthlyRankingFrag.smoothScrollToPosition(0)
            }
        }
    }

    override fun onClickedProfile(userUid: String) {
        OtherFeedActivity.startActivitySelf(requireContext(), userUid)
    }

    override fun onClickedInfo(position: Int) {

    }

    override fun deleteContent(position: Int, contentId: String) {

    }

    fun showToastMsg(str: String) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
    }

    /**
     * Drops the binding so the fragment does not hold views past their lifecycle; late callbacks
     * then find _binding null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
