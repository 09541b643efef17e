/*
 * Click handler for the tool text of a ranked-content row. On each tap it finds the tool,
 * main-text, title and voting views inside the row's itemView. It then passes them, together with
 * the row's Context, translator, RankContentData and link callback, to
 * ContentRankingViewHolder.setAutoToolTextState, which does the work. Its constructor matches
 * DislikeClickListener's, so the row can build both listeners from the same arguments.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.View
import android.widget.TextView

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

/**
 * holder must be the ContentRankingViewHolder that owns itemView, because the views handed to it
 * are looked up in itemView rather than taken from the holder.
 */
class ToolTextClickListener (private val itemView: View,
                             private val holder: ContentRankingViewHolder,
                             private val contentEntity: RankContentEntity,
                             private val onClickedContentMenu: OnClickedContentMenu,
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
                             private val setVotingItemList: SetVotingItemList): View.OnClickListener {
    override fun onClick(view: View) {
        // The views are found by id on every click rather than cached, so they are the ones
        // currently inside this row. Only the first lookup names TextView; the other three take
        // their types from the parameters of setAutoToolTextState.
        holder.setAutoToolTextState(itemView.context, translator, rankContentData,
            itemView.findViewById<TextView>(R.id.tv_tool_content_rank),
            itemView.findViewById(R.id.tv_main_content_rank),
            itemView.findViewById(R.id.tv_title_content_rank),
            onClickedLink,
            itemView.findViewById(R.id.vl_vote_content_rank))
    }
}
