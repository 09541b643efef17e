/*
 * Turns a tap on a ranked content row's profile area into a request to open the author's profile,
 * going through the optional menu callback. The listener reads only contentEntity and
 * onClickedContentMenu when tapped. The other constructor values are kept as private read-only
 * fields. Because every field is a val set at construction, one listener instance always names the
 * same author. Pointing a rebound row at different content means building a new listener.
 */
package com.renreno.kpopazit.view.viewholder

import android.view.View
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
 * Click listener for one ranked content row. It holds the entity captured at bind time, so a click
 * reports that row's content even after the data changes.
 */
internal class ProfileClickListener(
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
     * The tapped view v is never read, so the result is the same whichever view the listener is
     * attached to. Unlike the share and vote listeners, this one makes no isDeleted check, so a
     * deleted post's author uid is still passed on. Nothing is returned, and any navigation
     * happens inside onClickedProfile.
     */
    override fun onClick(v : View) {
        // When onClickedContentMenu is null the click does nothing. Otherwise the content author's
        // userUid is passed to onClickedProfile.
        onClickedContentMenu?.onClickedProfile(contentEntity.userUid)
    }
}
