/*
 * Shows a bottom sheet for one download that lists its available formats and passes the configured
 * DownloadItem to a listener when the download button is tapped. Formats come from the item's
 * allFormats, with the result's formats as the fallback. When neither is usable, setupFormatList
 * starts a background refresh through ResultViewModel, shows a spinner and disables the button.
 * The collector in setupDialog waits for updateFormatsResultData, stores the new list, re-enables
 * the button, rebuilds the list and resets the flow to null. Cancelling or dismissing removes the
 * fragment registered under a fixed tag.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.ResourceFormatItemBean
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.ui.adapter.ResourceFormatSimpleAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import com.ixriro.iflydownandroid.util.checkSting

/**
 * result supplies the title, the author and the fallback formats. currentDownloadItem is changed
 * in place by setupFormatList and by the refresh collector, and the listener receives that same
 * object.
 */
class ConfigureDownloadBottomSheetDialog(
    val result: ResultItem,
    val currentDownloadItem: DownloadItem,
    val listener: OnDownloadItemUpdateListener?
) : BottomSheetDialogFragment() {

    interface OnDownloadItemUpdateListener {
        fun onDownloadItemUpdate(downloadItem: DownloadItem)
    }

    var behavior: BottomSheetBehavior<*>? = null
    lateinit var downloadViewModel: DownloadViewModel
    lateinit var resultViewModel: ResultViewModel

    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var ok: TextView
    lateinit var cpiLoading: ProgressBar

    lateinit var rvResourceFormat: RecyclerView
    lateinit var resourceFormatAdapter: ResourceFormatSimpleAdapter

    /**
     * Copied from the constructor argument in onCreate; only the download button reads it.
     */
    private var onDownloadItemUpdateListener: OnDownloadItemUpdateListener? = null

    override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        onDownloadItemUpdateListener = listener
        val sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        resourceFormatAdapter = ResourceFormatSimpleAdapter()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.configure_download_bottom_sheet, null)
        dialog.setContentView(contentView)

        // Runs once the sheet is shown, so contentView.height is measured; using it as the peek
        // height makes the collapsed sheet show all of its content.
        dialog.setOnShowListener {
            behavior = BottomSheetBehavior.from(contentView.parent as View)
            behavior?.peekHeight = contentView.height
        }

        title = contentView.findViewById(R.id.bottom_sheet_title)
        subtitle = contentView.findViewById(R.id.bottom_sheet_subtitle)
        rvResourceFormat = contentView.findViewById(R.id.rv_resource_format)
        rvResourceFormat.setLayoutManager(LinearLayoutManager(context))
        rvResourceFormat.adapter = resourceFormatAdapter
        cpiLoading = contentView.findViewById(R.id.cpi_loading)

        // Bind data
        title.text = result.title
        // Hides the subtitle when the author is null or empty, and also when it is the literal
        // text "null".
        subtitle.visibility =
            if (result.author.isNullOrEmpty() || result.author == "null") View.GONE else View.VISIBLE
        subtitle.text = result.author ?: ""

        // Download button
        ok = contentView.findViewById(R.id.bottomsheet_download_button)
        // setupFormatList runs again before the listener is called, so the listener gets the item
        // with its format and audio IDs freshly chosen.
        ok.setOnClickListener {
            setupFormatList()
            onDownloadItemUpdateListener?.onDownloadItemUpdate(currentDownloadItem)
        }

        lifecycleScope.launch {
            resultViewModel.updateFormatsResultData.collectLatest { formats ->
                formats ?: return@collectLatest
                kotlin.runCatching {
                    // 刷新
                    lifecycleScope.launch {
                        // An empty refreshed list leaves the stored formats unchanged, but the
                        // spinner is still hidden and the list rebuilt.
                        if (formats.isNotEmpty()) {
                            result.formats = formats
                            currentDownloadItem.allFormats = formats.toMutableList()
                        }
                        // The view changes run on the main thread; afterwards the flow is set back
                        // to null so the same list is not applied again.
                        withContext(Dispatchers.Main) {
                            cpiLoading.visibility = View.GONE
                            ok.isEnabled = true
                            ok.setBackgroundResource(R.drawable.shape_common_btn_bg)
                            setupFormatList()
                        }
                        //然后清空多余的
                        resultViewModel.updateFormatsResultData.emit(null)
                    }
                }
            }
        }
        // Fills the list for the first time, after all views are bound.
        lifecycleScope.launch {
            setupFormatList()
        }
    }

    /**
     * 初始化格式
     */
    @Suppress("INVISIBLE_SETTER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun setupFormatList() {
        currentDownloadItem ?: return
        // allFormats starts as the same list object as formats, so the addAll below also fills
        // allFormats; only when that list stays empty does allFormats switch to result.formats.
        // Example: an item with 5 formats gives those 5, while an item with 0 and a result with 3
        // gives the result's 3.
        val formats = mutableListOf<Format>()
        var allFormats: List<Format> = formats
        // Picks the video format and, when no audio format ID is selected, adds a default one. Any
        // exception here counts as formats being unavailable and starts a refresh.
        kotlin.runCatching {
            currentDownloadItem.format =
                downloadViewModel.getFormat(currentDownloadItem.allFormats, DownloadViewModel.Type.video)
            if (currentDownloadItem.videoPreferences.audioFormatIDs.isEmpty()) {
                // Pick a default audio format when none is selected
                currentDownloadItem.videoPreferences.audioFormatIDs.add(
                    downloadViewModel.getFormat(currentDownloadItem.allFormats, type = DownloadViewModel.Type.audio).format_id
                )
            }
        }.onFailure {
            initUpdateFormats(result)
            cpiLoading.visibility = View.VISIBLE
            ok.isEnabled = false
            ok.setBackgroundResource(R.drawable.shape_common_disable_btn_bg)
        }
        if (formats.isEmpty()) {
            formats.addAll(currentDownloadItem.allFormats)
        }
        if (formats.isEmpty()) {
            allFormats = result.formats
        }
        if (allFormats.isEmpty()) {
            initUpdateFormats(result)
            cpiLoading.visibility = View.VISIBLE
            ok.isEnabled = false
            ok.setBackgroundResource(R.drawable.shape_common_disable_btn_bg)
        } else {
            // When checkSting accepts the first format's ID, no list is built; a toast is shown
            // and the sheet closes.
            if (!checkSting(allFormats[0].format_id)) {

                // Only audio formats from the item's own allFormats whose IDs are selected are
                // passed on, even when allFormats came from the result.
                val audioFormats: List<Format> = currentDownloadItem.allFormats
                    .filter { currentDownloadItem.videoPreferences.audioFormatIDs.contains(it.format_id) }
                resourceFormatAdapter.data =
                    ResourceFormatItemBean.createAllResourceFormatList(
                        currentDownloadItem,
                        allFormats,
                        audioFormats
                    )
                // This is -1 when no row is marked as chosen.
                resourceFormatAdapter.currentPos = resourceFormatAdapter.data.indexOfFirst { it.choose }
            } else {
                ToastUtils.showLong(R.string.switch_node_prompts)
                dismiss()
            }
        }
        // Runs on every path, including the loading case and the dismiss case.
        resourceFormatAdapter.notifyDataSetChanged()
    }

    private fun cleanUp() {
        // The not-null assertion throws when no fragment has this tag; runCatching swallows that
        // error and any commit failure.
        runCatching {
            parentFragmentManager
                .beginTransaction()
                .remove(parentFragmentManager.findFragmentByTag("configureDownloadSingleSheet")!!)
                .commit()
        }
    }

    /**
     * 初始化格式
     */
    private fun initUpdateFormats(result: ResultItem) {
        kotlin.runCatching {
            // Skips a new request while updatingFormats is true, since one pass of setupFormatList
            // can call this twice.
            if (resultViewModel.updatingFormats.value) return@runCatching
            // Runs on IO in its own scope rather than the fragment's, so it is not cancelled when
            // the sheet closes; its result comes back through updateFormatsResultData.
            CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
                resultViewModel.updateFormatItemData(result, false)
            }
        }
    }

    /**
     * Cancelling and dismissing both call cleanUp to remove the fragment.
     */
    override fun onCancel(dialog: DialogInterface) {
        cleanUp()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cleanUp()
    }


}
