package com.ixriro.iflydownandroid.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.ixriro.iflydownandroid.R
import java.io.File

object UiUtil {
    /** When a guarded button was last tapped (ms); taps closer than the guard's interval are ignored. */
    @JvmStatic
    var lastClickTime = 0L

    /**
     * Opens the system share sheet for the files: local paths through the app's FileProvider,
     * content:// strings as they are; the type from the extension when all agree, else any.
     */
    @JvmStatic
    fun shareFileIntent(context: Context, paths: List<String>) {
        val uris = ArrayList(paths.map {
            if (it.startsWith("content://")) Uri.parse(it)
            else FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(it))
        })
        val types = paths.map {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(it).extension.lowercase()) ?: "*/*"
        }.distinct()
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = types.singleOrNull() ?: "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, context.getString(R.string.share))
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
