package com.ixriro.iflydownandroid.util

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixriro.iflydownandroid.R

/**
 * A tap on the history details sheet's title (type 2) or author (type 3): shows the whole text
 * with a button that copies it.
 */
class UiUtilShowFullTextClickListener(val activity: Activity, val view: TextView, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val text = view.text.toString()
        MaterialAlertDialogBuilder(activity)
            .setMessage(text)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(android.R.string.copy, UiUtilCopyDialogClickListener(activity as FragmentActivity, text))
            .show()
    }
}
