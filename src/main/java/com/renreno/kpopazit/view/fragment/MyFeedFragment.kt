/*
 * Shows the signed-in user's own feed in a RecyclerView with a profile header on top, page-by-page
 * loading, pull-to-refresh, and handlers for voting, disliking, commenting, deleting and opening
 * related screens. Requests go out through azitViewModel, mainly from the fetch callback of the
 * infinite scroll listener, and results come back through the myFeedContents and user LiveData
 * observers, which fill mainAdapter. The swipe-refresh flag is shared state: while it is on, an
 * arriving page replaces the list instead of being appended. Setup order matters, because
 * initMyFeedUI creates mainAdapter and infiniteScrollListener, which the observers and the refresh
 * listener then use.
 */
package com.renreno.kpopazit.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.FragmentMyFeedBinding
import com.renreno.kpopazit.model.data.MyFeedContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.activity.EditUserProfileActivity
import com.renreno.kpopazit.view.activity.IdolLatestFeedActivity
import com.renreno.kpopazit.view.activity.LoginActivity
import com.renreno.kpopazit.view.activity.OtherFeedActivity
import com.renreno.kpopazit.view.activity.ReplyActivity
import com.renreno.kpopazit.view.activity.WriteActivity
import com.renreno.kpopazit.view.adapter.MyFeedFragmentMainAdapter
import com.renreno.kpopazit.view.adapter.MyFeedFragmentMainAdapter.ViewType
import com.renreno.kpopazit.view.dialog.DialogReward
import com.renreno.kpopazit.view.dialog.DialogVote
import com.renreno.kpopazit.view.interfaces.MyFeedTopUIFunc
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentIdolName
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislike
import com.renreno.kpopazit.view.interfaces.OnClickedVote
import com.renreno.kpopazit.view.listener.ContentListInfiniteScrollListener
import com.renreno.kpopazit.view.viewholder.SmartViewHolder

import java.util.Locale

