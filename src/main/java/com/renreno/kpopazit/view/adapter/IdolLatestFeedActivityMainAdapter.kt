/*
 * Shows ContentData posts through ContentViewHolder. The holder receives this adapter as the
 * image-pager, adapter-pool and voting-list callbacks, along with the listeners from the
 * constructor. setMainImageRecycler fills a post's nested image pager from a pooled
 * ImageInContentAdapter and attaches snapping and dots once per pager. It stores each snapped page
 * back into the ContentData, so a later bind scrolls to that page. setVotingItemList shows or
 * hides the voting list, and the mutators change held items in place and notify only the rows they
 * touch.
 */
package com.renreno.kpopazit.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.data.ContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.util.ObjectPool
import com.renreno.kpopazit.view.VotingListView
import com.renreno.kpopazit.view.interfaces.ObjectPoolFunc
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislike
import com.renreno.kpopazit.view.interfaces.OnClickedLink
import com.renreno.kpopazit.view.interfaces.OnClickedVote
import com.renreno.kpopazit.view.interfaces.SetContentMainImage
import com.renreno.kpopazit.view.interfaces.SetVotingItemList
import com.renreno.kpopazit.view.interfaces.TranslateText
import com.renreno.kpopazit.view.interfaces.VotingItemFunc
import com.renreno.kpopazit.view.listener.SnapPagerScrollListener
import com.renreno.kpopazit.view.viewholder.ContentViewHolder
import me.relex.circleindicator.CircleIndicator2

class IdolLatestFeedActivityMainAdapter (private var items: ArrayList<ContentData> = arrayListOf(), private val onClickedContentComment: OnClickedContentComment, private val onClickedContentMainText: OnClickedContentMainText, private val translator: TranslateText, private val onClickedLink: OnClickedLink, private val onClickedVoteContent: OnClickedVote, private val onClickedDislike: OnClickedDislike,
                                             private val onClickedContentMenu: OnClickedContentMenu, private val onClickedVotingItemFunc: VotingItemFunc)
    : RecyclerView.Adapter<ContentViewHolder>(), SetContentMainImage, ObjectPoolFunc<ImageInContentAdapter>, SetVotingItemList {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentViewHolder(parent)
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = items[position]
        holder.bindTo(item, this, translator, this, onClickedLink, onClickedVoteContent, onClickedDislike, onClickedContentComment, onClickedContentMainText, null, onClickedContentMenu, this, position)
    }

    /**
     * Nested image adapters come from this pool, and putObject is the way back into it.
     */
    private val imageInContentAdapterPool = ObjectPool(ImageInContentAdapter::class.java)
    private val checkInitSnapHelperAndCiHashMap = HashMap<Int, Int>()
    override fun setMainImageRecycler(recyclerView: RecyclerView, ci: CircleIndicator2, contentEntity: ContentEntity, contentData: ContentData, position: Int) {
        val imageAdapter = this.getObject()
        // Each call takes an adapter from the pool and overwrites its items and click handler, so
        // whatever a reused adapter held before is replaced.
        imageAdapter.setItems(contentEntity.mainImgUrls)
        // A tap on any image opens the comments for the post, not anything tied to the tapped
        // image.
        imageAdapter.setOnClickedItem { onClickedContentComment.onClickedComment(contentEntity) }
        recyclerView.adapter = imageAdapter

        // Restores the page last snapped to, e.g. 2 after the user swiped to the third image.
        recyclerView.scrollToPosition(contentData.lastShowImageIndex)
        recyclerView.visibility = if(contentEntity.mainImgUrls.size == 0) View.GONE else View.VISIBLE

        // The view carries the item it shows now, so a snap is saved to that item after a rebind.
        recyclerView.tag = contentData
        // the snap helper and indicator are attached only once per RecyclerView
        if(!checkInitSnapHelperAndCiHashMap.containsKey(recyclerView.hashCode())) {
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(SnapPagerScrollListener(pagerSnapHelper, 0, true, object : SnapPagerScrollListener.OnChangeListener {
                override fun onSnapped(position: Int) {
                    (recyclerView.tag as ContentData).lastShowImageIndex = position
                }
            }))
            ci.attachToRecyclerView(recyclerView, pagerSnapHelper)
            // Marks this pager as set up, so a rebind of a recycled holder skips the block instead
            // of stacking a second snap helper and scroll listener.
            checkInitSnapHelperAndCiHashMap[recyclerView.hashCode()] = pagerSnapHelper.hashCode()
        }

        // Dots appear only with two or more images; with one or none the indicator is emptied.
        if(1 < contentEntity.mainImgUrls.size) {
            ci.createIndicators(contentEntity.mainImgUrls.size, 0)
        } else {
            ci.removeAllViews()
        }
    }
    override fun getObject() = imageInContentAdapterPool.get()
    override fun putObject(obj: ImageInContentAdapter) {
        imageInContentAdapterPool.put(obj)
    }

    override fun setVotingItemList(votingListView: VotingListView, contentEntity: ContentEntity) {
        votingListView.setVisible(contentEntity.votingItems.size > 0)
        if(contentEntity.votingItems.size < 1) {
            return
        }

        // The voting adapter is created once per list view and reused, with setParsedItem
        // supplying the entity on each bind.
        if(votingListView.adapter == null) {
            votingListView.adapter = VotingItemAdapter(onClickedVotingItemFunc = onClickedVotingItemFunc, translator = translator)
        }
        votingListView.setParsedItem(contentEntity)
    }

    fun setItems(others: ArrayList<ContentData>) {
        // The caller's list becomes the backing list, so later addItems calls change that same
        // list.
        items = others
        notifyDataSetChanged()
    }

    fun addItems(others: ArrayList<ContentData>) {
        val prevSize = items.size
        items.addAll(others)
        // E.g. 10 held and 3 added gives notifyItemRangeInserted(10, 3).
        notifyItemRangeInserted(prevSize, others.size)
    }

    fun addCntContentVoteInItemByContent(contentEntity: ContentEntity, addCntContentVote: Long) {
        // Matches by ContentEntity equality and updates only the first match; with no match
        // nothing changes and nothing is notified.
        val targetData = items.firstOrNull { it.contentEntity == contentEntity }
        if(targetData != null) {
            val targetIndex = items.indexOf(targetData)

            // Shifts the count by the given delta, e.g. 5 with -1 gives 4.
            targetData.contentEntity!!.cntVote += addCntContentVote
            notifyItemChanged(targetIndex)
        }
    }

    fun setDislikeContent(contentEntity: ContentEntity, isDisliked: Boolean) {
        val targetData = items.firstOrNull { it.contentEntity == contentEntity }
        if(targetData != null) {
            val targetIndex = items.indexOf(targetData)

            targetData.contentEntity!!.isDisliked = isDisliked
            // The count moves by one per call from the flag alone, without looking at the previous
            // isDisliked value.
            targetData.contentEntity!!.cntDislike += if(isDisliked) 1 else -1
            notifyItemChanged(targetIndex)
        }
    }

    fun deleteContent(position: Int) {
        val content = items[position]
        // The row stays in the list and is only rebound; a null entity still triggers the rebind.
        content.contentEntity?.isDeleted = true
        notifyItemChanged(position)
    }
}
