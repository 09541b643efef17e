/*
 * Shows a list that is either the latest-content feed or the results for a typed search word,
 * paged by an infinite scroll listener that calls back into fetch. fetch asks the shared view
 * model for a page according to contentType, and two LiveData observers turn each delivered page
 * into adapter rows. A row list is either replaced or appended, decided by the swipe-refresh
 * spinner state and, for searches, by isSearched. Item clicks open reply, profile or idol screens,
 * or a vote dialog, and actions that need a stored UUID send the user to login instead.
 */
package com.renreno.kpopazit.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.FragmentSearchBinding
import com.renreno.kpopazit.model.data.SearchContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.util.SpeedyLinearLayoutManager
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.util.ad.AdMaster
import com.renreno.kpopazit.view.activity.IdolLatestFeedActivity
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.OtherFeedActivity
import com.renreno.kpopazit.view.activity.ReplyActivity
import com.renreno.kpopazit.view.activity.WriteActivity
import com.renreno.kpopazit.view.adapter.SearchFragmentMainAdapter
import com.renreno.kpopazit.view.dialog.DialogReward
import com.renreno.kpopazit.view.dialog.DialogVote
import com.renreno.kpopazit.view.interfaces.AdBannerItemViewFunc
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentIdolName
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislike
import com.renreno.kpopazit.view.interfaces.OnClickedVote
import com.renreno.kpopazit.view.listener.ContentListInfiniteScrollListener
import com.renreno.kpopazit.view.viewholder.SmartViewHolder

import java.util.Locale

