/*
 * Builds the home screen as one list whose first rows come from the weekly rank contents, followed
 * by two rows of songs from the YouTube view model. onActivityCreated fetches that view model,
 * creates the adapters, starts observing, and then issues the network loads. The rank observer
 * rebuilds the main adapter's whole row list and stops the refresh spinner, while the hot and new
 * song observers only refill their own nested adapters. Row clicks come back through the
 * implemented interfaces and either open an activity or call azitViewModel. Voting and disliking
 * first check for a UUID, and without one they show a toast and open login.
 */
package com.renreno.kpopazit.view.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.FragmentHomeBinding
import com.renreno.kpopazit.model.data.HomeRankContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.model.entity.YoutubeVideoEntity
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.activity.IdolLatestFeedActivity
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.MainActivity
import com.renreno.kpopazit.view.activity.OtherFeedActivity
import com.renreno.kpopazit.view.activity.ReplyActivity
import com.renreno.kpopazit.view.activity.VideoPlayerActivity
import com.renreno.kpopazit.view.adapter.HomeFragmentMainAdapter
import com.renreno.kpopazit.view.adapter.HomeFragmentMainAdapter.ViewType.BANNER_UI
import com.renreno.kpopazit.view.adapter.HomeFragmentMainAdapter.ViewType.BTN_MORE_RANKING_UI
import com.renreno.kpopazit.view.adapter.HomeFragmentMainAdapter.ViewType.HOT_SONG_UI
import com.renreno.kpopazit.view.adapter.HomeFragmentMainAdapter.ViewType.IDOL_RANKING_LIST_UI
import com.renreno.kpopazit.view.adapter.HomeFragmentMainAdapter.ViewType.IDOL_RANK_TEXT_UI
import com.renreno.kpopazit.view.adapter.HomeFragmentMainAdapter.ViewType.NEW_SONG_UI
import com.renreno.kpopazit.view.adapter.HomeSongsAdapter
import com.renreno.kpopazit.view.dialog.DialogReward
import com.renreno.kpopazit.view.dialog.DialogVote
import com.renreno.kpopazit.view.interfaces.BtnMoreRankingFunc
import com.renreno.kpopazit.view.interfaces.HomeVideoViewFunc
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentIdolName
import com.renreno.kpopazit.view.interfaces.OnClickedContentInfo
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislikeRank
import com.renreno.kpopazit.view.interfaces.OnClickedVoteRank
import com.renreno.kpopazit.viewmodel.YoutubeVideoViewModel
import java.util.Locale

