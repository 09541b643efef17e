/*
 * Binds one row of a content ranking list: a rank badge, an idol header with a vote progress bar
 * and counters, and a collapsible body with images, the author, main text, a
 * more/translate/original toggle, link spans and a voting list. bindTo fills every view from a
 * RankContentData and its RankContentEntity and wires each click to a callback interface passed
 * in. The helper methods below it build the texts, the link spans and the image state. The open,
 * expanded and translated flags live on the RankContentData itself, so a row rebound to the same
 * item restores them. The holder keeps two fields across calls: isClickedLink, which a link tap
 * sets and the main text click consumes, and shownRankContentData, which late translation results
 * check before drawing.
 */
package com.renreno.kpopazit.view.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.R
import com.renreno.kpopazit.model.data.RankContentData
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.util.findUrl
import com.renreno.kpopazit.util.htmlToString
import com.renreno.kpopazit.util.setImageProfile
import com.renreno.kpopazit.util.toContentEntity
import com.renreno.kpopazit.util.toVerifyNumberFormat
import com.renreno.kpopazit.view.VotingListView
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

// 컨텐츠 랭킹뷰
class ContentRankingViewHolder(parent: ViewGroup)
    : SmartViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.content_rank_layout, parent, false)) {

    /**
     * Set when a ClickableSpan from processLinkInText handles a tap, so that the main text's own
     * click listener skips opening the content for that tap and clears the flag.
     */
    private var isClickedLink = false

    // The item this row shows now; a late translation of another item is not drawn here.
    private var shownRankContentData: RankContentData? = null

    /**
     * Rebinds every view of the row and replaces all listeners, so nothing from the previously
     * bound item stays attached. rankContentData.rankContentEntity must be non-null or the !!
     * below throws. topRankContentEntity is the first-ranked entry and sets the scale of the
     * progress bar. position is handed back through the info and image callbacks exactly as
     * captured here.
     */
    fun bindTo(
        rankContentData: RankContentData,
        setRankContentMainImage: SetRankContentMainImage,
        onClickedContentMainText: OnClickedContentMainText,
        onClickedContentComment: OnClickedContentComment,
        onClickedContentInfo: OnClickedContentInfo,
        onClickedLink: OnClickedLink,
        onClickedVoteRankIdol: OnClickedVoteRank,
        onClickedVoteRankContent: OnClickedVoteRank,
        onClickedDislikeRank: OnClickedDislikeRank,
        onClickedContentIdolName: OnClickedContentIdolName? = null,
        onClickedContentMenu: OnClickedContentMenu? = null,
        translator: TranslateText,
        imageInContentAdapterPoolFunc: ObjectPoolFunc<ImageInContentAdapter>,
        topRankContentEntity: RankContentEntity,
        setVotingItemList: SetVotingItemList? = null,
        position: Int
    ) {
        // 컨텐츠 랭킹 정보 가져오기
        val rankContentEntity = rankContentData.rankContentEntity!!
        // Updated at the start of each bind, so translation callbacks started for any earlier item
        // no longer match and are dropped.
        shownRankContentData = rankContentData

        itemView.apply {
            // 1위, 2위, 3위인 경우에만 메달 이미지 표시
            if (rankContentEntity.rank <= 3) {
                // 순위 이미지 보이게
                findViewById<ImageView>(R.id.iv_rank_content_rank).visibility = View.VISIBLE

                // 순위 텍스트 컬러 변경
                val textColor = Color.parseColor("#ffffff")
                // Ranks 1 to 3 draw white text over the medal image.
                findViewById<TextView>(R.id.tv_rank_content_rank).setTextColor(textColor)
            } else {
                // 순위 이미지 안보이게
                findViewById<ImageView>(R.id.iv_rank_content_rank).visibility = View.INVISIBLE

                // 순위 텍스트 컬러 변경
                val textColor = Color.parseColor("#7d7885")
                // Lower ranks hide the medal with INVISIBLE rather than GONE, which keeps its
                // space so the rank number stays in place, and use grey text.
                findViewById<TextView>(R.id.tv_rank_content_rank).setTextColor(textColor)
            }

            // 컨텐츠 순위
            when (rankContentEntity.rank) {
                // Only ranks 1 to 3 set a drawable; for other ranks the image keeps its old
                // drawable but was already made invisible above.
                1 -> findViewById<ImageView>(R.id.iv_rank_content_rank).setImageResource(R.drawable.rank_1st)
                2 -> findViewById<ImageView>(R.id.iv_rank_content_rank).setImageResource(R.drawable.rank_2nd)
                3 -> findViewById<ImageView>(R.id.iv_rank_content_rank).setImageResource(R.drawable.rank_3rd)
            }
            findViewById<TextView>(R.id.tv_rank_content_rank).text = rankContentEntity.rank.toString()

            // 아코디언 헤더 부분  ///////////////////////////////////////

            // 프로필 이미지
            val imageUrl = rankContentEntity.profileImgUrl
            setImageProfile(findViewById(R.id.iv_profile_content_rank), imageUrl)

            // 프로필 이미지 클릭시 아이돌 이름 클릭 이벤트 콜백호출
            findViewById<ImageView>(R.id.iv_profile_content_rank).setOnClickListener {
                // The callback is optional and a null one makes the tap do nothing; the profile
                // image, the name and the rank badge all report the same icCode.
                onClickedContentIdolName?.onClickedIdolName(rankContentEntity.icCode)
            }

            // 아이돌 이름
            findViewById<TextView>(R.id.tv_title_idol_content_rank).text = getTitleText(rankContentEntity)
            findViewById<TextView>(R.id.tv_title_idol_content_rank).setOnClickListener {
                onClickedContentIdolName?.onClickedIdolName(rankContentEntity.icCode)
            }

            // 컨텐츠 제목
            findViewById<TextView>(R.id.tv_title_content_rank).text = getAutoSetTitleText(context, rankContentData)

            // 등수 퍼센트 정보
            val cntTotalVote = rankContentEntity.cntVoteIdol + rankContentEntity.cntVoteTotalContents
            val topTotalVote = topRankContentEntity.cntVoteIdol + topRankContentEntity.cntVoteTotalContents
            // The bar length is this entry's total votes (idol votes plus total content votes) as
            // a share of the top entry's total, scaled to 98. For example, 300 against a top of
            // 1200 gives 0.25 * 98 = 24. An entry with zero votes gets 1 directly.
            var currentProgress = if(cntTotalVote == 0L) 1 else ((cntTotalVote.toFloat()/topTotalVote.toFloat())*98).toInt()
            // Small shares that truncate to 0, such as 5 against 1200 (0.4), are raised to 1 so
            // every entry shows a sliver.
            if(currentProgress < 1) {
                currentProgress = 1
            }
            // The top three fill the primary progress and the others the secondary one. The unused
            // value is zeroed because the same bar is reused between rows.
            if (rankContentEntity.rank <= 3) {
                findViewById<ProgressBar>(R.id.pb_point_content_rank).apply {
                    progress = currentProgress
                    secondaryProgress = 0
                }
            } else {
                findViewById<ProgressBar>(R.id.pb_point_content_rank).apply {
                    progress = 0
                    secondaryProgress = currentProgress
                }
            }

            // 내가 선택한 아이돌 투표량
            findViewById<TextView>(R.id.tv_cnt_idol_vote_content_rank).text =
                toVerifyNumberFormat(rankContentEntity.cntVoteIdol,1)

            // 전체 컨텐츠 투표량
            findViewById<TextView>(R.id.tv_total_cnt_content_vote_content_rank).text =
                toVerifyNumberFormat(rankContentEntity.cntVoteTotalContents,1)

            // 이 컨텐츠에 받은 투표량
            findViewById<TextView>(R.id.tv_cnt_content_vote_content_rank).text =
                toVerifyNumberFormat(rankContentEntity.cntVoteContent,1)

            // 이 컨텐츠에 받은 싫어요
            findViewById<TextView>(R.id.tv_cnt_dislike_content_rank).text =
                toVerifyNumberFormat(rankContentEntity.cntDislikeContent, 1)

            // 싫어요 아이콘
            if(rankContentEntity.isDisliked){
                findViewById<ImageView>(R.id.iv_icon_dislike_content_rank).setImageResource(R.drawable.feed02_active)
            } else {
                findViewById<ImageView>(R.id.iv_icon_dislike_content_rank).setImageResource(R.drawable.feed02)
            }

            // 댓글수
            findViewById<TextView>(R.id.tv_cnt_comment_content_rank).text =
                toVerifyNumberFormat(rankContentEntity.cntComment, 1)

            // 공유수
            findViewById<TextView>(R.id.tv_cnt_share_content_rank).text =
                toVerifyNumberFormat(0, 1)

            // 지금까지 던진 총 투표수
            findViewById<TextView>(R.id.tv_total_cnt_vote_content_rank).text =
                getTotalCntVoteString(
                    context,
                    rankContentEntity.cntVoteIdol,
                    rankContentEntity.cntVoteTotalContents
                )

            // 투표 버튼 클릭 이벤트
            findViewById<ImageView>(R.id.iv_btn_vote_content_rank).setOnClickListener {
                // The vote button sends the whole entity to the idol vote callback;
                // onClickedVoteRankContent is only forwarded to ShareClickListener.
                onClickedVoteRankIdol.vote(rankContentEntity)
            }

            // 컨텐츠 영역 클릭 이벤트
            findViewById<LinearLayout>(R.id.ll_content_vote_content_rank).setOnClickListener {
                // 클릭시 레이아웃 접기/펼치기
                rankContentData.isOpen = !rankContentData.isOpen
                // The toggle writes isOpen to the data, so the state survives scrolling. Images
                // are requested on every toggle, closing included, and processImages looks only at
                // deletion.
                findViewById<ConstraintLayout>(R.id.cl_main_container_content_rank).visibility =
                    if (rankContentData.isOpen) View.VISIBLE else View.GONE

                // 이미지 추가 로딩
                processImages(
                    setRankContentMainImage,
                    imageInContentAdapterPoolFunc,
                    findViewById(R.id.rv_main_content_rank),
                    findViewById(R.id.ci_main_content_rank),
                    rankContentData,
                    position
                )

                // 펼쳤을 때 컨텐츠 정보 콜백호출
                if (rankContentData.isOpen) {
                    // The info callback fires only when the body opens, using the position
                    // captured at bind time.
                    onClickedContentInfo.onClickedInfo(position)
                }
            }

            // 기존 이미지 adapter 풀에 반환
            val rvMain = findViewById<RecyclerView>(R.id.rv_main_content_rank)
            // A recycled row may still hold the adapter of the item it showed before. It goes back
            // to the pool and is detached here, so the processImages call below, or a later open,
            // starts without it.
            if (rvMain.adapter != null) {
                imageInContentAdapterPoolFunc.putObject(rvMain.adapter as ImageInContentAdapter)
                rvMain.adapter = null
            }

            // 펼쳐진 상태면 이미지 로딩
            if (rankContentData.isOpen) {
                // Rows bound while already open load their images immediately instead of waiting
                // for a click.
                processImages(
                    setRankContentMainImage,
                    imageInContentAdapterPoolFunc,
                    findViewById(R.id.rv_main_content_rank),
                    findViewById(R.id.ci_main_content_rank),
                    rankContentData,
                    position
                )
            }

            // 순위 아이콘 클릭시 아이돌 프로필로 이동
            findViewById<ImageView>(R.id.iv_rank_content_rank).setOnClickListener {
                // 아이돌 이름 클릭 이벤트 콜백호출
                onClickedContentIdolName?.onClickedIdolName(rankContentEntity.icCode)

                // 아코디언 레이아웃 변경
                findViewById<ConstraintLayout>(R.id.cl_main_container_content_rank).visibility = View.VISIBLE
                // Unlike the content area, the badge always opens the body and never closes it,
                // then loads images.
                rankContentData.isOpen = true

                // 이미지 추가 로딩
                processImages(
                    setRankContentMainImage,
                    imageInContentAdapterPoolFunc,
                    findViewById(R.id.rv_main_content_rank),
                    findViewById(R.id.ci_main_content_rank),
                    rankContentData,
                    position
                )
            }

            // 정보 영역 클릭시 컨텐츠 영역 클릭과 동일하게 처리
            findViewById<ConstraintLayout>(R.id.cl_info_container_content_rank).setOnClickListener {
                // Forwarding through performClick reuses the content area's toggle, so both
                // regions behave the same way.
                findViewById<LinearLayout>(R.id.ll_content_vote_content_rank).performClick()
            }

            // 아코디언 펼침 상태
            findViewById<ConstraintLayout>(R.id.cl_main_container_content_rank).visibility =
                if (rankContentData.isOpen) View.VISIBLE else View.GONE

            // 실질 컨텐츠 Main 부분 //////////////////////////

            // 글쓴이 표시
            findViewById<TextView>(R.id.tv_writer_content_rank).text = "@" + rankContentEntity.nickname

            // 글 내용
            findViewById<TextView>(R.id.tv_main_content_rank).text = getAutoSetMainText(rankContentData)

            // 텍스트 표시/숨김
            val mainText = findViewById<TextView>(R.id.tv_main_content_rank).text
            // A deleted item's main text is empty, so the text view is removed with GONE, while
            // the tool label below only turns INVISIBLE and keeps its space.
            findViewById<TextView>(R.id.tv_main_content_rank).visibility =
                if (mainText.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // 본문보기 상태 표시 (원문보기, 번역보기) + 본문보기 클릭이벤트
            findViewById<TextView>(R.id.tv_tool_content_rank).apply {
                visibility = if(mainText.isEmpty()){
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }

                setOnClickListener {
                    // Deleted content ignores the tool label, so its text and voting list cannot
                    // be expanded or translated.
                    if (rankContentEntity.isDeleted) return@setOnClickListener

                    // Looked up from itemView at click time and handed to setAutoToolTextState,
                    // which switches its items between translated and original.
                    val votingListView = itemView.findViewById<VotingListView>(R.id.vl_vote_content_rank)

                    setAutoToolTextState(
                        context,
                        translator,
                        rankContentData,
                        this,
                        itemView.findViewById(R.id.tv_main_content_rank),
                        itemView.findViewById(R.id.tv_title_content_rank),
                        onClickedLink,
                        votingListView
                    )

                    // 투표 상세기록 표시
                    votingListView.setVisible(rankContentData.isShowAllMainText)

                    // The info callback runs after every accepted tool tap, whichever state the
                    // cycle moved to.
                    onClickedContentInfo.onClickedInfo(position)
                }
            }
            // Called after the text is set; the real decision waits inside setAutoLineToolText
            // until layout gives a line count.
            setAutoLineToolText(
                context,
                rankContentData,
                findViewById(R.id.tv_main_content_rank),
                findViewById(R.id.tv_tool_content_rank),
                onClickedLink
            )

            // 댓글(코멘트) 버튼
            findViewById<LinearLayout>(R.id.ll_comment_content_rank).setOnClickListener {
                // Deleted content opens no comments; dislike is guarded the same way, and share warns.
                if (rankContentEntity.isDeleted) return@setOnClickListener

                // The comment screen receives a ContentEntity built from the ranking entity by
                // toContentEntity.
                onClickedContentComment.onClickedComment(rankContentEntity.toContentEntity())
            }

            // 글내용 클릭시 처리
            findViewById<TextView>(R.id.tv_main_content_rank).setOnClickListener {
                // A tap on a link span sets isClickedLink first; that tap is then swallowed here
                // and the flag cleared, while any other tap opens the content by its id.
                if(!isClickedLink) {
                    onClickedContentMainText.onClickedMainText(rankContentEntity.id)
                } else {
                    isClickedLink = false
                }
            }

            // 싫어요 버튼
            findViewById<LinearLayout>(R.id.ll_dislike_content_rank).setOnClickListener {
                if (rankContentEntity.isDeleted) return@setOnClickListener

                // The whole entity goes to the dislike callback, which gets no position.
                onClickedDislikeRank.setDislike(rankContentEntity)
            }

            // 공유 버튼
            findViewById<LinearLayout>(R.id.ll_share_content_rank).setOnClickListener(ShareClickListener(
                this, this@ContentRankingViewHolder, rankContentEntity, onClickedContentMenu, onClickedContentIdolName,
                rankContentData, topRankContentEntity, onClickedVoteRankIdol, onClickedVoteRankContent,
                imageInContentAdapterPoolFunc, setRankContentMainImage, position, onClickedContentInfo, onClickedLink,
                translator, onClickedContentComment, onClickedContentMainText, onClickedDislikeRank, setVotingItemList
            ))

            // voteEntity list (Voting list) ///////////////////
            findViewById<VotingListView>(R.id.vl_vote_content_rank).setVisible(!rankContentEntity.isDeleted)
            // The voting list is hidden for deleted content and filled only when a
            // setVotingItemList was supplied; otherwise it is left as it is.
            if(!rankContentEntity.isDeleted && setVotingItemList != null) {
                setVotingItemList.setVotingItemList(
                    findViewById(R.id.vl_vote_content_rank),
                    rankContentEntity.toContentEntity()
                )
            }
        }
    }

    /**
     * Moves the tool label one step per tap. Collapsed text is first expanded to 30 lines. Once
     * expanded, a tap requests translations and shows the original label. The next tap goes back
     * to the original text. The title and the voting list follow the same translated or original
     * state.
     */
    internal fun setAutoToolTextState(
        context: Context,
        translator: TranslateText,
        rankContentData: RankContentData,
        toolText: TextView,
        mainText: TextView,
        titleText: TextView,
        onClickedLink: OnClickedLink,
        votingListView: VotingListView
    ) {
        // Expanding only lifts the line limit and marks the data as fully shown; the label then
        // offers translate or original depending on the current translation state.
        if (!rankContentData.isShowAllMainText) { // 더보기 해야되는 상태면 더보기
            mainText.maxLines = 30
            toolText.text = getStrOriginAndTranslate(context, rankContentData)
            rankContentData.isShowAllMainText = true

            // voteList 원문 적용
            votingListView.setTranslateAllVotingItem(false)
        } else {
            // 번역 내용이 있는지 체크
            if (!rankContentData.isTranslatedMainText) { // 번역 안된 상태면 번역
                val rawMainText = rankContentData.rankContentEntity!!.mainText
                // The translation arrives through a callback. The result is always stored on the
                // data but drawn only if this row still shows the same RankContentData object.
                translator.translate(rawMainText) {
                    rankContentData.translatedMainText = it
                    if (shownRankContentData === rankContentData) mainText.text = getAutoSetMainText(rankContentData)
                }

                // 타이틀도 번역
                val rawTitleText = rankContentData.rankContentEntity!!.titleText
                // Blank titles are not sent for translation, so translatedTitleText stays as it
                // was and getAutoSetTitleText shows the raw title while it is empty.
                if(rawTitleText.isNotBlank()) {
                    translator.translate(rawTitleText) {
                        rankContentData.translatedTitleText = it
                        if (shownRankContentData === rankContentData) titleText.text = getAutoSetTitleText(context, rankContentData)
                    }
                }

                mainText.maxLines = 30
                toolText.text = "[" + context.getString(R.string.origin_show) + "]"
                // Both flags are set before any result returns. getAutoSetMainText and
                // getAutoSetTitleText keep showing the raw text until the matching translated
                // string is non-empty, so the view never goes blank while waiting.
                rankContentData.isTranslatedTitleText = true
                rankContentData.isTranslatedMainText = true

                // voteList 번역적용
                votingListView.setTranslateAllVotingItem(true)
            } else { // 번역 된 상태면 원문
                // Only the flags are cleared and the stored translations stay on the data. Because
                // the branch above checks the flag, turning translation on again calls the
                // translator again.
                rankContentData.isTranslatedTitleText = false
                rankContentData.isTranslatedMainText = false

                titleText.text = getAutoSetTitleText(context, rankContentData)

                mainText.maxLines = 30
                mainText.text = getAutoSetMainText(rankContentData)
                toolText.text = "[" + context.getString(R.string.translate_show) + "]"

                votingListView.setTranslateAllVotingItem(false)
            }
        }

        // URL 링크 있으면 자동링크 적용
        mainText.text = processLinkInText(mainText.text.toString(), onClickedLink)
        // LinkMovementMethod lets the TextView deliver taps to the ClickableSpan built just above;
        // it is set again after every text change.
        mainText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Makes the URL that findUrl reports clickable, at its first occurrence only, and tints it
     * grey. For example, a 12-character URL found at index 5 gets spans over 5 to 17. When findUrl
     * returns null, or the URL is not found verbatim and indexOf gives -1, the text comes back
     * with no spans.
     */
    private fun processLinkInText(str: String, onClickedLink: OnClickedLink): SpannableStringBuilder {
        val url = findUrl(str)
        if(url != null) {
            val builder = SpannableStringBuilder()
            builder.append(str)
            val startIdx = str.indexOf(url)
            val endIdx = startIdx + url.length

            if(startIdx != -1) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Set before the callback so the main text's click listener ignores this
                        // tap.
                        isClickedLink = true
                        onClickedLink.onClickedLinkUrl(url)
                    }
                }
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                builder.setSpan(clickableSpan, startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#aaaaaa")), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return builder
        } else {
            return SpannableStringBuilder(str)
        }
    }

    /**
     * Decides after layout whether the main text needs a more label. Single-line text shows the
     * translate or original label at once and counts as fully shown. Longer text is cut to two
     * lines with the more label, unless the data already says it is expanded.
     */
    internal fun setAutoLineToolText(
        context: Context,
        rankContentData: RankContentData,
        mainText: TextView,
        toolText: TextView,
        onClickedLink: OnClickedLink,
    ) {
        // post defers the check until the view has been laid out, since lineCount is only
        // meaningful after layout.
        mainText.post {
            if(mainText.lineCount == 1){ // 1줄만 나오면 더보기 없이
                toolText.text = getStrOriginAndTranslate(context, rankContentData)
                mainText.maxLines = 30
                // Marking single-line text as fully shown makes the first tool tap in
                // setAutoToolTextState go straight to translation.
                rankContentData.isShowAllMainText = true
            } else { // 2줄 이상 나오면
                if(!rankContentData.isShowAllMainText){
                    toolText.text = "[" + context.getString(R.string.more_show) + "]"
                    mainText.maxLines = 2
                } else {
                    toolText.text = getStrOriginAndTranslate(context, rankContentData)
                    mainText.maxLines = 30
                }
            }

            // URL 링크 있으면 자동링크 적용
            mainText.text = processLinkInText(mainText.text.toString(), onClickedLink)
            mainText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Shows the item's images through setRankContentMainImage. For deleted content it instead
     * returns the RecyclerView's adapter to the pool, detaches it and hides the list.
     */
    fun processImages(
        setRankContentMainImage: SetRankContentMainImage,
        imageInContentAdapterPoolFunc: ObjectPoolFunc<ImageInContentAdapter>,
        rvMain: RecyclerView,
        ciMain: CircleIndicator2,
        rankContentData: RankContentData,
        position: Int
    ) {
        val rankContentEntity = rankContentData.rankContentEntity!!
        if(rankContentEntity.isDeleted) { // 딜리트 컨텐츠는 이미지 숨김
            // adapter 풀 넣고
            rvMain.adapter?.let {
                // The cast throws if an adapter of another type was attached; the pool only takes
                // ImageInContentAdapter.
                imageInContentAdapterPoolFunc.putObject(it as ImageInContentAdapter)
            }
            rvMain.adapter = null
            rvMain.visibility = View.GONE
        } else {
            // MainImage 세팅
            setRankContentMainImage.setMainImageRecycler(
                rvMain,
                ciMain,
                rankContentData.rankContentEntity,
                rankContentData,
                position
            )
        }
    }

    /**
     * Returns the label for the next action: the original label while a non-empty translation is
     * shown, otherwise the translate label.
     */
    private fun getStrOriginAndTranslate(context: Context, rankContentData: RankContentData): String {
        return if(rankContentData.isTranslatedMainText && rankContentData.translatedMainText.isNotEmpty()){ //이 아이템이 번역 된 상태면
            "[" + context.getString(R.string.origin_show) + "]"
        } else { // 번역 안된 상태면
            "[" + context.getString(R.string.translate_show) + "]"
        }
    }

    /**
     * Bolds fullNameWithSpace from the index equal to idolGroupName's length up to its end. With a
     * group name of 5 characters and a full string of 12, characters 5 to 11 are bold.
     * idolGroupName must be no longer than fullNameWithSpace, or setSpan throws.
     */
    private fun getTitleText(rankContentEntity: RankContentEntity): Spanned {
        val result = SpannableStringBuilder(rankContentEntity.fullNameWithSpace)
        val startIdx = rankContentEntity.idolGroupName.length
        val endIdx = rankContentEntity.fullNameWithSpace.length
        result.setSpan(StyleSpan(Typeface.BOLD), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return result
    }

    /**
     * Deleted content yields an empty string, which bindTo uses to hide the text. Otherwise the
     * translation is used only when the flag is set and a non-empty translation has arrived; in
     * every other case the raw text is used.
     */
    private fun getAutoSetMainText(rankContentData: RankContentData): String {
        var strMainText = ""
        val rawMainText = rankContentData.rankContentEntity!!.mainText
        val translatedMainText = rankContentData.translatedMainText

        if(rankContentData.rankContentEntity!!.isDeleted){ // 삭제된 컨텐츠면
            strMainText = ""
        } else { // 삭제되지 않은 컨텐츠면
            strMainText = if(rankContentData.isTranslatedMainText && translatedMainText.isNotEmpty()){ // 번역도 됬고 번역본 버전
                translatedMainText
            } else {
                rawMainText
            }
        }

        return strMainText
    }

    /**
     * Makes the same choice as getAutoSetMainText, except that deleted content shows the
     * noti_deleted_content string in place of the title.
     */
    private fun getAutoSetTitleText(context: Context, rankContentData: RankContentData): String {
        var strTitle = ""
        val rawTitleText = rankContentData.rankContentEntity!!.titleText
        val translatedTitleText = rankContentData.translatedTitleText

        if(rankContentData.rankContentEntity!!.isDeleted){ // 삭제된 컨텐츠면
            strTitle = context.getString(R.string.noti_deleted_content)
        } else { // 삭제되지 않은 컨텐츠면
            strTitle =
                if(rankContentData.isTranslatedTitleText && translatedTitleText.isNotEmpty()){ // 번역도 됬고 번역본 버전
                    translatedTitleText
                } else {
                    rawTitleText
                }
        }

        return strTitle
    }

    /**
     * Builds the total label followed by the sum of both vote counts, formatted by
     * toVerifyNumberFormat and rendered bold in red through htmlToString. For 1000 idol votes and
     * 250 content votes, the sum passed in is 1250.
     */
    private fun getTotalCntVoteString(
        context: Context,
        idolCntVote: Long,
        contentCntVote: Long
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.total_cnt_vote) + " : ")
        builder.append(
            htmlToString("<font color=\"#ff5b5b\"><b>" +
                    toVerifyNumberFormat(idolCntVote + contentCntVote,1) +
                    "</b></font>")
        )

        return builder
    }
}
