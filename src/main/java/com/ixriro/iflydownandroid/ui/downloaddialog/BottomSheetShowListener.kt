/*
 * Expands the download bottom sheet to the full display height once its dialog is shown, and
 * stores the sheet's BottomSheetBehavior on the dialog for later use.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener(private val dialog: DownloadBottomSheetSimpleDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        try {
            // The sheet container is the parent of the dialog's content view;
            // BottomSheetBehavior.from throws if it has no bottom-sheet behavior, and the catch
            // swallows that.
            val bottomSheet = dialog.view.parent as View
            dialog.behavior = BottomSheetBehavior.from(bottomSheet)
            val displayMetrics = DisplayMetrics()
            dialog.requireActivity()
                .windowManager
                .defaultDisplay
                .getMetrics(displayMetrics)
            dialog.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Peek height equals the screen height, so even a collapsed sheet shows in full.
                peekHeight = displayMetrics.heightPixels
            }
        } catch (e: Throwable) {
        }
    }
}
