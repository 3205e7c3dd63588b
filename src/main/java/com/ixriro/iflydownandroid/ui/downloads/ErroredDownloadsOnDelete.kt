/*
 * Runs after the delete dialog is confirmed. It loads the full download record off the main thread
 * and deletes it through the fragment's view model. If the fragment still has a view, it shows a
 * snackbar whose undo action is handed that same record.
 */
package com.ixriro.iflydownandroid.ui.downloads

import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItemSimple
import com.ixriro.iflydownandroid.util.UiUtilClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The confirmed deletion of a failed download: the row goes, and a snackbar offers to put it back
 * (UiUtilClickListener 11).
 */
class ErroredDownloadsOnDelete(
    private val fragment: ErroredDownloadsFragment,
    private val item: DownloadItemSimple
) : (Boolean) -> Unit {
    override fun invoke(deleteFile: Boolean) {
        fragment.lifecycleScope.launch {
            // The record is fetched before deleting so the undo action gets the whole record
            // rather than just the id. If no download has that id any more, nothing happens.
            val download = withContext(Dispatchers.IO) { fragment.downloadViewModel.getDownloadById(item.id) } ?: return@launch
            fragment.downloadViewModel.deleteDownload(download)
            // The view is null once the screen is gone; the deletion has still happened and only
            // the snackbar is skipped.
            fragment.view?.let {
                Snackbar.make(it, fragment.getString(R.string.deleted, item.title), Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, UiUtilClickListener(fragment, download, 11))
                    .show()
            }
        }
    }
}
