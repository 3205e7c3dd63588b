/*
 * Applies a loaded format list to the download dialog on the main dispatcher, or closes the dialog
 * when the list is empty. Afterwards it resets the formats update flow to null.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.ui.dialog.NeedCookiesDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ixriro.iflydownandroid.util.checkSting
import com.ixriro.iflydownandroid.util.log

/**
 * 从方法 setupDialog() 中提取
 */
class SetupFormatsUpdate(
    private val dialog: DownloadBottomSheetSimpleDialog,
    private val formats: List<Format>,
) {

    suspend fun run() {
        with(dialog) {
            withContext(Dispatchers.Main) {
                if (formats.isNotEmpty()) {
                    // The first format becomes the selected one, and allFormats gets its own
                    // mutable copy of the list.
                    currentDownloadItem?.format = formats[0]
                    result.formats = formats
                    currentDownloadItem?.allFormats = formats.toMutableList()
                    rvResourceFormat.visibility = View.VISIBLE
                    switchToLoadedStatus()
                    //刷新formatAdapter
                    "已经调用刷新adapter方法${formats.size}".log()
                    setupFormatList()
                } else {
                    val errorMsg = sharedPreferences.getString("yt-dlp-err", null)
                    // Null and empty both mean no stored error, so the user only gets the
                    // no-results toast.
                    if (errorMsg.isNullOrEmpty()) {
                        ToastUtils.showLong(R.string.no_results)
                        dismiss()
                    } else {
                        // Both pending update jobs are cancelled before the result and the saved
                        // error go to the cookies dialog.
                        resultViewModel.cancelUpdateItemData()
                        resultViewModel.cancelUpdateFormatsItemData()
                        NeedCookiesDialogFragment.newInstance(result, errorMsg, "DownloadBottomSheetSimpleDialog")
                            .show(parentFragmentManager, "DownloadBottomSheetSimpleDialog")
                        dismiss()
                    }
                }
            }

            // This runs after withContext returns, on the caller's dispatcher. The list is stored
            // again only when checkSting returns false for the first format id.
            if (formats.isNotEmpty() && !checkSting(formats[0].format_id)) {
                //自定义格式
                result.formats = formats
            }

            // Null is emitted on every path, whether or not formats were found.
            resultViewModel.updateFormatsResultData.emit(null)
        }
    }
}
