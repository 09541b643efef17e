/*
 * Shows another user's feed as a paged list topped by a header with their banner, profile image
 * and nickname. The user uid arrives as an intent extra set by startActivitySelf. The
 * infinite-scroll listener calls fetch to ask azitViewModel for a page. The myFeedContents
 * observer wraps each result and either replaces or appends adapter items, depending on whether
 * the swipe-refresh indicator is showing. Page 1 also requests the user, whose observer fills the
 * header. Adapter clicks go to the vote dialog, reply screen, idol feed, dislike toggle and delete
 * confirmation. Vote and dislike send users without a UUID to LoginActivity.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityOtherFeedBinding
import com.renreno.kpopazit.model.data.MyFeedContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.util.Util
import com.renreno.kpopazit.view.adapter.MyFeedFragmentMainAdapter
import com.renreno.kpopazit.view.dialog.DialogVote
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentIdolName
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislike
import com.renreno.kpopazit.view.interfaces.OnClickedVote
import com.renreno.kpopazit.view.interfaces.TranslateText
import com.renreno.kpopazit.view.listener.ContentListInfiniteScrollListener
import com.renreno.kpopazit.view.viewholder.SmartViewHolder
import java.util.Locale

class OtherFeedActivity : BaseActivity() ,
    TranslateText,
    OnClickedVote,
    OnClickedContentComment,
    OnClickedContentMainText,
    ContentListInfiniteScrollListener.Fetch,
    OnClickedDislike,
    OnClickedContentIdolName,
    OnClickedContentMenu
{
    private val binding by lazy {
        ActivityOtherFeedBinding.inflate(layoutInflater)
    }
    
    // Built on the first vote and reused for later votes, so it stays null until then.
    private var dialogVote: DialogVote? = null
    // Assigned in initMyFeedUI; initSwipeRefreshLayout reads it, so onCreate must call
    // initMyFeedUI first.
    private lateinit var infiniteScrollListener: ContentListInfiniteScrollListener<SmartViewHolder>
    private lateinit var userUid: String
    private lateinit var mainAdapter: MyFeedFragmentMainAdapter

    companion object {
        private const val EXTRA_USER_UID = "extra_user_uid"

        fun startActivitySelf(context: Context, userUid: String) {
            val intent = Intent(context, OtherFeedActivity::class.java).apply {
                putExtra(EXTRA_USER_UID, userUid)
            }

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra yields an empty uid, which is still passed to every feed and user
        // request.
        userUid = intent.getStringExtra(EXTRA_USER_UID) ?: ""

        initAppBar()

        initMyFeedUI()
        initObserve()
        initSwipeRefreshLayout()

        // Marks the screen as refreshing so the first delivered content list replaces adapter
        // items instead of appending.
        binding.srlOtherFeed.isRefreshing = true
    }

    private fun initAppBar() {
        binding.appBarOtherFeed.ivLeftMenuAppBarGeneral.visibility = View.GONE
        binding.appBarOtherFeed.ivBackAppBarGeneral.visibility = View.VISIBLE
        binding.appBarOtherFeed.ivBackAppBarGeneral.setOnClickListener { finish() }
        binding.appBarOtherFeed.ivSymbolAppBarGeneral.setOnClickListener { binding.rvOtherFeed.smoothScrollToPosition(0) }
    }

    private fun initMyFeedUI() {
        mainAdapter = MyFeedFragmentMainAdapter(
            ArrayList(),
            null,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this
        )

        binding.rvOtherFeed.apply {
            adapter = mainAdapter

            // Assumes the RecyclerView already has a LinearLayoutManager from the layout; any
            // other manager makes this cast throw.
            val layoutManager = layoutManager as LinearLayoutManager

            infiniteScrollListener = ContentListInfiniteScrollListener(
                layoutManager,
                mainAdapter,
                this@OtherFeedActivity
            )
            addOnScrollListener(infiniteScrollListener)
        }
    }

    private fun initObserve() {
        azitViewModel.myFeedContents.observe(this) {
            val contents: ArrayList<MyFeedContentData> = arrayListOf()

            for (content in it) {
                contents.add(MyFeedContentData(content, MyFeedFragmentMainAdapter.ViewType.CONTENT_LIST_UI))
            }
            
            // The refresh indicator doubles as the mode flag: while it shows, the list replaces
            // current items (a first load or pull-to-refresh), otherwise it is a further page and
            // is appended.
            if (binding.srlOtherFeed.isRefreshing) {
                mainAdapter.setContentItems(contents)
            }
            else {
                mainAdapter.addItems(contents)
            }

            // Cleared after every delivery so later pages from scrolling append rather than
            // replace.
            binding.srlOtherFeed.isRefreshing = false
        }

        azitViewModel.user.observe(this) {
            // Header item carries no content entity, only the profile fields, and is set
            // separately from the content rows.
            val contentData = MyFeedContentData(
                null,
                MyFeedFragmentMainAdapter.ViewType.TOP_UI,
                it.profileBannerUrl,
                it.profileImgUrl,
                it.nickname
            )
            mainAdapter.setTopUIItem(contentData)
        }
    }

    private fun initSwipeRefreshLayout() {
        // Pulling down hands control to the scroll listener's refresh, which drives fetch again
        // through the same callback.
        binding.srlOtherFeed.setOnRefreshListener { infiniteScrollListener.refresh() }

        // Context.getColor(int) exists only from API 23, so older devices keep the default
        // indicator colours.
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            binding.srlOtherFeed.setColorSchemeColors(getColor(R.color.colorPrimary))
        }
    }

    override fun vote(contentEntity: ContentEntity) {
        if (!Util.hasUUID(this)) {
            Util.showToast(this, getString(R.string.noti_function_requires_login))
            LoginActivity.startActivitySelf(this)
            return
        }

        if (dialogVote == null) {
            dialogVote = DialogVote(
                this,
                azitViewModel,
                this
            )
        }

        // The result passed to the callback is handed to the adapter to update the vote count
        // shown on that content item.
        dialogVote?.showVote(
            DialogVote.VoteType.VOTE_CONTENT,
            contentEntity.icCode,
            contentEntity.id
        ) { mainAdapter.addCntContentVoteInItemByContent(contentEntity, it) }
    }

    override fun onClickedComment(contentEntity: ContentEntity) {
        ReplyActivity.startActivitySelf(this, contentEntity.id)
    }

    override fun onClickedMainText(contentId: String) {
        ReplyActivity.startActivitySelf(this, contentId)
    }

    override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (Boolean) -> Unit) {
        azitViewModel.getMyFeedContents(nextPage, pagingSize, userUid, Locale.getDefault().language, {
            // Reports true to the scroll listener when the page came back null or empty, e.g. an
            // empty list gives true.
            successCallback(it.isNullOrEmpty())
        })

        // The profile header only needs loading once per refresh, so only page 1 requests the
        // user.
        if (nextPage == 1) {
            azitViewModel.getUser(userUid)
        }
    }

    override fun setDislike(contentEntity: ContentEntity) {
        if (!Util.hasUUID(this)) {
            Util.showToast(this, getString(R.string.noti_function_requires_login))
            LoginActivity.startActivitySelf(this)
            return
        }

        // Sends the opposite of the current dislike state, so each tap toggles it.
        azitViewModel.setDislikeContent(Util.getUUID(this), contentEntity.id, !contentEntity.isDisliked)

        // The adapter is updated right away, without waiting for the request to finish.
        mainAdapter.setDislikeContent(contentEntity, !contentEntity.isDisliked)
    }

    override fun onClickedIdolName(icCode: String) {
        IdolLatestFeedActivity.startActivitySelf(this, icCode)
    }

    override fun deleteContent(position: Int, contentId: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.text_notice))
            .setMessage(getString(R.string.noti_delete_content_main))
            .setNeutralButton(getString(R.string.text_no), null)
            .setPositiveButton(getString(R.string.text_yes)) { _, _ ->
                if (Util.hasNotUUID(this)) return@setPositiveButton

                azitViewModel.deleteContent(Util.getUUID(this), contentId, {
                    Util.showToast(this, getString(R.string.text_succeed_delete))
                    // Removes by the position captured when the menu was opened, not by looking up
                    // contentId.
                    mainAdapter.deleteContent(position)
                })
            }
            .show()
    }

    override fun onClickedProfile(userUid: String) {
        // Opens a new instance of this same screen for the tapped user, stacked above the current
        // one.
        startActivitySelf(this, userUid)
    }
}
