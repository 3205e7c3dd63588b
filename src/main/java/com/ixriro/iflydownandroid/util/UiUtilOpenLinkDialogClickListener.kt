/*
 * Opens one of two fixed web pages in an outside viewer when a dialog button is pressed. Type 0
 * opens a page listing instances, and any other type opens a note on output templates.
 */
package com.ixriro.iflydownandroid.util

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

class UiUtilOpenLinkDialogClickListener(
    activity: FragmentActivity,
    val type: Int
) : DialogInterface.OnClickListener {

    val activity: Activity = activity

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            // startActivity throws ActivityNotFoundException if no installed app can handle the
            // view intent.
            0 -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://github.com/TeamPiped/Piped/wiki/Instances")
                )
            )
            else -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://github.com/yt-dlp/yt-dlp#user-content-outtmpl-postprocess-note")
                )
            )
        }
    }
}
