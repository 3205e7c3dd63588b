/*
 * Shows one video's details: it reads the ResultItem passed in the intent, loads its thumbnail,
 * plays it in an embedded YouTube player, fills an up-next grid and opens a download sheet.
 * initView gets the item and the view models and wires the observers. initViewListener then starts
 * the watched-video request and initializes the player with a VideoDetailPlayerListener, which
 * calls back into this activity's public fields and into playVideo. playVideo switches the current
 * item in place, pushing to or popping from the history in VideoHistoryManager, which onCreate
 * empties on every launch. defaultPlayerUiController and youTubePlayer stay null until the player
 * reports ready.
 */
package com.ixriro.iflydownandroid.ui.video

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.base.http.BaseRetrofitClient
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.database.viewmodel.YoutubeUserDataViewModel
import com.ixriro.iflydownandroid.databinding.ActivityVideoDetailsBinding
import com.ixriro.iflydownandroid.manager.VideoHistoryManager
import com.ixriro.iflydownandroid.player.ui.DefaultPlayerUiController
import com.ixriro.iflydownandroid.ui.adapter.HomeResultAdapter
import com.ixriro.iflydownandroid.ui.dialog.LoadingDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.InfoUtil
import com.ixriro.iflydownandroid.util.ThemeUtil
import com.ixriro.iflydownandroid.util.UiUtil
import com.google.android.material.elevation.SurfaceColors
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * HomeResultAdapter is built with this activity as its click listener.
 */
class VideoDetailActivity : BaseDBActivity<ActivityVideoDetailsBinding>(), HomeResultAdapter.OnItemClickListener {

    /**
     * The video being shown; playVideo replaces it, and the player listener reads its url when an
     * error sends the user to the main screen.
     */
    lateinit var item: ResultItem
    lateinit var infoUtil: InfoUtil
    /**
     * Item handed to the download sheet; each download click sets it from item, and the
     * format-query observer gives it fresh formats.
     */
    lateinit var nextItem: ResultItem
    lateinit var commonServiceViewModel: CommonServiceViewModel
    lateinit var youtubeUserDataViewModel: YoutubeUserDataViewModel
    var homeAdapter: HomeResultAdapter? = null
    var resultsList: MutableList<ResultItem>? = null
    lateinit var downloadViewModel: DownloadViewModel
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Written by the player listener on each quality change, as the enum's string form.
     */
    var mPlaybackQuality: String? = null
    var youTubePlayer: YouTubePlayer? = null
    /**
     * Caption data parsed by the player listener; null when the player reported none, and the
     * subtitle button is enabled only when both are non-null.
     */
    var firstCaptionLanguageJSONObject: JSONObject? = null
    var translationLanguageJsonArray: JSONArray? = null
    /**
     * Created in the listener's onReady, so code that uses it with !! throws if it runs before the
     * player is ready.
     */
    var defaultPlayerUiController: DefaultPlayerUiController? = null

