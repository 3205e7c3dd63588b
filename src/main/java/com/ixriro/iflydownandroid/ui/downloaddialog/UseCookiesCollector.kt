/*
 * Watches the view model's cookie signal and, for each non-empty value, closes the dialog and
 * stops both pending refreshes. It then either reopens the download dialog with cookies or shows
 * NeedCookiesDialogFragment. The reopen path needs three things: the use_cookies preference, a
 * cookies.txt file in the cache directory, and a successful cookie export for the URL. run
 * suspends until the flow ends or its coroutine is cancelled.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import android.os.Bundle
import com.ixriro.iflydownandroid.ui.dialog.NeedCookiesDialogFragment
import com.ixriro.iflydownandroid.util.FileUtil
import java.io.File
import kotlinx.coroutines.flow.collectLatest

class UseCookiesCollector(private val dialog: DownloadBottomSheetSimpleDialog) {
    suspend fun run() {
        // collectLatest cancels the handling of an earlier value when a new one arrives, so only
        // the newest emission is fully handled.
        dialog.resultViewModel.isUseCookies().collectLatest {
            if (it == "") {
                return@collectLatest
            }
            // Both refreshes are cancelled so item and format loads stop once the dialog is
            // closed.
            dialog.dismiss()
            dialog.resultViewModel.cancelUpdateItemData()
            dialog.resultViewModel.cancelUpdateFormatsItemData()
            val useCookies =
                dialog.sharedPreferences.getBoolean("use_cookies", false)
            // The preference and the file must both be present; if either is missing, the cookie
            // prompt below is shown.
            if (useCookies && File(
                    dialog.requireContext().cacheDir,
                    "cookies.txt"
                ).exists()
            ) {
                val url = dialog.result.url
                val c = dialog.requireContext()
                // 关联浏览器
                if (FileUtil.exportCookies(c, url)) {
                    // 带 cookies 重新打开下载弹窗
                    val arguments =
                        Bundle().apply {
                            putParcelable("result", dialog.result)
                            putBoolean("useCookies", true)
                        }
                    // The new instance receives the same result with useCookies true through its
                    // arguments, so its loads rerun with cookies.
                    DownloadBottomSheetSimpleDialog().let {
                        it.arguments = arguments
                        return@let it
                    }.show(
                        dialog.parentFragmentManager,
                        DownloadBottomSheetSimpleDialog().tag
                    )
                } else {
                    // A failed export falls back to the same prompt as missing cookies, passing
                    // the emitted value and this dialog's name.
                    NeedCookiesDialogFragment.newInstance(dialog.result, it, "DownloadBottomSheetSimpleDialog")
                        .show(
                            dialog.parentFragmentManager,
                            "DownloadBottomSheetSimpleDialog"
                        )
                }
            } else {
                NeedCookiesDialogFragment.newInstance(dialog.result, it, "DownloadBottomSheetSimpleDialog")
                    .show(
                        dialog.parentFragmentManager,
                        "DownloadBottomSheetSimpleDialog"
                    )
            }
        }
    }
}