class SearchFragment : BaseFragment(), OnClickedVote, ContentListInfiniteScrollListener.Fetch,
    OnClickedContentComment, OnClickedContentMainText, OnClickedDislike,
    OnClickedContentIdolName, AdBannerItemViewFunc, OnClickedContentMenu {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if used between those
     * two calls.
     */
    private var _binding: FragmentSearchBinding? = null
    internal val binding get() = _binding!!
    /**
     * Raised after a search click so the next search-result delivery replaces the list and scrolls
     * to the top instead of appending; that observer lowers it again.
     */
    private var isSearched = false
    private lateinit var adMaster: AdMaster
    private lateinit var imm: InputMethodManager
    private lateinit var infiniteScrollListener: ContentListInfiniteScrollListener<SmartViewHolder>

    /**
     * Selects which view model call fetch makes and which of the two observers may touch the
     * adapter; the other observer returns early.
     */
    enum class ContentType(val num: Int) {
        REAL_TIME_FEED(0), SEARCHED(1)
    }

    private var contentType: ContentType = ContentType.REAL_TIME_FEED
    private var searchWord = ""
    private var dialogVote: DialogVote? = null
    /**
     * Tracks whether the TOP_TEXT header row was already added to the feed; it is reset on refresh
     * so a rebuilt list starts with the header again.
     */
    private var isOnceLoadData = false
    private lateinit var searchFragmentMainAdapter: SearchFragmentMainAdapter
    /**
     * Page size handed to the scroll listener, and also the threshold for a banner row: any
     * delivered batch of at least this many rows gets a BANNER_AD row appended.
     */
    private val contentPagingSize = 5

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 평상시에는 실시간 피드 표시, 검색하기를 누르면 검색된 결과 표시. 총 2가지 모드
        imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Each time the activity is created, the mode returns to the real-time feed and the header
        // flag is cleared, so the first feed page gets its header.
        isOnceLoadData = false
        contentType = ContentType.REAL_TIME_FEED
        adMaster = AdMaster()

        initFloatActionBtn()
        initSearchBar()
        // Creates the adapter and infiniteScrollListener, both lateinit, which the search button,
        // the swipe refresh listener and the observers rely on.
        initRecycler()
        initObserve()
        initSwipeRefreshLayout()

        // With the spinner showing, the first delivered page replaces the adapter contents rather
        // than being appended.
        binding.srlRvMain.isRefreshing = true

        Util.Log.d(requireContext().toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the write screen's result is handled; a missing reward extra defaults to 0, so no
        // reward dialog is shown.
        if (requestCode == WriteActivity.REQUEST_CODE_CREATED_CONTENT) {
            if (resultCode == Activity.RESULT_OK) {
                data?.getIntExtra(WriteActivity.OUT_EXTRA_CREATE_CONTENT_REWARD, 0)
                    ?.let { reward ->
                        if (reward > 0) {
                            DialogReward(requireContext()).showDialogReward(
                                getString(R.string.text_star_reward_for_dialog),
                                getString(R.string.text_post_bonus),
                                reward
                            )
                        }
                    }
            }
        }
    }

    private fun initFloatActionBtn() {
        binding.fabSearch.setOnClickListener {
            // Posting needs a stored UUID; without one the user gets a toast and the login screen.
            if (!Util.hasUUID(requireContext())) {
                showToastMsg(getString(R.string.noti_function_requires_login))
                LoginActivity.startActivitySelf(requireContext())
                return@setOnClickListener
            }

            WriteActivity.startActivitySelfFromFragment(this)
        }
    }

    private fun initSearchBar() {
        binding.ivBtnSearch.setOnClickListener {
            // Focus moves to the root after the current frame and the keyboard is hidden, taking
            // the cursor out of the search field.
            binding.clRoot.post {
                binding.clRoot.requestFocus()
            }
            imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)

            searchWord = binding.etSearch.text.toString()
            // A blank word hides the keyboard but leaves the mode and list unchanged and starts no
            // fetch.
            if (searchWord.isBlank())
                return@setOnClickListener

            contentType = ContentType.SEARCHED
            search()
            isSearched = true
        }

        // The keyboard's Done action reuses the button click; returning false lets the system
        // still handle the action.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.ivBtnSearch.callOnClick()
            }
            false
        }
    }

    private fun search() {
        // Restarts paging through the scroll listener, whose fetch call now reads contentType
        // SEARCHED and the stored searchWord.
        infiniteScrollListener.refresh()
    }

    private fun initRecycler() {
        binding.rvMain.also { rv ->
            searchFragmentMainAdapter = SearchFragmentMainAdapter(
                translator = this,
                onClickedContentComment = this,
                onClickedContentMainText = this,
                onClickedLink = this,
                onClickedVoteContent = this,
                onClickedDislike = this,
                onClickedContentIdolName = this,
                onClickedContentMenu = this,
                adBannerItemViewFunc = this,
                onClickedVotingItemFunc = this
            )
            rv.adapter = searchFragmentMainAdapter

            rv.layoutManager =
                SpeedyLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            // Removes any scroll listeners already attached, so only the paging listener added
            // below triggers fetches.
            rv.clearOnScrollListeners()

            infiniteScrollListener = ContentListInfiniteScrollListener(
                rv.layoutManager as LinearLayoutManager,
                searchFragmentMainAdapter,
                this,
                contentPagingSize
            )
            rv.addOnScrollListener(infiniteScrollListener)
        }
    }

    /**
     * Called by the scroll listener for each page; successCallback receives true when the returned
     * page is empty (or null for the latest feed) and false otherwise.
     */
    override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (Boolean) -> Unit) {
        when (contentType) {
            ContentType.REAL_TIME_FEED -> {
                azitViewModel.getLatestContents(
                    nextPage,
                    pagingSize,
                    Util.getUUID(requireContext()),
                    Locale.getDefault().language,
                    {
                        successCallback(it.isNullOrEmpty())
                    }
                )
            }
            ContentType.SEARCHED -> {
                azitViewModel.getContentsBySearchWord(
                    nextPage,
                    pagingSize,
                    Util.getUUID(requireContext()),
                    searchWord,
                    Locale.getDefault().language,
                    {
                        successCallback(it.isEmpty())
                    }
                )
            }
        }
    }

    private fun initObserve() {
        // Example: a first feed page of 5 entities gives the header plus 5 rows, 6 ≥ 5, so a
        // banner follows (7 rows); a later page of 3 gives 3 rows and no banner. The header counts
        // toward the threshold, so a first page of 4 also gets a banner.
        azitViewModel.latestContents.observe(viewLifecycleOwner, { entities ->
            if (contentType != ContentType.REAL_TIME_FEED)
                return@observe

            val ret = arrayListOf<SearchContentData>()

            if (!isOnceLoadData) {
                ret.add(SearchContentData(null, SearchFragmentMainAdapter.ViewType.TOP_TEXT))
                isOnceLoadData = true
            }

            entities.forEach { entity ->
                ret.add(
                    SearchContentData(
                        entity,
                        SearchFragmentMainAdapter.ViewType.CONTENT_LIST
                    )
                )
            }

            if (contentPagingSize <= ret.size)
                ret.add(SearchContentData(viewType = SearchFragmentMainAdapter.ViewType.BANNER_AD))

            // A refresh in progress means a rebuilt list, so items are replaced; otherwise the
            // page is a continuation and is appended.
            if (binding.srlRvMain.isRefreshing)
                searchFragmentMainAdapter.setItems(ret)
            else
                searchFragmentMainAdapter.addItems(ret)

            binding.srlRvMain.isRefreshing = false
        })

        // Search results get no header row; a batch of 5 gets a banner, a batch of 2 does not.
        azitViewModel.contentsBySearchWord.observe(viewLifecycleOwner, { entities ->
            if (contentType != ContentType.SEARCHED)
                return@observe

            val ret = arrayListOf<SearchContentData>()

            entities.forEach { entity ->
                ret.add(
                    SearchContentData(
                        entity,
                        SearchFragmentMainAdapter.ViewType.CONTENT_LIST
                    )
                )
            }

            if (contentPagingSize <= ret.size)
                ret.add(SearchContentData(viewType = SearchFragmentMainAdapter.ViewType.BANNER_AD))

            // A refresh or a new search replaces the list and jumps to the top so results start
            // from their first item.
            if (binding.srlRvMain.isRefreshing || isSearched) {
                isSearched = false
                searchFragmentMainAdapter.setItems(ret)
                binding.rvMain.scrollToPosition(0)
            } else
                searchFragmentMainAdapter.addItems(ret)

            binding.srlRvMain.isRefreshing = false

            // Uses the adapter's total after the update, so an empty appended page after earlier
            // results keeps the no-results views hidden; the image follows the text's visibility.
            if (searchFragmentMainAdapter.itemCount < 1) {
                binding.tvNotiNoResults.visibility = View.VISIBLE
            } else
                binding.tvNotiNoResults.visibility = View.GONE
            binding.ivEmptyNotiSearch.visibility =
                if (binding.tvNotiNoResults.visibility != View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE
        })
    }

    override fun vote(contentEntity: ContentEntity) {
        // Voting needs a stored UUID; otherwise the user gets a toast and the login screen.
        if (!Util.hasUUID(requireContext())) {
            showToastMsg(getString(R.string.noti_function_requires_login))
            LoginActivity.startActivitySelf(requireContext())
            return
        }

        // The vote dialog is created once and reused for every later vote.
        if (dialogVote == null)
            dialogVote = DialogVote(
                requireContext(),
                azitViewModel,
                this
            )

        // When the dialog reports the final count, the matching item's vote count in the adapter
        // is updated by it.
        dialogVote?.showVote(
            DialogVote.VoteType.VOTE_CONTENT,
            contentEntity.icCode,
            contentEntity.id
        ) { finalCnt ->
            searchFragmentMainAdapter.addCntContentVoteInItemByContent(contentEntity, finalCnt)
        }
    }

    override fun onClickedComment(contentEntity: ContentEntity) {
        ReplyActivity.startActivitySelf(
            requireContext(),
            contentEntity.id
        )
    }

    override fun onClickedMainText(contentId: String) {
        ReplyActivity.startActivitySelf(
            requireContext(),
            contentId
        )
    }

    override fun setDislike(contentEntity: ContentEntity) {
        if (!Util.hasUUID(requireContext())) {
            showToastMsg(getString(R.string.noti_function_requires_login))
            LoginActivity.startActivitySelf(requireContext())
            return
        }

        // Sends the negated dislike flag to the view model and mirrors it in the adapter at once,
        // without waiting for a server reply.
        azitViewModel.setDislikeContent(
            Util.getUUID(requireContext()),
            contentEntity.id,
            !contentEntity.isDisliked
        )
        searchFragmentMainAdapter.setDislikeContent(contentEntity, !contentEntity.isDisliked)
    }

    override fun onClickedIdolName(icCode: String) {
        IdolLatestFeedActivity.startActivitySelf(
            requireContext(),
            icCode
        )
    }

    private fun initSwipeRefreshLayout() {
        binding.srlRvMain.setOnRefreshListener {
            // Clearing the header flag makes the refreshed feed start with TOP_TEXT again; the
            // spinner is already showing, so the observers replace items.
            isOnceLoadData = false

            infiniteScrollListener.refresh()
        }

        // Context.getColor(int) exists from API 23; below that the default spinner colors stay.
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            binding.srlRvMain.setColorSchemeColors(
                requireContext().getColor(R.color.colorPrimary)
            )
        }
    }

    override fun setAdBanner(containerView: ViewGroup, dividerView: View) {
        // Clears the container first so a recycled banner view does not keep an earlier ad when a
        // new one is created.
        containerView.removeAllViews()
        adMaster.createBannerAd(requireContext(), containerView)
    }

    override fun onReSelectedBtnNav() {
        // After onDestroyView the binding is null, so a reselect then does nothing.
        _binding?.rvMain?.smoothScrollToPosition(0)
    }

    private fun showToastMsg(res: String) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
    }

    override fun deleteContent(position: Int, contentId: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.text_notice))
            .setMessage(getString(R.string.noti_delete_content_main))
            .setNeutralButton(getString(R.string.text_no), null)
            .setPositiveButton(getString(R.string.text_yes)) { _, _ ->
                if (Util.hasNotUUID(requireContext()))
                    return@setPositiveButton

                azitViewModel.deleteContent(
                    Util.getUUID(requireContext()),
                    contentId,
                    {
                        Util.showToast(
                            requireContext(),
                            getString(R.string.text_succeed_delete)
                        )

                        // Removes the row at the position captured when the dialog was opened.
                        searchFragmentMainAdapter.deleteContent(position)
                    }
                )
            }.show()
    }

    override fun onClickedProfile(userUid: String) {
        OtherFeedActivity.startActivitySelf(requireContext(), userUid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Ads are released after the binding is dropped, matching the onPause/onResume calls that
        // forward lifecycle to adMaster.
        adMaster.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        adMaster.onPause()
    }

    override fun onResume() {
        super.onResume()

        adMaster.onResume()

        // Each resume empties the search field, while the current mode and listed results stay as
        // they were.
        binding.etSearch.text.clear()
    }
}
