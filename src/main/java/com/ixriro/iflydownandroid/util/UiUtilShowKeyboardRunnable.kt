/*
 * Focuses an edit text and asks the input method manager to show the soft keyboard for it, taking
 * the same steps for every type value.
 */
package com.ixriro.iflydownandroid.util

import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class UiUtilShowKeyboardRunnable(
    val editText: EditText,
    val inputMethodManager: InputMethodManager,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Focus comes first because the keyboard is shown for the focused view.
                editText.requestFocus()
                inputMethodManager.showSoftInput(editText, 0)
            }
            else -> {
                editText.requestFocus()
                inputMethodManager.showSoftInput(editText, 0)
            }
        }
    }
}
