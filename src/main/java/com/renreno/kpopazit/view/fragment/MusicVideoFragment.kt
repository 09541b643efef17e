/*
 * Shows one scrolling list of music videos: hot songs first, then new songs, each group opened by
 * a bold header row and mixed with banner ad rows. The infinite scroll listener calls fetch with
 * page numbers, and fetch asks the view model for hot songs until a page comes back empty, then
 * moves on to new songs. Two LiveData observers turn each result into adapter rows. While the
 * swipe refresh spinner is showing they replace the list, and otherwise they append to it. Pull to
 * refresh resets the paging state, and the ad object follows the fragment's lifecycle.
 */
package com.renreno.kpopazit.view.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.FragmentKpopMvBinding
import com.renreno.kpopazit.model.data.MusicVideoData
import com.renreno.kpopazit.model.entity.YoutubeVideoEntity
import com.renreno.kpopazit.util.SpeedyLinearLayoutManager
import com.renreno.kpopazit.util.getDp
import com.renreno.kpopazit.util.ad.AdMaster
import com.renreno.kpopazit.view.activity.VideoPlayerActivity
import com.renreno.kpopazit.view.adapter.MusicVideoMainAdapter
import com.renreno.kpopazit.view.interfaces.AdBannerItemViewFunc
import com.renreno.kpopazit.view.interfaces.VideoBigViewFunc
import com.renreno.kpopazit.view.listener.ContentListInfiniteScrollListener
import com.renreno.kpopazit.view.viewholder.SmartViewHolder
import com.renreno.kpopazit.viewmodel.YoutubeVideoViewModel

