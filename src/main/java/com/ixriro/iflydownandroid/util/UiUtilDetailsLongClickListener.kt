package com.ixriro.iflydownandroid.util

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixriro.iflydownandroid.database.models.HistoryItem

/**
 * Long presses of the history details sheet, built like UiUtilClickListener: kind 4 (the link)
 * copies the item's URL; the (action, item, sheet) form runs the action on the item and closes
 * the sheet.
 */
class UiUtilDetailsLongClickListener(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : View.OnLongClickListener {

    constructor(action: (HistoryItem) -> Unit, item: HistoryItem, dialog: BottomSheetDialog) : this(item, 15, dialog, action)

    override fun onLongClick(view: View?): Boolean {
        if (kind == 4) {
            val item = third as HistoryItem
            UiUtilCopyDialogClickListener(item.url, second as Activity).onClick(null, 0)
        } else {
            @Suppress("UNCHECKED_CAST")
            val action = third as (HistoryItem) -> Unit
            action(first as HistoryItem)
            (second as BottomSheetDialog).cancel()
        }
        return true
    }
}
