/*
 * Toggles the detail container of a ranked content item open or closed on each click, keeping
 * rankContentData.isOpen in step with that container's visibility. Collapsing hands the image
 * RecyclerView's adapter back to the shared pool and detaches it. Expanding asks the holder to
 * fill the images and the page indicator, reports the position through the info callback, and then
 * has the holder set the main and tool text. The container's current visibility is the only state
 * read to choose a branch, so successive clicks alternate between expanding and collapsing.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.R
import com.renreno.kpopazit.model.data.RankContentData
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.view.adapter.ImageInContentAdapter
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
import me.relex.circleindicator.CircleIndicator2

/**
 * Acts on the position and rankContentData captured at construction, so a click always refers to
 * the item this listener was created for.
 */
internal class ExpandToggleClickListener(
    private val rootView: View,
    private val holder: ContentRankingViewHolder,
    private val contentEntity: RankContentEntity,
    private val onClickedContentMenu: OnClickedContentMenu?,
    private val onClickedContentIdolName: OnClickedContentIdolName,
    private val rankContentData: RankContentData,
    private val topRankContentEntity: RankContentEntity,
    private val onClickedVoteRankIdol: OnClickedVoteRank,
    private val onClickedVoteRankContent: OnClickedVoteRank,
    private val imageInContentAdapterPoolFunc: ObjectPoolFunc<ImageInContentAdapter>,
    private val setRankContentMainImage: SetRankContentMainImage,
    private val position: Int,
    private val onClickedContentInfo: OnClickedContentInfo,
    private val onClickedLink: OnClickedLink,
    private val translator: TranslateText,
    private val onClickedContentComment: OnClickedContentComment,
    private val onClickedContentMainText: OnClickedContentMainText,
    private val onClickedDislikeRank: OnClickedDislikeRank,
    private val setVotingItemList: SetVotingItemList
) : View.OnClickListener {
    override fun onClick(v : View) {
        // Only VISIBLE collapses; INVISIBLE and GONE both take the expand branch.
        when(rootView.findViewById<ConstraintLayout>(R.id.cl_main_container_content_rank).visibility) {
            View.VISIBLE -> {
                rootView.findViewById<ConstraintLayout>(R.id.cl_main_container_content_rank).visibility = View.GONE
                // Records the collapsed state on the data item alongside the view change.
                rankContentData.isOpen = false

                // Collapsed: hand the image adapter back to the pool
                if(rootView.findViewById<RecyclerView>(R.id.rv_main_content_rank).adapter != null) {
                    // The cast requires the attached adapter to be an ImageInContentAdapter; an
                    // adapter of any other type throws ClassCastException here.
                    this.imageInContentAdapterPoolFunc.putObject(
                        rootView.findViewById<RecyclerView>(
                            R.id.rv_main_content_rank
                        ).adapter as ImageInContentAdapter)
                    // Detaching after pooling keeps the same adapter from being attached here
                    // while it can be handed out again, and the null check above then stops a
                    // later collapse from pooling it a second time.
                    rootView.findViewById<RecyclerView>(R.id.rv_main_content_rank).adapter = null
                }

            }
            else -> {
                // The container is shown before images and text are filled, so the holder works on
                // views that are already visible.
                rootView.findViewById<ConstraintLayout>(R.id.cl_main_container_content_rank).visibility = View.VISIBLE

                rankContentData.isOpen = true
                // Receives the same pool that the collapse branch returns adapters to, along with
                // the image list, its indicator, the data and the position.
                holder.processImages(
                    setRankContentMainImage,
                    imageInContentAdapterPoolFunc,
                    rootView.findViewById<RecyclerView>(R.id.rv_main_content_rank),
                    rootView.findViewById<CircleIndicator2>(R.id.ci_main_content_rank),
                    rankContentData,
                    position
                )

                // Reports the captured position, not a freshly looked-up adapter position.
                onClickedContentInfo.onClickedInfo(position)

                // Text is set last, after images and the info callback, using the item's data and
                // the link callback.
                this.holder.setAutoLineToolText(
                    rootView.context,
                    rankContentData,
                    rootView.findViewById<TextView>(R.id.tv_main_content_rank),
                    rootView.findViewById<TextView>(R.id.tv_tool_content_rank),
                    onClickedLink)
            }
        }

    }
}
