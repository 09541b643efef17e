/*
 * Drives a ranking screen's RecyclerView, where each RankingRankContentData picks one of two row
 * layouts through its viewType, and list rows are bound with the click and translate callbacks
 * given to the constructor. ContentRankingViewHolder gets the adapter itself, so it can call back
 * into setMainImageRecycler to fill a nested image pager from a pooled ImageInContentAdapter, and
 * into setVotingItemList to fill a VotingListView. Vote and dislike updates from outside find the
 * row by its RankContentEntity, change counters in place and redraw only that row.
 */
package com.renreno.kpopazit.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.model.data.RankContentData
import com.renreno.kpopazit.model.data.RankingRankContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.util.ObjectPool
import com.renreno.kpopazit.util.toContentEntity
import com.renreno.kpopazit.view.VotingListView
import com.renreno.kpopazit.view.interfaces.ObjectPoolFunc
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentIdolName
import com.renreno.kpopazit.view.interfaces.OnClickedContentInfo
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislikeRank
import com.renreno.kpopazit.view.interfaces.OnClickedLink
import com.renreno.kpopazit.view.interfaces.OnClickedVoteRank
import com.renreno.kpopazit.view.interfaces.SetRankContentMainImage
import com.renreno.kpopazit.view.interfaces.SetVotingItemList
import com.renreno.kpopazit.view.interfaces.TranslateText
import com.renreno.kpopazit.view.interfaces.VotingItemFunc
import com.renreno.kpopazit.view.listener.SnapPagerScrollListener
import com.renreno.kpopazit.view.viewholder.ContentRankingViewHolder
import com.renreno.kpopazit.view.viewholder.IdolRankingTextViewHolder
import com.renreno.kpopazit.view.viewholder.SmartViewHolder

import me.relex.circleindicator.CircleIndicator2

