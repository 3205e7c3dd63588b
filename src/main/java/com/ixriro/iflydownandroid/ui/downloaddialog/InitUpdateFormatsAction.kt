/*
 * Copies the dialog's cookie flag onto the given item, then asks the view model to refresh that
 * item's formats with the same flag.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import com.ixriro.iflydownandroid.database.models.ResultItem

class InitUpdateFormatsAction(
    private val res: ResultItem,
    private val dialog: DownloadBottomSheetSimpleDialog
) {
    suspend fun run() {
        res.useCookies = dialog.useCookies
        dialog.resultViewModel.updateFormatItemData(res, dialog.useCookies)
    }
}
