/*
 * Turns a tap on a ranked row's content vote control into one of two outcomes. If the entity
 * captured at construction is deleted, a warning toast appears. Otherwise that entity goes to
 * onClickedVoteRankContent.vote. When tapped, the listener reads only rootView (for its context),
 * contentEntity and onClickedVoteRankContent. The other constructor values are kept as private
 * read-only fields. Because every field is a val, one instance always votes for the same entity,
 * so rebinding a row to other content needs a new listener.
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
 * Vote click listener for the content itself. Idol votes go through onClickedVoteRankIdol instead.
 */
internal class VoteContentClickListener(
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
    /**
     * The when on the Boolean isDeleted covers both values, with true and else. So each tap
     * produces exactly one outcome, either the toast or the vote call, never both. The tapped view
     * v is not consulted.
     */
    override fun onClick(v : View) {
        // Votes on deleted content stop here with a warning toast and never reach the vote
        // callback.
        when(contentEntity.isDeleted) {
            // This branch calls none of the callback fields, so the vote callback never sees
            // deleted content.
            true -> {
                // The message is resolved from the warn_deleted_content resource through
                // rootView's context, the same text the share listener shows for deleted content.
                Util.showToast(rootView.context, rootView.context.getString(R.string.warn_deleted_content))
            }

            else -> {
                // Passes the entity captured at bind time, not the top-ranked one. Any later
                // checks on the vote happen inside onClickedVoteRankContent.
                onClickedVoteRankContent.vote(contentEntity)
            }
        }
    }
}