class RankingFragmentMainAdapter(
    private var items : ArrayList<RankingRankContentData> = ArrayList(),
    private val onClickedContentComment: OnClickedContentComment,
    private val onClickedContentMainText: OnClickedContentMainText,
    private val onClickedContentInfo: OnClickedContentInfo,
    private val translator: TranslateText,
    private val onClickedLink: OnClickedLink,
    private val onClickedVoteRankIdol: OnClickedVoteRank,
    private val onClickedVoteRankContent: OnClickedVoteRank,
    private val onClickedDislikeRank: OnClickedDislikeRank,
    private val onClickedContentIdolName : OnClickedContentIdolName,
    private val onClickedContentMenu: OnClickedContentMenu? = null,
    private val onClickedVotingItemFunc: VotingItemFunc

) : RecyclerView.Adapter<SmartViewHolder>(), SetRankContentMainImage, ObjectPoolFunc<ImageInContentAdapter>, SetVotingItemList {

    /**
     * The num values are what getItemViewType returns and onCreateViewHolder matches on, so each
     * item's viewType decides its layout.
     */
    enum class ViewType(val num: Int){
        IDOL_RANKING_TEXT_UI(0),
        RANKING_LIST_UI(1),
    }

    // 커스텀 풀 만듬
    private val imageInContentAdapterPool = ObjectPool<ImageInContentAdapter>(ImageInContentAdapter::class.java)
    /**
     * Keyed by a nested RecyclerView's hashCode; an entry means that view already has its snap
     * helper, scroll listener and indicator attached, and only key presence is read.
     */
    private val checkInitSnapHelperAndCiHashMap= hashMapOf<Int, Int>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartViewHolder {

        val holder = when(viewType){
            ViewType.IDOL_RANKING_TEXT_UI.num->{
                IdolRankingTextViewHolder(parent)
            }
            ViewType.RANKING_LIST_UI.num->{
                ContentRankingViewHolder(parent)
            }

            else->{
                // Kotlin assert runs only when JVM assertions are enabled; otherwise an unknown
                // type falls through to a text holder.
                assert(false){"절대 오지 않음"}
                IdolRankingTextViewHolder(parent)
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SmartViewHolder, position: Int) {

        // Text rows bind nothing per position.
        when(getItemViewType(position)){
            ViewType.IDOL_RANKING_TEXT_UI.num->{

            }
            ViewType.RANKING_LIST_UI.num->{
                val viewHolder = holder as ContentRankingViewHolder

                // The adapter itself is passed three times, for the interfaces it implements, and
                // every list row also gets the first item's RankContentEntity, which must be
                // non-null or the !! throws.
                viewHolder.bindTo(items[position], this, onClickedContentMainText, onClickedContentComment, onClickedContentInfo, onClickedLink, onClickedVoteRankIdol, onClickedVoteRankContent, onClickedDislikeRank, onClickedContentIdolName, onClickedContentMenu, translator, this,
                    items[0].rankContentEntity!!,
                    this, position)
            }
        }
    }

    /**
     * The type comes from the item itself, so a value other than 0 or 1 reaches the else branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.num
    }



    override fun setMainImageRecycler(
        recyclerView: RecyclerView,
        ci: CircleIndicator2,
        rankContentEntity: RankContentEntity,
        rankContentData: RankContentData, position: Int) {

        // Takes an adapter from the pool instead of building one per bind and loads it with this
        // entity's image URLs; a tap on an image passes the content, converted by toContentEntity,
        // to onClickedComment.
        val imageInContentAdapter = getObject()
        imageInContentAdapter.setItems(rankContentEntity.mainImgUrls)
        imageInContentAdapter.setOnClickedItem {
            onClickedContentComment.onClickedComment(rankContentEntity.toContentEntity())
        }
        recyclerView.adapter = imageInContentAdapter


        // 이전에 본 index 기억
        recyclerView.scrollToPosition(rankContentData.lastShowImageIndex)
        // A content with no image URLs hides the pager entirely.
        recyclerView.visibility = if(rankContentEntity.mainImgUrls.size == 0) View.GONE else View.VISIBLE


        // The view carries the item it shows now, so a snap is saved to that item after a rebind.
        recyclerView.tag = rankContentData
        // A recycled row brings back the same RecyclerView, so this setup runs once per view
        // instance; repeating it would add another scroll listener on every bind.
        if(!checkInitSnapHelperAndCiHashMap.containsKey(recyclerView.hashCode())){

            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)


            recyclerView.addOnScrollListener(
                SnapPagerScrollListener(snapHelper, 0, true, object :
                    SnapPagerScrollListener.OnChangeListener {
                    // The snapped page index goes to whatever RankContentData the tag holds at
                    // that moment, not the one present at first setup.
                    override fun onSnapped(_position: Int) {
                        (recyclerView.tag as RankContentData).lastShowImageIndex = _position
                    }
                })
            )

            ci.attachToRecyclerView(recyclerView, snapHelper)


            checkInitSnapHelperAndCiHashMap[recyclerView.hashCode()] = snapHelper.hashCode()

        }

        // Dots appear only for two or more images, e.g. 3 URLs give 3 dots with the first
        // selected; one or none clears them.
        if(rankContentEntity.mainImgUrls.size > 1){
            ci.createIndicators(rankContentEntity.mainImgUrls.size, 0)
        }else{
            ci.removeAllViews()
        }

    }
    override fun getObject(): ImageInContentAdapter {
        return imageInContentAdapterPool.get()
    }
    override fun putObject(obj: ImageInContentAdapter) {
        imageInContentAdapterPool.put(obj)
    }

    override fun setVotingItemList(
        votingListView: VotingListView,
        contentEntity: ContentEntity
    ) {
        // Empty voting lists hide the view and stop here, so no VotingItemAdapter is made for
        // them.
        votingListView.setVisible(contentEntity.votingItems.size > 0)
        if(contentEntity.votingItems.size < 1){
            return
        }
        // The VotingItemAdapter is created once per VotingListView and kept across rebinds;
        // setParsedItem then receives this content.
        if(votingListView.adapter == null){
            votingListView.adapter = VotingItemAdapter(ArrayList(), onClickedVotingItemFunc, translator)
        }
        votingListView.setParsedItem(contentEntity)
    }


    fun setItems(other: ArrayList<RankingRankContentData>){
        items = other
        notifyDataSetChanged()
    }

    fun addItems(other: ArrayList<RankingRankContentData>){
        val old_size = items.size
        items.addAll(other)
        notifyItemRangeInserted(old_size, other.size)
    }

    /**
     * Matches the row by RankContentEntity equality and does nothing when none matches; the
     * counter changes in place, e.g. 12 votes plus 3 gives 15, and only that row is rebound.
     */
    fun addCntIdolVoteInItemByContent(rankContentEntity: RankContentEntity, addCntIdolVote: Long){
        items.firstOrNull{it.rankContentEntity == rankContentEntity}?.let { item ->
            val item_index = items.indexOf(item)

            item.rankContentEntity!!.cntVoteIdol += addCntIdolVote

            notifyItemChanged(item_index)
        }
    }

    /**
     * The same amount goes into both the content's own vote count and its total count.
     */
    fun addCntContentVoteInItemByContent(rankContentEntity: RankContentEntity, addCntContentVote: Long){
        items.firstOrNull{it.rankContentEntity == rankContentEntity}?.let { item ->
            val item_index = items.indexOf(item)

            item.rankContentEntity!!.cntVoteTotalContents += addCntContentVote
            item.rankContentEntity!!.cntVoteContent += addCntContentVote

            notifyItemChanged(item_index)
        }
    }

    fun setDislikeContent(rankContentEntity: RankContentEntity, isDisliked: Boolean){
        items.firstOrNull{it.rankContentEntity == rankContentEntity}?.let { item ->
            val item_index = items.indexOf(item)

            item.rankContentEntity!!.isDisliked = isDisliked
            // The dislike count moves by one with the flag: from 4, true gives 5 and false gives
            // 3.
            item.rankContentEntity!!.cntDislikeContent += if(isDisliked) 1 else -1

            notifyItemChanged(item_index)
        }
    }

}
