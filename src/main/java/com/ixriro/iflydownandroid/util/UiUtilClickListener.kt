package com.ixriro.iflydownandroid.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.`Transition$1`
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.DownloadItemSimple
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.player.ui.DefaultPlayerUiController
import com.ixriro.iflydownandroid.ui.adapter.ActiveDownloadAdapter
import com.ixriro.iflydownandroid.ui.adapter.GenericDownloadAdapter
import com.ixriro.iflydownandroid.ui.adapter.HistoryAdapter
import com.ixriro.iflydownandroid.ui.adapter.PlaylistAdapter
import com.ixriro.iflydownandroid.ui.adapter.ResultShortsAdapter
import com.ixriro.iflydownandroid.ui.adapter.SectionListRendererAdapter
import com.ixriro.iflydownandroid.ui.adapter.SectionListRendererVideoAdapter
import com.ixriro.iflydownandroid.ui.dialog.AddBookmarkDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadMultipleBottomSheetDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.SelectPlaylistItemsDialog
import com.ixriro.iflydownandroid.ui.downloads.ActiveDownloadsFragment
import com.ixriro.iflydownandroid.ui.downloads.ErroredDownloadsFragment
import com.ixriro.iflydownandroid.ui.downloads.HistoryFragment
import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonResult
import com.ixriro.iflydownandroid.ui.video.VideoMixDetailActivity
import com.google.android.gms.dynamite.zze
import com.google.android.material.snackbar.Snackbar
import com.galtaza.luckvideo.adapter.FileNavAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl
import kotlinx.coroutines.runBlocking

/**
 * One listener serves many click sites. classId picks the branch, and value0 and value1 must hold
 * exactly the types that branch casts them to, or onClick throws ClassCastException.
 */
