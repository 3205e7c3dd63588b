/*
 * Posts and clears the download notifications through one NotificationManagerCompat, keyed by the
 * caller's id. A later call with the same id replaces what that id shows, so a finished or errored
 * notice takes the place of the progress one. The id is also the request code of each pending
 * intent, which keeps one download's cancel or share intent apart from another's.
 */
package com.ixriro.iflydownandroid.util

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixriro.iflydownandroid.DOWNLOADING
import com.ixriro.iflydownandroid.ERRORED_DOWNLOAD_NOTIFICATION_CHANNEL_ID
import com.ixriro.iflydownandroid.FINISHED_DOWNLOAD_NOTIFICATION_CHANNEL_ID
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.receiver.CancelWorkReceiver
import com.ixriro.iflydownandroid.receiver.ShareFileActivity

/**
 * The download notifications, one per download under the download's id: its progress (with a
 * cancel action that stops the work tagged workTag), then finished (with a share action) or errored.
 */
@SuppressLint("MissingPermission")
class NotificationUtil(private val context: Context) {
    private val notificationManager = NotificationManagerCompat.from(context)

    fun notifyDownloadProgress(id: Int, title: String, progress: Int, line: String, workTag: String) {
        // PendingIntents that differ only in extras count as the same, so the id as request code
        // keeps each download's cancel apart; FLAG_UPDATE_CURRENT then refreshes its workTag.
        val cancel = PendingIntent.getBroadcast(
            context, id, Intent(context, CancelWorkReceiver::class.java).putExtra("workTag", workTag),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Ongoing keeps it from being swiped away mid-download, and alert-once keeps each repeated
        // progress update silent.
        val notification = NotificationCompat.Builder(context, DOWNLOADING)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setContentText(line)
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .addAction(0, context.getString(R.string.cancel), cancel)
            .build()
        notificationManager.notify(id, notification)
    }

    fun notifyDownloadFinished(id: Int, title: String, paths: List<String>) {
        // NEW_TASK is needed because the activity starts from the notification, outside any
        // activity's task.
        val share = PendingIntent.getActivity(
            context, id,
            Intent(context, ShareFileActivity::class.java)
                .putExtra("path", paths.toTypedArray())
                .putExtra("notificationID", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, FINISHED_DOWNLOAD_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(title)
            .setContentText(context.getString(R.string.download_finished))
            .setAutoCancel(true)
            .addAction(0, context.getString(R.string.share), share)
            .build()
        // Reusing the id replaces the ongoing progress entry; this builder is not ongoing, so the
        // user can dismiss it.
        notificationManager.notify(id, notification)
    }

    fun notifyDownloadErrored(id: Int, title: String, error: String) {
        // BigTextStyle lets a long error expand past the single content line.
        val notification = NotificationCompat.Builder(context, ERRORED_DOWNLOAD_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentTitle(title)
            .setContentText(error)
            .setStyle(NotificationCompat.BigTextStyle().bigText(error))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(id, notification)
    }

    /**
     * Clears whatever the id shows, whether progress or a result.
     */
    fun cancelDownloadNotification(id: Int) {
        notificationManager.cancel(id)
    }
}
