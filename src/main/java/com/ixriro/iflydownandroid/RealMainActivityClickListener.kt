/*
 * Handles the dialog buttons by the id given at construction: 0 exits, 1 opens the app's settings
 * and ends the process, and any other id (the policy dialog passes 2) stops the running downloads,
 * puts them back in the queue and quits. The helper functions below serve ids 0 and 1.
 */
package com.ixriro.iflydownandroid

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.ixriro.iflydownandroid.database.repository.DownloadRepository
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.yausername.youtubedl_android.YoutubeDL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.system.exitProcess

class RealMainActivityClickListener(
    @JvmField
    val activity: RealMainActivity,
    val classId: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            0 -> exitOnPermissionDenied(activity, dialog, which)
            1 -> openAppSettingsAndExit(activity, dialog, which)
            // Stops running downloads, puts them back in the queue and closes the app
            else -> {
                dialog?.dismiss()
                // An exception anywhere in this block is caught by runCatching, and the steps
                // after it, including the exit, are skipped.
                runCatching {
                    val job = activity.lifecycleScope.launch(context = Dispatchers.IO) {
                        // Every entry is set to Queued. Only those still marked Active have their
                        // yt-dlp process killed and their notification removed, and all updates
                        // are saved after each status has been changed.
                        val ids = activity.downloadViewModel.activeDownloads.toMutableList()
                        for (item in ids) {
                            if (item.status == DownloadRepository.Status.Active.toString()) {
                                YoutubeDL.destroyProcessById(item.id.toString())
                                activity.notificationUtil.cancelDownloadNotification(item.id.toInt())
                            }
                        }
                        for (item in ids) {
                            item.status = DownloadRepository.Status.Queued.toString()
                        }
                        for (item in ids) {
                            activity.downloadViewModel.updateDownload(item)
                        }
                    }
                    // runBlocking holds the main thread until the job ends. The job runs on
                    // Dispatchers.IO, so it does not need the blocked main thread. The 300 ms
                    // pause then comes before all notifications are cleared and the task and
                    // process are closed.
                    runBlocking {
                        FirebaseUtils.logoutEvent()
                        job.join()
                        delay(300)
                        (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()
                        activity.finishAndRemoveTask()
                        activity.finishAffinity()
                        activity.finish()
                        exitProcess(0)
                    }
                }
            }
        }
    }

}

/** The permission dialog's exit button. */
internal fun exitOnPermissionDenied(activity: RealMainActivity, dialog: DialogInterface?, which: Int) = activity.exit()

/** Its OK button: this app's system settings page, then the process ends, so coming back starts anew. */
internal fun openAppSettingsAndExit(activity: RealMainActivity, dialog: DialogInterface?, which: Int) {
    activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
    exitProcess(0)
}
