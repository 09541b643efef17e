package com.renreno.kpopazit.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.renreno.kpopazit.model.data.ContentData
import com.renreno.kpopazit.model.data.MyFeedContentData
import com.renreno.kpopazit.model.entity.ContentEntity
import com.renreno.kpopazit.util.ObjectPool
import com.renreno.kpopazit.view.VotingListView
import com.renreno.kpopazit.view.interfaces.MyFeedTopUIFunc
import com.renreno.kpopazit.view.interfaces.ObjectPoolFunc
import com.renreno.kpopazit.view.interfaces.OnClickedContentComment
import com.renreno.kpopazit.view.interfaces.OnClickedContentIdolName
import com.renreno.kpopazit.view.interfaces.OnClickedContentMainText
import com.renreno.kpopazit.view.interfaces.OnClickedContentMenu
import com.renreno.kpopazit.view.interfaces.OnClickedDislike
import com.renreno.kpopazit.view.interfaces.OnClickedLink
import com.renreno.kpopazit.view.interfaces.OnClickedVote
import com.renreno.kpopazit.view.interfaces.SetContentMainImage
import com.renreno.kpopazit.view.interfaces.SetVotingItemList
import com.renreno.kpopazit.view.interfaces.TranslateText
import com.renreno.kpopazit.view.interfaces.VotingItemFunc
import com.renreno.kpopazit.view.listener.SnapPagerScrollListener
import com.renreno.kpopazit.view.viewholder.ContentViewHolder
import com.renreno.kpopazit.view.viewholder.MyFeedTopUIViewHolder
import com.renreno.kpopazit.view.viewholder.SmartViewHolder

import me.relex.circleindicator.CircleIndicator2

