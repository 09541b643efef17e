/*
 * Click handler for the comment control of a ranked-content row. When tapped, it converts the
 * row's RankContentEntity with the toContentEntity extension and hands the result to the
 * OnClickedContentComment callback. The constructor takes the row's full set of collaborators, the
 * same list as DislikeClickListener and ToolTextClickListener apart from itemView, so the row can
 * build all three listeners in the same way.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.View

import com.renreno.kpopazit.model.data.RankContentData
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.util.toContentEntity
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
 * Every value is captured once at construction and kept in a private read-only property, so a
 * listener belongs to one bind of one row. If the holder is rebound to another entity, a new
 * listener must be set, or a click will still report the old entity.
 */
class CommentClickListener (private val holder: ContentRankingViewHolder,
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
        // The conversion runs on each click, not when the listener is built, so each tap produces
        // its own converted object from the captured entity.
        onClickedContentComment.onClickedComment(contentEntity.toContentEntity())
    }
}
