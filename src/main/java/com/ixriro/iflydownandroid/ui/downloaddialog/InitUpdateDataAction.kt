/*
 * Asks the result view model to refresh the dialog's result item, using the dialog's cookie
 * setting.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

class InitUpdateDataAction(
    private val dialog: DownloadBottomSheetSimpleDialog
) {
    suspend fun run() {
        dialog.resultViewModel.updateItemData(dialog.result, dialog.useCookies)
    }
}
