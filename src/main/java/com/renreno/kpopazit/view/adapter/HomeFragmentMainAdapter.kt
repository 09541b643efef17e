/*
 * Drives a home-screen RecyclerView whose rows come from HomeRankContentData items, with each
 * item's viewType choosing the holder: banner, ranking header, ranking rows, a more-ranking
 * button, and hot and new song carousels. While binding, the adapter passes itself to holders as
 * the callback that builds the banner pager, the per-row image pager, the pooled image adapters
 * and the voting lists. The banner is built from the first three ranking rows plus an event page,
 * and a timer auto-advances it, sharing bannerRollingPosition with the banner's snap listener.
 * Vote and dislike updates change the matching entity in place and redraw only its row, and
 * destroy must be called to stop the banner timer.
 */
package com.renreno.kpopazit.view.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renreno.kpopazit.R
import com.renreno.kpopazit.model.data.HomeRankContentData
import com.renreno.kpopazit.model.data.MainBannerData
import com.renreno.kpopazit.model.data.RankContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.model.entity.RankContentEntity
import com.renreno.kpopazit.util.IntervalTimer
import com.renreno.kpopazit.util.ObjectPool
import com.renreno.kpopazit.util.toContentEntity
import com.renreno.kpopazit.util.toRankString
import com.renreno.kpopazit.util.toUri
import com.renreno.kpopazit.view.VotingListView
import com.renreno.kpopazit.view.interfaces.BannerFunc
import com.renreno.kpopazit.view.interfaces.BtnMoreRankingFunc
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
import com.renreno.kpopazit.view.viewholder.BannerLayoutViewHolder
import com.renreno.kpopazit.view.viewholder.BtnMoreRankingViewHolder
import com.renreno.kpopazit.view.viewholder.ContentRankingViewHolder
import com.renreno.kpopazit.view.viewholder.HomeHotSongsLayoutViewHolder
import com.renreno.kpopazit.view.viewholder.HomeNewSongsLayoutViewHolder
import com.renreno.kpopazit.view.viewholder.IdolRankingTextViewHolder
import com.renreno.kpopazit.view.viewholder.SmartViewHolder
import me.relex.circleindicator.CircleIndicator2

