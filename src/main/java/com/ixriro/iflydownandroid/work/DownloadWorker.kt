package com.ixriro.iflydownandroid.work

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.util.InfoUtil
import com.ixriro.iflydownandroid.util.NotificationUtil
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs the queue: takes the Queued rows whose start time has come, while the download window
 * (AlarmScheduler) is open, as many at once as the setting concurrent_downloads allows (counted as
 * the Active rows), marks them Active and hands each to a worker of its own (input "id", tag [TAG]
 * and the id), which downloads it while it is Active, with yt-dlp under its id as process id, and
 * then runs the queue in turn. A finished download leaves the queue for the history, a failed one
 * stays as Error.
 * Cancelling a download's work (its notification's tag) stops that download and marks it Cancelled.
 */
class DownloadWorker(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    private val dbManager = DBManager.getInstance(context)
    private val downloadDao = dbManager.downloadDao
    private val notificationUtil = NotificationUtil(context)

    override suspend fun doWork(): Result {
        try {
            val id = inputData.getLong("id", 0)
            if (id != 0L) downloadDao.getDownloadById(id)?.takeIf { it.status == Status.Active.toString() }?.let { download(it) }
        } finally {
            val concurrent = PreferenceManager.getDefaultSharedPreferences(context).getInt("concurrent_downloads", 1)
            while (true) {
                val item = claimNext(concurrent) ?: break
                WorkManager.getInstance(context).enqueue(
                    OneTimeWorkRequest.Builder(DownloadWorker::class.java).addTag(TAG + item.id)
                        .setInputData(workDataOf("id" to item.id)).build()
                )
            }
        }
        return Result.success()
    }

    /** The next Queued row due now, marked Active, while a place is free. */
    private fun claimNext(concurrent: Int): DownloadItem? = synchronized(DownloadWorker) {
        if (downloadDao.getActiveDownloadsList().size >= concurrent || !AlarmScheduler(context).isInWindow()) return null
        val now = System.currentTimeMillis()
        downloadDao.getQueuedDownloadsList()
            .filter { it.status == Status.Queued.toString() && it.downloadStartTime <= now }
            .firstOrNull { downloadDao.updateStatus(it.id, Status.Queued.toString(), Status.Active.toString()) == 1 }
    }

    private suspend fun download(item: DownloadItem) {
        val id = item.id.toInt()
        val processId = item.id.toString()
        val request = runCatching { InfoUtil(context).buildYoutubeDLRequest(item) }
        var progress = -1
        var path = ""
        notificationUtil.notifyDownloadProgress(id, item.title, 0, "", TAG + item.id)
        // yt-dlp runs outside this coroutine, so a cancelled work can end it by its process id.
        val run = CoroutineScope(Dispatchers.IO).async {
            YoutubeDL.execute(request.getOrThrow(), processId) { percent, _, line ->
                DESTINATION.find(line)?.let { path = it.groupValues.drop(1).first(String::isNotEmpty) }
                if (percent.toInt() != progress && !isStopped) {
                    progress = percent.toInt()
                    downloadDao.updateProgress(item.id, progress)
                    setProgressAsync(workDataOf("id" to item.id, "progress" to progress, "output" to line))
                    notificationUtil.notifyDownloadProgress(id, item.title, progress, line, TAG + item.id)
                }
            }
        }
        try {
            run.await()
        } catch (e: CancellationException) {
            // A cancel that comes before yt-dlp has started ends it once it has.
            withContext(NonCancellable) { while (run.isActive) { YoutubeDL.destroyProcessById(processId); delay(50) } }
            // A stop by the system leaves the row Active for the rerun of this work.
            if (WorkManager.getInstance(context).getWorkInfoById(this.id).get()?.state == WorkInfo.State.CANCELLED) {
                downloadDao.updateStatus(item.id, Status.Active.toString(), Status.Cancelled.toString())
                notificationUtil.cancelDownloadNotification(id)
            }
            throw e
        } catch (e: Exception) {
            // A row that someone else moved on (stopped and re-queued) is left as they set it.
            if (downloadDao.updateStatus(item.id, Status.Active.toString(), Status.Error.toString()) == 1) {
                notificationUtil.notifyDownloadErrored(id, item.title, e.message.orEmpty())
            }
            return
        }
        dbManager.historyDao.insert(
            HistoryItem(
                url = item.url,
                title = item.title,
                author = item.author,
                duration = item.duration,
                thumb = item.thumb,
                type = item.type,
                time = System.currentTimeMillis() / 1000,
                downloadPath = path,
                website = item.website,
                format = item.format.apply { if (File(path).exists()) filesize = File(path).length() },
                downloadId = item.id,
                command = request.getOrThrow().buildCommand().joinToString(" "),
            )
        )
        downloadDao.delete(item.id)
        notificationUtil.notifyDownloadFinished(id, item.title, listOf(path))
    }

    companion object {
        /** The tag of every queue run, as AlarmStartReceiver's; with a download's id, the tag of its worker. */
        const val TAG = "download"

        /** The file yt-dlp writes, as its output names it: downloaded, merged or extracted. */
        private val DESTINATION = Regex(
            """^\[(?:download|ExtractAudio)] Destination: (.+)$|^\[Merger] Merging formats into "(.+)"$|^\[download] (.+) has already been downloaded$"""
        )

        /** Starts a worker on the queue, under its own unique name as AlarmStartReceiver does, after [delay] ms. */
        fun enqueue(context: Context, delay: Long) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                System.currentTimeMillis().toString(),
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                    .addTag(TAG)
                    .setInitialDelay(delay.coerceAtLeast(0), TimeUnit.MILLISECONDS)
                    .build()
            )
        }
    }
}
