/*
 * Stops scheduled downloading when its broadcast arrives. On an IO coroutine it reads the active
 * downloads and passes a calendar set to the "schedule_start" time to calculateNextTime. It then
 * ends each download's process, cancels its notification and saves it as Queued, and finally calls
 * schedule(). Any exception inside the block is swallowed by runCatching.
 */
package com.ixriro.iflydownandroid.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import android.preference.PreferenceManager

import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.repository.DownloadRepository
import com.ixriro.iflydownandroid.util.NotificationUtil
import com.ixriro.iflydownandroid.work.AlarmScheduler
import com.yausername.youtubedl_android.YoutubeDL

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmStopReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context throws here, before any work is launched.
        val dbManager = DBManager.getInstance(context!!)
        val ytdl = YoutubeDL
        val notificationUtil = NotificationUtil(context)
        val sharedPreferences = context.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE
        )
        val alarmScheduler = AlarmScheduler(context)
        CoroutineScope(Dispatchers.IO).launch {
            // A failure, such as a time string without a colon, ends the block silently and skips
            // every later step, including rescheduling.
            runCatching {
                val activeDownloads = dbManager.downloadDao.getActiveDownloadsList()
                // compute the next scheduled start time
                val time = sharedPreferences.getString("schedule_start", "00:00")!!
                val calendar = Calendar.getInstance()
                // Example: "07:30" gives hour 7, minute 30 and second 0 on today's date; the
                // default "00:00" is midnight.
                calendar[Calendar.HOUR_OF_DAY] = time.split(":")[0].toInt()
                calendar[Calendar.MINUTE] = time.split(":")[1].toInt()
                calendar[Calendar.SECOND] = 0
                alarmScheduler.calculateNextTime(calendar)
                // requeue active downloads
                activeDownloads.forEach {
                    // single item cancel
                    ytdl.destroyProcessById(it.id.toString())
                    // Download ids are Long, and the notification id is the same number converted
                    // to Int.
                    notificationUtil.cancelDownloadNotification(it.id.toInt())
                    it.status = DownloadRepository.Status.Queued.toString()
                    dbManager.downloadDao.update(it)
                }
                // Reached only if every earlier step succeeded, because an exception skips the
                // rest of the runCatching block.
                AlarmScheduler(context).schedule()
            }
        }
    }
}