class UiUtilClickListener(
    private val value0: Any,
    private val value1: Any,
    private val classId:Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(classId){
            0-> {
                val activity :Activity =value0 as Activity
                val item :HistoryItem =value1 as HistoryItem
                UiUtil.shareFileIntent(activity, listOf(item.downloadPath))
            }
            1-> {
                val viewHolder :DefaultPlayerUiController =value0 as DefaultPlayerUiController
                val preferences :SharedPreferences =value1 as SharedPreferences
                if (viewHolder.isEnabled) {
                    if (!viewHolder.isOffOrOn) {
                        viewHolder.subtitleButton.setImageResource(R.drawable.ayp_ic_subtitle_on)
                        val editor = preferences.edit()
                        // apply() writes asynchronously, and the stored "IS_OFF_ON" equals the
                        // value isOffOrOn takes after this click.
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
                    // The flag flips only after the branch above has run, so the check reads the
                    // state from before this click. When isEnabled is false the flag and the saved
                    // preference stay unchanged.
                    viewHolder.isOffOrOn = !viewHolder.isOffOrOn
                } else {
                    Toast.makeText(viewHolder.youTubePlayerView.context, viewHolder.youTubePlayerView.context.getString(R.string.txt_no_captions), Toast.LENGTH_SHORT).show()
                }
            }
            2-> {
                val onItemClick :(String) -> Unit = value0 as (String) -> Unit
                val quality :String  = value1 as String
                onItemClick.invoke(quality)
            }
            3-> {
                val adapter: ActiveDownloadAdapter=value0 as ActiveDownloadAdapter
                val item :DownloadItem =value1 as DownloadItem
                // The !! throws if the adapter has no listener, and the listener must be an
                // ActiveDownloadsFragment.
                val listener = adapter.onItemClickListener!!
                val activeDlFragment = listener as ActiveDownloadsFragment
                activeDlFragment.onDeleteClick(item)
            }
            4-> {
                val adapter: GenericDownloadAdapter=value0 as GenericDownloadAdapter
                val item :DownloadItemSimple =value1 as DownloadItemSimple
                val id =item.id
                // The cast throws when the listener is null or any other type.
                val genericDlFragment = adapter.onItemClickListener as ErroredDownloadsFragment
                genericDlFragment.onActionButtonClick(id)
            }
            5-> {
                val adapter: HistoryAdapter= value0 as HistoryAdapter
                val holder :RecyclerView.ViewHolder =value1 as HistoryAdapter.ViewHolder
                val listener : HistoryAdapter.OnItemClickListener? = adapter.onItemClickListener
                if (listener != null) {
                    // The position is read at click time, so the delete targets the row's current
                    // place. With no listener the click does nothing.
                    val pos = holder.position
                    val historyFragment = listener as HistoryFragment
                    historyFragment.onDelete(pos)
                }
            }
            6-> {
                val shareCheckBox: CheckBox =value0 as CheckBox
                val adapter: PlaylistAdapter=value1 as PlaylistAdapter
                // An enabled checkbox receives the tap. Otherwise a toast appears and a dialog is
                // shown under the "BuyProDialogFragment" tag.
                if (shareCheckBox.isEnabled) {
                    shareCheckBox.performClick()
                } else {
                    Toast.makeText( adapter.activity, adapter.activity.getString(R.string.text_share_toast), Toast.LENGTH_LONG).show()
                    val v = adapter.onItemClickListener as SelectPlaylistItemsDialog
                    val dialog = zze.newInstance(true)
                    dialog.show(v.parentFragmentManager, "BuyProDialogFragment")
                }
            }
            7-> {
                val adapter: ResultShortsAdapter=value0 as ResultShortsAdapter
                val item :ResultItem =value1 as ResultItem
                val now = System.currentTimeMillis()
                val previousClickTime: Long = UiUtil.lastClickTime
                // lastClickTime is shared through UiUtil, so branches 7 and 8 debounce each other.
                // The time is stored even for ignored clicks, so taps at 1000, 1400 and 1800 ms
                // all fall within 500 ms of the one before and only the first passes.
                UiUtil.lastClickTime = now
                // Ignore clicks that follow the previous one within 500 ms
                if (now - previousClickTime >= 500L) {
                    val type = DownloadViewModel.Type.video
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
                UiUtil.lastClickTime = now
                if (now - previousClickTime >= 500L) {
                    // The !! throws only for clicks that pass the debounce and whose item has no
                    // resultItem.
                    val resultItem = item.resultItem!!
                    val type = DownloadViewModel.Type.video
                    val listener = videoAdapter.onItemClickListener as VideoMixDetailActivity
                    listener.onButtonClick(resultItem, type)
                }
            }
            9-> {
                val dialog: AlertDialog =value0 as AlertDialog
                val bookmarkDialog: AddBookmarkDialog=value1 as AddBookmarkDialog
                // The keyboard is hidden only when the dialog has a focused view, since its window
                // token is needed. The dialog is dismissed either way.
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
                // The button is disabled first so a second tap cannot queue the same items again.
                downloadButton.isEnabled = false
                val selectedVideosCount = dialog.items.size
                // A missing key or absent preferences reads as 0. For example, 10 stored with 3
                // selected items stores 7.
                val downloadLimit = `Transition$1`.sharedPreferences?.getInt("downloadLimit", 0) ?: 0
                `Transition$1`.sharedPreferences?.edit()?.putInt("downloadLimit", (downloadLimit - selectedVideosCount))?.apply()
                // runBlocking holds the calling thread until queueDownloads returns, so the dialog
                // closes only after the items are queued.
                runBlocking {
                    dialog.downloadViewModel.queueDownloads(dialog.items)
                }
                dialog.dismiss()
            }
            11-> {
                val erroredDlFragment: ErroredDownloadsFragment=value0 as ErroredDownloadsFragment
                val item :DownloadItem =value1 as DownloadItem
                erroredDlFragment.downloadViewModel.insert(item)
            }
            12-> {
                val activity: VideoMixDetailActivity=value0 as VideoMixDetailActivity
                val playlistURL :String =value1 as String
                // The URL must already carry a query string, for example "...?list=X" becomes
                // "...?list=X&pbj=1".
                activity.youtubeUserDataViewModel.getColumnWatchNextResult("$playlistURL&pbj=1")
            }
            13-> {
                val snackbar: Snackbar =value0 as Snackbar
                val listener: View.OnClickListener=value1 as View.OnClickListener
                // The wrapped listener gets the same clicked view and runs before the dismissal.
                // DISMISS_EVENT_ACTION tells snackbar callbacks that an action closed it.
                listener.onClick(view)
                snackbar.dispatchDismiss(Snackbar.Callback.DISMISS_EVENT_ACTION)
            }
            else->{
                val adapter :FileNavAdapter  =value0 as FileNavAdapter
                val holder : FileNavAdapter.FileNavViewHolder =value1 as FileNavAdapter.FileNavViewHolder
                // Any classId not matched above ends here. Nothing happens when mListener is null.
                adapter.mListener?.onClick(holder.curPosition)
            }
        }
    }
}
