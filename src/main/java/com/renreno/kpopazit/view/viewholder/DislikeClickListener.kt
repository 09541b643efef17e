/*
 * Click handler for the dislike control of a ranked-content row. On a tap it checks the captured
 * RankContentEntity: deleted content produces a warning toast and goes no further, and anything
 * else is passed unchanged to OnClickedDislikeRank.setDislike. Its constructor takes the same
 * collaborators as CommentClickListener plus the row's itemView, which supplies the Context for
 * the toast and for the string lookup.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.View

import com.renreno.kpopazit.R
import com.renreno.kpopazit.model.data.RankContentData
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.util.Util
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
 * itemView is the row's root view, and this listener reads only its Context from it. It should be
 * the view of the row that shows contentEntity, so the toast appears for the right screen.
 */
class DislikeClickListener (private val itemView: View,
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
        // isDeleted is read at click time from the entity object captured when the row was bound,
        // and a deleted item never reaches setDislike.
        if (contentEntity.isDeleted)
            // The warning text is resolved from R.string.warn_deleted_content through the row's
            // Context, so it follows the resources and locale that Context currently uses.
            Util.showToast(itemView.context, itemView.context.getString(R.string.warn_deleted_content))
        else
            onClickedDislikeRank.setDislike(contentEntity)
    }
}
