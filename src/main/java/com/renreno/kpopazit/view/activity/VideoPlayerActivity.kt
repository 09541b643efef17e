/*
 * Plays one YouTube video, whose id arrives as an intent extra, above a list that pages in hot
 * songs and then new songs as the user scrolls. The player is not started in onCreate: an
 * interstitial ad is loaded first, and initPlayer runs from the ad's close or failure callbacks.
 * The list is paged through fetch: hot-song pages are requested until one comes back empty, and
 * later pages are then taken from the new songs. The view model's LiveData observers turn each
 * delivered page into adapter rows, and tapping a row loads that video into the same player.
 * Full-screen events from the player switch orientation and system bars, and the back button
 * leaves full screen before it leaves the screen.
 */
package com.renreno.kpopazit.view.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renreno.kpopazit.R
import com.renreno.kpopazit.databinding.ActivityVideoPlayerBinding
import com.renreno.kpopazit.model.data.MusicVideoData
import com.renreno.kpopazit.model.entity.YoutubeVideoEntity
import com.renreno.kpopazit.util.ad.AdMaster
import com.renreno.kpopazit.view.adapter.MusicVideoMainAdapter
import com.renreno.kpopazit.view.adapter.VideoPlayerMainAdapter
import com.renreno.kpopazit.view.interfaces.VideoPlayerItemViewFunc
import com.renreno.kpopazit.view.listener.ContentListInfiniteScrollListener
import com.renreno.kpopazit.view.viewholder.SmartViewHolder
import com.renreno.kpopazit.viewmodel.YoutubeVideoViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController

class VideoPlayerActivity : BaseActivity(),
                            ContentListInfiniteScrollListener.Fetch,
                            VideoPlayerItemViewFunc {

    companion object {
        private const val EXTRA_VIDEO_ID = "extra_video_id"

        /**
         * Only builds and starts the intent; the video id is read later, in initPlayer.
         */
        fun startActivitySelf(context: Context, videoId: String) {
            val intent = Intent(context, VideoPlayerActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_ID, videoId)
            }
            context.startActivity(intent)
        }
    }

    /* Video player and video information view */
    private lateinit var binding: ActivityVideoPlayerBinding
    private lateinit var youtubeVideoViewModel: YoutubeVideoViewModel
    private var videoId: String? = null
    private var isLandScape = false

    /* Ad */
    private lateinit var adMaster: AdMaster
    /**
     * Ensures the interstitial is shown at most once per activity instance, even if the load
     * callback fires again.
     */
    var isShowedAd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        youtubeVideoViewModel = ViewModelProvider(this).get(YoutubeVideoViewModel::class.java)

        // Registers the player view as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(binding.ypvVideoPlayer)

        // The player is started only from these ad callbacks, after the ad closes or fails, not
        // directly in onCreate.
        adMaster = AdMaster().apply {
            createInterstitialAd(
                    this@VideoPlayerActivity,
                    0,
                    onClosed = { initPlayer() },
                    onLoaded = {
                        if(!isShowedAd) {
                            isShowedAd = true
                            // Index 0 matches the ad slot created just above.
                            showInterstitialAd(0)
                        }
                    }
            )
            setOnCloseInterstitialAd { initPlayer() }
        }

        initAppBarUI()
        initLoadVars()
        initRecycler()
        initObserve()
    }

    override fun onDestroy() {
        // The ad is released before super.onDestroy tears down the activity.
        adMaster.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        adMaster.onPause()
    }

    override fun onResume() {
        super.onResume()
        adMaster.onResume()
    }

    override fun onBackPressed() {
        // Exiting full screen fires the player's exit listener, and that listener restores
        // portrait mode and isLandScape.
        if(isLandScape) {
            binding.ypvVideoPlayer.exitFullScreen()
        } else {
            super.onBackPressed()
        }
    }

    private fun initAppBarUI() {
        binding.appBarVideoPlayer.ivBackAppBarGeneral.apply {
            visibility = View.VISIBLE
        }.setOnClickListener { onBackPressed() }

        binding.appBarVideoPlayer.ivLeftMenuAppBarGeneral.apply {
            visibility = View.GONE
        }

        binding.appBarVideoPlayer.ivBtnStarAppBarGeneral.apply {
            visibility = View.VISIBLE
        }.setOnClickListener { StarPolicyActivity.startActivitySelf(this@VideoPlayerActivity) }
    }


    /**
     * Sets the same starting values as the field initializers, giving a fresh paging state before
     * the list and observers are set up.
     */
    private fun initLoadVars() {
        isFirstLoadedHotSong = true
        isFirstLoadedNewSong = true
        isLoadDoneHotSong = false
        lastPageHotSong = 0
    }

    private fun initPlayer() {
        // If the extra is missing, no video is loaded, but the controls and full-screen listener
        // are still installed.
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID)

        this@VideoPlayerActivity.videoId = videoId

        videoId?.let {
            playVideo(it)
        }

        // The library's own controls, whose full-screen button fires the listener below.
        binding.ypvVideoPlayer.getYouTubePlayerWhenReady(object: YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                // Swaps in the library's default controls once the player exists, because the
                // controller needs the ready player instance.
                binding.ypvVideoPlayer.setCustomPlayerUi(DefaultPlayerUiController(binding.ypvVideoPlayer, youTubePlayer).rootView)
            }
        })

        binding.ypvVideoPlayer.addFullScreenListener(object: YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                setLandScapeMode()
            }

            override fun onYouTubePlayerExitFullScreen() {
                setPortraitMode()
            }
        })
    }

    /**
     * The callback is queued until the player is ready, so this can be called before
     * initialization has finished. Playback starts at 0 seconds and replaces whatever video is
     * loaded.
     */
    private fun playVideo(videoId: String) {
        binding.ypvVideoPlayer.getYouTubePlayerWhenReady(
                object: YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.loadVideo(videoId, 0f)
                    }
                }
        )
    }

    private fun setLandScapeMode() {
        hideSystemUI()

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        isLandScape = true

        binding.clRootVideoPlayer.apply {
            // Padding is cleared and fitsSystemWindows is turned off, so the video can draw under
            // the hidden bars.
            setPadding(0,0,0,0)
            this.fitsSystemWindows = false
        }
    }

    private fun setPortraitMode() {
        showSystemUI()

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        isLandScape = false

        binding.clRootVideoPlayer.fitsSystemWindows = true
    }

    private fun hideSystemUI() {
        // Immersive sticky mode hides both the status and navigation bars; a swipe shows them only
        // briefly.
        window.decorView.systemUiVisibility = (
                         View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                         or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                         or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                         or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                         or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                         or View.SYSTEM_UI_FLAG_FULLSCREEN
        )
    }

    private fun showSystemUI() {
        // Keeps the same layout flags as hideSystemUI and drops only the hide flags, so the bars
        // return without the content shifting.
        window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
    }

    private lateinit var mainAdapter: VideoPlayerMainAdapter
    private lateinit var infiniteScrollListener: ContentListInfiniteScrollListener<SmartViewHolder>
    private fun initRecycler() {
        binding.rvVideoPlayer.run {
            mainAdapter = VideoPlayerMainAdapter(ArrayList(), this@VideoPlayerActivity)
            adapter = mainAdapter
            // Removes any existing scroll listener so that only one paging listener drives fetch.
            clearOnScrollListeners()
            // The cast throws if the RecyclerView has no LinearLayoutManager set.
            infiniteScrollListener = ContentListInfiniteScrollListener(
                    layoutManager as LinearLayoutManager,mainAdapter, this@VideoPlayerActivity
            )
            addOnScrollListener(infiniteScrollListener)
        }
    }

    private fun initObserve() {
        youtubeVideoViewModel.hotSongs.observe(this, Observer {
            val mainVideoList = arrayListOf<MusicVideoData>()

            // The section header row is added only with the first page delivered. Later pages
            // append video rows only.
            if(isFirstLoadedHotSong) {
                // The header text carries bold HTML markup, which the adapter's text row is
                // expected to render.
                val descHtml = "<b>${getString(R.string.popular)}</b> ${getString(R.string.k_pop_music_video)}"
                mainVideoList.add(MusicVideoData(null, MusicVideoMainAdapter.ViewType.TEXT_HOT_SONG_UI, descHtml))
                isFirstLoadedHotSong = false
            }

            it.map { youtubeEntity ->  MusicVideoData(youtubeEntity, MusicVideoMainAdapter.ViewType.VIDEO_HOT_SONG_UI) }.onEach { videoData ->
                mainVideoList.add(videoData)
            }

            // Rows are appended to the adapter instead of replacing its contents, so pages
            // accumulate in the order they arrive.
            mainAdapter.addItems(mainVideoList)
        })

        youtubeVideoViewModel.newSongs.observe(this, Observer {
            val mainVideoList = arrayListOf<MusicVideoData>()

            // Same header logic as for hot songs, with its own flag, so the new-songs header
            // appears once, where that section begins.
            if(isFirstLoadedNewSong) {
                val descHtml = "<b>${getString(R.string.newest)}</b> ${getString(R.string.k_pop_music_video)}"
                mainVideoList.add(MusicVideoData(null, MusicVideoMainAdapter.ViewType.TEXT_NEW_SONG_UI, descHtml))
                isFirstLoadedNewSong = false
            }

            it.map { youtubeEntity ->  MusicVideoData(youtubeEntity, MusicVideoMainAdapter.ViewType.VIDEO_NEW_SONG_UI) }.onEach { videoData ->
                mainVideoList.add(videoData)
            }

            mainAdapter.addItems(mainVideoList)
        })
    }

    private var isFirstLoadedHotSong = true
    private var isFirstLoadedNewSong = true
    private var isLoadDoneHotSong = false
    private var lastPageHotSong = 0
    /**
     * Hot-song pages always report false, so only an empty new-song page reports that the list has
     * ended. lastPageHotSong records the page that came back empty. For example, if hot page 3 is
     * empty, lastPageHotSong is 3 and a later fetch with nextPage 4 asks for new-songs page 4 − 3
     * = 1.
     */
    override fun fetch(nextPage: Int, pagingSize: Int, successCallback: (isEmpty: Boolean) -> Unit) {
        if(!isLoadDoneHotSong) {
            youtubeVideoViewModel.getHotSongs(
                page = nextPage,
                limit = pagingSize,
                successCallback = {
                    isLoadDoneHotSong = it.isEmpty()
                    lastPageHotSong = nextPage
                    successCallback(false)
                }
            )
        }

        // Once the hot songs are exhausted, page through the new songs from where they ended
        if(isLoadDoneHotSong) {
            // The second check is separate from the first, so in a call where isLoadDoneHotSong is
            // already true, only new songs are requested.
            youtubeVideoViewModel.getNewSongs(
                    page = nextPage - lastPageHotSong,
                    limit = pagingSize,
                    successCallback = {
                        successCallback(it.isEmpty())
                    }
            )
        }
    }

    override fun onClickedVideoPlayerItem(youtubeVideoEntity: YoutubeVideoEntity) {
        // Loads the tapped video into the existing player and leaves the list as it is.
        playVideo(youtubeVideoEntity.youtubeVideoId)
    }
}