class HomeFragment : BaseFragment(),
    OnClickedContentComment,
    OnClickedContentInfo,
    BtnMoreRankingFunc,
    OnClickedContentMainText,
    OnClickedDislikeRank,
    OnClickedContentIdolName,
    HomeVideoViewFunc,
    OnClickedContentMenu {


    /**
     * Assigned in initHomeUI and released in onDestroy, so destroy() depends on onActivityCreated
     * having run first.
     */
    lateinit var homeFragmentMainAdapter: HomeFragmentMainAdapter
    private lateinit var hotSongsAdapter: HomeSongsAdapter
    private lateinit var newSongsAdapter: HomeSongsAdapter
    private lateinit var youtubeVideoViewModel: YoutubeVideoViewModel

    /**
     * Throws outside the span from onCreateView to onDestroyView, which is why onReSelectedBtnNav
     * reads _binding directly.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentHomeBinding? = null

    /**
     * Created on the first vote by either listener and then shared by both, so later votes reuse
     * the same dialog.
     */
    var dialogVote: DialogVote? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The order matters: the view model must exist before initObserve, and the adapters must exist
     * before observing, because LiveData that already holds a value delivers it as soon as observe
     * is called. Only the rank observer clears the spinner set on the last line, so it stays
     * visible until the rank result arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        youtubeVideoViewModel = ViewModelProvider(this).get(YoutubeVideoViewModel::class.java)
        initHomeUI()
        initObserve()
        initSwipeRefreshLayout()
        refreshNetworkData()
        checkAttendanceReward()

        binding.srlRvHome.isRefreshing = true
    }


    /**
     * Runs at start and on every swipe refresh, passing the same 1 and 10 arguments to all three
     * requests.
     */
    private fun refreshNetworkData() {
        azitViewModel.getRankContentsThisWeek(1, 10, Util.getUUID(requireContext()), Locale.getDefault().language)
        youtubeVideoViewModel.getHotSongs(1, 10)
        youtubeVideoViewModel.getNewSongs(1, 10)
    }


    /**
     * Users without a UUID are skipped. The reward dialog appears only when the callback reports
     * attendance for today, and it shows cntReward.
     */
    private fun checkAttendanceReward() {
        if (Util.hasNotUUID(requireContext()))
            return

        azitViewModel.checkAttendanceDate(Util.getUUID(requireContext()), successCallback =
        {
            if (it.isTodayAttendance)
            {
                DialogReward(requireContext()).showDialogReward(
                        getString(R.string.text_star_reward_for_dialog), getString(R.string.text_attendance_reward), it.cntReward)
            }

            Util.Log.d(it.isTodayAttendance.toString())
        })
    }


    /**
     * voteIdol and voteContent are property initializers, so they are already set when
     * construction ends. That is well before onActivityCreated calls this method, so neither
     * reaches the adapter as null.
     */
    private fun initHomeUI() {
        hotSongsAdapter = HomeSongsAdapter(ArrayList(), this)
        newSongsAdapter = HomeSongsAdapter(ArrayList(), this)
        homeFragmentMainAdapter = HomeFragmentMainAdapter(ArrayList(), this,hotSongsAdapter, newSongsAdapter, this,
            this, this,this,this, voteIdol, voteContent, this,this,this, this)

        binding.rvMainHomeFrag.adapter = homeFragmentMainAdapter
    }


    private fun initObserve() {
        // Each rank result builds the rows anew. For example, 10 results give 2 leading rows, 10
        // ranked rows and 3 trailing rows, 15 in all, and only the rows at indexes 0 to 2 get true
        // as the third argument.
        azitViewModel.rankContentsThisWeek.observe(viewLifecycleOwner) {
            val idolDataList = arrayListOf<HomeRankContentData>()
            // Rows are added in display order: banner, ranking header, ranked items, then the
            // more-ranking button and the two song rows. Each result replaces the whole list, so
            // the banner and header lead every one of them.
            idolDataList.add(0, HomeRankContentData(null, BANNER_UI, false))
            idolDataList.add(1, HomeRankContentData(null, IDOL_RANK_TEXT_UI, false))
            it.forEachIndexed { index, item ->
                idolDataList.add(HomeRankContentData(item, IDOL_RANKING_LIST_UI, index < 3))
            }
            idolDataList.add(HomeRankContentData(null, BTN_MORE_RANKING_UI, false))
            idolDataList.add(HomeRankContentData(null, HOT_SONG_UI, false))
            idolDataList.add(HomeRankContentData(null, NEW_SONG_UI, false))

            homeFragmentMainAdapter.setItems(idolDataList)
            binding.srlRvHome.isRefreshing = false
        }
        youtubeVideoViewModel.hotSongs.observe(viewLifecycleOwner) {
            hotSongsAdapter.setItems(it)
        }
        youtubeVideoViewModel.newSongs.observe(viewLifecycleOwner) {
            newSongsAdapter.setItems(it)
        }
    }

    /**
     * Opens the idol vote for the item's icCode. The dialog's result is then added to that item's
     * idol vote count in the adapter.
     */
    private val voteIdol = object : OnClickedVoteRank {
        override fun vote(rankContentEntity: RankContentEntity) {
            if (!Util.hasUUID(requireContext())) {
                showToastMsg(getString(R.string.noti_function_requires_login))
                LoginActivity.startActivitySelf(requireContext())

            } else {
                if (dialogVote == null) {
                    dialogVote = DialogVote(requireContext(), azitViewModel, this@HomeFragment)
                }
                dialogVote?.showVote(DialogVote.VoteType.VOTE_IDOL, rankContentEntity.icCode) {
                    homeFragmentMainAdapter.addCntIdolVoteInItemByContent(rankContentEntity, it)
                }
            }
        }
    }

    /**
     * Works like voteIdol, but it also passes the content id and updates the content vote count
     * instead of the idol count.
     */
    private val voteContent = object: OnClickedVoteRank {
        override fun vote(rankContentEntity: RankContentEntity) {
            if (!Util.hasUUID(requireContext())) {
                showToastMsg(getString(R.string.noti_function_requires_login))
                LoginActivity.startActivitySelf(requireContext())

            } else {
                if (dialogVote == null) {
                    dialogVote = DialogVote(requireContext(), azitViewModel, this@HomeFragment)
                }
                dialogVote?.showVote(DialogVote.VoteType.VOTE_CONTENT, rankContentEntity.icCode, rankContentEntity.id) {
                    homeFragmentMainAdapter.addCntContentVoteInItemByContent(rankContentEntity, it)
                }
            }
        }
    }


    private fun initSwipeRefreshLayout() {
        binding.srlRvHome.setOnRefreshListener {
            refreshNetworkData()
        }
        // Context.getColor exists only from API 23, so older devices keep the default spinner
        // colors.
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            binding.srlRvHome.setColorSchemeColors(requireContext().getColor(R.color.colorPrimary))
        }
    }


    override fun onClickedComment(contentEntity: ContentEntity) {
        // context!! throws if the fragment is detached when the click arrives.
        ReplyActivity.startActivitySelf(context!!, contentEntity.id)
    }

    override fun onClickedInfo(position: Int) { }

    override fun deleteContent(position: Int, contentId: String) { }

    override fun onClickedMainText(contentId: String) {
        ReplyActivity.startActivitySelf(context!!, contentId)
    }

    /**
     * The safe cast makes the button do nothing when the host is not a MainActivity.
     */
    override fun onClickMoreRankingBtn() {
        val mainActivity = (activity as? MainActivity)

        mainActivity?.replaceFragment(R.id.btmNavRanking)
    }

    /**
     * Sends the opposite of the current flag to both the server and the adapter right away,
     * without waiting for a response. For example, isDisliked false sends true to both.
     */
    override fun setDislike(rankContentEntity: RankContentEntity) {
        if (!Util.hasUUID(requireContext())) {
            showToastMsg(getString(R.string.noti_function_requires_login))
            LoginActivity.startActivitySelf(requireContext())

        } else {
            azitViewModel.setDislikeContent(Util.getUUID(requireContext()), rankContentEntity.id, rankContentEntity.isDisliked.not())
            homeFragmentMainAdapter.setDislikeContent(rankContentEntity, rankContentEntity.isDisliked.not())
        }
    }

    /**
     * Opens the latest feed for the icCode of the clicked idol.
     */
    override fun onClickedIdolName(icCode: String) {
        IdolLatestFeedActivity.startActivitySelf(requireContext(), icCode)
    }

    fun showToastMsg(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * If the view is gone, a reselect is ignored instead of throwing.
     */
    override fun onReSelectedBtnNav() {
        _binding?.rvMainHomeFrag?.smoothScrollToPosition(0)
    }

    override fun onClickedHomeVideoView(youtubeVideoEntity: YoutubeVideoEntity) {
        VideoPlayerActivity.startActivitySelf(requireContext(), youtubeVideoEntity.youtubeVideoId)
    }

    override fun onClickedProfile(userUid: String) {
        OtherFeedActivity.startActivitySelf(requireContext(), userUid)
    }


    /**
     * The fragment can outlive its view, so the binding is cleared here to drop references to the
     * destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // The adapter is released before super.onDestroy.
        homeFragmentMainAdapter.destroy()

        super.onDestroy()
    }
}
