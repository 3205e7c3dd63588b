/*
 * Builds the details bottom sheet for a history item and provides one click listener class that
 * serves many screens. UiUtilClickListener holds three untyped slots plus an integer kind, and
 * onClick casts the slots to the types that kind expects, so each creator must pass values in
 * exactly the order its branch reads them. The three-argument constructor adds 100 to a class id,
 * and onClick sends such kinds to onClickById, which reads only the first two slots.
 * bottomsheetDialogThings wires its views to this listener with kinds 14, 15 and 100, and the
 * fallback branch of onClick opens that sheet again. Two debounced branches share
 * UiUtil.lastClickTime, so a click in one can suppress a click in the other.
 */
package com.ixriro.iflydownandroid.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.DownloadItemSimple
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.models.LanguageItemBean
import com.ixriro.iflydownandroid.database.models.ResourceFormatItemBean
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.HistoryViewModel
import com.ixriro.iflydownandroid.player.ui.DefaultPlayerUiController
import com.ixriro.iflydownandroid.player.ui.fragment.MainOptionsDialogFragment
import com.ixriro.iflydownandroid.ui.adapter.ActiveDownloadAdapter
import com.ixriro.iflydownandroid.ui.adapter.ChooseLanguageAdapter
import com.ixriro.iflydownandroid.ui.adapter.GenericDownloadAdapter
import com.ixriro.iflydownandroid.ui.adapter.HistoryAdapter
import com.ixriro.iflydownandroid.ui.adapter.PlaylistAdapter
import com.ixriro.iflydownandroid.ui.adapter.ResourceFormatAdapter
import com.ixriro.iflydownandroid.ui.adapter.ResourceFormatSimpleAdapter
import com.ixriro.iflydownandroid.ui.adapter.ResultShortsAdapter
import com.ixriro.iflydownandroid.ui.adapter.SectionListRendererAdapter
import com.ixriro.iflydownandroid.ui.adapter.SectionListRendererVideoAdapter
import com.ixriro.iflydownandroid.ui.dialog.AddBookmarkDialog
import com.ixriro.iflydownandroid.ui.dialog.BuyProDialogFragment
import com.ixriro.iflydownandroid.ui.dialog.ClipboardDownloadDialog
import com.ixriro.iflydownandroid.ui.dialog.ConfirmWithCheckDialog
import com.ixriro.iflydownandroid.ui.dialog.LoadingDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadMultipleBottomSheetDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.SelectPlaylistItemsDialog
import com.ixriro.iflydownandroid.ui.downloads.ActiveDownloadsFragment
import com.ixriro.iflydownandroid.ui.downloads.ErroredDownloadsFragment
import com.ixriro.iflydownandroid.ui.downloads.ErroredDownloadsOnDelete
import com.ixriro.iflydownandroid.ui.downloads.HistoryFragment
import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonResult
import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonSearch
import com.ixriro.iflydownandroid.ui.video.VideoDetailActivity
import com.ixriro.iflydownandroid.ui.video.VideoMixDetailActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * Fills the history sheet from the item and shows it at full screen height; item must be non-null,
 * because the first !! on it throws otherwise, and the layout must contain the date, container,
 * size, link and button views, which are dereferenced with !!.
 */
