/*
 * Shows one downloaded history entry, passed in the "history" intent extra, and plays its local
 * file with the GSY player: video items use videoView and all other types use audioView. initView
 * fills the header and the embedded item card from that entry. It also observes WorkManager work
 * tagged "conversion", so the card shows MP3 conversion progress. The toolbar menu starts that
 * conversion, removes the entry through a dialog, or opens the trimmer; a successful trim result
 * is stored as a new history row. historyItem is set only in initView, and the player, menu and
 * trim-result code all read it afterwards.
 */
package com.ixriro.iflydownandroid.ui.video

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.blankj.utilcode.util.LogUtils
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.HistoryViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.databinding.ActivityLoacalVideoDetailsBinding
import com.ixriro.iflydownandroid.player.model.SwitchVideoModel
import com.ixriro.iflydownandroid.ui.adapter.PlaylistAdapter
import com.ixriro.iflydownandroid.ui.trimmer.VideoTrimRequest
import com.ixriro.iflydownandroid.util.FileUtil
import com.ixriro.iflydownandroid.util.getUserDeviceFlag
import com.ixriro.iflydownandroid.ui.trimmer.ActVideoTrimmer
import com.ixriro.iflydownandroid.ui.trimmer.util.TrimType
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.InfoUtil
import com.ixriro.iflydownandroid.util.ThemeUtil
import com.ixriro.iflydownandroid.util.UiUtil
import com.google.android.material.elevation.SurfaceColors
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The overridden init hooks come from BaseDBActivity; only initView and initViewListener do any
 * work here.
 */
class LocalVideoDetailActivity : BaseDBActivity<ActivityLoacalVideoDetailsBinding>() {
    /**
     * Assigned only when the intent carries a HistoryItem. Every later method reads it, so any of
     * them running without that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var historyItem: HistoryItem
    /**
     * Holds the default preferences; initView reads the "hide_thumbnails" set from them.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Used here to look up an existing output path, start the MP3 conversion, delete the entry and
     * insert trimmed copies.
     */
    lateinit var historyViewModel: HistoryViewModel


    override fun initView(root: View) {
        val item: HistoryItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<HistoryItem>("history")
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<HistoryItem>("history")
            }

