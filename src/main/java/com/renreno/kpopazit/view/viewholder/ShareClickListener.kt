/*
 * Shares a ranked content item when it is clicked, unless the entity is marked deleted, in which
 * case a warning toast is shown instead. For an item that is not deleted, it requests a short
 * dynamic link for the entity id. In that callback it shares the title, followed by a newline,
 * together with the link. Only contentEntity and rootView's context are read on click.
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
 * Holds a reference to contentEntity, so each click reads that object's isDeleted and title as
 * they are at click time.
 */
internal class ShareClickListener(
    private val rootView: View,
    private val holder: ContentRankingViewHolder,
    private val contentEntity: RankContentEntity,
    private val onClickedContentMenu: OnClickedContentMenu?,
    private val onClickedContentIdolName: OnClickedContentIdolName?,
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
    private val setVotingItemList: SetVotingItemList?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only an exact true blocks sharing; any other value goes to the share branch.
        when(contentEntity.isDeleted) {
            true -> {
                Util.showToast(
                    rootView.context,
                    rootView.context.getString(R.string.warn_deleted_content)
                )
            }

            else -> {

                // The share happens inside the callback, only after the link has been obtained,
                // not when onClick returns. The newline after the title puts the link on its own
                // line in the shared text.
                Util.getShortDynamicLinkAsync(contentEntity.id) { shortLink ->
                    Util.share(
                        rootView.context, contentEntity.titleText + "\n",
                        "${shortLink}"
                    )
                }

            }
        }
    }
}