class HomeFragmentMainAdapter(
    private var items: ArrayList<HomeRankContentData> = arrayListOf(),
    private val translator: TranslateText,
    private val hotSongsAdapter: HomeSongsAdapter,
    private val newSongsAdapter: HomeSongsAdapter,
    private val onClickedContentComment: OnClickedContentComment,
    private val onClickedContentMainText: OnClickedContentMainText,
    private val onClickedContentInfo: OnClickedContentInfo,
    private val btnMoreRankingFunc: BtnMoreRankingFunc,
    private val onClickedLink: OnClickedLink,
    private val onClickedVoteRankIdol: OnClickedVoteRank,
    private val onClickedVoteRankContent: OnClickedVoteRank,
    private val onClickedDislikeRank: OnClickedDislikeRank,
    private val onClickedContentIdolName: OnClickedContentIdolName,
    private val onClickedContentMenu: OnClickedContentMenu? = null,
    private val onClickedVotingItemFunc: VotingItemFunc
): RecyclerView.Adapter<SmartViewHolder>(),
    SetRankContentMainImage, BannerFunc, ObjectPoolFunc<ImageInContentAdapter>, SetVotingItemList {

    /***********************
     * Constant
     *************************/
    enum class ViewType(val num: Int){
        /**
         * num is the value getItemViewType returns and both onCreateViewHolder and
         * onBindViewHolder compare against, so each constant needs a distinct number.
         */
        BANNER_UI(0),
        IDOL_RANK_TEXT_UI(1),
        IDOL_RANKING_LIST_UI(2),
        BTN_MORE_RANKING_UI(3),
        HOT_SONG_UI(4),
        NEW_SONG_UI(5)
    }

    /***********************
     * Variable
     *************************/
    private var bannerRollingIntervalTimer: IntervalTimer? = null
    /**
     * Written both by the banner snap listener and by the rolling timer, so auto-rolling continues
     * from the page the user last swiped to.
     */
    private var bannerRollingPosition = 0
    /**
     * Keeps the banner's PagerSnapHelper and scroll listener to a single attach per adapter;
     * attaching a second PagerSnapHelper to the same RecyclerView throws, because one fling
     * listener is already set.
     */
    private var isAttachBannerSnapHelper = false
    /**************
     * Static
     */
    companion object{
        /**
         * Delay in milliseconds between automatic banner page advances.
         */
        private const val TIME_MAIN_BANNER_ROLLING = 3000L
    }
    /**************
     * Object Pool
     */
    private val imageInContentAdapterPool = ObjectPool(ImageInContentAdapter::class.java)
    /**************
     * Rank2_in_SnapHelper_and_Ci_초기화
     */
    private val checkInitSnapHelperAndCiHashMap = hashMapOf<Int, Int>()

    /***********************
     * Override
     *************************/
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SmartViewHolder {
        val holder = when{
            viewType == ViewType.BANNER_UI.num -> {
                BannerLayoutViewHolder(parent)
            }
            viewType == ViewType.IDOL_RANK_TEXT_UI.num -> {
                IdolRankingTextViewHolder(parent)
            }
            viewType == ViewType.IDOL_RANKING_LIST_UI.num -> {
                ContentRankingViewHolder(parent)
            }
            viewType == ViewType.BTN_MORE_RANKING_UI.num -> {
                BtnMoreRankingViewHolder(parent)
            }
            viewType == ViewType.HOT_SONG_UI.num -> {
                HomeHotSongsLayoutViewHolder(parent)
            }
            viewType == ViewType.NEW_SONG_UI.num -> {
                HomeNewSongsLayoutViewHolder(parent)
            }
            else -> {
                // assert only fires when JVM assertions are enabled; otherwise an unknown view
                // type gets a ranking header holder, which onBindViewHolder binds to nothing.
                assert(false) { "절대 오지 않음" }
                IdolRankingTextViewHolder(parent)
            }
        }

        return holder
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SmartViewHolder, position: Int) {
        when(getItemViewType(position)){
            ViewType.BANNER_UI.num -> {
                holder as BannerLayoutViewHolder
                holder.bindTo(this)
            }
            // The ranking header needs no data, so binding it is a no-op.
            ViewType.IDOL_RANK_TEXT_UI.num -> {
            }
            ViewType.IDOL_RANKING_LIST_UI.num -> {
                holder as ContentRankingViewHolder
                // Besides the row's own item, this passes items[2].rankContentEntity!!, so binding
                // any ranking row requires at least three items and a non-null entity at index 2,
                // or it throws.
                holder.bindTo(
                    items[position],
                    this,
                    this.onClickedContentMainText,
                    this.onClickedContentComment,
                    this.onClickedContentInfo,
                    this.onClickedLink,
                    this.onClickedVoteRankIdol,
                    this.onClickedVoteRankContent,
                    this.onClickedDislikeRank,
                    this.onClickedContentIdolName,
                    this.onClickedContentMenu,
                    this.translator,
                    this,
                    items[2].rankContentEntity!!,
                    this,
                    position
                )
            }
            ViewType.BTN_MORE_RANKING_UI.num -> {
                holder as BtnMoreRankingViewHolder
                holder.bindTo(btnMoreRankingFunc)
            }
            ViewType.HOT_SONG_UI.num -> {
                holder as HomeHotSongsLayoutViewHolder
                holder.bindTo(hotSongsAdapter)
            }
            ViewType.NEW_SONG_UI.num -> {
                holder as HomeNewSongsLayoutViewHolder
                holder.bindTo(newSongsAdapter)
            }
        }
    }

    /**
     * The row type is stored on the item itself, so reordering items reorders row types with them.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType.num

    override fun setMainImageRecycler(
        recyclerView: RecyclerView,
        ci: CircleIndicator2,
        rankContentEntity: RankContentEntity,
        rankContentData: RankContentData,
        position: Int
    ) {
        // Borrows an image adapter from the shared pool instead of creating one per bind;
        // putObject is the path that returns it.
        val imageAdapter = getObject()
        imageAdapter.setItems(rankContentEntity.mainImgUrls)
        imageAdapter.setOnClickedItem{ _ ->
            onClickedContentComment.onClickedComment(rankContentEntity.toContentEntity())
        }
        recyclerView.adapter = imageAdapter

        // Restores the page that RankContentImageSnapListener last saved on this item, so a row
        // scrolled off and back shows the same image.
        recyclerView.scrollToPosition(rankContentData.lastShowImageIndex)

        // A post with no images hides the pager entirely instead of showing an empty strip.
        recyclerView.visibility = if(rankContentEntity.mainImgUrls.size == 0) View.GONE else View.VISIBLE

        // The view carries the item it shows now, so a snap is saved to that item after a rebind.
        recyclerView.tag = rankContentData
        // 이미지 포지션 처리하여 리스너 생성
        if(!checkInitSnapHelperAndCiHashMap.containsKey(recyclerView.hashCode())){
            // Runs only the first time this RecyclerView instance is seen; a recycled view rebound
            // to another item keeps its listener, which reads the current item from the tag set
            // above.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(
                SnapPagerScrollListener(
                    snapHelper,
                    0,
                    true,
                    RankContentImageSnapListener(recyclerView)
                )
            )
            ci.attachToRecyclerView(recyclerView, snapHelper)

            // Only the key, the view's hash code, is ever looked up; entries are never removed, so
            // the map grows with every distinct image RecyclerView.
            checkInitSnapHelperAndCiHashMap[recyclerView.hashCode()] = snapHelper.hashCode()
        }

        // ci갯수 조정
        if(1 < rankContentEntity.mainImgUrls.size) ci.createIndicators(rankContentEntity.mainImgUrls.size, 0)
        else                          ci.removeAllViews()
    }


    /***********************
     * getObject
     *************************/
    // getObject
    override fun getObject(): ImageInContentAdapter = imageInContentAdapterPool.get()
    // putObject
    override fun putObject(obj: ImageInContentAdapter){
        imageInContentAdapterPool.put(obj)
    }

    /**
     * Called by the banner holder; it replaces the banner adapter on every call, but snap wiring
     * happens once and the rolling timer is restarted.
     */
    override fun setBannerRecycler(recyclerView: RecyclerView, ci: CircleIndicator2) {
        /*************
         * 컨텐츠 데이터 있는 지 체크
         */
        var idolRankingSize = items.count {
            // Counts ranking rows to size the indicators. With no ranking rows the method returns
            // before setting any adapter, leaving the banner empty.
            it.viewType.num   == ViewType.IDOL_RANKING_LIST_UI.num
        }
        if(idolRankingSize < 1) return
        // Capped to match getTop3ContentData; for example, 5 ranking rows gives 3 here, so 3
        // content pages plus the event page need 4 indicator dots.
        if(3 < idolRankingSize) idolRankingSize = 3

        // Both the banner pages and the click handler index into this same list, so page i opens
        // ranking row i.
        val top3ContentData = getTop3ContentData()

        /*************************
         * 타이틀 어댑터 설정
         */
        val bannerAdapter = BannerAdapter()

        // uris[i] pairs with top3ContentData[i] in createMainBannerData, so both lists must keep
        // the same order.
        val uris = getTop3Uri(top3ContentData)
        val mainBannerData = createMainBannerData(
            recyclerView.context,
            recyclerView.context.resources,
            top3ContentData,
            uris
        )
        bannerAdapter.setItems(mainBannerData)
        // The event page sits at index top3ContentData.size, so with three top rows a click on
        // index 3 fails the bound check and does nothing.
        bannerAdapter.setOnClickedItem{ index ->
            if(index < top3ContentData.size){
                top3ContentData[index].rankContentEntity
                    ?.toContentEntity()?.let {
                        onClickedContentComment.onClickedComment(it)
                    }
            }
        }
        recyclerView.adapter = bannerAdapter

        /*************************
         * ci 설정
         */
        // SnapListener 설정
        if(!isAttachBannerSnapHelper){
            // Snap helper, listener and indicator are attached only once; later calls just swap
            // the adapter, and the indicator keeps following the same snap helper.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(
                SnapPagerScrollListener(
                    snapHelper,
                    0,
                    true,
                    object : SnapPagerScrollListener.OnChangeListener {
                        override fun onSnapped(_position: Int) {
                            // Records the snapped page so the next timer tick advances from it
                            // rather than from a stale position.
                            bannerRollingPosition = _position
                        }
                    }
                )
            )
            ci.attachToRecyclerView(recyclerView, snapHelper)
            isAttachBannerSnapHelper = true
        }
        // ci 설정
        ci.createIndicators(idolRankingSize + 1, 0)

        /***************************
         * 배너 롤링
         */
        bannerRollingIntervalTimer?.cancel()
        // The old timer is cancelled first so only one roller runs; the new closure captures this
        // call's bannerAdapter and recyclerView.
        bannerRollingIntervalTimer = IntervalTimer(
            {
                // Wraps around after the last page: with 4 pages, positions go 0, 1, 2, 3, then
                // back to 0.
                bannerRollingPosition++
                if(bannerAdapter.itemCount - 1 < bannerRollingPosition) {
                    bannerRollingPosition = 0
                }

                recyclerView.smoothScrollToPosition(bannerRollingPosition)
            },
            TIME_MAIN_BANNER_ROLLING
        )
    }

    /**
     * Returns up to the first three ranking rows in list order; with fewer than three,
     * slice(0..size-1) returns all of them, and with none, the range 0..-1 is empty.
     */
    private fun getTop3ContentData(): List<HomeRankContentData> {
        val idolRankingList = items.filter { data ->
            data.viewType == ViewType.IDOL_RANKING_LIST_UI
        }.let { idolRankingList ->
            if(idolRankingList.size < 3){
                idolRankingList.slice(0..idolRankingList.size - 1)
            }else{
                idolRankingList.slice(0..2)
            }
        }


        return idolRankingList
    }

    /**
     * Same as getTop3ContentData, but also drops rows whose entity's userUid is "newsbot_1"; a row
     * with a null entity yields a null userUid and so stays in.
     */
    private fun getTop3ContentDataWithoutNewsBot(): List<HomeRankContentData> {
        val idolRankingList = items.filter { data ->
            data.viewType == ViewType.IDOL_RANKING_LIST_UI
            && data.rankContentEntity?.userUid != "newsbot_1"
        }.let { idolRankingList ->
            if(idolRankingList.size < 3){
                idolRankingList.slice(0..idolRankingList.size - 1)
            }else{
                idolRankingList.slice(0..2)
            }
        }


        return idolRankingList
    }

    /**
     * Picks one image per row and needs a non-null entity for each. A deleted post uses its
     * profile banner, otherwise the post's first main image is used, and if it has none, the
     * profile banner again.
     */
    private fun getTop3Uri(top3ContentData: List<HomeRankContentData>): ArrayList<Uri> {
        val uris = arrayListOf<Uri>()
        top3ContentData.forEach { data ->
            val rankContentEntity = data.rankContentEntity!!
            val uri = if(rankContentEntity.isDeleted){
                rankContentEntity.profileBannerUrl.toUri()
            }else if(rankContentEntity.mainImgUrls.isNotEmpty()){
                rankContentEntity.mainImgUrls[0].toUri()
            }else{
                rankContentEntity.profileBannerUrl.toUri()
            }

            uris.add(uri)
        }

        return uris
    }


    /**
     * Builds one page per top row plus a final event page that has only a drawable uri, so the
     * page count is top3 size + 1, matching the indicator count in setBannerRecycler.
     */
    private fun createMainBannerData(
        context: Context,
        resource: Resources,
        top3ContentData: List<HomeRankContentData>,
        uris: List<Uri>
    ): ArrayList<MainBannerData> {

        val mainBannerData = arrayListOf<MainBannerData>()

        top3ContentData.forEachIndexed { i, data ->
            val uri = uris[i]

            val description = createMainBannerTitle(context, resource, data)
            val nickname = data.rankContentEntity!!.nickname
            mainBannerData.add(
                MainBannerData(
                    uri,
                    description,
                    nickname
                )
            )
        }

        // 이벤트 배너
        val resUri = R.drawable.join_event.toUri(resource)
        // The event page is always appended last, even though setBannerRecycler never reaches this
        // method when there are no ranking rows.
        mainBannerData.add(
            MainBannerData(
                resUri
            )
        )

        return mainBannerData
    }

    /**
     * Builds the banner caption and bolds the full name; a deleted post shows the deleted-content
     * notice in place of its title.
     */
    private fun createMainBannerTitle(
        context: Context,
        resource: Resources,
        homeRankContentData: HomeRankContentData
    ): Spanned {
        val rank = homeRankContentData.rankContentEntity!!.rank
        val fullNameWithSpace = homeRankContentData.rankContentEntity!!.fullNameWithSpace
        val title = if(homeRankContentData.rankContentEntity!!.isDeleted){
            context.getString(R.string.noti_deleted_content)
        }else{
            homeRankContentData.rankContentEntity!!.titleText
        }
        // The result is the now-label, a space, the rank string, " - ", the full name, a space,
        // then the title.
        val text = resource.getString(R.string.text_now) + " " + rank.toRankString() + " - " + fullNameWithSpace + " " + title
        val builder = SpannableStringBuilder(text)
        // indexOf finds the first occurrence, so if the name also appears in the earlier part of
        // the text, the bold span lands there instead.
        val start = text.indexOf(fullNameWithSpace)
        val end = start + fullNameWithSpace.length
        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /***********************
     * SetVotingItemList
     *************************/
    override fun setVotingItemList(
        votingListView: VotingListView,
        contentEntity: ContentEntity
    ) {
        // Visibility is set before the early return so an empty voting list is hidden rather than
        // left showing old items.
        votingListView.setVisible(contentEntity.votingItems.size > 0)

        if(contentEntity.votingItems.size < 1) return

        // The adapter is created once per VotingListView and reused on rebinds; only the parsed
        // items change.
        if(votingListView.adapter == null){
            votingListView.adapter =
                VotingItemAdapter(
                    onClickedVotingItemFunc = onClickedVotingItemFunc,
                    translator = translator
                )
        }
        votingListView.setParsedItem(contentEntity)
    }


    /***********************
     * Function
     *************************/
    fun setItems(other: ArrayList<HomeRankContentData>){
        // Keeps the caller's list rather than a copy, so later addItems calls also change the
        // caller's list.
        items = other
        notifyDataSetChanged()
    }

    fun addItems(other: ArrayList<HomeRankContentData>){
        // The insert position is taken before addAll, so for example 10 existing items plus 4 new
        // ones notifies positions 10 to 13.
        val fromIndex = items.size
        items.addAll(other)
        notifyItemRangeInserted(fromIndex, other.size)
    }

    fun addCntIdolVoteInItemByContent(rankContentEntity: RankContentEntity, addCntIdolVote: Long){
        // Matches by RankContentEntity equality and then searches again with indexOf, so the first
        // equal entry is the one updated.
        var indexOfContentList = items.find { data ->
            data.rankContentEntity == rankContentEntity
        }?.let { data ->
            items.indexOf(data)
        }

        indexOfContentList?.let { index ->
            // 고유 백터 표 랭킹 반영
            items[index].rankContentEntity!!.cntVoteIdol += addCntIdolVote

            notifyItemChanged(index)
        }
    }

    fun addCntContentVoteInItemByContent(rankContentEntity: RankContentEntity, addCntContentVote: Long){
        var indexOfContentList = items.find { data ->
            data.rankContentEntity == rankContentEntity
        }?.let { data ->
            items.indexOf(data)
        }

        indexOfContentList?.let { index ->
            // 전체 백터 표 랭킹 반영
            items[index].rankContentEntity!!.cntVoteTotalContents += addCntContentVote
            // 고유 백터 표 랭킹 반영
            items[index].rankContentEntity!!.cntVoteContent += addCntContentVote

            notifyItemChanged(index)
        }
    }

    fun setDislikeContent(rankContentEntity: RankContentEntity, isDisliked: Boolean){
        var indexOfContentList = items.find { data ->
            data.rankContentEntity == rankContentEntity
        }?.let { data ->
            items.indexOf(data)
        }

        indexOfContentList?.let { index ->
            items[index].rankContentEntity!!.isDisliked = isDisliked
            // Moves the dislike count by +1 or -1 alongside the flag, so calling it twice with the
            // same value counts twice.
            items[index].rankContentEntity!!.cntDislikeContent += if(isDisliked) 1 else -1

            notifyItemChanged(index)
        }
    }


    /***********************
     * Destroy
     *************************/
    fun destroy(){
        // Stops the banner roller, whose closure holds the banner RecyclerView; without this call
        // it keeps scrolling after the screen is gone.
        bannerRollingIntervalTimer?.cancel()
    }
}
