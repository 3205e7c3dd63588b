/*
 * Shows a bottom sheet that lets the user pick one format of a media result and queue it now or at
 * a picked time. onCreate reads the result, an optional download item, the cookie flag and the
 * type from the fragment arguments. setupDialog inflates the view, wires the buttons, may start a
 * data or format refresh on a background scope, and subscribes to ResultViewModel flows that
 * switch the loading state or rebuild the list. setupFormatList fills currentDownloadItem's
 * formats and the adapter rows, and getDownloadItem copies the adapter's chosen row back onto that
 * item.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.ResourceFormatItemBean
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.HistoryViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.ui.adapter.ResourceFormatSimpleAdapter
import com.ixriro.iflydownandroid.util.InfoUtil
import com.ixriro.iflydownandroid.util.UiUtilClickListener
import com.ixriro.iflydownandroid.work.AlarmScheduler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each helper built in setupDialog, such as the click listeners and collectors, is given this
 * fragment itself rather than copies of its fields.
 */
class DownloadBottomSheetSimpleDialog : BottomSheetDialogFragment() {
    internal lateinit var downloadViewModel: DownloadViewModel
    internal lateinit var resultViewModel: ResultViewModel
    internal lateinit var historyViewModel: HistoryViewModel

    /**
     * Set in onCreate only when the arguments carry a result; when they do not, it stays unset and
     * setupDialog's isInitialized check stops early.
     */
    internal lateinit var result: ResultItem
    /**
     * Null until it is passed in the arguments or built by updateCurrentDownloadItem;
     * setupFormatList returns without doing anything while it is null.
     */
    internal var currentDownloadItem: DownloadItem? = null
    internal var useCookies = false
    /**
     * Falls back to video when the arguments hold none. onSaveInstanceState writes the item's type
     * back under the same key, so it survives recreation.
     */
    private lateinit var type: DownloadViewModel.Type
    internal var behavior: BottomSheetBehavior<*>? = null

    internal lateinit var sharedPreferences: SharedPreferences

    internal lateinit var title: TextView
    internal lateinit var rvResourceFormat: RecyclerView
    private lateinit var resourceFormatAdapter: ResourceFormatSimpleAdapter
    private lateinit var cpiLoaing: ProgressBar
    private lateinit var tvLoadingTip: TextView
    private lateinit var subtitle: TextView
    private lateinit var btnDownload: TextView
    private lateinit var btnAllFormat: TextView
    /**
     * Assigned only in setupDialog. Both loading-state methods look up the schedule button through
     * it, so they must not run before the sheet is set up.
     */
    internal lateinit var view: View

    /**
     * The callback ignores the activity's result code, so returning from the launched activity
     * closes the sheet whether it finished or was cancelled.
     */
    internal val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            dismiss()
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models are scoped to the activity, so the sheet shares their state with the
        // activity instead of getting fresh instances.
        downloadViewModel = ViewModelProvider(requireActivity())[DownloadViewModel::class.java]
        historyViewModel = ViewModelProvider(requireActivity())[HistoryViewModel::class.java]
        resultViewModel = ViewModelProvider(requireActivity())[ResultViewModel::class.java]
        val commandTemplateDao = DBManager.getInstance(requireContext()).commandTemplateDao
        val infoUtil = InfoUtil(requireContext())

        sharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        resourceFormatAdapter = ResourceFormatSimpleAdapter()

        val resultItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable<ResultItem>("result")
            else arguments?.getParcelable<ResultItem>("result")

        val downloadItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable<DownloadItem>("downloadItem")
            else arguments?.getParcelable<DownloadItem>("downloadItem")
        // A missing arguments bundle gives null here, which becomes false when useCookies is set
        // below.
        val cookies = arguments?.getBoolean("useCookies")
        // getSerializable returns null when no type was stored, which selects video as the
        // default.
        type = (arguments?.getSerializable("type") ?: DownloadViewModel.Type.video) as DownloadViewModel.Type

        // The sheet closes at once and every lateinit field stays unset, which is why setupDialog
        // checks result before touching anything.
        if (resultItem == null) {
            dismiss()
            return
        }

