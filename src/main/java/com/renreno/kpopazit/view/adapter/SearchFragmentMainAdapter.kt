/*
 * Feeds a search result list that mixes a top text row, content cards and ad banners, with each
 * row's type read from its SearchContentData. Content rows are bound by ContentViewHolder, which
 * gets the constructor's click and translate callbacks plus this adapter itself, and calls back
 * into it to set up the nested image carousel and voting list. Each carousel gets an adapter from
 * the pool. It also gets a snap helper and circle indicator, attached only once per recycler view.
 * The snapped page is written back into the row's ContentData, so a rebind reopens the same image.
 * The public mutators change rows in place and notify only the rows they touched.
 */
package com.renreno.kpopazit.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.model.data.ContentData
import com.renreno.kpopazit.model.data.SearchContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.util.ObjectPool
import com.renreno.kpopazit.view.VotingListView
import com.renreno.kpopazit.view.interfaces.AdBannerItemViewFunc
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
import com.renreno.kpopazit.view.viewholder.AdBannerItemViewHolder
import com.renreno.kpopazit.view.viewholder.ContentViewHolder
import com.renreno.kpopazit.view.viewholder.RealTimeContentTextViewHolder
import com.renreno.kpopazit.view.viewholder.SmartViewHolder
import me.relex.circleindicator.CircleIndicator2

