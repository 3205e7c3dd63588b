/*
 * Plays a YouTube mix or playlist in an embedded player and lists its videos below for playing,
 * stepping through and downloading. initView reads the playlist URL and the starting ResultItem
 * from the intent, cues that video once the player is ready, and requests watch-next data for the
 * playlist. The response fills the shared VideoHistoryManager.historyList and the adapter, and is
 * cached in preferences so onResume can rebuild the list. List clicks, the player's previous and
 * next actions, and the ENDED state all update videoIndex and the adapter's selectedPosition
 * (always videoIndex + 2) before calling playVideo. videoHistoryManager dereferences
 * defaultPlayerUiController, so it must run only after onReady has created it.
 */
@file:Suppress("INVISIBLE_SETTER")

package com.ixriro.iflydownandroid.ui.video

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.base.http.BaseRetrofitClient
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.database.viewmodel.YoutubeUserDataViewModel
import com.ixriro.iflydownandroid.databinding.ActivityVideoMixDetailsBinding
import com.ixriro.iflydownandroid.manager.VideoHistoryManager
import com.ixriro.iflydownandroid.player.ui.DefaultPlayerUiController
import com.ixriro.iflydownandroid.ui.adapter.SectionListRendererVideoAdapter
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.InfoUtil
import com.ixriro.iflydownandroid.util.ThemeUtil
import com.google.android.material.elevation.SurfaceColors
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class VideoMixDetailActivity : BaseDBActivity<ActivityVideoMixDetailsBinding>(),
    SectionListRendererVideoAdapter.OnItemClickListener {
    private lateinit var commonServiceViewModel: CommonServiceViewModel

    lateinit var youtubeUserDataViewModel: YoutubeUserDataViewModel

    /**
     * Index into VideoHistoryManager.historyList of the video now playing; the matching adapter
     * row is this plus 2, so index 0 is row 2.
     */
    private var videoIndex: Int = 0
    private lateinit var downloadViewModel: DownloadViewModel
    /**
     * The video now shown; replaced by the first watch-next video, by playVideo, and read again by
     * the download button when it is clicked.
     */
    lateinit var item: ResultItem
    private lateinit var nextItem: ResultItem
    private lateinit var infoUtil: InfoUtil
    private lateinit var sharedPreferences: SharedPreferences
    private var sectionListRendererAdapter: SectionListRendererVideoAdapter? = null
    var defaultPlayerUiController: DefaultPlayerUiController? = null
    /**
     * Set only when the player reports UNSTARTED, so playVideo changes nothing in the player
     * before that.
     */
    var youTubePlayer: YouTubePlayer? = null
    var translationLanguageJsonArray: JSONArray? = null
    var firstCaptionLanguageJSONObject: JSONObject? = null
    var mPlaybackQuality: String? = null
    override fun initView(root: View) {
        // The app's default preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // The watch-next request and the retry button both need this URL, so the screen closes
        // without it.
        val playlistURL =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getStringExtra(
                "playlistURL", 
            ) else intent.getStringExtra("playlistURL")
                if (playlistURL == null) {
            finish()
            return
        }

        // Seeds the thumbnail, title and video ID first cued; the screen cannot start without it.
        val resultItem: ResultItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "result", 
            ) else intent.getParcelableExtra("result")
                if (resultItem == null) {
            finish()
            return
        }
        item = resultItem

        val downloadItem: DownloadItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                "downloadItem", 
            ) else intent.getParcelableExtra("downloadItem")
        infoUtil = InfoUtil(this)
        // The thumbnail URL is built from the video ID taken from item.url plus the maxresdefault
        // path, then passed through BaseRetrofitClient.serverUrl before Glide loads it.
        Glide.with(this)
            .load(
                BaseRetrofitClient.serverUrl("https://i.ytimg.com/vi/" + InfoUtil.getIDFromYoutubeURL(
                    item.url,
                ) + "/maxresdefault.jpg"),

                )
            .into(mBinding.youtubeThumbnail)

        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        youtubeUserDataViewModel = ViewModelProvider(this)[YoutubeUserDataViewModel::class.java]
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        val resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

        // Title and ID are taken once from the intent item; onReady uses these values even if item
        // has been replaced by then.
        val videoTitle =
            item.title

        val videoID = InfoUtil.getIDFromYoutubeURL(
            item.url,
        )


        // The player view is registered as a lifecycle observer so it receives the activity's
        // lifecycle events.
        lifecycle.addObserver(mBinding.youtubePlayerView)
        val sharedPrefs = getSharedPreferences("SubtitlePrefs", Context.MODE_PRIVATE)
        // Each new screen starts with no selected subtitle; playVideo resets the same key for
        // every video.
        sharedPrefs.edit().putString("selectedSubtitle", "").apply()

        val listener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {

            @SuppressLint("ClickableViewAccessibility")
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                // Every state change reapplies the stored playback speed, which defaults to 1.
                youTubePlayer.setPlaybackRate(PreferenceUtil.decodeFloat(PreferenceUtil.PLAYBACK_SPEED, 1f).toDouble())
                when (state) {
                    PlayerConstants.PlayerState.UNSTARTED -> {
                        // The player reference is kept here so playVideo can switch videos later.
                        this@VideoMixDetailActivity.youTubePlayer = youTubePlayer
                    }

                    PlayerConstants.PlayerState.PLAYING -> {

                    }

                    PlayerConstants.PlayerState.PAUSED -> {

                    }

                    PlayerConstants.PlayerState.VIDEO_CUED -> {

                    }

                    PlayerConstants.PlayerState.BUFFERING -> {

                    }

                    PlayerConstants.PlayerState.ENDED -> {
                        //播放结束，下一个
                        val nextVideo = videoIndex + 1
                        // Auto-advance stops at the last video: with five videos and videoIndex 3,
                        // nextVideo is 4 and plays as row 6; with videoIndex 4, nextVideo is 5,
                        // which is not below 5, so nothing plays.
                        if (VideoHistoryManager.historyList.isNotEmpty() && nextVideo < VideoHistoryManager.historyList.size) {
                            val f: ResultItem = VideoHistoryManager.historyList[nextVideo]

                            // The old row is saved before selectedPosition changes so both the old
                            // and the new row are redrawn.
                            val selectedPosition = sectionListRendererAdapter!!.selectedPosition
                            videoIndex = nextVideo
                            sectionListRendererAdapter!!.selectedPosition =
                                videoIndex + 2
                            sectionListRendererAdapter!!.notifyItemChanged(selectedPosition)
                            sectionListRendererAdapter!!.notifyItemChanged(
                                sectionListRendererAdapter!!.selectedPosition,
                            )
                            playVideo(f)
                        }
                    }

                    else -> {

                    }
                }
            }

            override fun onPlaybackQualityChange(
                youTubePlayer: YouTubePlayer,
                playbackQuality: PlayerConstants.PlaybackQuality,
            ) {

            }
            override fun onApiChange(youTubePlayer: YouTubePlayer) {

            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {

            }

            override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer,
                playbackRate: PlayerConstants.PlaybackRate,
            ) {

            }

            // Creates the custom controls, sets up the previous and next actions (which need the
            // controller), adds the detail listener, and cues the video at 0 seconds without
            // playing it; VideoUtil.getAutoplay then acts on the player. Any exception here is
            // swallowed and leaves the player without custom controls.
            override fun onReady(@NonNull youTubePlayer: YouTubePlayer) {
                try {
                    defaultPlayerUiController = DefaultPlayerUiController(
                        this@VideoMixDetailActivity, mBinding.youtubePlayerView, youTubePlayer,videoTitle,
                        videoID, sharedPreferences.getBoolean("isShowingSponsor", false), true
                    )
                    videoHistoryManager()
                    // The options menu, captions, quality and errors as on the detail screen (classId 1: this screen).
                    youTubePlayer.addListener(VideoDetailPlayerListener(this@VideoMixDetailActivity, videoTitle, videoID, 1))
                    youTubePlayer.cueVideo(videoID, 0f)
                    VideoUtil.getAutoplay(youTubePlayer)


                } catch (_: Exception) {}
            }
        }
        // controls(0) hides the iframe's own controls; DefaultPlayerUiController provides the
        // visible ones.
        val options: IFramePlayerOptions = IFramePlayerOptions.Builder().controls(0).build()
        mBinding.youtubePlayerView.initialize(listener, options)

        // A null URL is logged as an empty string.
        FirebaseUtils.playVideoEvent(item.url ?: "")

        // When fresh formats arrive for the download sheet, they are copied onto nextItem and the
        // video sheet opens; a null result or any exception shows the format error toast.
        commonServiceViewModel.queryYoutubeiForDownloadSheetSuccess.observe(
            this,
        ) { result: ResultItem? ->
            try {
                if (result != null) {
                    nextItem.formats = result.formats
                    buildShowDownloadSheet(nextItem, DownloadViewModel.Type.video)
                } else {
                    ToastUtils.showShort(getString(R.string.error_updating_formats))
                }
            } catch (e: Exception) {
                ToastUtils.showShort(getString(R.string.error_updating_formats))
            }
        }

        // The activity is both the adapter's context and its click listener, receiving
        // onClickResult, onClickDownLoad and onLongClickResult.
        sectionListRendererAdapter = SectionListRendererVideoAdapter(
            this@VideoMixDetailActivity, this@VideoMixDetailActivity,
        )
        mBinding.rvPlaylist.layoutManager =
            GridLayoutManager(this, resources.getInteger(R.integer.grid_size))
        mBinding.rvPlaylist.adapter = sectionListRendererAdapter

        youtubeUserDataViewModel.youtubeWatchNextVideoSuccess.observe(
            this,
        ) { sectionListRendererBean: ArrayList<ResultItem>? ->
            if (sectionListRendererBean != null && sectionListRendererBean.isNotEmpty()) {
                try {
                } catch (e: Exception) {

                }
            }
        }
        // Retry requests the watch-next data for the raw playlist URL through
        // YoutubeiNextResponse, passing false.
        mBinding.btnRetry.setOnClickListener {

            YoutubeiNextResponse(
                commonServiceViewModel
            ).getColumnWatchNextResult(
                this@VideoMixDetailActivity,
                youtubeUserDataViewModel, playlistURL, false
            )
        }
        // The first request appends pbj=1 to the URL; the observer is added afterwards, and
        // LiveData still hands it the latest value when it becomes active.
        youtubeUserDataViewModel.getColumnWatchNextResult(playlistURL + "&pbj=1")
        youtubeUserDataViewModel.youtubeColumnWatchNextResultSuccess.observe(
            this,
        ) { jsonObject: JSONObject? ->
            if (jsonObject != null) {
                // The raw response is cached so onResume can rebuild the history list if it is
                // empty; onDestroy removes it.
                sharedPreferences.edit().putString("VideoMixDetailActivity", jsonObject.toString()).apply()
                // runCatching swallows any parse failure, which leaves the progress bar showing
                // and the download button hidden.
                runCatching {


                    val videos = getAllWatchNextVideo(jsonObject)
                    if (videos.isNotEmpty()) {
                        // The parsed videos replace the shared history, and the first one becomes
                        // item; videoIndex keeps its value, which is 0 on first load.
                        VideoHistoryManager.historyList = videos
                        item = videos[0]
                        // If the player is already ready, its title and previous and next actions
                        // are refreshed for the new list; otherwise onReady sets them up later.
                        defaultPlayerUiController?.run {
                            item.let {
                                this.setVideoTitle(it.title)
                                videoHistoryManager()
                            }
                        }
                        // Runs on the main thread inside lifecycleScope, so the view and click
                        // listener updates below are allowed.
                        lifecycleScope.launch {
                            // Cached stream URLs older than an hour are dropped
                            if (item.creationTime < System.currentTimeMillis() - 3600000) {
                                item.urls = ""
                            }
                            // Each click reads item at that moment, so it downloads whichever
                            // video is playing.
                            mBinding.btnDownload.setOnClickListener {
                                lifecycleScope.launch {
                                    // The download item is built on the IO dispatcher and queued
                                    // back on the main thread.
                                    val downloadItem: DownloadItem = withContext(Dispatchers.IO) {
                                        downloadViewModel.createDownloadItemFromResult(
                                            item,
                                            givenType = DownloadViewModel.Type.video,
                                        )
                                    }
                                    downloadViewModel.queueDownloads(listOf(downloadItem))
                                }
                            }
                            setupTitleAndAuthor()
                        }

                    }
                    // The adapter rows are built from the whole response rather than from videos;
                    // the +2 and -2 offsets used elsewhere depend on the first video being at row
                    // 2.
                    sectionListRendererAdapter!!.data =
                        SectionListRendererBean.createColumnWatchNextResult(
                            jsonObject, this,
                        )
                    sectionListRendererAdapter!!.notifyDataSetChanged()
                    // The progress bar is hidden and the download button shown only after a
                    // successful parse.
                    mBinding.loadingProgressBar.visibility = View.GONE
                    mBinding.btnDownload.visibility = View.VISIBLE

                }
            }
        }
    }


    // The screen is set up in initView alone.
    override fun initData() {}
    override fun initObserver() {}
    override fun initViewListener() {}

    /** A video of the list (it sits two rows after its place in the history): play it. */
    override fun onClickResult(view: View, i: Int) {
        // Rows are two ahead of history indexes: row 5 plays history item 3, and rows 0 and 1 map
        // to negative indexes, where getOrNull returns null and the click is ignored.
        val item = VideoHistoryManager.historyList.getOrNull(i - 2) ?: return
        videoIndex = i - 2
        val selected = sectionListRendererAdapter!!.selectedPosition
        sectionListRendererAdapter!!.selectedPosition = i
        sectionListRendererAdapter!!.notifyItemChanged(selected)
        sectionListRendererAdapter!!.notifyItemChanged(i)
        playVideo(item)
    }

    /** A video's download mark: its download sheet. */
    override fun onClickDownLoad(view: View, i: Int) {
        // Uses the same row-to-index shift as onClickResult; rows without a video do nothing.
        VideoHistoryManager.historyList.getOrNull(i - 2)?.let { onButtonClick(it, DownloadViewModel.Type.video) }
    }

    /**
     * A long press opens the same download sheet as the download mark.
     */
    override fun onLongClickResult(view: View, i: Int) = onClickDownLoad(view, i)

    /** The download sheet of a video of the list (UiUtilClickListener 8). */
    fun onButtonClick(item: ResultItem, type: DownloadViewModel.Type) = buildShowDownloadSheet(item, type)

    /**
     * The sheet receives the item as a parcelable and the type as chosen by
     * downloadViewModel.getDownloadType for the video's URL; the tag names the shown dialog in the
     * fragment manager.
     */
    fun buildShowDownloadSheet(item: ResultItem, type: DownloadViewModel.Type) {
        val args = Bundle()
        args.putParcelable("result", item)
        args.putSerializable("type", downloadViewModel.getDownloadType(type, item.url))
        val bottomSheet: DownloadBottomSheetSimpleDialog = DownloadBottomSheetSimpleDialog()
        bottomSheet.setArguments(args)
        bottomSheet.show(supportFragmentManager, "DownloadBottomSheetSimpleDialog")
    }

    /**
     * In full screen, back only leaves full screen and flips isMatchParent; otherwise, or before
     * the controller exists, the activity finishes.
     */
    override fun onBackPressed() {
        defaultPlayerUiController?.let {
            if (it.isMatchParent) {
                it.exitFullScreen()
                it.isMatchParent = !it.isMatchParent
            } else {
                finish()
                super.onBackPressed()
            }
        } ?:finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and navigation bar colour are set before super.onCreate runs.
        ThemeUtil.updateTheme(this)
        window.navigationBarColor = SurfaceColors.SURFACE_2.getColor(this)
        super.onCreate(savedInstanceState)

        // The history list is shared outside this activity, so it is emptied here so no earlier
        // screen's videos appear before the new response arrives.
        VideoHistoryManager.historyList.clear()
    }



    override fun onDestroy() {
        super.onDestroy()
        mBinding.youtubePlayerView.release()
        // A null value removes the cached response, so a later screen does not restore this
        // playlist.
        sharedPreferences.edit().putString("VideoMixDetailActivity", null).apply()
    }

    /**
     * Rebuilds the history list from the cached response only when the list is empty and a
     * response was cached.
     */
    override fun onResume() {
        super.onResume()
        val sharedText = sharedPreferences.getString("VideoMixDetailActivity", null)
        //创建一个新列表，复制所有视频列表。
        val videoList = VideoHistoryManager.historyList.toList()
        if (videoList.isEmpty() && sharedText != null) {
            val jsonObject = JSONObject(sharedText)
            val videos = getAllWatchNextVideo(jsonObject)
            if (videos.isNotEmpty()) {
                VideoHistoryManager.historyList = videos
            }
        }
    }


    /**
     * Replaces item, refreshes the title, author and subtitle choice, then loads the video by the
     * ID taken from its URL; callers must set videoIndex and the adapter selection first.
     */
    fun playVideo(f: ResultItem) {
        item = f
        setupTitleAndAuthor()
        val sharedPrefs = getSharedPreferences("SubtitlePrefs", Context.MODE_PRIVATE)
        sharedPrefs.edit().putString("selectedSubtitle", "").apply()
        defaultPlayerUiController?.setVideoTitle(item.title)
        // loadOrCueVideo starts playback when the lifecycle is resumed and only cues the video
        // otherwise.
        youTubePlayer?.loadOrCueVideo(lifecycle, InfoUtil.getIDFromYoutubeURL(item.url), 0f)
        // Before onReady the controller is null, and videoHistoryManager would fail on it.
        if (defaultPlayerUiController != null) videoHistoryManager()
    }
    fun setupTitleAndAuthor() {
        mBinding.tvTitle.text = item.title ?: ""
        mBinding.tvAuthor.text = item.author?: ""
        // The author line is hidden for null, empty, or the literal text "null".
        mBinding.tvAuthor.visibility = if (item.author.isNullOrEmpty() || item.author.toString() == "null") View.GONE else View.VISIBLE
    }
    /**
     * Rebinds the player's previous and next actions from videoIndex: each one is enabled with a
     * normal icon when a neighbour exists, or disabled with a gray icon. The click handlers hold
     * the neighbour found now; after a click, playVideo calls this method again so they match the
     * new index.
     */
    fun videoHistoryManager(){
        val videoList = VideoHistoryManager.historyList
        val currentPosition = videoIndex
        var previousVideo: ResultItem? = null
        var nextVideo: ResultItem? = null

        // At index 0 there is no previous video, so the left action stays disabled.
        if (VideoHistoryManager.historyList.isNotEmpty() && currentPosition != 0) {
            previousVideo = VideoHistoryManager.historyList[currentPosition - 1]
        }
        if (previousVideo != null) {
            defaultPlayerUiController!!.customActionLeft.isClickable = true
            val drawable = ContextCompat.getDrawable(this@VideoMixDetailActivity, R.drawable.ic_previous)
            defaultPlayerUiController!!.customActionLeft.setImageDrawable(drawable)
            defaultPlayerUiController!!.customActionLeft.setOnClickListener {
                // The index moves before playVideo so its call to videoHistoryManager works from
                // the new position.
                --videoIndex
                val selectedPosition = sectionListRendererAdapter!!.selectedPosition
                sectionListRendererAdapter!!.selectedPosition =
                    videoIndex + 2
                sectionListRendererAdapter!!.notifyItemChanged(selectedPosition)
                sectionListRendererAdapter!!.notifyItemChanged(
                    sectionListRendererAdapter!!.selectedPosition,
                )
                // The current URL is read before playVideo replaces item, so the event receives
                // both the old and the new video.
                val currentUrl = item.url ?: ""
                playVideo(previousVideo)
                FirebaseUtils.previousVideoEvent(
                    currentUrl,
                    previousVideo.url ?: ""
                )
            }
        } else {
            defaultPlayerUiController!!.customActionLeft.isClickable = false
            val drawable = ContextCompat.getDrawable(this@VideoMixDetailActivity, R.drawable.ic_previous_gray)
            defaultPlayerUiController!!.customActionLeft.setImageDrawable(drawable)
        }
        val nextVideoIndex = videoIndex
        // Next exists only below the last index: with five videos, index 3 enables it for item 4,
        // and index 4 disables it.
        if (VideoHistoryManager.historyList.isNotEmpty() && nextVideoIndex < VideoHistoryManager.historyList.size - 1) {
            nextVideo = VideoHistoryManager.historyList[nextVideoIndex + 1]
        }
        if (nextVideo != null) {
            defaultPlayerUiController!!.customActionRight.isClickable = true
            val drawable = ContextCompat.getDrawable(this@VideoMixDetailActivity, R.drawable.ic_next)
            defaultPlayerUiController!!.customActionRight.setImageDrawable(drawable)
            defaultPlayerUiController!!.customActionRight.setOnClickListener {
                // Same order as the previous action: move the index, redraw the old and new rows,
                // then play.
                ++videoIndex
                val selectedPosition = sectionListRendererAdapter!!.selectedPosition
                sectionListRendererAdapter!!.selectedPosition = videoIndex + 2
                sectionListRendererAdapter!!.notifyItemChanged(selectedPosition)
                sectionListRendererAdapter!!.notifyItemChanged(
                    sectionListRendererAdapter!!.selectedPosition,
                )
                val currentUrl = item.url ?: ""
                playVideo(nextVideo)
                FirebaseUtils.nextVideoEvent(
                    currentUrl,
                    nextVideo.url ?: ""
                )
            }
        } else {
            defaultPlayerUiController!!.customActionRight.isClickable = false
            val drawable = ContextCompat.getDrawable(this@VideoMixDetailActivity, R.drawable.ic_next_gray)
            defaultPlayerUiController!!.customActionRight.setImageDrawable(drawable)
        }
    }
}
