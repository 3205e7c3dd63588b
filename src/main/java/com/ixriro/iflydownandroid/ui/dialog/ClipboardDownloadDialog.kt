/*
 * Shows a card for a URL passed in the arguments. The card first displays the raw URL and its
 * host, then sorts the URL into a single YouTube video, a YouTube playlist or anything else. For
 * the first two it asks the view models for metadata; for anything else it hands the URL to the
 * browser screen. Results come back through LiveData observers registered in onCreate. Depending
 * on `type`, they either fill the card through updateUI or open a download or playlist-selection
 * dialog. onCreate must run before onCreateDialog, because `url`, `infoUtil` and the view models
 * are read there.
 */
package com.ixriro.iflydownandroid.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.ixriro.iflydownandroid.CommonRegex
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.database.viewmodel.YoutubeUserDataViewModel
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.SelectPlaylistItemsDialog
import com.ixriro.iflydownandroid.util.InfoUtil
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.Dispatchers
import java.net.URISyntaxException
import java.util.regex.Pattern
import com.ixriro.iflydownandroid.util.checkSting

class ClipboardDownloadDialog : DialogFragment() {
    var infoUtil: InfoUtil? = null
    lateinit var imageView: ShapeableImageView
    lateinit var downloadsTitle: TextView
    lateinit var downloadsUrl: TextView
    lateinit var downloadButton: TextView
    lateinit var url: String
    lateinit var commonServiceViewModel: CommonServiceViewModel
    /**
     * Chooses what happens when a result arrives: 1 opens playlist selection at once, 2 opens the
     * download sheet at once for a single video, and any other value (default 0) fills the card
     * and waits for a tap.
     */
    var type: Int = 0
    lateinit var resultViewModel: ResultViewModel
    lateinit var youtubeUserDataViewModel: YoutubeUserDataViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_download_layout)

        dialog.findViewById<ImageView>(R.id.customButton).setOnClickListener {
            if (isAdded && !childFragmentManager.isStateSaved)
                dismiss()
        }

        imageView = dialog.findViewById(R.id.downloads_image_view)
        downloadsTitle = dialog.findViewById(R.id.downloads_title)
        // Shows the whole URL as the title until updateUI replaces it with the video title.
        downloadsTitle.text = url
        downloadsUrl = dialog.findViewById(R.id.downloads_url)
        downloadsUrl.text = try {
            val host = if (url.startsWith("https://"))
                url.substringAfter("https://")
            else if (url.startsWith("http://"))
                url.substringAfter("http://")
            else
                url
            host.substringBefore("/")
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            "www.sample-app.example"
        }

        downloadButton = dialog.findViewById(R.id.download_button)
        var isSingleYoutube = false
        var isPlayList = false
        if ("[a-zA-z]+://[^\\s]*".toPattern().matcher(url).find()) {
            // Single video when any pattern in CommonRegex.singleYoutubeList finds a match
            // anywhere in the URL.
            CommonRegex.singleYoutubeList.any { Pattern.compile(it).matcher(url).find() }.also { isSingleYoutube = it }
            if (!isSingleYoutube) {
                // Checked only when the single-video test failed, so at most one flag is true.
                isPlayList =
                    (url.contains("youtube.") || url.contains("youtu.be.")) && url.contains("playlist?list=")
            }
        }
        when {
            // Requests start as soon as the dialog is built; the answers arrive in the observers
            // set up in onCreate.
            isPlayList -> {
                //获取播放列表中的视频
                youtubeUserDataViewModel.updatePlaylistWatchedVideo("$url&pbj=1")
            }
            isSingleYoutube -> {
                // infoUtil was set in onCreate, so the `!!` holds as long as onCreate ran first.
                val singleWatchedVideoId = infoUtil!!.getIDFromYoutubeURL(url)
                commonServiceViewModel.queryYoutubiById(singleWatchedVideoId, url)
            }
            else -> {
                //第三方网站浏览器中播放
                downloadButton.setOnClickListener {
                    startCommonWebViewActivity(url)
                }
            }
        }

        // Replaces any listener set above. For a playlist or single video, a tap sends the same
        // request again; otherwise it opens the browser screen. updateUI later replaces this
        // listener once data is shown.
        downloadButton.setOnClickListener {
            if (isPlayList) {
                //获取播放列表中的视频
                youtubeUserDataViewModel.updatePlaylistWatchedVideo("$url&pbj=1")
            } else if (isSingleYoutube) {
                val singleWatchedVideoId = infoUtil!!.getIDFromYoutubeURL(url)
                commonServiceViewModel.queryYoutubiById(singleWatchedVideoId, url)
            } else {
                //第三方网站浏览器中播放
                startCommonWebViewActivity(url)
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments `url` stays uninitialized and onCreateDialog throws; a missing "url"
        // key becomes the text "null" through toString.
        arguments?.also {
            url = it.getString("url").toString()
        }
        // Scoped to this fragment, so the view models and their LiveData live only as long as this
        // dialog.
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        youtubeUserDataViewModel = ViewModelProvider(this)[YoutubeUserDataViewModel::class.java]
        infoUtil = InfoUtil(requireContext())

        //解析youtube视频成功
        commonServiceViewModel.queryYoutubeiSuccess.observe(this) { resultItem ->
            dismissLoadingDialog()
            // A null item, a title for which checkSting returns true, or any exception thrown
            // while handling the item closes the dialog.
            try {
                if (resultItem == null) {
                    dismiss()
                    return@observe
                }
                when {
                    checkSting(resultItem.title) -> {
                        dismiss()
                        return@observe
                    }
                    // Type 2 skips the card and goes straight to the download sheet as a video,
                    // then closes this dialog.
                    type == 2 -> {
                        val downloadDialog = DownloadBottomSheetSimpleDialog()
                        val bundle = Bundle()
                        bundle.putParcelable("result", resultItem)
                        bundle.putSerializable("type", DownloadViewModel.Type.video)
                        downloadDialog.arguments = bundle
                        downloadDialog.show(parentFragmentManager, "downloadBottomSheetSimpleDialog")
                        dismiss()
                    }
                    else -> {
                        updateUI(resultItem, null)
                    }
                }
            } catch (e: Exception) {
                dismiss()
            }
        }

        //解析youtube播放列表成功
        youtubeUserDataViewModel.youtubePlaylistVideoSuccess.observe(this) { videoList ->
            dismissLoadingDialog()
            // An empty or null list closes the dialog. Type 1 opens playlist selection; other
            // types show the first item on the card and keep the whole list for the button.
            try {
                if (!videoList.isNullOrEmpty()) {
                    when (type) {
                        1 -> {
                            dismiss()
                            val dialog = SelectPlaylistItemsDialog()
                            val bundle = Bundle()
                            bundle.putParcelableArrayList("results", videoList)
                            bundle.putSerializable("type", DownloadViewModel.Type.video)
                            dialog.arguments = bundle
                            dialog.show(parentFragmentManager, "selectPlaylistItemsDialog")
                        }
                        else -> {
                            updateUI(videoList[0], videoList)
                        }
                    }
                } else {
                    dismiss()
                }

            } catch (e: Exception) {
                dismiss()
            }
        }

        // When the playlist fetch fails but still delivers items, they are handed to
        // parsePlayList, whose answer arrives in the observer below.
        youtubeUserDataViewModel.youtubePlaylistVideoFailed.observe(this) { videoList ->
            if (!videoList.isNullOrEmpty()) {
                resultViewModel.parsePlayList(videoList, false)
            }
        }

        resultViewModel.parsePlayListSuccess.observe(this) { videoList ->
            dismissLoadingDialog()
            try {
                // Acts only while this flag is true, then posts false so later emissions are
                // ignored until something sets it again.
                if (resultViewModel.nwePlaylistOrMixSearch.value == true) {
                    if (!videoList.isNullOrEmpty()) {
                        when (type) {
                            1 -> {
                                dismiss()
                                val dialog = SelectPlaylistItemsDialog()
                                val bundle = Bundle()
                                bundle.putParcelableArrayList("results", videoList)
                                bundle.putSerializable("type", DownloadViewModel.Type.video)
                                dialog.arguments = bundle
                                dialog.show(parentFragmentManager, "selectPlaylistItemsDialog")
                            }
                            else -> {
                                updateUI(videoList[0], videoList)
                            }
                        }
                    } else {
                        dismiss()
                    }
                    resultViewModel.nwePlaylistOrMixSearch.postValue(false)
                }
            } catch (e: Exception) {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Stretches the dialog to full screen width and removes the window background so the
        // layout's own background shows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(null)
    }

    fun updateUI(result: ResultItem?, resultList: ArrayList<ResultItem>?) {
        // The result is dropped if the fragment is detached or the dialog is missing or hidden,
        // since the views may not be usable then.
        if (!isAdded) return
        if (dialog == null) return
        if (dialog?.isShowing == false) return
        val handler = Handler(Looper.getMainLooper())
        if (!result?.thumb.isNullOrEmpty()) {
            // Image loads are posted to the main looper. An empty or missing thumb falls back to a
            // bundled drawable.
            handler.post { imageView.load(result?.thumb) { dispatcher(Dispatchers.IO) } }
        }else{
            handler.post { imageView.load(R.drawable.background1) { dispatcher(Dispatchers.IO) } }
        }
        // Alpha 20 of 255 puts roughly an 8% black tint over the image.
        imageView.setColorFilter(Color.argb(20, 0, 0, 0))
        downloadsTitle.text = result?.title ?: ""
        downloadsUrl.text = result?.author ?: ""

        // A null or empty list opens the single download sheet, which needs `result` to be
        // non-null for the `!!`, with a null type. A list opens playlist selection without a type.
        downloadButton.setOnClickListener {
            dismiss()
            when {
                resultList.isNullOrEmpty() -> {
                    val downloadDialog = DownloadBottomSheetSimpleDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("result", result!!)
                    bundle.putSerializable("type", null)
                    downloadDialog.arguments = bundle
                    downloadDialog.show(parentFragmentManager, "downloadBottomSheetSimpleDialog")
                }
                else -> {
                    val downloadDialog = SelectPlaylistItemsDialog()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("results", resultList)
                    downloadDialog.arguments = bundle
                    downloadDialog.show(parentFragmentManager, "selectPlaylistItemsDialog")
                }
            }
        }
    }

    fun startCommonWebViewActivity(url: String) {
        dismissLoadingDialog()
        // runCatching keeps a failed cast or a missing activity from throwing; the dialog still
        // tries to close afterwards.
        runCatching { (requireActivity() as RealMainActivity).switchToBrowserFragment(url) }
        // Dismissal is skipped once the fragment is detached or its state is saved.
        if (isAdded && !childFragmentManager.isStateSaved)
            dismiss()
    }

    fun dismissLoadingDialog() {
        if (isAdded && !childFragmentManager.isStateSaved)
            try {
                // Finds the child fragment tagged "Loading"; when there is none the lookup gives
                // null and nothing is dismissed, and any exception is swallowed.
                val loadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                loadingDialog?.dismiss()
            } catch (e: Exception) {
                e.message
            }
    }
}
