/*
 * Passes the edit text's contents to the callback when a dialog button is pressed, reading the
 * text at press time; both type branches do the same.
 */
package com.ixriro.iflydownandroid.util

import android.content.DialogInterface
import android.widget.EditText

class UiUtilTextDialogClickListener(
    val callback: (String) -> Unit,
    val editText: EditText,
    val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            // An instance was entered
            0 -> callback.invoke(editText.text.toString())
            // A file name was entered
            else -> callback.invoke(editText.text.toString())
        }
    }
}