class MyFeedFragmentMainAdapter(
    // UI data
    private var items : ArrayList<MyFeedContentData> = ArrayList(),
    private val myFeedTopUIFunc: MyFeedTopUIFunc?,
    private val translator: TranslateText,
    private val onClickedLink: OnClickedLink,
    private val onClickedVoteContent: OnClickedVote,
    private val onClickedContentComment: OnClickedContentComment,
    private val onClickedContentMainText: OnClickedContentMainText,
    private val onClickedDislike: OnClickedDislike,
    private val onClickedContentIdolName: OnClickedContentIdolName,
    private val onClickedContentMenu: OnClickedContentMenu,
    private val onClickedVotingItemFunc: VotingItemFunc
): RecyclerView.Adapter<SmartViewHolder>(), SetContentMainImage, ObjectPoolFunc<ImageInContentAdapter>, SetVotingItemList
{
    // 데이터 아이템 뷰 타입
    enum class ViewType(val num : Int)
    {
        TOP_UI(0),
        CONTENT_LIST_UI(1)
    }

    // 컨텐츠 안에 메인이미지들
    private val imageInContentAdapterPool = ObjectPool(ImageInContentAdapter::class.java)
    // The key is the nested RecyclerView's hash code. Only the key's presence is checked, and
    // entries are only ever added.
    private val checkInitSnapHelperAndCiHashMap = HashMap<Int, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartViewHolder
    {
        val holderGenerate : SmartViewHolder = when(viewType)
        {
            // 컨텐츠 리스트 상단
            ViewType.TOP_UI.num ->{ MyFeedTopUIViewHolder(parent)}
            // 컨텐츠 항목들
            ViewType.CONTENT_LIST_UI.num ->{ ContentViewHolder(parent)}
            else->{assert(false){"절대 오지 않음"}; MyFeedTopUIViewHolder(parent)}
        }

        return holderGenerate
    }

    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun onBindViewHolder(holder: SmartViewHolder, position: Int)
    {
        when(getItemViewType(position))
        {
            // myFeedTopUIFunc may be null and is handed to the holder as is.
            ViewType.TOP_UI.num ->{ (holder as MyFeedTopUIViewHolder).bindTo(items[position], myFeedTopUIFunc) }
            // This adapter is passed three times: as image setter, adapter pool, and voting-list
            // setter.
            ViewType.CONTENT_LIST_UI.num ->{
                (holder as ContentViewHolder).bindTo(
                    this.items[position],
                    this,
                    translator,
                    this,
                    onClickedLink,
                    onClickedVoteContent,
                    onClickedDislike,
                    onClickedContentComment,
                    onClickedContentMainText,
                    onClickedContentIdolName,
                    onClickedContentMenu,
                    this,
                    position) }
        }
    }

    // 리스트 iter해서 몇번째 데이터인지 타입 알아냄, 매번 불리는 함수임
    override fun getItemViewType(position: Int): Int
    {
        return items[position].viewType.num
    }

    // 컨텐츠 안에 메인이미지 set
    override fun setMainImageRecycler(recyclerView: RecyclerView, ci: CircleIndicator2, contentEntity: ContentEntity, contentData: ContentData, position: Int)
    {
        // Each bind takes an adapter from the pool; putObject is the way one goes back.
        val imageAdapter = getObject()
        imageAdapter.setItems(contentEntity.mainImgUrls)
        imageAdapter.setOnClickedItem {
            // 항목 누르면 댓글 클릭과 같게 처리
            onClickedContentComment.onClickedComment(contentEntity)
        }
        recyclerView.adapter = imageAdapter

        // 마지막으로 스크롤한 위치 복원
        recyclerView.scrollToPosition(contentData.lastShowImageIndex)
        recyclerView.visibility = if(contentEntity.mainImgUrls.size == 0){View.GONE}else{View.VISIBLE}

        // The view carries the item it shows now, so a snap is saved to that item after a rebind.
        recyclerView.tag = contentData
        // 스크롤 관련한 초기화 함수가 하나의 recyclerview당 한번만 일어나게 함
        // 내려가면서 이미 스크롤한 위치가 1번 지점인 것들 때문에, 재활용 때문에 여러번 바인드가 됨.
        if (!checkInitSnapHelperAndCiHashMap.containsKey(recyclerView.hashCode()))
        {
            val snap = PagerSnapHelper()
            snap.attachToRecyclerView(recyclerView)
            // 중간에 이미지가 스크롤되면 lastShowImageIndex를 바꿔줌
            val listener = object : SnapPagerScrollListener.OnChangeListener
            {
                override fun onSnapped(snappedPosition: Int)
                {
                    // The snapped page is written back so the scrollToPosition on the next bind
                    // restores it.
                    (recyclerView.tag as ContentData).lastShowImageIndex = snappedPosition
                }
            }
            recyclerView.addOnScrollListener(SnapPagerScrollListener(snap, defaultPosition = 0, endless = true, onChangeListener = listener))
            ci.attachToRecyclerView(recyclerView, snap)
            checkInitSnapHelperAndCiHashMap[recyclerView.hashCode()] = snap.hashCode()
        }

        // Dots appear only for two or more images. With zero or one image, the old dots are
        // cleared so a recycled view shows none.
        if(1 < contentEntity.mainImgUrls.size){
            ci.createIndicators(contentEntity.mainImgUrls.size, 0)
        }
        else{
            ci.removeAllViews()
        }

    }

    // 이미지 인 컨텐츠 어댑터 풀 가져오기
    override fun getObject(): ImageInContentAdapter
    {
        return this.imageInContentAdapterPool.get()
    }

    // 이미지 인 컨텐츠 어댑터 풀에 반납
    override fun putObject(obj: ImageInContentAdapter)
    {
        this.imageInContentAdapterPool.put(obj)
    }

    // 각각 컨텐츠에 투표항목들 배치
    override fun setVotingItemList(votingListView: VotingListView, contentEntity: ContentEntity)
    {
        votingListView.setVisible(0 < contentEntity.votingItems.size)

        // With no voting items the list is hidden, and its adapter and contents are left as they
        // were.
        if(contentEntity.votingItems.size < 1)
        {
            return
        }

        // 나중에 어댑터가 붙어진 상태로 재활용 될수도 있음
        if(votingListView.adapter == null)
        {
            val votingItemAdapter = VotingItemAdapter (onClickedVotingItemFunc = onClickedVotingItemFunc, translator = translator)
            votingListView.adapter = votingItemAdapter
        }

        votingListView.setParsedItem(contentEntity)
    }

    // 아이템 리스트 뒤에 추가
    fun addItems(other : ArrayList<MyFeedContentData>)
    {
        val startIndex = items.size
        items.addAll(other)
        notifyItemRangeInserted(startIndex, other.size)
    }


    // 기존 리스트는 지우고 새로 추가
    // 상단 고정 UI인 MyFeedTopUIViewHolder를 제외
    fun setContentItems(other : ArrayList<MyFeedContentData>)
    {
        // The caller's list is copied, so later changes to it do not touch items.
        val newItems = ArrayList<MyFeedContentData>()

        newItems.addAll(other)

        // 기존 아이템 리스트에서 상단 ui 데이터를 고려함.
        // 새로 추가할 아이템에 상단 ui 데이터 끼워넣음.
        val myFeedTopUI = items.find { it.viewType == ViewType.TOP_UI}

        // 리스트 내에 있었다면 상단 ui 고려
        // 없다면 기존 내용까지만 바꿈
        if(myFeedTopUI != null)
        {
            newItems.add(0, myFeedTopUI)
        }

        // item들을 새거로 바꿔 치기
        items = newItems

        // 아예 다 바꿔치기할 것이기 때문에 위치정보 필요 없다.
        notifyDataSetChanged()
    }



    // 특정 컨텐츠 투표 수 증감
    fun addCntContentVoteInItemByContent(contentEntity: ContentEntity, addCntContentVote : Long)
    {
        // This matches by equals on contentEntity. A missing entity changes nothing.
        val data = items.find { it.contentEntity == contentEntity }

        // 컨텐츠가 리스트에 없을 수도 있음
        if (data != null)
        {
            val index = items.indexOf(data)
            // The entity is changed in place, so anything else holding the same object sees the
            // new count.
            data.contentEntity!!.cntVote += addCntContentVote

            notifyItemChanged(index)
        }
    }


    // top ui 처리
    fun setTopUIItem(other : MyFeedContentData)
    {
        // top ui 아닐 수 있음
        if(other.viewType != ViewType.TOP_UI)
        {
            return
        }

        // 기존 오브젝트 찾아냄
        val myFeedTopUI = items.find { it.viewType == ViewType.TOP_UI}

        if(myFeedTopUI != null)
        {
            // 기존 오브젝트가 존재한다면 지우고 바꿈
            // TOP UI 데이터가 담긴 항목 지우고
            items.remove(myFeedTopUI)
            // 제일 위에 집어넣음
            items.add(0, other)

            // 전체 다시 바인드
            notifyDataSetChanged()
        }
        else
        {
            // 기존에 top ui 존재 하지 않았다면 item에 추가
            // 인덱스를 0 index로 지정하였음
            items.add(0, other)
            // Inserting at 0 shifts every content row down by one, so rows 0 to 4 become 1 to 5.
            notifyItemInserted(0)
        }
    }

    // 컨텐츠 싫어요 상태와 개수 변경
    fun setDislikeContent(contentEntity: ContentEntity, isDisliked : Boolean)
    {
        val data = items.find { it.contentEntity == contentEntity }

        // 컨텐츠가 리스트에 없을 수도 있음
        if (data != null)
        {
            val index = items.indexOf(data)
            data.contentEntity!!.isDisliked = isDisliked
            // The count moves by one per call: +1 when disliked, -1 otherwise.
            data.contentEntity!!.cntDislike += if(isDisliked){1}else{-1}

            notifyItemChanged(index)
        }
    }

    // 해당 위치의 컨텐츠를 삭제됨으로 표시
    fun deleteContent(position : Int)
    {
        // The row stays in the list and positions do not change. A row with no contentEntity is
        // not flagged but still rebinds.
        items[position].contentEntity?.isDeleted = true
        notifyItemChanged(position)
    }

}