        // Without an entry there is nothing to show, so the screen closes and returns before any
        // lateinit field is touched.
        if (item == null) {
            finish()
            return
        }
        historyItem = item
        val infoUtil = InfoUtil(this)
        val sharedViewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)
        val resultViewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        val fm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        this.sharedPreferences = sharedPreferences
        mBinding.tvTitle.text = historyItem.title ?: ""
        mBinding.tvAuthor.text = historyItem.author ?: ""
        // The author line is hidden when the author is null, empty, or the literal text "null".
        mBinding.tvAuthor.isVisible =
            !(historyItem.author.isNullOrEmpty() or (historyItem.author == "null"))
        val cal = Calendar.getInstance()
        // The stored time is in seconds and Calendar expects milliseconds, so for example 90
        // becomes 90000.
        cal.timeInMillis = historyItem.time * 1000L
        // The date shown is the item's stored download time, laid out by the locale's best pattern for day, short
        // month, year, hour and minute.
        mBinding.tvDate.text = SimpleDateFormat(
            DateFormat.getBestDateTimePattern(
                Locale.getDefault(),
                "ddMMMyyyy - HHmm"
            ), Locale.getDefault()
        ).format(cal.time)
        val file: File = File(historyItem!!.downloadPath)
        when (historyItem.type) {
            DownloadViewModel.Type.audio -> {}
            else -> {}
        }
        // A non-empty container shows the real file's extension when the file exists (for example
        // "clip.mp4" gives "MP4"), else the stored containerStr in upper case. An empty container
        // hides the label.
        if (historyItem.format.container != "") mBinding.tvType.text =
            if (file.exists()) file.extension.uppercase() else historyItem.format.containerStr.uppercase() else mBinding.tvType.visibility =
            View.GONE
        // The format note is hidden both when it is "?" and when it is empty; otherwise
        // formatNoteStr is shown.
        if (historyItem.format.format_note != "?") if (historyItem.format.format_note != "") mBinding.tvFormatNode.text =
            historyItem.format.formatNoteStr else mBinding.tvFormatNode.visibility =
            View.GONE else mBinding.tvFormatNode.visibility =
            View.GONE
        val rawSize = FileUtil.convertFileSize(historyItem.format.filesize)
        // An unknown size may come back as "?" or null. Both become an empty string, which hides
        // the size view.
        val size = if (rawSize == "?") "" else rawSize ?: ""
        mBinding.tvSize.apply {
            isVisible = size.isNotEmpty()
            text = size
        }
        setSupportActionBar(mBinding.toolbar)

        // holder and holderInfo both point at the same included item layout.
        val holder = mBinding.item
        val holderInfo = mBinding.item
        val thumbnailImageView = holder.imageView
        val handler = Handler(Looper.getMainLooper())
        val hideThumbnail = sharedPreferences.getStringSet("hide_thumbnails", setOf())

        // When the "hide_thumbnails" set contains "queue", the thumbnail is cleared instead of
        // loaded.
        if (!hideThumbnail!!.contains("queue")) {
            val thumb = historyItem.thumb
            if (!thumb.isNullOrEmpty()) // Load the thumbnail through the main-thread handler
                handler.post(PlaylistAdapter.ThumbnailLoader(thumb, thumbnailImageView,1))
            else handler.post(PlaylistAdapter.ThumbnailClearer(thumbnailImageView,1))
            // Lays a faint black tint (alpha 20 of 255) over the thumbnail.
            thumbnailImageView.setColorFilter(Color.argb(20, 0, 0, 0))
        } else handler.post(PlaylistAdapter.ThumbnailClearer(thumbnailImageView,2))

        // Only titles longer than 100 characters are cut, and then to 40 characters plus "...". A
        // 120-character title becomes 43 characters, while one of 80 stays whole. An empty title
        // falls back to the URL.
        holderInfo.title.text = historyItem.title.let {
            if (it.length > 100) it.substring(0, 40) + "..."
            else it

        }.let {
            if (it.isEmpty()) historyItem.url
            else it
        }
        holderInfo.author.text = historyItem.author

        holderInfo.duration.apply {
            // The duration is hidden when empty or when it holds the marker "-1".
            if (historyItem.duration.isNotEmpty() && historyItem.duration != "-1"
            ) text = historyItem.duration
            else visibility = View.GONE
        }
        val progressBar = holder.progress
        val tvProgress = holder.tvProgress
        val tv_hint = holder.hint
        tv_hint.text = getString(R.string.text_converting)

        // Finished conversion work is pruned first; conversions still running are left to
        // complete.
        WorkManager.getInstance(this).pruneWork()

        // The query matches every work request tagged "conversion", not only one started from this
        // screen, so any running conversion drives this card.
        val workInfos: LiveData<List<WorkInfo>> =
            WorkManager.getInstance(this).getWorkInfosByTagLiveData("conversion")
        workInfos.observe(this) { workInfo ->
            for (info in workInfo) {
                if (info.state == WorkInfo.State.RUNNING) {
                    // Progress is read from the "progress" key, defaulting to 0; a value of 45
                    // sets the bar to 45 and the text to "45%".
                    val progress = info.progress.getInt("progress", 0)
                    runOnUiThread {
                        progressBar.progress = progress
                        tvProgress.text = "$progress%"
                        tv_hint.text = getString(R.string.text_converting)
                    }
                } else if (info.state == WorkInfo.State.SUCCEEDED) {

                    // On success the card is hidden and the convert item, disabled when the job
                    // was started, is enabled again. Cancelling by tag then stops any other work
                    // still queued under "conversion".
                    mBinding.item.activeDownloadCardView.visibility = View.GONE

                    mBinding.toolbar.menu.findItem(R.id.tv_convert).isEnabled = true

                    WorkManager.getInstance(this).cancelAllWorkByTag("conversion")
                }
            }
        }

        // The card only reports conversion here, so its start/stop and delete controls stay
        // hidden.
        holder.ivStartOrStop.visibility = View.GONE
        holder.ivDelete.visibility = View.GONE

        try {

            // Only the video type gets the video player; every other type goes to the audio
            // player. Both read downloadPath, and an exception from either setup is swallowed, so
            // initView still returns normally.
            when {
                historyItem.type == DownloadViewModel.Type.video -> {
                    val filePath = historyItem.downloadPath
                    setupVideoPlayer(filePath)
                }

                else -> {
                    val filePath = historyItem.downloadPath
                    setupAudioPlayer(filePath)

                }
            }


        } catch (e: Exception) {

        }

    }

    override fun initViewListener() {
        // The second toolbar's navigation icon closes the screen.
        mBinding.toolbar2.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initObserver() {

    }

    override fun initData() {


    }



    override fun onBackPressed() {
        // While the player is in window fullscreen, back only leaves fullscreen; the activity
        // handles back only otherwise.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and navigation bar colour are applied before super.onCreate so they are in force
        // for whatever views the superclass creates.
        ThemeUtil.updateTheme(this)
        window.navigationBarColor =
            SurfaceColors.SURFACE_2.getColor(this)

        super.onCreate(savedInstanceState)

    }

    override fun onPause() {
        super.onPause()
        // The player manager is process-wide, so pause is forwarded only when some player has
        // registered a listener.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume is forwarded the same way, only when a listener exists.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume()
        }
    }

    /**
     * Releases any earlier player and swaps the visible views before building the options into
     * audioView. The URL is the local file path, rotation and size-based fullscreen are off, and
     * the cover comes from the thumbnail with a dark placeholder.
     */
    fun setupAudioPlayer(url: String) {



        GSYVideoManager.releaseAllVideos()
        mBinding.videoView.visibility = View.INVISIBLE
        mBinding.audioView.visibility = View.VISIBLE
        mBinding.audioView.apply {

            loadCoverImage(R.drawable.ic_launcher_background_dark, historyItem.thumb)

        }
        val view = mBinding.audioView
        var theSource = url

        val gsyVideoOption = GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(theSource)
            .setCacheWithPlay(false)
            .setVideoTitle(historyItem.title)
            .setVideoAllCallBack(object : NULLCallback() {
                override fun onClickStartError(url: String, vararg objects: Any?) {
                    super.onClickStartError(url, *objects)

                }

                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)

                }


                override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)

                }
            }).build(view)
        mBinding.videoView.titleTextView.visibility = View.VISIBLE
        mBinding.videoView.backButton.visibility = View.VISIBLE
        // Back on the audio view goes through onBackPressed, so leaving fullscreen is handled
        // first.
        mBinding.audioView.backButton.setOnClickListener { onBackPressed() }
        // Playback starts as soon as the screen opens.
        mBinding.audioView.startPlayLogic()

    }

    /**
     * Logs a play event carrying the device flag, the time and the file path, ignoring any logging
     * failure, and then builds the video player for that path.
     */
    fun setupVideoPlayer(filePath:String?) {
        try {
            val bundle = Bundle()
            bundle.putString("user_flag", getUserDeviceFlag())
            bundle.putString("action_time", FirebaseUtils.getCurrentTime())
            bundle.putString("download_url", filePath ?: "")
            FirebaseUtils.filebaseAnalytics.logEvent("ifly_play_local_video", bundle)
        }catch (e : Exception){

        }
        // Releasing first keeps the shared manager bound to one player at a time.
        GSYVideoManager.releaseAllVideos()
        mBinding.audioView.visibility = View.INVISIBLE
        mBinding.videoView.visibility = View.VISIBLE


        mBinding.videoView.apply {

            loadCoverImage(R.drawable.ic_launcher_background_dark, historyItem.thumb)
            val view = this
            view.setOnlineVideo(false)
            var source = filePath
            // Unlike audio, video rotates automatically, locks landscape in fullscreen, animates
            // fullscreen and releases when audio focus is lost. The play tag ties the player to
            // this screen.
            val gsyVideoOption = GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setIsTouchWigetFull(true)
                .setRotateViewAuto(true)
                .setPlayTag("LocalVideoDetailActivity")
                .setLockLand(true)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setUrl(source)
                .setCacheWithPlay(false)
                .setVideoTitle(historyItem.title)
                .setReleaseWhenLossAudio(true)
                .setVideoAllCallBack(object : NULLCallback() {
                    override fun onClickStartError(url: String, vararg objects: Any?) {
                        super.onClickStartError(url, *objects)
                    }

                    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)

                    }


                    override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                        super.onEnterFullscreen(url, *objects)

                    }
                }).build(view)
            view.setMTypeText(historyItem.format.format_note)

        }
        mBinding.videoView.titleTextView.visibility = View.VISIBLE

        mBinding.videoView.backButton.visibility = View.VISIBLE
        mBinding.videoView.backButton.setOnClickListener { onBackPressed() }
        // The manual fullscreen button shows both the action bar and the status bar, and keeps
        // definition switching off in fullscreen too.
        mBinding.videoView.fullscreenButton.setOnClickListener {
            mBinding.videoView.startWindowFullscreen(this, true, true)
            mBinding.videoView.definitionTextView.isEnabled = false
        }

        // The list receives this file's entry, named by its format note. The loop then selects the
        // first entry named "720p", ignoring case. If that entry sits at index 0, mSourcePosition
        // becomes 0; with no match, the position is left unchanged.
        val mSwitchVideoModel = SwitchVideoModel(historyItem.format.format_note, filePath)
        mBinding.videoView.mUrlList.add(mSwitchVideoModel)

        // Select the first "720p" source if one is present
        for (i in 0 until mBinding.videoView.mUrlList!!.size) {
            val model = mBinding.videoView.mUrlList!![i]
            val name = model.getName()
            if ("720p".equals(name, ignoreCase = true)) {
                mBinding.videoView.mSourcePosition = i
                break
            }
        }

        // Definition switching stays off in the normal view too.
        mBinding.videoView.definitionTextView.isEnabled = false

        mBinding.videoView.startPlayLogic()

    }
    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires. It handles the trimmer's result.
     */
    val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == RESULT_OK) {
            val mData = result.data

            if(mData == null){
                LogUtils.v( "videoTrimResultLauncher data is null" )
                return@registerForActivityResult
            }

            // The trimmed path arrives as a string, passes through Uri and back to a string to
            // build the File. A missing file leaves the size at 0.
            val uri = Uri.parse(mData.getStringExtra("trimmed_video_path"))
            LogUtils.d("LocalVideoDetailActivity", "Trimmed path:: $uri")
            val file = File(uri.toString())
            var fl = 0L

            if (file.exists()) {
                fl = file.length()
            }

            // apply changes the current entry's own format object, so this entry and the new row
            // share the updated filesize.
            val historyItemTrim = historyItem.format.apply { filesize = fl }
            val title = mData.getStringExtra("trim_video_title")

            // The trimmed length arrives in seconds. 3725 gives 1 hour, 125 remaining, 2 minutes
            // and 5 seconds, formatted as "1:02:05". 125 gives "2:05", and 42 gives "0:42".
            val timeInSeconds = mData.getLongExtra("trim_video_time", 0L)

            val hours = timeInSeconds / 3600
            val remainingSeconds = timeInSeconds - hours * 3600
            val minutes = remainingSeconds / 60
            val seconds = remainingSeconds - minutes * 60

            val duration = when {
                hours > 0 -> String.format("%d:%02d:%02d", hours, minutes, seconds)
                minutes > 0 -> String.format("%d:%02d", minutes, seconds)
                else -> String.format("0:%02d", seconds)
            }

            LogUtils.d("LocalVideoDetailActivity", "title: $title  === time: $duration")
            // The new row copies the source's URL, author, thumbnail, website, download id and
            // command. It takes the trimmer's title and duration, the video type, the current time
            // in seconds and the trimmed file's path.
            val historyItem2 = HistoryItem(
                id = 0,
                url = this.historyItem.url,
                title = title!!,
                author = this.historyItem.author,
                duration = duration,
                thumb = this.historyItem.thumb,
                type = DownloadViewModel.Type.video,
                time = System.currentTimeMillis() / 1000,
                downloadPath = uri.toString(),
                website = this.historyItem.website,
                format = historyItemTrim,
                downloadId = this.historyItem.downloadId,
                command = this.historyItem.command

            )
            historyViewModel.insert(historyItem2)
        } else {
            // Any result other than OK, such as a cancelled trim, is only logged.
            LogUtils.v( "videoTrimResultLauncher data is null" )
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.tv_convert) {
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The target is Downloads/iFlyDownPro/Audio/<title>.mp3, the title cleaned as the conversion
            // cleans it. If history already has that
            // path, no conversion is started and a toast is shown instead.
            val rootFolder = directory?.absolutePath  + File.separator + "iFlyDownPro" + File.separator + "Audio"
            // Each of \ / : * ? " < > | becomes an underscore, so the title a/b:c gives a_b_c.mp3.
            val filePath =
                File(rootFolder, historyItem.title.replace(Regex("[\\\\/:*?\"<>|]"), "_") + ".mp3").absolutePath
            // The history lookup runs on the IO dispatcher. runBlocking waits for
            // startVideoConversionMp3 to return before the Main dispatcher shows the progress card
            // and disables the item, so a double tap cannot start a second job.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    if (!historyViewModel.getPathHistory(filePath)) {
                        runBlocking {
                            historyViewModel.startVideoConversionMp3(historyItem)
                        }
                        launch(Dispatchers.Main) {
                            mBinding.item.activeDownloadCardView.visibility = View.VISIBLE
                            item.isEnabled = false
                        }
                    } else {
                        launch(Dispatchers.Main) {
                            Toast.makeText(
                                this@LocalVideoDetailActivity,
                                getString(R.string.text_file_exists),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            return true
        } else if (item.itemId == R.id.tv_remove_file) {
            // The dialog hands back the entry and the rfs flag for the delete. The screen then
            // logs a delete event, ignoring failures, and closes.
            UiUtil.showRemoveHistoryItemDialog(historyItem, this) { hi, rfs ->
                historyViewModel.delete(hi, rfs)
                val url = historyItem.url ?: ""
                try {
                    val bundle = Bundle()
                    bundle.putString("user_flag", getUserDeviceFlag())
                    bundle.putString("action_time", FirebaseUtils.getCurrentTime())
                    bundle.putString("download_url", url)
                    FirebaseUtils.filebaseAnalytics.logEvent("ifly_delete_video", bundle)
                }catch (e : Exception){

                }
                finish()
            }
            return true

        } else if (item.itemId == R.id.tv_vide_clip) {
            // The content URI uses the "<package>.fileprovider" authority, and getUriForFile
            // throws IllegalArgumentException for a path outside that provider's configured roots.
            val videoUri = FileProvider.getUriForFile(
                this,
                "$packageName.fileprovider",
                File(historyItem.downloadPath)
            )
            if (videoUri != null) {
                // The request must have a non-empty URI and a trim type other than
                // MIN_MAX_DURATION, or an exception is thrown. Its URI, title and options (the
                // options as Gson JSON) travel as extras to the trimmer through startForResult.
                val videoTrimRequest = VideoTrimRequest(videoUri.toString(), historyItem.title)
                videoTrimRequest.options.hideSeekBar = false
                videoTrimRequest.options.title = historyItem.title
                val requestUri = videoTrimRequest.videoUri
                if (requestUri == null) {
                    throw NullPointerException("VideoUri cannot be null.")
                }
                if (requestUri.isEmpty()) {
                    throw IllegalArgumentException("VideoUri cannot be empty")
                }
                if (videoTrimRequest.options.trimType == null) {
                    throw NullPointerException("TrimType cannot be null")
                }
                if (videoTrimRequest.options.trimType == TrimType.MIN_MAX_DURATION) {
                    throw IllegalArgumentException("Used trim type is TrimType.MIN_MAX_DURATION.Give the min and max duration")
                }
                val destinationActivity = ActVideoTrimmer::class.java
                val intent = Intent(this, destinationActivity)
                val options = Gson()
                val b = Bundle()
                b.putString("trim_video_uri", videoTrimRequest.videoUri)
                b.putString("trim_video_title", videoTrimRequest.title)
                b.putString("trim_video_option", options.toJson(videoTrimRequest.options))
                intent.putExtras(b)

                startForResult.launch(intent)
            } else {
                Toast.makeText(this, getString(R.string.text_video_clip_error), Toast.LENGTH_SHORT) .show()
            }
            return true

        }
        return super.onOptionsItemSelected(item)
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.video_details_menu, menu)
        // Convert and clip appear only for video entries and are hidden for every other type;
        // returning true lets the menu be shown.
        if(historyItem.type == DownloadViewModel.Type.video){
            menu?.findItem(R.id.tv_convert)?.isVisible =true

            menu?.findItem(R.id.tv_vide_clip)?.isVisible =true
        }
        else{
            menu?.findItem(R.id.tv_convert)?.isVisible =false
            menu?.findItem(R.id.tv_vide_clip)?.isVisible =false
        }


        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared player is released when the screen is destroyed, so playback does not outlive
        // it.
        GSYVideoManager.releaseAllVideos()
    }
}