fun bottomsheetDialogThings(
    item: HistoryItem?,
    activity: Activity,
    onDelete: (historyItem: HistoryItem, deleteFile: Boolean) -> Unit,
    redownloadItem: (historyItem: HistoryItem) -> Unit,
    redownloadShowDownloadCard: (historyItem: HistoryItem) -> Unit
) {
    val dialog = BottomSheetDialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.history_item_details_bottom_sheet)
    val title = dialog.findViewById<TextView>(R.id.bottom_sheet_title)
    if (title != null) {
        title.text = item!!.title
        // A tap on the title or author hands the view to UiUtilShowFullTextClickListener with its
        // own third argument, 2 for the title and 3 for the author.
        title.setOnClickListener(UiUtilShowFullTextClickListener(
                activity, title, 2
            ))
    }
    val author = dialog.findViewById<TextView>(R.id.bottom_sheet_author)
    if (author != null) {
        author.text = item!!.author
        author.setOnClickListener(
            UiUtilShowFullTextClickListener(
                activity, author, 3
            )
        )
    }
    val typeDraw = dialog.findViewById<FloatingActionButton>(R.id.download_button_type)

    // The type decides the icon: audio and video get their downloaded icons, and any other type,
    // such as command, gets the terminal icon.
    val typeRes: Int = if (item!!.type==DownloadViewModel.Type.audio) {
        R.drawable.ic_music_downloaded
    }else if (item.type==DownloadViewModel.Type.video){
        R.drawable.ic_video_downloaded
    }else{
        R.drawable.ic_terminal
    }
    typeDraw?.setImageResource(typeRes)
    // The three-argument constructor gives kind 100, so a tap reaches onClickById(0) and shares
    // the file at item.downloadPath.
    typeDraw?.setOnClickListener(UiUtilClickListener(
        activity, item, 0
    ))
    val dateCh = dialog.findViewById<TextView>(R.id.time)
    val noteCh = dialog.findViewById<TextView>(R.id.format_note)
    val extCh = dialog.findViewById<TextView>(R.id.container_chip)
    val sizeCh = dialog.findViewById<TextView>(R.id.file_size)
    val file = File(item.downloadPath)
    val cal = Calendar.getInstance()
    // The stored time is multiplied by 1000 before it goes to Calendar, which takes milliseconds;
    // a stored 60 becomes 60000 ms.
    cal.timeInMillis = item.time.times(1000L)
    // getBestDateTimePattern rearranges the requested fields into the order the default locale
    // uses, and the same locale is then used to format.
    val format = DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMMyyyy - HHmm")
    val date = SimpleDateFormat(format, Locale.getDefault()).format(cal.time)
    dateCh!!.text = date
    dateCh.isClickable = false
    if (item.type!=DownloadViewModel.Type.command){
        // The format note is hidden when it is "?" or empty, and it is always hidden for command
        // items.
        if (item.format.format_note!="?" && item.format.format_note != ""){
            noteCh!!.text = item.format.format_note
        }else{
            noteCh!!.visibility = View.GONE
        }
    }else{
        noteCh?.visibility = View.GONE
    }
    if (item.format.container!=""){
        // When the file still exists, its real extension is preferred over the recorded container,
        // so a file named clip.mp4 shows "MP4".
        val ext = (if (file.exists()) file.extension else item.format.container).uppercase()
        extCh!!.text = ext
    }else{
        extCh!!.visibility = View.GONE
    }
    // The size of the file on disk wins over the recorded filesize; when the converter returns
    // "?", the size chip is hidden.
    val fileSize = FileUtil.convertFileSize(if(file.exists())file.length() else item.format.filesize)
    if (fileSize=="?"){
        sizeCh!!.visibility = View.GONE
    }else{
        sizeCh!!.text = fileSize
    }
    val link = dialog.findViewById<TextView>(R.id.bottom_sheet_link)
    link!!.text = item.url
    link.tag = item.id
    // The primary constructor is used directly with kind 14, which dismisses this sheet and opens
    // item.url in a viewer app.
    link.setOnClickListener(
        UiUtilClickListener(
            dialog, 14, activity, item
        )
    )
    link.setOnLongClickListener(
        UiUtilDetailsLongClickListener(
            dialog, 4, activity, item
        )
    )
    val delete = dialog.findViewById<TextView>(R.id.bottomsheet_remove_button)
    delete!!.tag = item.id
    // The delete button hands the item and the onDelete callback to UiUtilViewClickListener with
    // its own index 0.
    delete.setOnClickListener(
        UiUtilViewClickListener(
            item, activity, onDelete, dialog, 0
        )
    )
    val redownload = dialog.findViewById<TextView>(R.id.bottomsheet_redownload_button)
    redownload!!.tag = item.id
    // This constructor produces kind 15, which runs redownloadItem and then cancels the sheet.
    redownload.setOnClickListener(
        UiUtilClickListener(
            redownloadItem, item, dialog
        )
    )
    redownload.setOnLongClickListener(
        UiUtilDetailsLongClickListener(
            redownloadShowDownloadCard, item, dialog
        )
    )
    redownload.visibility = View.GONE
    dialog.show()
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    // Setting the peek height to the whole display height lets the sheet open fully expanded
    // instead of stopping at its default peek.
    dialog.behavior.peekHeight = displayMetrics.heightPixels
    dialog.window!!.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
}