class SearchFragmentMainAdapter (
    private var items : ArrayList<SearchContentData> = arrayListOf(),
    private val translator: TranslateText,
    private val onClickedContentComment: OnClickedContentComment,
    private val onClickedContentMainText: OnClickedContentMainText,
    private val onClickedLink: OnClickedLink,
    private val onClickedVoteContent: OnClickedVote,
    private val onClickedDislike: OnClickedDislike,
    private val onClickedContentIdolName: OnClickedContentIdolName,
    private val onClickedContentMenu: OnClickedContentMenu,
    private val adBannerItemViewFunc: AdBannerItemViewFunc,
    private val onClickedVotingItemFunc: VotingItemFunc
) : RecyclerView.Adapter<SmartViewHolder>(), SetContentMainImage, ObjectPoolFunc<ImageInContentAdapter>, SetVotingItemList{
    /**
     * Backs getObject and putObject, which supply the nested image carousel adapters.
     */
    private val imageInContentAdapterPool = ObjectPool(ImageInContentAdapter::class.java)
    // recyclerView hash -> attached snap helper hash, so each recycler is initialised once
    private val checkInitSnapHelperAndCiHashMap = HashMap<Int, Int>()

    /**
     * The num values are what getItemViewType returns and what both onCreateViewHolder and
     * onBindViewHolder switch on, so they must stay distinct.
     */
    enum class ViewType (val num: Int) {
        TOP_TEXT(0),
        CONTENT_LIST(1),
        BANNER_AD(2)
    }

    /**
     * Kotlin's assert only throws when JVM assertions are enabled; otherwise an unknown type
     * quietly gets a text holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartViewHolder {
        return when (viewType) {
            ViewType.TOP_TEXT.num -> {
                RealTimeContentTextViewHolder(parent)
            }
            ViewType.CONTENT_LIST.num -> {
                ContentViewHolder(parent)
            }
            ViewType.BANNER_AD.num -> {
                AdBannerItemViewHolder(parent)
            }
            else -> {
                assert(false) {"절대 오지 않음"}
                RealTimeContentTextViewHolder(parent)
            }
        }
    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = items[position].viewType.num

    /**
     * TOP_TEXT rows bind nothing and show the holder as it was created.
     */
    override fun onBindViewHolder(holder: SmartViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewType.TOP_TEXT.num -> {

            }
            ViewType.CONTENT_LIST.num -> {
                // The cast relies on onCreateViewHolder pairing CONTENT_LIST with
                // ContentViewHolder. This adapter is passed three times, once per interface it
                // implements, so the holder can call back into setMainImageRecycler, the pool and
                // setVotingItemList.
                holder as ContentViewHolder
                (items[position]).let { data ->
                    holder.bindTo(data, this, translator, this, onClickedLink, onClickedVoteContent, onClickedDislike, onClickedContentComment, onClickedContentMainText,
                        onClickedContentIdolName, onClickedContentMenu, this, position)
                }
            }
            ViewType.BANNER_AD.num -> {
                holder as AdBannerItemViewHolder
                holder.bindTo(adBannerItemViewFunc)
            }
        }
    }

    /**
     * Called for each content bind; the recycler view may be a recycled one that showed another
     * item before, so all per-item state is reset here.
     */
    override fun setMainImageRecycler(recyclerView: RecyclerView, ci: CircleIndicator2, contentEntity: ContentEntity, contentData: ContentData, position: Int) {
        val itemAdapter = getObject()
        itemAdapter.setItems(contentEntity.mainImgUrls)
        itemAdapter.setOnClickedItem { onClickedContentComment.onClickedComment(contentEntity) }
        recyclerView.adapter = itemAdapter
        // Reopens the page last snapped to: with lastShowImageIndex 2 the carousel starts on the
        // third image.
        recyclerView.scrollToPosition(contentData.lastShowImageIndex)
        recyclerView.visibility = if(contentEntity.mainImgUrls.size == 0) View.GONE else View.VISIBLE

        // The view carries the item it shows now, so a snap is saved to that item after a rebind.
        recyclerView.tag = contentData
        // Keyed by the recycler view's hashCode, so a recycled carousel is set up only once;
        // PagerSnapHelper.attachToRecyclerView throws if the view already has another fling
        // listener.
        if(!checkInitSnapHelperAndCiHashMap.containsKey(recyclerView.hashCode())) {
            val pagerSnapHelper = PagerSnapHelper().also { it.attachToRecyclerView(recyclerView) }
            val snapPagerScrollListener = SnapPagerScrollListener(pagerSnapHelper, 0, true, object : SnapPagerScrollListener.OnChangeListener {
                // Reads the tag at snap time rather than capturing contentData, because this
                // listener outlives the bind that created it and must update whichever item the
                // view shows now.
                override fun onSnapped(_position: Int) {
                    (recyclerView.tag as ContentData).lastShowImageIndex = _position
                }
            })

            recyclerView.addOnScrollListener(snapPagerScrollListener)
            ci.attachToRecyclerView(recyclerView, pagerSnapHelper)
            checkInitSnapHelperAndCiHashMap[recyclerView.hashCode()] = pagerSnapHelper.hashCode()
        }

        // Dots are only drawn for two or more images: 3 URLs give 3 dots with the first selected,
        // while 0 or 1 clears them.
        if(1 < contentEntity.mainImgUrls.size)
            ci.createIndicators(contentEntity.mainImgUrls.size, 0)
        else
            ci.removeAllViews()
    }

    override fun getObject(): ImageInContentAdapter = imageInContentAdapterPool.get()
    override fun putObject(obj: ImageInContentAdapter) = imageInContentAdapterPool.put(obj)

    /**
     * Hides the list when there are no voting items. Otherwise it creates a VotingItemAdapter only
     * the first time this view is used, keeps it for later binds, and loads the entity's items
     * into the view.
     */
    override fun setVotingItemList(votingListView: VotingListView, contentEntity: ContentEntity) {
        votingListView.setVisible(contentEntity.votingItems.size > 0)
        if(contentEntity.votingItems.size < 1) return

        (votingListView.adapter?: VotingItemAdapter(onClickedVotingItemFunc = onClickedVotingItemFunc, translator = translator).also {
            votingListView.adapter = it
        }).let {
            votingListView.setParsedItem(contentEntity)
        }
    }

    /**
     * The caller's list becomes the backing list itself, so later addItems calls append to that
     * same object.
     */
    fun setItems(other : ArrayList<SearchContentData>) {
        items = other
        notifyDataSetChanged()
    }
    /**
     * Only the new range is announced: with 10 rows and 5 added, rows 10 to 14 are inserted.
     */
    fun addItems(other: ArrayList<SearchContentData>) {
        val startPos = items.size
        items.addAll(other)
        notifyItemRangeInserted(startPos, other.size)
    }
    /**
     * Matches by equals on ContentEntity and updates only the first match; with no match nothing
     * changes. The !! holds because the match equals the non-null argument.
     */
    fun addCntContentVoteInItemByContent(contentEntity: ContentEntity, addCntContentVote: Long) {
        items.firstOrNull {
            it.contentEntity == contentEntity
        }?.let {
            val pos = items.indexOf(it)
            it.contentEntity!!.cntVote += addCntContentVote
            notifyItemChanged(pos)
        }
    }
    /**
     * Keeps the counter in step with the flag: disliking adds 1, undoing subtracts 1.
     */
    fun setDislikeContent(contentEntity: ContentEntity, isDisliked: Boolean) {
        items.firstOrNull {
            it.contentEntity == contentEntity
        }?.let {
            val pos = items.indexOf(it)
            it.contentEntity!!.isDisliked = isDisliked
            it.contentEntity!!.cntDislike += if (isDisliked) 1 else -1
            notifyItemChanged(pos)
        }
    }

    /**
     * Flags the entity instead of removing the row, so positions and counts stay unchanged; a row
     * with no entity is just redrawn.
     */
    fun deleteContent(position: Int) {
        items[position].contentEntity?.apply {
            isDeleted = true
        }
        notifyItemChanged(position)
    }
}
