/*
 * Handles a view click in one of two ways picked by type, casting the four untyped arguments to
 * what that branch needs. Type 0 opens the confirmation for removing a history item and closes the
 * bottom sheet it came from. Type 1 checks two text fields and saves them as a new bookmark. Any
 * other type does nothing.
 */
package com.ixriro.iflydownandroid.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.models.WebsiteItem
import com.ixriro.iflydownandroid.ui.dialog.AddBookmarkDialog
import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonHome
import com.google.android.material.bottomsheet.BottomSheetDialog

class UiUtilViewClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Remove a history item from its bottom sheet
                val item = first as HistoryItem
                val activity = second as Activity
                @Suppress("UNCHECKED_CAST")
                val removeItem = third as (HistoryItem, Boolean) -> Unit
                val bottomSheet = fourth as BottomSheetDialog
                // removeItem is handed to the confirmation rather than called here, and the bottom
                // sheet closes without waiting for an answer.
                UiUtil.showRemoveHistoryItemDialog(item, activity, removeItem)
                bottomSheet.dismiss()
            }
            1 -> {
                // Confirm button of the add bookmark dialog
                val titleEditText = first as EditText
                val urlEditText = second as EditText
                val bookmarkDialog = third as AddBookmarkDialog
                val alertDialog = fourth as AlertDialog
                // Trimming chars at or below ' ' strips spaces and control characters at both
                // ends, so "  a\n" becomes "a" and a field holding only spaces counts as empty.
                val title = titleEditText.text.toString().trim { it <= ' ' }
                val url = urlEditText.text.toString().trim { it <= ' ' }
                val context = bookmarkDialog.context
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                    val listener = bookmarkDialog.listener
                    // With a null listener the dialog still closes but nothing is saved, and a
                    // listener that is not a HomeFragmentSonHome throws ClassCastException.
                    if (listener != null) {
                        val home = listener as HomeFragmentSonHome
                        home.websiteViewModel.insertNotReturn(WebsiteItem(0L, url, title, "", null))
                    }
                    // The keyboard is hidden through the focused view's window token before
                    // dismissal, while that view is still attached.
                    val currentFocus = alertDialog.currentFocus
                    if (currentFocus != null) {
                        val inputMethodManager = context.applicationContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }
                    alertDialog.dismiss()
                } else {
                    // On a blank title or url the dialog stays open, focus returns to the title
                    // field and a long toast is shown.
                    titleEditText.requestFocus()
                    ToastUtils.showLong(String.format(context.getString(R.string.title_url_no_null)))
                }
            }
        }
    }
}
