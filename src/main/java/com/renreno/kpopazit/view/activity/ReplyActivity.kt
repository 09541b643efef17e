/*
 * Shows one content item in a paged list alongside its parent and its replies. The item's id comes
 * from the launch extra, then a notification extra, then a Firebase dynamic link. The
 * swipe-refresh indicator doubles as a mode flag: while it is on, the two observers in initObserve
 * replace the adapter's items, otherwise they append, and each switches it off after use. Paging
 * reaches fetch through ContentListInfiniteScrollListener, which asks azitViewModel for the parent
 * on page 1 and for replies on every page. Clicks from list items arrive through the implemented
 * interfaces and lead to other screens, the vote dialog, or dislike and delete calls whose results
 * are also applied to the adapter directly.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityReplyBinding
import com.renreno.kpopazit.model.data.ContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.adapter.ReplyActivityMainAdapter
import com.renreno.kpopazit.view.dialog.DialogReward
import com.renreno.kpopazit.view.dialog.DialogVote
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentIdolName
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislike
import com.renreno.kpopazit.view.interfaces.OnClickedVote
import com.renreno.kpopazit.view.interfaces.TranslateText
import com.renreno.kpopazit.view.listener.ContentListInfiniteScrollListener
import com.renreno.kpopazit.view.viewholder.ContentViewHolder

import java.util.Locale

class ReplyActivity : BaseActivity(),
    TranslateText,
    OnClickedVote,
    OnClickedContentComment,
    OnClickedContentMainText,
    ContentListInfiniteScrollListener.Fetch,
    OnClickedDislike,
    OnClickedContentIdolName,
    OnClickedContentMenu {
    companion object {
        private const val EXTRA_CONTENT_ID = "extra_content_id"

        fun startActivitySelf(context: Context, contentId: String) {
            context.startActivity(getStartIntent(context, contentId))
        }

        /**
         * Puts contentId under EXTRA_CONTENT_ID, which onCreate reads before any other id source.
         */
        fun getStartIntent(context: Context, contentId: String) =
            Intent(context, ReplyActivity::class.java).apply {
                putExtra(EXTRA_CONTENT_ID, contentId)
            }
    }
    private lateinit var binding: ActivityReplyBinding

    private var dialogVote: DialogVote? = null

    private lateinit var replyActivityMainAdapter: ReplyActivityMainAdapter
    private lateinit var infiniteScrollListener: ContentListInfiniteScrollListener<ContentViewHolder>

    /**
     * Starts true and is updated only when a page contains the origin entry, so entries handled
     * before the origin, or in pages without it, use the last stored value.
     */
    private var isNotHaveParentContent = true

    /**
     * Id of the origin content; it stays null until one of the three sources supplies it, and
     * while it is null fetch requests nothing.
     */
    private var extraId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReplyBinding.inflate(layoutInflater).apply { setContentView(root) }

        // The launch extra wins; the notification bundle key "contentId" is only read when that
        // extra is absent.
        extraId = intent.getStringExtra(EXTRA_CONTENT_ID) ?: getExtraIdByDataOfNotification()

        // The deep-link lookup only starts when both earlier sources gave null, and it assigns
        // extraId later from its success listener, which calls infiniteScrollListener set up in
        // initRecycler.
        extraId ?: getCurrentContentIdFromDeepLink()

        initAppBar()
        initRecycler()
        initBtnComment()
        initSwipeRefreshLayout()
        initObserve()
        // Setting the indicator from code does not call the refresh listener; it only makes the
        // first observer results replace rather than append items.
        binding.srlRvReply.isRefreshing = true
    }

    override fun onBackPressed() {
        // When this activity is the root of its task, MainActivity is started first so that going
        // back still leaves a screen of the app open.
        if(isTaskRoot) MainActivity.startActivitySelf(this)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a result of WriteActivity with RESULT_OK is handled. A missing reward extra
            // reads as 0 and shows no dialog.
            requestCode != WriteActivity.REQUEST_CODE_CREATED_CONTENT -> {}
            resultCode != RESULT_OK -> {}
            else -> data?.getIntExtra(WriteActivity.OUT_EXTRA_CREATE_CONTENT_REWARD, 0)?.let { reward ->
                if (reward > 0) {
                    val dialogReward = DialogReward(this)
                    val title = getString(R.string.text_star_reward_for_dialog)
                    val content = getString(R.string.text_post_bonus)
                    dialogReward.showDialogReward(title, content, reward)
                }
            }
        }

    }

    /**
     * Returns null when the intent has no extras or no "contentId" entry.
     */
    private fun getExtraIdByDataOfNotification(): String? {
        /**
         * 알림에서 데이터를 조회한다
         */
        intent.extras?.let { bundle ->
            return bundle.getString("contentId")
        }

        return null
    }

    private fun initAppBar() {
        binding.appBarReply.ivBackAppBarGeneral.apply {
            visibility = View.VISIBLE
            setOnClickListener { onBackPressed() }
        }

        binding.appBarReply.ivLeftMenuAppBarGeneral.apply {
            visibility = View.GONE
        }

        binding.appBarReply.ivSymbolAppBarGeneral.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Position 0 holds whatever the adapter placed first, the parent or the origin
                // content.
                binding.rvMainReply.smoothScrollToPosition(0)
            }
        }

        binding.appBarReply.tvTitleAppBarGeneral.visibility = View.GONE

        binding.appBarReply.ivBtnStarAppBarGeneral.apply {
            visibility = View.VISIBLE

            setOnClickListener { StarPolicyActivity.startActivitySelf(this@ReplyActivity) }
        }
    }

    private fun initRecycler() {
        binding.rvMainReply.apply {
            // The activity itself serves as every callback the adapter needs.
            replyActivityMainAdapter = ReplyActivityMainAdapter(
                translator = this@ReplyActivity,
                onClickedLink = this@ReplyActivity,
                onClickedVoteContent = this@ReplyActivity,
                onClickedContentComment = this@ReplyActivity,
                onClickedContentMainText = this@ReplyActivity,
                onClickedDislike = this@ReplyActivity,
                onClickedContentIdolName = this@ReplyActivity,
                onClickedContentMenu = this@ReplyActivity,
                onClickedVotingItemFunc = this@ReplyActivity
            ).also {
                adapter = it
            }

            // Clearing first leaves the infinite scroll listener below as the only scroll listener
            // on the list.
            clearOnScrollListeners()

            // The cast requires the layout to give the RecyclerView a LinearLayoutManager; any
            // other manager throws here.
            infiniteScrollListener = ContentListInfiniteScrollListener(
                layoutManager as LinearLayoutManager,
                replyActivityMainAdapter,
                this@ReplyActivity
            )

            this.addOnScrollListener(infiniteScrollListener)
        }

    }

    private fun initBtnComment() {
        binding.vBtnCommentReply.setOnClickListener {
            if (Util.hasUUID(this).not()) {
                showToastMsg(getString(R.string.noti_function_requires_login))
                LoginActivity.startActivitySelf(this)
                return@setOnClickListener
            }

            // The writer opens only when extraId is known and the adapter currently holds the
            // origin entity; otherwise the tap does nothing.
            extraId?.let { extraId ->
                replyActivityMainAdapter.getOriginContentEntity(extraId)?.let {
                    WriteActivity.startActivitySelfForComment(this, it)
                }
            }
        }
    }

    private fun initSwipeRefreshLayout() {
        binding.srlRvReply.apply {
            setOnRefreshListener {
                // The indicator is on during a user refresh, so the reloaded results replace the
                // current list.
                infiniteScrollListener.refresh()
            }

            // Context.getColor(int) exists from API 23, so older devices keep the default colors.
            if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
                setColorSchemeColors(getColor(R.color.colorPrimary))
            }
        }
    }

    private fun initObserve() {

        azitViewModel.let { viewModel ->

            viewModel.parentContentByChildId.observe(this, { entity ->
                ContentData(
                    contentEntity = entity,
                    isOriginContent = false,
                    isParentContent = true
                ).let { parentContentData ->
                    if (binding.srlRvReply.isRefreshing) {
                        // In refresh mode the parent becomes the only item; outside it the adapter
                        // inserts it through addParentItem.
                        replyActivityMainAdapter.setItems(arrayListOf(parentContentData))
                    } else {
                        replyActivityMainAdapter.addParentItem(parentContentData)
                    }
                }

                // Whichever observer fires first ends refresh mode, so the other one's data is
                // appended. If the parent arrives first, the list is set to [parent] and the
                // replies then go through addItems.
                binding.srlRvReply.isRefreshing = false
            })

            viewModel.childContentsWithParentContent.observe(this, { list ->
                val contentDataList = arrayListOf<ContentData>()

                for (contentEntity in list) {
                    if (checkIsOriginContent(contentEntity.id)) {
                        // Only the origin entry decides this flag, from whether its parentId is
                        // null.
                        isNotHaveParentContent = contentEntity.parentId == null
                    }

                    // Entries get the first reply icon when they are the origin itself, or when the
                    // origin has no parent. Only a parentless origin is shown as a top-level post.
                    val contentData = ContentData(
                        contentEntity = contentEntity,
                        isOriginContent = (checkIsOriginContent(contentEntity.id) || isNotHaveParentContent),
                        isParentContent = (checkIsOriginContent(contentEntity.id) && contentEntity.parentId == null)
                    )
                    contentDataList.add(contentData)
                }

                // Same switch as for the parent: replace during refresh, append during paging.
                if (binding.srlRvReply.isRefreshing) {
                    replyActivityMainAdapter.setItems(contentDataList)
                } else {
                    replyActivityMainAdapter.addItems(contentDataList)
                }

                binding.srlRvReply.isRefreshing = false
            })
        }

    }

    /**
     * False whenever extraId is still null.
     */
    private fun checkIsOriginContent(id: String): Boolean {
        return extraId?.let {
            it == id
        } ?: false
    }

    /**
     * Reads the "content-id" query parameter of the resolved link and reloads the list when it is
     * present; a failure is only logged.
     */
    private fun getCurrentContentIdFromDeepLink() {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                pendingDynamicLinkData.link?.let { uri ->
                    extraId = uri.getQueryParameter("content-id")
                    extraId?.let {
                        infiniteScrollListener.refresh()
                    }
                    Util.Log.d("handleDeepLink(): contentId = " + uri.getQueryParameter("content-id"))
                }
            }
            .addOnFailureListener { e ->
                Util.Log.d(e.message)
            }
    }

    /**
     * Tapping the comment of the origin itself does nothing; any other entry opens a new
     * ReplyActivity on top of this one.
     */
    override fun onClickedComment(contentEntity: ContentEntity) {
        if (checkIsOriginContent(contentEntity.id).not()) {
            startActivitySelf(this, contentEntity.id)
        }
    }

    override fun onClickedMainText(contentId: String) {
        if (checkIsOriginContent(contentId).not()) {
            startActivitySelf(this, contentId)
        }
    }

    override fun onClickedIdolName(icCode: String) {
        IdolLatestFeedActivity.startActivitySelf(this, icCode)
    }

    /**
     * Voting requires a stored UUID; without one the user is sent to login.
     */
    override fun vote(contentEntity: ContentEntity) {
        if (Util.hasUUID(this).not()) {
            showToastMsg(getString(R.string.noti_function_requires_login))
            LoginActivity.startActivitySelf(this)
            return
        }

        // The dialog is built once and reused for later votes.
        if(dialogVote == null) {
            dialogVote = DialogVote(
                ownerContext = this,
                azitViewModel = azitViewModel,
                dialogLoadingFunc = this
            )
        }

        dialogVote?.showVote(DialogVote.VoteType.VOTE_CONTENT, contentEntity.icCode, contentEntity.id) {
            // The value passed back by the dialog is added to the entry's vote count in the
            // adapter without reloading.
            replyActivityMainAdapter.addCntContentVoteInItemByContent(contentEntity, it)
        }
    }

    override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (isEndOfList: Boolean) -> Unit) {
        extraId?.let {
            // The parent is requested only with the first page, so later pages bring replies only.
            if(nextPage == 1) {
                azitViewModel.getParentContentByChildId(it, Util.getUUID(this), Locale.getDefault().language)
            }

            azitViewModel.getChildContentsWithParentContent(
                nextPage,
                pagingSize,
                it,
                Util.getUUID(this),
                Locale.getDefault().language,
                { list ->
                    successCallback(list.isNullOrEmpty())
                }
            )
        }
    }

    override fun setDislike(contentEntity: ContentEntity) {
        if (Util.hasUUID(this).not()) {
            showToastMsg(getString(R.string.noti_function_requires_login))
            LoginActivity.startActivitySelf(this)
            return
        }

        // The new state is the negation of the entity's current flag, e.g. isDisliked false sends
        // true.
        azitViewModel.setDislikeContent(
            userUid = Util.getUUID(this),
            contentId = contentEntity.id,
            isDisliked = contentEntity.isDisliked.not()
        )

        // The adapter is updated right after the request is made, without waiting for a server
        // reply.
        replyActivityMainAdapter.setDislikeContent(contentEntity,contentEntity.isDisliked.not())
    }

    private fun showToastMsg(msg: String) {
        Toast.makeText(this@ReplyActivity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Asks for confirmation before deleting; the given position is what the adapter removes once
     * the view model reports success.
     */
    override fun deleteContent(
        position: Int,
        contentId: String
    ) {
        MaterialAlertDialogBuilder(this@ReplyActivity)
            .setTitle(getString(R.string.text_notice))
            .setMessage(getString(R.string.noti_delete_content_main))
            .setNeutralButton(getString(R.string.text_no), null)
            .setPositiveButton(getString(R.string.text_yes)) { _, _ ->
                if(Util.hasNotUUID(this)) return@setPositiveButton

                azitViewModel.deleteContent(Util.getUUID(this), contentId, {
                    Util.showToast(this, getString(R.string.text_succeed_delete))
                    replyActivityMainAdapter.deleteContent(position)
                })
            }
            .show()
    }

    override fun onClickedProfile(userUid: String) {
        OtherFeedActivity.startActivitySelf(this, userUid)
    }
}
