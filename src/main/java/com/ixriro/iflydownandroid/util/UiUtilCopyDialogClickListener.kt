/*
 * Copies a fixed string to the system clipboard when a dialog button is pressed, in one of two
 * ways picked by the constructor used. The constructor taking the FragmentActivity first sets type
 * 0, which copies through the plain setText call and dismisses the dialog. The constructor taking
 * the text first sets type 1, which stores a plain-text primary clip and shows a short toast
 * instead.
 */
package com.ixriro.iflydownandroid.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ixriro.iflydownandroid.R

class UiUtilCopyDialogClickListener : DialogInterface.OnClickListener {
    val type: Int
    val activity: Activity
    val text: String

    constructor(activity: FragmentActivity, message: String) {
        type = 0
        this.activity = activity
        text = message
    }

    constructor(text: String, activity: Activity) {
        type = 1
        this.text = text
        this.activity = activity
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val systemService =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                systemService.setText(text)
                dialog?.dismiss()
            }
            else -> {
                val clipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The same text serves as both the clip's label and its content.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(text, text))
                Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
