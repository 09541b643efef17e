/*
 * Shows a scrolling list of content posts, binding each one to a ContentViewHolder along with the
 * click and translate callbacks it was built with. The adapter also passes itself to each holder
 * three times: as the image-carousel setter, as the pool of ImageInContentAdapter instances, and
 * as the voting-list setter. As a result, nested carousels and voting lists are configured here
 * rather than in the holder. The public mutators change the shared items list in place and then
 * send the matching RecyclerView notification so that only the affected rows redraw.
 */
package com.renreno.kpopazit.view.adapter

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.model.data.ContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.util.ObjectPool
import com.renreno.kpopazit.view.VotingListView
import com.renreno.kpopazit.view.interfaces.ObjectPoolFunc
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentIdolName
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

class ReplyActivityMainAdapter(
    private var items: ArrayList<ContentData> = arrayListOf(),
    private val translator: TranslateText,
    private val onClickedLink: OnClickedLink,
    private val onClickedVoteContent: OnClickedVote,
    private val onClickedContentComment: OnClickedContentComment,
    private val onClickedContentMainText: OnClickedContentMainText,
    private val onClickedDislike: OnClickedDislike,
    private val onClickedContentIdolName: OnClickedContentIdolName,
    private val onClickedContentMenu: OnClickedContentMenu,
    private val onClickedVotingItemFunc: VotingItemFunc
) : RecyclerView.Adapter<ContentViewHolder>(), SetContentMainImage,
    ObjectPoolFunc<ImageInContentAdapter>, SetVotingItemList {

    /**
     * Holds the image adapters that getObject hands out to carousels; putObject returns them to
     * the pool, but this adapter never calls putObject itself.
     */
    private val imageInContentAdapterPool = ObjectPool(ImageInContentAdapter::class.java)

    // Recycler views that already have a snap helper and indicator attached
    private val checkInitSnapHelperAndCiHashMap = HashMap<Int, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder =
        ContentViewHolder(parent)

    /**
     * Passes `this` in three callback slots so the holder can call back into setMainImageRecycler,
     * the pool, and setVotingItemList for this same row.
     */
    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val data = items[position]
        holder.bindTo(
            data,
            this,
            translator,
            this,
            onClickedLink,
            onClickedVoteContent,
            onClickedDislike,
            onClickedContentComment,
            onClickedContentMainText,
            onClickedContentIdolName,
            onClickedContentMenu,
            this,
            position = position
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each bind takes a pooled image adapter, loads it with the post's image URLs, and scrolls to
     * the image this item last showed. The carousel is hidden when there are no URLs, and tapping
     * any image opens the post's comments.
     */
    override fun setMainImageRecycler(
        recyclerView: RecyclerView,
        ci: CircleIndicator2,
        contentEntity: ContentEntity,
        contentData: ContentData,
        position: Int
    ) {
        val imageAdapter = getObject()
        imageAdapter.setItems(contentEntity.mainImgUrls)
        imageAdapter.setOnClickedItem {
            onClickedContentComment.onClickedComment(contentEntity)
        }
        recyclerView.adapter = imageAdapter
        recyclerView.scrollToPosition(contentData.lastShowImageIndex)
        recyclerView.isVisible = contentEntity.mainImgUrls.isNotEmpty()

        // The view carries the item it shows now, so a snap is saved to that item after a rebind.
        recyclerView.tag = contentData
        // Views are keyed by their hashCode, so only the first bind of a given carousel view
        // attaches the snap helper, scroll listener, and indicator. Rebinds skip this step, which
        // keeps recycled views from stacking extra listeners; the stored helper hash is never
        // read.
        if (!checkInitSnapHelperAndCiHashMap.containsKey(recyclerView.hashCode())) {
            val helper = PagerSnapHelper()
            helper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(
                SnapPagerScrollListener(
                    helper,
                    0,
                    true,
                    object : SnapPagerScrollListener.OnChangeListener {
                        // Reads the item from the view's tag when the snap happens, not from the
                        // bind that created the listener, so a recycled view records the index on
                        // the item it currently shows.
                        override fun onSnapped(position: Int) {
                            (recyclerView.tag as ContentData).lastShowImageIndex = position
                        }
                    }
                )
            )
            ci.attachToRecyclerView(recyclerView, helper)
            checkInitSnapHelperAndCiHashMap[recyclerView.hashCode()] = helper.hashCode()
        }
        // With 3 URLs the indicator gets 3 dots with the first one selected; with 1 or 0 URLs the
        // dots are cleared.
        if (contentEntity.mainImgUrls.size > 1) {
            ci.createIndicators(contentEntity.mainImgUrls.size, 0)
        } else {
            ci.removeAllViews()
        }
    }

    override fun getObject(): ImageInContentAdapter = imageInContentAdapterPool.get()

    override fun putObject(obj: ImageInContentAdapter) {
        imageInContentAdapterPool.put(obj)
    }

    /**
     * Hides the list when there are no voting items. A VotingItemAdapter is created only the first
     * time a view is bound and is reused on later binds, which just load the new entity through
     * setParsedItem.
     */
    override fun setVotingItemList(
        votingListView: VotingListView,
        contentEntity: ContentEntity
    ) {
        votingListView.setVisible(contentEntity.votingItems.size > 0)

        // 데이터가 없는 경우
        if (contentEntity.votingItems.size < 1) return

        // 어댑터 설정
        if (votingListView.adapter == null) {
            votingListView.adapter = VotingItemAdapter(
                onClickedVotingItemFunc = onClickedVotingItemFunc,
                translator = translator
            )
        }

        votingListView.setParsedItem(contentEntity)
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later additions also change the
     * caller's list.
     */
    fun setItems(other: ArrayList<ContentData>) {
        this.items = other
        notifyDataSetChanged()
    }

    fun addItems(other: ArrayList<ContentData>) {
        // The start index is taken before addAll: with 10 items, adding 5 notifies positions 10
        // through 14.
        val insertRangeStart = this.items.size
        this.items.addAll(other)
        notifyItemRangeInserted(insertRangeStart, other.size)
    }

    /**
     * Inserting at index 0 shifts every existing row down by one position.
     */
    fun addParentItem(other: ContentData) {
        this.items.add(0, other)
        notifyItemRangeInserted(0, 1)
    }

    fun addCntContentVoteInItemByContent(contentEntity: ContentEntity, addCntContentVote: Long) {
        // Finds the first item whose entity is equal to the given one and does nothing if none
        // matches. A count of 4 with an increase of 1 becomes 5, and a negative value lowers the
        // count.
        val data = items.find {
            it.contentEntity == contentEntity
        }

        data?.let {
            val index = items.indexOf(it)
            it.contentEntity!!.run {
                cntVote += addCntContentVote
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Matches on the entity id and returns null when no item has that id.
     */
    fun getOriginContentEntity(originContentId: String): ContentEntity? {
        val contentData = items.find {
            it.contentEntity?.id == originContentId
        }
        return contentData?.contentEntity
    }

    fun setDislikeContent(contentEntity: ContentEntity, isDisliked: Boolean) {
        // Every call moves the dislike count by exactly one, up when isDisliked is true and down
        // when it is false, whatever the previous flag was.
        val data = items.find {
            it.contentEntity == contentEntity
        }

        data?.let {
            val index = items.indexOf(data)
            it.contentEntity!!.run {
                this.isDisliked = isDisliked
                this.cntDislike = if (isDisliked) this.cntDislike + 1 else this.cntDislike - 1
            }
            notifyItemChanged(index)
        }
    }

    /**
     * Flags the entity as deleted and redraws the row instead of removing it, so the positions of
     * all other rows stay the same.
     */
    fun deleteContent(position: Int) {
        items[position].contentEntity?.run {
            isDeleted = true
        }
        notifyItemChanged(position)
    }
}