        result = resultItem
        currentDownloadItem = downloadItem
        useCookies = cookies ?: false
    }

    /**
     * Returns the item unchanged when no row is chosen or the chosen row has no format. Otherwise
     * it changes currentDownloadItem in place: format, type, the result's cookie flag, needPro and
     * the download path for the new type. For example, a chosen row of resource type 3 turns the
     * item into audio and gives it the audio download path.
     */
    fun getDownloadItem(): DownloadItem? {
        val resources = resourceFormatAdapter.chooseResource
        if (resources == null || resources.format == null) {
            return currentDownloadItem
        }
        val formatItem: Format = resources.format!!
        currentDownloadItem?.format = formatItem
        arguments?.putSerializable("type", resources.type)
        // Resource type 3 is audio only, every other resource is downloaded as video
        currentDownloadItem?.type =
            if (resources.type == 3) DownloadViewModel.Type.audio
            else DownloadViewModel.Type.video
        currentDownloadItem?.useCookies = result.useCookies
        currentDownloadItem?.needPro = resources.needPro
        currentDownloadItem?.downloadPath =
            downloadViewModel.getDownloadPath(currentDownloadItem!!.type)
        val x =
            "TYPE:${type}, PATH:${currentDownloadItem!!.downloadPath}"
        return currentDownloadItem
    }

    /**
     * The choice is written into the arguments rather than outState, so onCreate reads the same
     * keys after recreation. The type written last replaces the value getDownloadItem stored under
     * that key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val tDownloadItem = getDownloadItem()
        arguments?.putParcelable("result", result)
        arguments?.putParcelable("downloadItem", tDownloadItem)
        arguments?.putSerializable("type", tDownloadItem?.type)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // onCreate returned early without a result, so inflating and reading result here would
        // fail.
        if (!this::result.isInitialized) {
            return
        }
        // Inflated with a null parent because setContentView makes the dialog its container.
        view = LayoutInflater.from(context).inflate(R.layout.download_bottom_sheet_simple, null)
        dialog.setContentView(view)
        // The bottom sheet container only exists once the dialog is shown, so the behavior is
        // looked up then.
        dialog.setOnShowListener(BottomSheetShowListener(this))
        title = view.findViewById(R.id.bottom_sheet_title)
        rvResourceFormat = view.findViewById(R.id.rv_resource_format)
        cpiLoaing = view.findViewById(R.id.cpi_loading)
        tvLoadingTip = view.findViewById(R.id.tv_loading_tip)
        rvResourceFormat.layoutManager = LinearLayoutManager(context)
        rvResourceFormat.adapter = resourceFormatAdapter
        subtitle = view.findViewById(R.id.bottom_sheet_subtitle)
        btnAllFormat = view.findViewById(R.id.btn_all_format)

        title.text = result.title

        val authorName = result.author
        // The author line is hidden when the text is empty or is the literal word null.
        subtitle.visibility =
            if (authorName.isEmpty() || authorName == "null") View.GONE else View.VISIBLE
        subtitle.text = authorName

        // Every format of the result, to pick one: the more-formats screen (DownloadClickListener 0).
        btnAllFormat.setOnClickListener(DownloadClickListener(this, 0))

        // Stream urls older than an hour are treated as expired
        if (result.creationTime < System.currentTimeMillis() - 3600 * 1000) {
            // For example, a result created 61 minutes ago fails this check and loses its urls,
            // while one created 59 minutes ago keeps them.
            result.urls = ""
        }

        // commit writes synchronously, so the type is stored before setup continues.
        sharedPreferences.edit().putString(
            "last_used_download_type",
            type.toString()
        ).commit()

        // The default is every value in the array, so every button shows until the user saves a
        // selection. Because a non-null default is passed, the !! below holds.
        val downloadSheetButtons = kotlin.run {
            requireContext().resources.getStringArray(
                R.array.modify_download_card_values
            ).toSet()
        }.let {
            sharedPreferences.getStringSet(
                "modify_download_card",
                it
            )!!.toList()
        }


        btnDownload = view.findViewById(R.id.bottomsheet_download_button)


        // Queues the chosen format behind the Pro and download-limit gates (handleDownloadClick).
        btnDownload.setOnClickListener(DownloadClickListener(this, 1))
        view.findViewById<View>(R.id.update_item).setOnClickListener { initUpdateFormats(result) }
        // Queues it the same way to start at the next time picked (UiUtilClickListener 0).
        view.findViewById<View>(R.id.bottomsheet_schedule_button).setOnClickListener {
            val picker = MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H).build()
            // The picked clock time becomes an absolute start time before the item is queued. If
            // currentDownloadItem is still null, no start time is recorded, but
            // handleDownloadClick still runs.
            picker.addOnPositiveButtonClickListener(UiUtilClickListener(Calendar.getInstance(), 0, picker, { time: Calendar ->
                currentDownloadItem?.downloadStartTime = AlarmScheduler(requireContext()).calculateNextTime(time).timeInMillis
                lifecycleScope.launch { handleDownloadClick() }
            }))
            picker.show(childFragmentManager, "timePicker")
        }
        // The buttons the "Download card buttons" setting names (modify_download_card_values).
        view.findViewById<View>(R.id.bottomsheet_schedule_button).visibility = if (downloadSheetButtons.contains("schedule")) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.update_item).visibility = if (downloadSheetButtons.contains("update")) View.VISIBLE else View.GONE


        // An empty title without a download item means the result data still has to be fetched
        if (result.title.isEmpty() && currentDownloadItem == null &&
            !sharedPreferences.getBoolean("quick_download", false) &&
            type != DownloadViewModel.Type.command
        ) {
            initUpdateData()
        } else {
            // A refresh is needed when the result has no formats or when any format note contains
            // the marker string. It runs only when update_formats is on and quick_download is off.
            val shouldUpdateFormats = if (result.formats.isNotEmpty()) {
                result.formats.any { it.format_note.contains("ytdlnisgeneric") }
            } else {
                true
            }

            if (shouldUpdateFormats) {
                if (sharedPreferences.getBoolean("update_formats", false)) {
                    if (!sharedPreferences.getBoolean("quick_download", false)) {
                        initUpdateFormats(result)
                    }
                }
            }
        }

        // These collectors run in lifecycleScope, so they stop when the fragment is destroyed.
        // collectLatest cancels a running handler when a newer value arrives.
        lifecycleScope.launch {
            resultViewModel.updatingData.collectLatest { updating ->
                if (updating) switchToLoadingStatus()
            }
        }
        lifecycleScope.launch {
            resultViewModel.updatingFormats.collectLatest { updating ->
                if (updating) {
                    // INVISIBLE keeps the list's space, so the sheet does not change size while
                    // formats load.
                    rvResourceFormat.visibility = View.INVISIBLE
                    switchToLoadingStatus()
                } else {
                    rvResourceFormat.visibility = View.VISIBLE
                }
            }
        }
        lifecycleScope.launch {
            collectUpdateFormatsResults()
        }
        lifecycleScope.launch {
            SetupUpdateCollector(this@DownloadBottomSheetSimpleDialog).run()
        }
        lifecycleScope.launch {
            UseCookiesCollector(this@DownloadBottomSheetSimpleDialog).run()
        }
        lifecycleScope.launch {
            resultViewModel.updatedLiveFormat.collectLatest {
                setupFormatList()
            }
        }
        lifecycleScope.launch {
            // Any emission on updatedPlaylist closes the sheet.
            resultViewModel.updatedPlaylist.collectLatest {
                dismiss()
            }
        }
        lifecycleScope.launch {
            resultViewModel.updatedLastModifiedDate.collectLatest {
                setupFormatList()
            }
        }
        lifecycleScope.launch {
            resultViewModel.formatNote.collectLatest {
                setupFormatList()
            }
        }
        // Runs after the collectors are launched. It builds the download item if none was passed,
        // then fills the list.
        updateCurrentDownloadItem()
    }

    /**
     * Closes the sheet when the result has no url to fetch, and does nothing if a data fetch is
     * already running. The fetch runs on a scope that is not tied to the fragment, so it keeps
     * going after the sheet is dismissed. Any Throwable thrown while starting it is caught and
     * ignored.
     */
    private fun initUpdateData() {
        try {
            if (result.url.isBlank()) {
                dismiss()
                return
            }
            if (resultViewModel.updatingData.value) {
                return
            }
            CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
                InitUpdateDataAction(this@DownloadBottomSheetSimpleDialog).run()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Both the update_item button and setupFormatList's failure path start a refresh through here.
     * The updatingFormats check skips the launch while a refresh is already flagged as running.
     */
    fun initUpdateFormats(item: ResultItem) {
        try {
            if (resultViewModel.updatingFormats.value) {
                return
            }
            CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
                InitUpdateFormatsAction(item, this@DownloadBottomSheetSimpleDialog).run()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Builds the item from the result on the IO dispatcher only when none exists. It then rebuilds
     * the list after resuming on lifecycleScope's main dispatcher, where touching views is
     * allowed.
     */
    internal fun updateCurrentDownloadItem() {
        lifecycleScope.launch {
            if (currentDownloadItem == null) {
                currentDownloadItem = withContext(Dispatchers.IO) {
                    downloadViewModel.createDownloadItemFromResult(result, type)
                }
            }
            setupFormatList()
        }
    }

    @Suppress("INVISIBLE_SETTER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    internal fun setupFormatList() {
        if (currentDownloadItem == null) {
            return
        }
        val formats = mutableListOf<Format>()
        var formatList: List<Format> = formats
        try {
            // An item made before the formats were known takes them from the result once they are.
            if (currentDownloadItem!!.allFormats.isEmpty()) currentDownloadItem!!.allFormats = result.formats.toMutableList()
            currentDownloadItem?.format =
                downloadViewModel.getFormat(currentDownloadItem!!.allFormats, DownloadViewModel.Type.video)
            if (currentDownloadItem!!.videoPreferences.audioFormatIDs.isEmpty()) {
                currentDownloadItem!!.videoPreferences.audioFormatIDs.add(
                    downloadViewModel.getFormat(currentDownloadItem!!.allFormats, DownloadViewModel.Type.audio).format_id
                )
            }
        } catch (e: Throwable) {
            initUpdateFormats(result)
            rvResourceFormat.visibility = View.INVISIBLE
            switchToLoadingStatus()
            return
        }
        if (formats.isEmpty()) {
            formats.addAll(currentDownloadItem!!.allFormats)
        }
        if (formats.isEmpty()) {
            formatList = result.formats
        }
        if (formatList.isEmpty()) {
            switchToLoadingStatus()
            resourceFormatAdapter.data = ResourceFormatItemBean.createGenericSimpleFormats()
        } else {
            switchToLoadedStatus()
            // Only formats whose IDs appear in audioFormatIDs count as audio. For example, IDs
            // [140] keep just the format with format_id 140.
            val audioFormats = currentDownloadItem!!.allFormats.filter {
                currentDownloadItem!!.videoPreferences.audioFormatIDs.contains(it.format_id)
            }
            resourceFormatAdapter.data = ResourceFormatItemBean.createAllResourceFormatSimpleList(
                currentDownloadItem,
                formatList,
                audioFormats
            )
        }
        // The chosen row (the item's format) is the one getDownloadItem takes.
        resourceFormatAdapter.currentPos = resourceFormatAdapter.data.indexOfFirst { it.choose }
        // The whole data list was replaced, so a full refresh is used instead of item-level
        // notifications.
        resourceFormatAdapter.notifyDataSetChanged()
    }

    /** A refresh's formats, applied to the sheet (SetupFormatsUpdate). */
    internal suspend fun applyFormats(formats: List<Format>) = SetupFormatsUpdate(this, formats).run()

    /**
     * Reverses every change made by switchToLoadingStatus. Callers use it from the main thread
     * because it changes views.
     */
    fun switchToLoadedStatus() {
        cpiLoaing.visibility = View.INVISIBLE
        tvLoadingTip.text =
            getString(R.string.text_the_video_format_is_loaded_please_select_the_required_format_to_download)
        btnDownload.isEnabled = true
        btnDownload.setBackgroundResource(R.drawable.shape_common_btn_bg)
        btnAllFormat.isEnabled = true
        btnAllFormat.setBackgroundResource(R.drawable.shape_white_bg360)
        view.findViewById<View>(R.id.bottomsheet_schedule_button).isEnabled = true
    }

    /**
     * Uses cpiLoaing, tvLoadingTip and btnDownload, which are assigned only in setupDialog.
     * Calling it before they are assigned throws.
     */
    fun switchToLoadingStatus() {
        cpiLoaing.visibility = View.VISIBLE
        tvLoadingTip.text =
            getString(R.string.tip_if_there_are_requirements_for_the_video_format_please_wait_until_the_video_format_is_loaded)
        // Download, Schedule and All formats stay disabled while loading, so nothing is queued
        // before the formats are known.
        btnDownload.isEnabled = false
        btnDownload.setBackgroundResource(R.drawable.shape_common_disable_btn_bg)
        btnAllFormat.isEnabled = false
        btnAllFormat.setBackgroundResource(R.drawable.shape50_white_bg360)
        view.findViewById<View>(R.id.bottomsheet_schedule_button).isEnabled = false
    }
}