    /**
     * initViewListener relies on infoUtil, the view models and item being set here. Without a
     * "result" extra the activity finishes and returns before anything else is set up.
     */
    override fun initView(root: View) {

        @Suppress("DEPRECATION")
        item = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("result", ResultItem::class.java)
        } else {
            intent.getParcelableExtra("result")
        }) ?: run {
            finish()
            return
        }

        @Suppress("DEPRECATION")
        val downloadItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("downloadItem", DownloadItem::class.java)
        } else {
            intent.getParcelableExtra("downloadItem")
        })

        setupTitleAndAuthor()
        infoUtil = InfoUtil(this)
        Glide.with(this).load(BaseRetrofitClient.serverUrl("https://i.ytimg.com/vi/" + infoUtil.getIDFromYoutubeURL(item.url) + "/maxresdefault.jpg")).into(mBinding.youtubeThumbnail)

        commonServiceViewModel = ViewModelProvider(this).get(CommonServiceViewModel::class.java)
        youtubeUserDataViewModel = ViewModelProvider(this).get(YoutubeUserDataViewModel::class.java)
        downloadViewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)
        val resultViewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // Clear the cached urls of items older than one hour.
        if(item.creationTime < System.currentTimeMillis() - 3600000){
            // Example: an item created 3,600,001 ms ago gets its urls emptied, while one created
            // 3,599,999 ms ago keeps them.
            item.urls = ""
        }

        binding_btnDownloadPlaceholder()

        // Answers a format query for the download sheet, and the loading dialog is closed first
        // even when the result is missing. If no download click has set nextItem yet, reading it
        // throws, and the catch shows the same error toast as a null result.
        commonServiceViewModel.queryYoutubeiForDownloadSheetSuccess.observe(this) { youtubeiResult ->

            try {
                (supportFragmentManager.findFragmentByTag("Loading") as LoadingDialog?)?.dismiss()
            } catch (e: Exception) {
                e.message
            }
            try {
                if (youtubeiResult != null) {
                    nextItem.formats = youtubeiResult.formats
                    buildShowDownloadSheet(nextItem, DownloadViewModel.Type.video)
                } else {
                    ToastUtils.showShort(getString(R.string.error_updating_formats))
                }
            } catch (_: Exception) {
                ToastUtils.showShort(getString(R.string.error_updating_formats))
            }
        }


        homeAdapter = HomeResultAdapter(this, this)
        mBinding.upNextRecyclerview.layoutManager =
            GridLayoutManager(this, resources.getInteger(R.integer.grid_size))
        mBinding.upNextRecyclerview.adapter = homeAdapter
        resultsList = mutableListOf()
        // An empty or null list, or any exception while applying it, shows the retry layout
        // instead of the grid; otherwise the grid becomes visible and the spinner and error layout
        // are hidden.
        youtubeUserDataViewModel.youtubeWatchNextVideoSuccess.observe(this) {
            try {
                if (it.isNullOrEmpty()) {
                    showRetry()
                } else {
                    resultsList = it
                    homeAdapter!!.submitList(it)
                    homeAdapter!!.notifyDataSetChanged()
                    mBinding.loadingProgressBar.visibility = View.GONE
                    mBinding.errorLayout.visibility = View.GONE
                    mBinding.upNextRecyclerview.visibility = View.VISIBLE
                }
            } catch (_: Exception) {
                showRetry()
            }
        }

        // Retrying repeats the request initViewListener makes for the current item, and the
        // observer above handles the answer.
        mBinding.btnRetry.setOnClickListener {
            showLoadingUpNext()
            youtubeUserDataViewModel.updateWatchedVideo(item.url + "&pbj=1")
        }
    }

    private fun binding_btnDownloadPlaceholder() {
        mBinding.btnDownload.setOnClickListener {
            nextItem = item
            // Ignore clicks that follow the previous one within 500 ms.
            val currentTime = System.currentTimeMillis()
            // UiUtil.lastClickTime is updated even for ignored clicks, so steady tapping keeps
            // extending the window: clicks at 0, 400 and 800 ms open the sheet only once, because
            // each gap is 400 ms.
            val shouldRun = currentTime - UiUtil.lastClickTime >= 500L
            UiUtil.lastClickTime = currentTime
            if (shouldRun) {

                buildShowDownloadSheet(nextItem, DownloadViewModel.Type.video)
            }
        }
    }

    override fun initData() {}
    override fun initObserver() {}
    /**
     * Starts the up-next request, clears any saved subtitle choice and initializes the player with
     * controls set to 0, so the listener can install its own UI in onReady. The lifecycle observer
     * added here is removed in onDestroy.
     */
    override fun initViewListener() {

        youtubeUserDataViewModel.updateWatchedVideo(item.url + "&pbj=1")

        val videoId = infoUtil.getIDFromYoutubeURL(item.url)
        val title = item.title
        lifecycle.addObserver(mBinding.youtubePlayerView)

        val sharedPrefs = getSharedPreferences("SubtitlePrefs", MODE_PRIVATE)
        with(sharedPrefs.edit()) {
            putString("selectedSubtitle", "")
            apply()
        }

        // classId 0 makes the listener cast its activity to VideoDetailActivity.
        val youTubePlayerListener = VideoDetailPlayerListener(this, title, videoId, 0)

        val options = IFramePlayerOptions.Builder().controls(0).build()
        mBinding.youtubePlayerView.initialize(youTubePlayerListener, options)

        FirebaseUtils.playVideoEvent(item.url ?: "")
    }

    /**
     * Switches to another video without starting a new activity. When back is false, the item
     * being left is appended to history unless its url equals the last entry's, so pressing next
     * twice from the same video stores it once. When back is true, the last history entry, the one
     * being returned to, is removed. History must change before this.item is replaced, because the
     * forward branch records the old item.
     */
    fun playVideo(item: ResultItem, back: Boolean) {
        if (!back) {
            val videoHistoryList = VideoHistoryManager.historyList
            videoHistoryList.apply {
                val resultItem = this@VideoDetailActivity.item
                try {
                    if (videoHistoryList.isEmpty()) {
                        add(resultItem)
                    } else if (resultItem.url != videoHistoryList.last().url) {
                        add(resultItem)
                    }
                } catch (e: Exception) {
                    add(resultItem)
                }
            }
        } else {
            if (VideoHistoryManager.historyList.isNotEmpty()) {
                val videoHistoryList = VideoHistoryManager.historyList
                val resultItem = videoHistoryList.removeAt(videoHistoryList.size - 1)
            }
        }

        this.item = item
        setupTitleAndAuthor()

        //如果有字幕先将字幕清除
        val sharedPrefs = getSharedPreferences("SubtitlePrefs", MODE_PRIVATE)
        with(sharedPrefs.edit()) {
            putString("selectedSubtitle", "")
            apply()
        }

        this.youtubeUserDataViewModel.updateWatchedVideo(this.item.url + "&pbj=1")
        val title = this.item.title
        // playVideo throws if called before onReady has created the controller.
        defaultPlayerUiController!!.setVideoTitle(title)
        this.youTubePlayer?.loadOrCueVideo(this.lifecycle, infoUtil.getIDFromYoutubeURL(this.item.url))

        // Both buttons stay grayed and unclickable until youtubeNextVideoSuccess emits again,
        // where the listener re-enables them for the new video.
        defaultPlayerUiController!!.customActionLeft.isClickable = false
        defaultPlayerUiController!!.customActionLeft.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_previous_gray))
        defaultPlayerUiController!!.customActionRight.isClickable = false
        defaultPlayerUiController!!.customActionRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_gray))
        showLoadingUpNext()
    }

    /**
     * Hides the author line when it is null, empty or the literal text "null".
     */
    fun setupTitleAndAuthor() {
        mBinding.tvTitle.text = item.title ?: ""
        mBinding.tvAuthor.text = item.author ?: ""
        mBinding.tvAuthor.visibility = if (item.author.isNullOrEmpty() || item.author == "null") View.GONE else View.VISIBLE
    }

    /**
     * The sheet receives the item under "result" and, under "type", what
     * downloadViewModel.getDownloadType returns for the requested type and the item's url.
     */
    fun buildShowDownloadSheet(resultItem: ResultItem, type: DownloadViewModel.Type) {
        val bundle = Bundle()
        bundle.putParcelable("result", resultItem)
        bundle.putSerializable("type", downloadViewModel.getDownloadType(type, resultItem.url))
        val downloadBottomSheetFragment = DownloadBottomSheetSimpleDialog()
        downloadBottomSheetFragment.arguments = bundle
        downloadBottomSheetFragment.show(this.supportFragmentManager, "DownloadBottomSheetSimpleDialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showLoadingUpNext() {
        try {
            mBinding.loadingProgressBar.visibility = View.VISIBLE
            mBinding.errorLayout.visibility = View.GONE
            mBinding.upNextRecyclerview.visibility = View.GONE
            mBinding.upNextRecyclerview.scrollToPosition(0)
            resultsList = mutableListOf()
            homeAdapter!!.submitList(resultsList)
            homeAdapter!!.notifyDataSetChanged()
        } catch (_: Exception) {
            showRetry()
        }
    }

    fun showRetry(){
        mBinding.loadingProgressBar.visibility = View.GONE
        mBinding.errorLayout.visibility = View.VISIBLE
        mBinding.upNextRecyclerview.visibility = View.GONE
        resultsList = mutableListOf()
        homeAdapter!!.submitList(resultsList)
        homeAdapter!!.notifyDataSetChanged()
    }

    private suspend fun queueDownloadItem(type: DownloadViewModel.Type) {
        val item = withContext(Dispatchers.IO) {
            downloadViewModel.createDownloadItemFromResult(
                result = this@VideoDetailActivity.item,
                type = type
            )
        }
        downloadViewModel.queueDownloads(listOf(item))
    }

    /**
     * The theme is applied before super.onCreate. Clearing the shared history means each launch
     * starts with no previous video.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtil.updateTheme(this)
        window.navigationBarColor = SurfaceColors.SURFACE_2.getColor(this)
        super.onCreate(savedInstanceState)
        VideoHistoryManager.historyList.clear()
    }

    /**
     * Releases the player view and detaches the lifecycle observer added in initViewListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.youtubePlayerView.release()
        lifecycle.removeObserver(mBinding.youtubePlayerView)
    }

    /**
     * While the player fills the screen, back only leaves full screen. Before the player is ready
     * there is no controller, and back closes the activity.
     */
    override fun onBackPressed() {
        defaultPlayerUiController?.let {
            if (it.isMatchParent) {
                it.exitFullScreen()
                (it.isMatchParent) = false
            } else {
                finish()
                super.onBackPressed()
            }
        } ?: finish()
    }

}