class MyFeedFragment: BaseFragment()
    , MyFeedTopUIFunc
    , OnClickedVote, OnClickedContentComment, OnClickedContentMainText
    , ContentListInfiniteScrollListener.Fetch
    , OnClickedDislike
    , OnClickedContentIdolName
    , OnClickedContentMenu{
    // 뷰바인딩 인스턴스 변수
    private var _binding: FragmentMyFeedBinding? = null
    // Non-null accessor that is valid only between onCreateView and onDestroyView, which clears
    // _binding; reading it outside that window throws.
    private val binding get() = _binding!!

    // Assigned in initMyFeedUI, so any access before onActivityCreated throws
    // UninitializedPropertyAccessException.
    lateinit var mainAdapter: MyFeedFragmentMainAdapter
    // Built on the first vote and reused for later votes.
    private var dialogVote: DialogVote? = null

    private lateinit var infiniteScrollListener: ContentListInfiniteScrollListener<SmartViewHolder>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // 뷰바인딩을 사용하는 부분

        // View binding
        _binding = FragmentMyFeedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initMyFeedUI()
        initFloatActionBtn()
        initObserve()
        initSwipeRefreshLayout()

        // Turning the flag on makes the first page that arrives replace the adapter's items
        // instead of being appended to them.
        binding.srlRvMyFeed.isRefreshing = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 글 작성 후 리워드 팝업.
        if(requestCode == WriteActivity.REQUEST_CODE_CREATED_CONTENT
            && resultCode == Activity.RESULT_OK){
            // The value is null when data is null and 0 when the extra is missing, so the reward
            // dialog shows only for a positive amount.
            val reward = data?.getIntExtra(WriteActivity.OUT_EXTRA_CREATE_CONTENT_REWARD, 0)
            if(reward != null && reward > 0){
                val dialogReward = DialogReward( requireContext() )
                val title = getString( R.string.text_star_reward_for_dialog )
                val subTitle = getString( R.string.text_post_bonus )
                dialogReward.showDialogReward(title, subTitle, reward)
                // Returning here skips the profile check, since one result can't match both
                // request codes.
                return
            }
        }

        // 프로필 설정
        if(requestCode == EditUserProfileActivity.REQ_CODE_EDITED_PROFILE
            && resultCode == Activity.RESULT_OK){
            // Reloading the user makes the user observer rebuild the header with the edited
            // profile.
            azitViewModel.getUser( Util.getUUID(requireContext()) )
            return
        }
    }

    private fun initMyFeedUI(){
        binding.rvMainMyFeed.also {
            mainAdapter = MyFeedFragmentMainAdapter(
                myFeedTopUIFunc = this@MyFeedFragment
                , translator = this@MyFeedFragment
                , onClickedLink = this@MyFeedFragment
                , onClickedVoteContent = this@MyFeedFragment
                , onClickedContentComment = this@MyFeedFragment
                , onClickedContentMainText = this@MyFeedFragment
                , onClickedDislike = this@MyFeedFragment
                , onClickedContentIdolName = this@MyFeedFragment
                , onClickedContentMenu = this@MyFeedFragment
                , onClickedVotingItemFunc = this@MyFeedFragment
            ).also { adapter ->
                binding.rvMainMyFeed.adapter = adapter
            }

            // 기존 리스너 초기화(중복 호출 방지)
            it.clearOnScrollListeners()
            // The cast requires the layout to give this RecyclerView a LinearLayoutManager; any
            // other kind throws ClassCastException.
            infiniteScrollListener = ContentListInfiniteScrollListener(
                layoutManager = it.layoutManager as LinearLayoutManager,
                adapter = mainAdapter,
                callback = this@MyFeedFragment
            )
            it.addOnScrollListener(infiniteScrollListener)
        }
    }

    // Paging callback from the scroll listener. A null or empty page reports hasNoMoreData = true.
    // Page 1, which is also requested by a refresh, reloads the user header as well; for example,
    // nextPage 3 requests only contents.
    override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (hasNoMoreData: Boolean) -> Unit) {
        azitViewModel.getMyFeedContents(nextPage, pagingSize, Util.getUUID(requireContext()),
            Locale.getDefault().language, { newList ->
                // 새 목록값이 없으면 종료
                val hasNoMoreData = newList.isNullOrEmpty()

                successCallback(hasNoMoreData)
            })

        if(nextPage == 1) {
            azitViewModel.getUser(Util.getUUID(requireContext()))
        }
    }

    private fun initFloatActionBtn(){
        binding.fabMyFeed.setOnClickListener {
            WriteActivity.startActivitySelfFromFragment(this)
        }
    }

    private fun initObserve(){
        // Wraps each entity as a CONTENT_LIST_UI item. While refreshing, the list replaces the
        // adapter's items, otherwise it is appended. Clearing the flag afterwards makes later
        // pages append.
        azitViewModel.myFeedContents.observe(viewLifecycleOwner, {
            val contentList = ArrayList<MyFeedContentData>()
            it.forEach { cnt ->
                contentList.add(MyFeedContentData(cnt, ViewType.CONTENT_LIST_UI))
            }

            if(binding.srlRvMyFeed.isRefreshing){
                mainAdapter.setContentItems(contentList)
            } else {
                mainAdapter.addItems(contentList)
            }

            binding.srlRvMyFeed.isRefreshing = false
        })

        // Each user emission replaces the TOP_UI header item with the current banner, profile
        // image and nickname.
        azitViewModel.user.observe(viewLifecycleOwner, { user ->
            // Top UI(MyFeed)
            mainAdapter.setTopUIItem(MyFeedContentData(
                viewType = ViewType.TOP_UI,
                profileBannerUrl = user.profileBannerUrl,
                profileUrl = user.profileImgUrl,
                myNickname = user.nickname
            ))
        })
    }

    private fun initSwipeRefreshLayout(){
        // 새로고침 리스너
        with(binding){
            // A swipe turns isRefreshing on, so the page reloaded by refresh() replaces the list
            // rather than duplicating it.
            srlRvMyFeed.setOnRefreshListener {

                // 전체 목록 새로고침
                infiniteScrollListener.refresh()
            }

            // Context.getColor(int) needs API 23 (M), so older devices keep the default spinner
            // color.
            if(Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
                srlRvMyFeed.setColorSchemeColors(requireContext().getColor(R.color.colorPrimary))
            }
        }
    }

    override fun onClickedEditProfileBtn() {
        EditUserProfileActivity.startActivitySelfFromFragment(this)
    }

    override fun onClickedAddContentBtn() {
        WriteActivity.startActivitySelfFromFragment(this)
    }

    // Reads _binding rather than binding, so without a view this does nothing instead of throwing.
    override fun onReSelectedBtnNav() {
        _binding?.let {
            // 리사이클 뷰 최상단으로 이동
            it.rvMainMyFeed.smoothScrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    // Users without a UUID are sent to login. On a successful cast, the callback adds castAmount
    // to that item's vote count in the adapter without reloading the list.
    override fun vote(contentEntity: ContentEntity) {
        if(!Util.hasUUID(requireContext())){
            showToastMsg( getString( R.string.noti_function_requires_login ) )
            LoginActivity.startActivitySelf(requireContext())
            return
        }

        if(dialogVote == null){
            dialogVote =
                DialogVote(requireContext(), azitViewModel, this@MyFeedFragment)
        }

        dialogVote?.showVote(DialogVote.VoteType.VOTE_CONTENT, contentEntity.icCode, contentEntity.id, { castAmount ->
            mainAdapter.addCntContentVoteInItemByContent(contentEntity, castAmount)
        })
    }

    override fun onClickedComment(contentEntity: ContentEntity) {
        ReplyActivity.startActivitySelf(requireContext(), contentEntity.id)
    }

    override fun onClickedMainText(contentId: String) {
        ReplyActivity.startActivitySelf(requireContext(), contentId)
    }

    // Toggles the dislike: both the server request and the adapter update use the inverse of the
    // entity's current flag. The adapter changes right away, without waiting for the server to
    // answer.
    override fun setDislike(contentEntity: ContentEntity){
        if(!Util.hasUUID(requireContext())){
            showToastMsg( getString( R.string.noti_function_requires_login ) )
            LoginActivity.startActivitySelf(requireContext())
            return
        }

        // 싫어요 세팅 요청
        azitViewModel.setDislikeContent(Util.getUUID(requireContext()), contentEntity.id, !contentEntity.isDisliked)
        mainAdapter.setDislikeContent(contentEntity, !contentEntity.isDisliked)
    }

    override fun onClickedIdolName(icCode: String) {
        IdolLatestFeedActivity.startActivitySelf(requireContext(), icCode)
    }

    private fun showToastMsg(msg: String){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    // The neutral button only dismisses. Yes rechecks the UUID and silently does nothing when
    // there is none. On a successful delete, the item is removed at the position that was passed
    // in when the menu was opened.
    override fun deleteContent(position: Int, contentId: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.text_notice))
            .setMessage(getString(R.string.noti_delete_content_main))
            .setNeutralButton(getString(R.string.text_no), null)
            .setPositiveButton(getString(R.string.text_yes)) { dialog, which ->

                // 유저 확인
                if(Util.hasNotUUID(requireContext())) return@setPositiveButton

                azitViewModel.deleteContent(Util.getUUID(requireContext()), contentId, {
                    Util.showToast(requireContext(),getString(R.string.text_succeed_delete))
                    mainAdapter.deleteContent(position)
                })
            }
            .show()
    }

    // Opens the other user's feed screen for the given user id.
    override fun onClickedProfile(userUid: String) {
        OtherFeedActivity.startActivitySelf(requireContext(), userUid)
    }
}