/**
 * Dispatches a click by kind: kinds 0–15 read first, second and third as that branch casts them,
 * kinds of 100 and above go to onClickById, and every other kind opens the history details sheet.
 * A wrong type in a slot surfaces only on click, as a ClassCastException.
 */
class UiUtilClickListener(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : View.OnClickListener {

    /**
     * The slots are reordered for kind 15: the item goes first, the dialog second and the callback
     * third.
     */
    constructor(
        redownloadItem: (HistoryItem) -> Unit,
        item: HistoryItem,
        dialog: BottomSheetDialog
    ) : this(item, 15, dialog, redownloadItem)

    /**
     * Encodes a class id as kind 100 + classId and leaves the third slot null; classId 7, for
     * example, becomes kind 107 and is routed to onClickById(7).
     */
    constructor(value0: Any, value1: Any, classId: Int) : this(value0, 100 + classId, value1, null)

    override fun onClick(it: View?) {
        // This check comes before the when, so a kind of 100 or above never matches the numbered
        // branches or the fallback.
        if (kind >= 100) {
            onClickById(it, kind - 100)
            return
        }
        when (kind) {
            0 -> {
                // The given Calendar is changed in place, with only the hour and minute taken from
                // the picker and its other fields kept, and that same object is passed to
                // onSubmit.
                val calendar = first as Calendar
                val timepicker = second as MaterialTimePicker
                val onSubmit = third as (Calendar) -> Unit
                calendar.set(Calendar.HOUR_OF_DAY, timepicker.hour)
                calendar.set(Calendar.MINUTE, timepicker.minute)
                onSubmit(calendar)
            }
            1 -> {
                val adapter = first as ActiveDownloadAdapter
                val card = second as MaterialCardView
                val dItem = third as DownloadItem

                // A tap toggles the card only while selection mode is active, meaning at least one
                // item is already checked; otherwise this branch does nothing.
                if (adapter.checkedItems.size > 0) {
                    adapter.checkCard(
                        card,
                        dItem.id
                    )
                }
            }
            2 -> {
                val chooseLanguageAdapter = first as ChooseLanguageAdapter
                val item = second as LanguageItemBean
                val holder = third as BaseViewHolder
                // Single selection: the earlier choice is cleared only when curChoose is a valid
                // index, which covers the -1 start and an index left stale after the data shrank.
                if (chooseLanguageAdapter.curChoose >= 0 && chooseLanguageAdapter.curChoose < chooseLanguageAdapter.data.size) {
                    (chooseLanguageAdapter.data[chooseLanguageAdapter.curChoose] as LanguageItemBean).choose =
                        false
                    chooseLanguageAdapter.notifyDataSetChanged()
                }
                item.choose = true
                // The holder's position is stored as the new choice, so the next tap knows which
                // row to clear.
                chooseLanguageAdapter.curChoose = holder.position
                chooseLanguageAdapter.notifyDataSetChanged()
            }
            3 -> {
                val genericDownloadAdapter = first as GenericDownloadAdapter
                val holder = second as GenericDownloadAdapter.ViewHolder
                val downloadItemSimple = third as DownloadItemSimple
                // Deletion needs a listener, and that listener must be an
                // ErroredDownloadsFragment; any other listener type throws on the cast.
                if (genericDownloadAdapter.onItemClickListener != null) {
                    holder.position
                    val erroredDownloadsFragment =
                        genericDownloadAdapter.onItemClickListener as ErroredDownloadsFragment
                    // ask once more before deleting an item
                    val message =
                        erroredDownloadsFragment.getString(R.string.you_are_going_to_delete) + " \"" + downloadItemSimple.title + "\"!"
                    // The confirmation dialog receives an empty second string, and the actual
                    // removal happens in ErroredDownloadsOnDelete, only if the user confirms.
                    val deletePermanentlyCallback = ErroredDownloadsOnDelete(
                        erroredDownloadsFragment,
                        downloadItemSimple
                    )
                    ConfirmWithCheckDialog(
                        message,
                        "",
                        deletePermanentlyCallback
                    ).show(
                        erroredDownloadsFragment.childFragmentManager,
                        "ConfirmWithCheckDialog"
                    )
                }
            }
            4 -> {
                val playlistAdapter = first as PlaylistAdapter
                val check = second as CheckBox
                val resultItem = third as ResultItem
                val isChecked = check.isChecked
                val url = resultItem.url
                val urls = resultItem.urls
                val urlsToDownload = playlistAdapter.checkedItemsUrls
                val urlArray = playlistAdapter.checkedItems
                // checkedItems holds the single url and checkedItemsUrls holds the urls list, and
                // both change together so they describe the same selection; removal is by value.
                if (isChecked) {
                    urlArray.add(url)
                    urlsToDownload.add(urls)
                } else {
                    urlArray.remove(url)
                    urlsToDownload.remove(urls)
                }
                val callback = playlistAdapter.onItemClickListener as SelectPlaylistItemsDialog
                // When the number of checked urls equals the dialog's item count, the title reads
                // all selected and the toggle offers deselect; for 3 of 5, it reads "3 selected"
                // and offers check all.
                if (urlArray.size == callback.items.size) {
                    callback.toolbar.title = callback.resources.getString(R.string.all_items_selected)
                    callback.checkAll.title = callback.resources.getString(R.string.text_deselect_all)
                } else {
                    callback.toolbar.title = urlArray.size.toString() + " " + callback.resources.getString(R.string.selected)
                    callback.checkAll.title = callback.resources.getString(R.string.text_check_all)
                }
                // The confirm button stays disabled while nothing is selected.
                callback.ok.isEnabled = urlArray.isNotEmpty()
                // The other rows are drawn again, for the boxes a limited user may still tick.
                playlistAdapter.notifyDataSetChanged()
            }
            5 -> {
                val resourceFormatAdapter = first as ResourceFormatAdapter
                val holder = second as BaseViewHolder
                val item = third as ResourceFormatItemBean
                if (resourceFormatAdapter.currentPos >= 0 && resourceFormatAdapter.currentPos < resourceFormatAdapter.data.size) {
                    (resourceFormatAdapter.data[resourceFormatAdapter.currentPos] as ResourceFormatItemBean).choose =
                        false
                    resourceFormatAdapter.notifyDataSetChanged()
                }
                // Unlike the language branch, the position is stored before the flag is set; both
                // adapters keep at most one item with choose true.
                resourceFormatAdapter.currentPos = holder.position
                item.choose = true
                resourceFormatAdapter.notifyDataSetChanged()
            }
            6 -> {
                val resourceFormatSimpleAdapter = first as ResourceFormatSimpleAdapter
                val holder = second as BaseViewHolder
                val item = third as ResourceFormatItemBean
                if (resourceFormatSimpleAdapter.currentPos >= 0 && resourceFormatSimpleAdapter.currentPos < resourceFormatSimpleAdapter.data.size) {
                    (resourceFormatSimpleAdapter.data[resourceFormatSimpleAdapter.currentPos] as ResourceFormatItemBean).choose =
                        false
                    resourceFormatSimpleAdapter.notifyDataSetChanged()
                }
                resourceFormatSimpleAdapter.currentPos = holder.position
                item.choose = true
                resourceFormatSimpleAdapter.notifyDataSetChanged()
            }
            7 -> {
                val tempList = first as ArrayList<ResultItem>?
                val url = second as ResultItem
                val context = third as ClipboardDownloadDialog
                // A null list means the clipboard held a single result; otherwise the list goes to
                // the playlist picker under "results", and the single result goes under "result".
                if (tempList == null) {
                    // not a playlist
                    val downloadBottomSheetSimpleDialog =
                        DownloadBottomSheetSimpleDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("result", url)
                    bundle.putSerializable("type", DownloadViewModel.Type.video)
                    downloadBottomSheetSimpleDialog.arguments = bundle
                    // Both sheets are shown on the parent fragment manager, so they do not belong
                    // to the clipboard dialog, which is dismissed right after.
                    downloadBottomSheetSimpleDialog.show(
                        context.parentFragmentManager,
                        "downloadBottomSheetSimpleDialog"
                    )
                } else {
                    // it's a playlist
                    val selectPlaylistItemsDialog =
                        SelectPlaylistItemsDialog()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("results", tempList)
                    bundle.putSerializable("type", DownloadViewModel.Type.video)
                    selectPlaylistItemsDialog.arguments = bundle
                    selectPlaylistItemsDialog.show(
                        context.parentFragmentManager,
                        "selectPlaylistItemsDialog"
                    )
                }
                context.dismiss()
            }
            8 -> {
                val context = first as ClipboardDownloadDialog
                val isYoutubePlayList = second as Ref.BooleanRef
                val isSingleYoutubeVideo = third as Ref.BooleanRef
                // Fragment transactions after state is saved throw IllegalStateException, so the
                // loading dialog is skipped while the fragment is detached or its state is saved.
                if (context.isAdded && !context.childFragmentManager.isStateSaved) {
                    try {
                        // dismiss any open loading dialogs
                        val loadingDialog = context.childFragmentManager.findFragmentByTag(
                            "Loading"
                        ) as LoadingDialog?
                        if (loadingDialog != null) {
                            // Any existing "Loading" dialog is removed first, so at most one
                            // loading dialog with that tag is open at a time.
                            context.childFragmentManager.beginTransaction()
                                .remove(loadingDialog)
                                .commit()
                        }

                        // show the loading dialog
                        val newLoadingDialog = LoadingDialog()
                        // The new loading dialog receives the same view models as the clipboard
                        // dialog before it is shown.
                        newLoadingDialog.commonServiceViewModel =
                            context.commonServiceViewModel
                        newLoadingDialog.resultViewModel = context.resultViewModel
                        newLoadingDialog.show(
                            context.childFragmentManager,
                            "Loading"
                        )
                    } catch (e: java.lang.Exception) {
                        e.message
                    }
                }

                // The playlist flag is checked before the single-video flag, so type 1 wins when
                // both are set; when neither is set, the URL opens in the web view activity.
                if (isYoutubePlayList.element) {
                    context.type = 1
                } else if (isSingleYoutubeVideo.element) {
                    context.type = 2
                } else {
                    context.startCommonWebViewActivity(context.url)
                }
            }
            9 -> {
                val context = first as HomeFragmentSonSearch
                val url = second as String
                val text = third as ConstraintLayout?
                context.searchView!!.text = url
                context.initSearch(context.searchView!!)
                context.sharedPreferences?.edit()?.putString("pre_clipboard_content_in_search",url)?.apply()
                // The third slot must be non-null here: the hint container is emptied and hidden
                // once it has been used.
                text!!.removeAllViews()
                text.visibility = View.GONE
            }
            10 -> {
                val context  = first as VideoDetailActivity
                val youTubePlayer = second as YouTubePlayer
                val qualities = third as List<String>
                // The options dialog takes its size mode, current quality, caption data and
                // controller from the activity, and defaultPlayerUiController must already be set.
                val mainOptionsDialogFragment = MainOptionsDialogFragment(
                    youTubePlayer,
                    context.defaultPlayerUiController!!.isMatchParent,
                    qualities,
                    context.mPlaybackQuality,
                    context.translationLanguageJsonArray,
                    context.firstCaptionLanguageJSONObject,
                    context.defaultPlayerUiController!!
                )
                mainOptionsDialogFragment.show(context.supportFragmentManager, mainOptionsDialogFragment.tag)
            }
            11 -> {
                val context  = first as VideoMixDetailActivity
                val youTubePlayer = second as YouTubePlayer
                val qualities = third as List<String>
                // Same as kind 10, but for VideoMixDetailActivity, which exposes the same player
                // fields.
                val mainOptionsDialogFragment = MainOptionsDialogFragment(
                    youTubePlayer,
                    context.defaultPlayerUiController!!.isMatchParent,
                    qualities,
                    context.mPlaybackQuality,
                    context.translationLanguageJsonArray,
                    context.firstCaptionLanguageJSONObject,
                    context.defaultPlayerUiController!!
                )
                mainOptionsDialogFragment.show(context.supportFragmentManager, mainOptionsDialogFragment.tag)
            }
            12 -> {
                val bottomSheet = first as BottomSheetDialog
                val context = second as Activity
                val item = third as DownloadItem
                // The sheet is dismissed before the viewer starts; Uri.parse does no checking, and
                // startActivity throws ActivityNotFoundException when no app can handle the URL.
                bottomSheet.dismiss()
                val webpage: Uri = Uri.parse(item.url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                context.startActivity(intent)
            }
            13 -> {
                val removeItem = first as (DownloadItem, BottomSheetDialog) -> Unit
                val item = second as DownloadItem
                val bottomSheet = third as BottomSheetDialog
                // The sheet is passed to removeItem along with the item, so this branch leaves the
                // sheet for that callback to close.
                removeItem(item, bottomSheet)
            }
            14 -> {
                val bottomSheet = first as BottomSheetDialog
                val context = second as Activity
                val item = third as HistoryItem
                bottomSheet.dismiss()
                val webpage: Uri = Uri.parse(item.url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                context.startActivity(intent)
            }
            15 -> {
                val item = first as HistoryItem
                val bottomSheet = second as BottomSheetDialog
                val redownloadItem = third as (HistoryItem) -> Unit
                redownloadItem(item)
                // The callback runs first, and cancel() then closes the sheet through the cancel
                // path, so any OnCancelListener on it fires as well.
                bottomSheet.cancel()
            }
            else -> {
                // show the details sheet of a history item
                val item = first as HistoryItem?
                val activity = second as Activity
                val model = third as HistoryViewModel
                // Deleting goes straight to HistoryViewModel.delete with the deleteFile choice,
                // and both redownload callbacks do nothing here.
                val onDelete: (HistoryItem, Boolean) -> Unit = { historyItem, deleteFile -> model.delete(historyItem, deleteFile) }
                val redownloadItem: (HistoryItem) -> Unit = { }
                val redownloadShowDownloadCard: (HistoryItem) -> Unit = { }
                bottomsheetDialogThings(item, activity, onDelete, redownloadItem, redownloadShowDownloadCard)
            }
        }
    }

    /**
     * Both accessors throw on a null slot, so every id-based branch requires non-null first and
     * second values.
     */
    private val value0 get() = first!!
    private val value1 get() = second!!

    private fun onClickById(view: View?, classId: Int) {
        when(classId){
            0-> {
                val activity :Activity =value0 as Activity
                val item :HistoryItem =value1 as HistoryItem
                UiUtil.shareFileIntent(activity, listOf(item.downloadPath))
            }
            1-> {
                val viewHolder :DefaultPlayerUiController =value0 as DefaultPlayerUiController
                val preferences :SharedPreferences =value1 as SharedPreferences
                // When captions are unavailable, the toggle only shows a toast and isOffOrOn stays
                // as it was.
                if (viewHolder.isEnabled) {
                    // Starting from off, the button shows the on icon, "IS_OFF_ON" is saved as
                    // true, captions load, and the flag flips to true; a second tap reverses each
                    // step.
                    if (!viewHolder.isOffOrOn) {
                        viewHolder.subtitleButton.setImageResource(R.drawable.ayp_ic_subtitle_on)
                        val editor = preferences.edit()
                        editor.putBoolean("IS_OFF_ON", true)
                        editor.apply()
                        (viewHolder.youTubePlayer as YouTubePlayerImpl).loadCaptions()
                        Toast.makeText(viewHolder.youTubePlayerView.context, viewHolder.youTubePlayerView.context.getString(R.string.txt_open_subtitles), Toast.LENGTH_SHORT).show()
                    } else {
                        viewHolder.subtitleButton.setImageResource(R.drawable.ayp_ic_subtitle_off)
                        val editor = preferences.edit()
                        editor.putBoolean("IS_OFF_ON", false)
                        editor.apply()
                        (viewHolder.youTubePlayer as YouTubePlayerImpl).disableCaptions()
                        Toast.makeText(viewHolder.youTubePlayerView.context, viewHolder.youTubePlayerView.context.getString(R.string.txt_close_subtitles), Toast.LENGTH_SHORT).show()
                    }
                    viewHolder.isOffOrOn = !viewHolder.isOffOrOn
                } else {
                    Toast.makeText(viewHolder.youTubePlayerView.context, viewHolder.youTubePlayerView.context.getString(R.string.txt_no_captions), Toast.LENGTH_SHORT).show()
                }
            }
            2-> {
                val onItemClick :(String) -> Unit = value0 as (String) -> Unit
                val quality :String  = value1 as String
                // Hands the chosen quality string to the caller's callback.
                onItemClick.invoke(quality)
            }
            3-> {
                val adapter: ActiveDownloadAdapter=value0 as ActiveDownloadAdapter
                val item :DownloadItem =value1 as DownloadItem
                // The adapter must have a listener, and it must be an ActiveDownloadsFragment;
                // otherwise !! or the cast throws.
                val listener = adapter.onItemClickListener!!
                val activeDlFragment = listener as ActiveDownloadsFragment
                activeDlFragment.onDeleteClick(item)
            }
            4-> {
                val adapter: GenericDownloadAdapter=value0 as GenericDownloadAdapter
                val item :DownloadItemSimple =value1 as DownloadItemSimple
                val id =item.id
                val genericDlFragment = adapter.onItemClickListener as ErroredDownloadsFragment
                // Only the item's id goes to the fragment, not the item itself.
                genericDlFragment.onActionButtonClick(id)
            }
            5-> {
                val adapter: HistoryAdapter= value0 as HistoryAdapter
                val holder :RecyclerView.ViewHolder =value1 as HistoryAdapter.ViewHolder
                val listener : HistoryAdapter.OnItemClickListener? = adapter.onItemClickListener
                if (listener != null) {
                    // The row position is read at the moment of the click, and nothing happens
                    // when the adapter has no listener.
                    val pos = holder.position
                    val historyFragment = listener as HistoryFragment
                    historyFragment.onDelete(pos)
                }
            }
            6-> {
                val shareCheckBox: CheckBox =value0 as CheckBox
                val adapter: PlaylistAdapter=value1 as PlaylistAdapter
                // An enabled box is toggled through performClick, which also runs its own
                // listeners; a disabled box shows a toast and opens the purchase dialog on the
                // picker's parent fragment manager.
                if (shareCheckBox.isEnabled) {
                    shareCheckBox.performClick()
                } else {
                    Toast.makeText( adapter.activity, adapter.activity.getString(R.string.text_share_toast), Toast.LENGTH_LONG).show()
                    val v = adapter.onItemClickListener as SelectPlaylistItemsDialog
                    val dialog = BuyProDialogFragment.newInstance(true)
                    dialog.show(v.parentFragmentManager, "BuyProDialogFragment")
                }
            }
            7-> {
                val adapter: ResultShortsAdapter=value0 as ResultShortsAdapter
                val item :ResultItem =value1 as ResultItem
                val now = System.currentTimeMillis()
                val previousClickTime: Long = UiUtil.lastClickTime
                // The timestamp is updated even when the click is then ignored, so clicks at 1000,
                // 1300 and 1700 ms are each ignored, since each is under 500 ms after the one
                // before.
                UiUtil.lastClickTime = now
                // Ignore clicks that follow the previous one within 500 ms
                if (now - previousClickTime >= 500L) {
                    val type = DownloadViewModel.Type.video
                    // The path runs through two levels: this adapter's listener is a
                    // SectionListRendererAdapter, whose own listener must be a
                    // HomeFragmentSonResult.
                    val listener = adapter.onItemClickListener as SectionListRendererAdapter
                    // Handle Homefragment's shorts click
                    val fragment = listener.onItemClickListener as HomeFragmentSonResult
                    fragment.onShortsButtonClick(item, type)
                }
            }
            8-> {
                val videoAdapter: SectionListRendererVideoAdapter=value0 as SectionListRendererVideoAdapter
                val item : SectionListRendererBean =value1 as SectionListRendererBean
                val now = System.currentTimeMillis()
                val previousClickTime: Long = UiUtil.lastClickTime
                // This uses the same lastClickTime as kind 7, so a short tapped within 500 ms of a
                // video, or a video within 500 ms of a short, is ignored.
                UiUtil.lastClickTime = now
                if (now - previousClickTime >= 500L) {
                    // The bean must carry a resultItem, or !! throws before the activity is
                    // called.
                    val resultItem = item.resultItem!!
                    val type = DownloadViewModel.Type.video
                    val listener = videoAdapter.onItemClickListener as VideoMixDetailActivity
                    listener.onButtonClick(resultItem, type)
                }
            }
            9-> {
                val dialog: AlertDialog =value0 as AlertDialog
                val bookmarkDialog: AddBookmarkDialog=value1 as AddBookmarkDialog
                // The keyboard is hidden through the window token of the focused view before the
                // dialog closes; with no focused view, that step is skipped.
                val focusedView: View? = dialog.currentFocus
                if (focusedView != null) {
                    val imm = bookmarkDialog.context.applicationContext.getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
                dialog.dismiss()
            }
            10-> {
                val downloadButton: Button =value0 as Button
                val dialog: DownloadMultipleBottomSheetDialog=value1 as DownloadMultipleBottomSheetDialog
                // The button is disabled first, so repeated taps cannot queue the same items
                // twice.
                downloadButton.isEnabled = false
                val selectedVideosCount = dialog.items.size
                val downloadLimit = UserManager.sharedPreferences?.getInt("downloadLimit", 0) ?: 0
                // The stored limit drops by the number of items, and a missing key counts as 0: a
                // limit of 5 with 3 items leaves 2, and with no limit stored, 3 items leave -3.
                UserManager.sharedPreferences?.edit()?.putInt("downloadLimit", (downloadLimit - selectedVideosCount))?.apply()
                // runBlocking waits for queueDownloads to return before the dialog is dismissed.
                runBlocking {
                    dialog.downloadViewModel.queueDownloads(dialog.items)
                }
                dialog.dismiss()
            }
            11-> {
                val erroredDlFragment: ErroredDownloadsFragment=value0 as ErroredDownloadsFragment
                val item :DownloadItem =value1 as DownloadItem
                // Inserts the errored item again through the fragment's download view model.
                erroredDlFragment.downloadViewModel.insert(item)
            }
            12-> {
                val activity: VideoMixDetailActivity=value0 as VideoMixDetailActivity
                val playlistURL :String =value1 as String
                // "&pbj=1" is appended to the playlist URL as given, so a URL ending in list=PL1
                // is requested as list=PL1&pbj=1.
                activity.youtubeUserDataViewModel.getColumnWatchNextResult("$playlistURL&pbj=1")
            }
            13-> {
                val snackbar: Snackbar =value0 as Snackbar
                val listener: View.OnClickListener=value1 as View.OnClickListener
                // The wrapped listener gets the same clicked view and runs before the dismissal.
                // dismiss() is the public form; the callbacks see DISMISS_EVENT_MANUAL, not ACTION.
                listener.onClick(view)
                snackbar.dismiss()
            }
        }
    }
}
