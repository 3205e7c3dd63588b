package com.ixriro.iflydownandroid.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.HistoryViewModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

object UiUtil {
    /** When a guarded button was last tapped (ms); taps closer than the guard's interval are ignored. */
    @JvmStatic
    var lastClickTime = 0L

    /** A long snackbar on the view's screen; without a message, the general failure text. */
    @JvmStatic
    fun showSnackBar(view: View, message: String?) {
        Snackbar.make(view, message ?: view.context.getString(R.string.load_failed), Snackbar.LENGTH_LONG).show()
    }

    /**
     * Opens the system share sheet for the files: local paths through the app's FileProvider,
     * content:// strings as they are; the type from the extension when all agree, else any.
     */
    @JvmStatic
    fun shareFileIntent(context: Context, paths: List<String>) {
        val uris = ArrayList(paths.map {
            if (it.startsWith("content://")) Uri.parse(it)
            else FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(it))
        })
        val types = paths.map {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(it).extension.lowercase()) ?: "*/*"
        }.distinct()
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = types.singleOrNull() ?: "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, context.getString(R.string.share))
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * Asks before removing a history row; the box below asks whether the file goes too. OK hands
     * both to [delete] (UiUtilDialogClickListener type 0).
     */
    fun showRemoveHistoryItemDialog(item: HistoryItem, activity: Activity, delete: (HistoryItem, Boolean) -> Unit) {
        val deleteFile = BooleanArray(1)
        val removeFile = CheckBox(activity)
        removeFile.text = activity.getString(R.string.delete_file_too)
        removeFile.setOnCheckedChangeListener { _, isChecked -> deleteFile[0] = isChecked }
        MaterialAlertDialogBuilder(activity)
            .setTitle(activity.getString(R.string.you_are_going_to_delete) + " \"" + item.title + "\"!")
            .setView(removeFile)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok, UiUtilDialogClickListener(delete, 0, item, deleteFile))
            .show()
    }

    /** Asks before deleting the named thing; OK calls [accepted]. */
    fun showGenericDeleteDialog(activity: Activity, itemTitle: String, accepted: () -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(activity.getString(R.string.you_are_going_to_delete) + " \"" + itemTitle + "\"!")
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ -> accepted() }
            .show()
    }

    /**
     * Offers the downloads that a queueing left out because they are there already, a button with
     * the title each (a long press drops it); OK queues the ones still listed.
     */
    fun handleDownloadsResponse(
        activity: FragmentActivity,
        lifecycleScope: CoroutineScope,
        fragmentManager: FragmentManager,
        it: DownloadViewModel.DownloadsUiState,
        downloadViewModel: DownloadViewModel,
        historyViewModel: HistoryViewModel
    ) {
        if (it.duplicateDownloads.isEmpty()) return
        val rows = LinearLayout(activity)
        rows.orientation = LinearLayout.VERTICAL
        val dialog = Ref.ObjectRef<AlertDialog?>()
        it.duplicateDownloads.forEach { item ->
            val title = Button(activity)
            title.text = item.title
            title.setOnLongClickListener(UiUtilDeleteLongClickListener(activity, title, rows, title, dialog))
            rows.addView(title)
        }
        dialog.element = MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.text_file_exists)
            .setView(rows)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.download, UiUtilDialogClickListener(rows, 4, it.duplicateDownloads, downloadViewModel))
            .show()
    }
}