class MusicVideoFragment : BaseFragment(),
        ContentListInfiniteScrollListener.Fetch,
        VideoBigViewFunc, AdBannerItemViewFunc {

    private var _binding: FragmentKpopMvBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since _binding is set to null there;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var mainAdapter: MusicVideoMainAdapter
    private lateinit var infiniteScrollListener: ContentListInfiniteScrollListener<SmartViewHolder>
    private lateinit var adMaster: AdMaster
    private lateinit var youtubeVideoViewModel: YoutubeVideoViewModel

    /**
     * The two first-load flags make each header row appear once per load cycle; lastPageHotSong
     * keeps the page number of the last hot-song request so new-song paging can start from its own
     * page 1.
     */
    private var isFirstLoadedHotSong = true
    private var isFirstLoadedNewSong = true
    private var lastPageHotSong = 0
    private var isLoadDoneHotSong = false

    /**
     * Page size handed to the scroll listener, also used as the threshold for inserting ad rows.
     */
    private val videoPagingSize = 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        _binding = FragmentKpopMvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        youtubeVideoViewModel = ViewModelProvider(this).get(YoutubeVideoViewModel::class.java)
        adMaster = AdMaster()

        initLoadVars()
        initRecycler()
        initObserve()
        initSwipeRefreshLayout()

        // Showing the spinner here makes the first hot-song result go through setItems, replacing
        // the list instead of appending to it.
        binding.srlRvKpopMv.isRefreshing = true
    }

    private fun initLoadVars() {
        isFirstLoadedHotSong = true
        isFirstLoadedNewSong = true

        isLoadDoneHotSong = false
        lastPageHotSong = 0
    }

    private fun initRecycler() {
        binding.rvMainKpopMvFrag.apply {
            mainAdapter = MusicVideoMainAdapter(videoBigViewFunc = this@MusicVideoFragment, adBannerItemViewFunc = this@MusicVideoFragment)

            adapter = mainAdapter

            layoutManager = SpeedyLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            //리스너 초기화를 위해
            clearOnScrollListeners()

            // Takes the layout manager set just above, so it must be built after that assignment.
            infiniteScrollListener = ContentListInfiniteScrollListener(binding.rvMainKpopMvFrag.layoutManager as LinearLayoutManager, mainAdapter, this@MusicVideoFragment, videoPagingSize)
            addOnScrollListener(infiniteScrollListener)
        }
    }

    /**
     * Hot-song results always report false to successCallback; only an empty new-song page reports
     * true.
     */
    override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (Boolean) -> Unit) {
        if (!isLoadDoneHotSong) {
            youtubeVideoViewModel.getHotSongs(nextPage, pagingSize, {
                // An empty hot-song page ends hot paging, and that page number becomes the offset
                // for new songs.
                isLoadDoneHotSong = it.isEmpty()
                lastPageHotSong = nextPage

                successCallback(false)
            })
        }

        // Not an else: once the flag is set, every later fetch goes straight to new songs.
        if(isLoadDoneHotSong) {
            // Example: if hot page 3 came back empty, lastPageHotSong is 3, so a fetch of page 4
            // requests new-song page 1.
            youtubeVideoViewModel.getNewSongs(nextPage - lastPageHotSong, pagingSize, {
                successCallback(it.isEmpty())
            })
        }
    }

    private fun initObserve() {
        youtubeVideoViewModel.hotSongs.observe(viewLifecycleOwner, Observer {
            val newList = arrayListOf<MusicVideoData>()

            // Only the first batch after a reset gets the header.
            if(isFirstLoadedHotSong) {
                val text = ("<b>" + getString(R.string.popular) + "</b> " + getString(R.string.k_pop_music_video))
                newList.add(MusicVideoData(viewType = MusicVideoMainAdapter.ViewType.TEXT_HOT_SONG_UI, textLayoutStr = text))

                isFirstLoadedHotSong = false
            }

            it.forEach { item ->
                newList.add(MusicVideoData(viewType = MusicVideoMainAdapter.ViewType.VIDEO_HOT_SONG_UI, youtubeVideoEntity = item))
            }

            // The first batch has a header plus 5 videos, giving 6 rows, so it gets an ad. A later
            // full page of 5 also gets one, but a partial page of 4 does not.
            if (videoPagingSize <= newList.size) //페이지 사이즈 이상의 갯수 일 때만
                newList.add(MusicVideoData(viewType = MusicVideoMainAdapter.ViewType.BANNER_AD))

            // The spinner state decides between replacing and appending. Clearing it below makes
            // every later page append.
            if (binding.srlRvKpopMv.isRefreshing)
                mainAdapter.setItems(newList)
            else
                mainAdapter.addItems(newList)

            binding.srlRvKpopMv.isRefreshing = false
        })

        youtubeVideoViewModel.newSongs.observe(viewLifecycleOwner, Observer {
            val newList = arrayListOf<MusicVideoData>()

            if(isFirstLoadedNewSong) {
                val text = ("<b>" + getString(R.string.newest) + "</b> " + getString(R.string.k_pop_music_video))
                newList.add(MusicVideoData(viewType = MusicVideoMainAdapter.ViewType.TEXT_NEW_SONG_UI, textLayoutStr = text))

                isFirstLoadedNewSong = false
            }

            it.forEach { item ->
                newList.add(MusicVideoData(viewType = MusicVideoMainAdapter.ViewType.VIDEO_NEW_SONG_UI, youtubeVideoEntity = item))
            }

            // An ad is added only when the batch holds at least twice the page size, meaning 10
            // rows counting the header.
            if (videoPagingSize * 2 <= newList.size) //페이지 사이즈 이상의 갯수 일 때만
                newList.add(MusicVideoData(viewType = MusicVideoMainAdapter.ViewType.BANNER_AD))

            // Always appends, so new songs follow the hot songs already in the list.
            mainAdapter.addItems(newList)
        })
    }

    private fun initSwipeRefreshLayout() {
        binding.srlRvKpopMv.apply {
            setOnRefreshListener {
                // Resetting the flags first makes the headers reappear and sends paging back to
                // hot songs before the scroll listener restarts.
                initLoadVars()
                infiniteScrollListener.refresh()
            }

            // Context.getColor(Int) exists from API 23, so older devices keep the default colours.
            if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT)
                setColorSchemeColors(requireContext().getColor(R.color.colorPrimary))
        }
    }

    /**
     * Reads _binding so the call does nothing when the view is already destroyed.
     */
    override fun onReSelectedBtnNav() {
        _binding?.let { fragmentKpopMvBinding ->
            fragmentKpopMvBinding.rvMainKpopMvFrag.smoothScrollToPosition(0)
        }
    }

    override fun onClickedVideoBigView(youtubeVideoEntity: YoutubeVideoEntity) {
        VideoPlayerActivity.startActivitySelf(requireContext(), youtubeVideoEntity.youtubeVideoId)
    }

    override fun setAdBanner(containerView: ViewGroup, dividerView: View) {
        containerView.let {
            // Clearing the container first keeps a recycled row from stacking a second banner.
            it.removeAllViews()

            it.setPadding(0, 0, 0, getDp(100))

            dividerView.visibility = View.GONE

            adMaster.createBannerAd(requireContext(), it)
        }
    }

    /**
     * 프레그먼트의 생명주기에 따라 광고 객체를 따로 처리해줘야 함.
     */

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop it holding on to
        // destroyed views.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // The AdMaster from onActivityCreated is notified of pause, resume and destroy along with
        // the fragment.
        adMaster.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        adMaster.onPause()
    }

    override fun onResume() {
        super.onResume()

        adMaster.onResume()
    }
}
