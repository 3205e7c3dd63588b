/*
 * Converts a stored video file into an audio file in the background through YoutubeDL's ffmpeg
 * call and reports progress to WorkManager. The worker reads both paths from its input data and
 * skips itself when other "conversion" work is running and it cannot take the shared flag. It then
 * takes the history row typed convert, retypes it as video and runs ffmpeg. On success it inserts
 * an audio row unless the output path is already recorded; either outcome shows a toast and logs
 * an analytics event.
 */
package com.ixriro.iflydownandroid.work

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.await
import androidx.work.workDataOf
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.getUserDeviceFlag
import com.yausername.youtubedl_android.RequestType
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class VideoConversionWorker(
    val context: Context,
    params: WorkerParameters
) :  CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // If either path is missing, the work fails before any database or ffmpeg step.
        val inputVideoPath: String = inputData.getString("input_video_path") ?: return Result.failure()
        val outputAudioPath: String = inputData.getString("output_audio_path") ?: return Result.failure()
        // A stop before work begins counts as success, so nothing is retried.
        if (isStopped()) {
            return Result.success()
        }

        val dao = DBManager.getInstance(context).historyDao
        val status = WorkManager.getInstance(context).getWorkInfosByTag("conversion")
        //过滤等于RUNNING的work(只能有一个Conversion在运行)
        val runningSize = status.await().filter { it.state == WorkInfo.State.RUNNING }.size
        // This worker may itself be counted as running, so a count of one is allowed. Returning
        // success rather than failure keeps WorkManager from retrying the duplicate.
        // Only the worker that takes the in-process claim goes on when several start together.
        val claimed = conversionRunning.compareAndSet(false, true)
        // A worker holding the claim proceeds whatever the count. For example, with two RUNNING
        // conversions and a failed compareAndSet, it returns at once.
        if(runningSize > 1 && !claimed){
            return Result.success()
        }
        // The finally releases the claim on every exit, including exceptions thrown outside
        // runCatching, such as from the non-null assertion below.
        try {

        // The !! throws when no row has type convert. That exception leaves doWork after the
        // finally.
        val item: HistoryItem = dao.getType(DownloadViewModel.Type.convert)!!
        item.type = DownloadViewModel.Type.video
        dao.update(item)

        val requestType = RequestType.Download
        // runCatching turns ffmpeg errors into the onFailure branch, so both outcomes return
        // success.
        runCatching {
            val id = item.id.toString()
            YoutubeDL.ffmpegExecute(id,
                requestType,
                inputVideoPath,
                outputAudioPath,
                item.duration,
                { progress: Int, line: String ->
                    val arr = arrayOf(
                        Pair("progress", progress),
                        Pair("output", line.lines().getOrElse(0) { "" })
                    )
                    // Only the first line of each output chunk is published. For "a\nb" the output
                    // is "a", and an empty chunk gives "".
                    val k = workDataOf(*arr)
                    setProgressAsync(k)
                },
                { message: String -> }
            )
        }.onSuccess { re ->
            val arr = arrayOf(
                Pair("progress", 100),
                Pair("output", "Scanning Files")
            )
            val k = workDataOf(*arr)
            // When ffmpeg returns, progress is set to 100 with a fixed label.
            setProgressAsync(k)

            Log.e("VideoConversionWorker", "format: ${item.format}")
            item.format.format_note = ""
            // Prefer the size of the written file, fall back to the size reported by ffmpeg
            val outputFile = File(outputAudioPath)
            val fileSize = if (outputFile.exists()) outputFile.length() else -1L
            // A written file of 3000 bytes gives filesize 3000. A missing file falls back to
            // re.audioSize.
            item.format.filesize = if (fileSize == -1L) re.audioSize else fileSize

            // Blocks the worker thread until the duplicate check, insert, toast and analytics call
            // inside have finished.
            runBlocking {
                // The new row copies the source's fields, but its type is audio, its time is in
                // seconds and its path is the output path. It shares the format object changed
                // above.
                val item_new = HistoryItem(
                    url = item.url,
                    title = item.title,
                    author = item.author,
                    duration = item.duration,
                    thumb = item.thumb,
                    type = DownloadViewModel.Type.audio,
                    time = System.currentTimeMillis() / 1000,
                    downloadPath = outputAudioPath,
                    website = item.website,
                    format = item.format,
                    downloadId = item.downloadId,
                    command = item.command
                )
                // If a row already has this output path, the insert and success event are skipped.
                // return@runBlocking leaves only this block, so doWork still returns success.
                if(dao.getPathHistory(outputAudioPath)){
                    showToast(context.getString(R.string.text_file_exists))
                    return@runBlocking
                }
                dao.insert(item_new)
                showToast(context.getString(R.string.text_audio_successful))
                // 保存音频成功
                val item_url = item.url ?: ""
                val item_title = item.title ?: ""
                try {
                    val bundle = Bundle()
                    bundle.putString("user_flag", getUserDeviceFlag())
                    bundle.putString("login_time", FirebaseUtils.getCurrentTime())
                    bundle.putString("video_url", item_url)
                    bundle.putString("video_title", item_title)
                    // A null url or title is sent as an empty string.
                    FirebaseUtils.filebaseAnalytics.logEvent("ifly_video_convert_audio_succeed", bundle)
                } catch (e: Exception) {
                    // analytics errors are ignored
                }
            }
        }.onFailure { e ->
            showToast(context.getString(R.string.text_audio_failed))
            // 保存音频失败
            val item_url = item.url ?: ""
            val item_title = item.title ?: ""
            // If the message is null, the template yields the text "null".
            val errorMessage = "${e.message}"
            try {
                val bundle = Bundle()
                bundle.putString("user_flag", getUserDeviceFlag())
                bundle.putString("login_time", FirebaseUtils.getCurrentTime())
                bundle.putString("video_url", item_url)
                bundle.putString("video_title", item_title)
                bundle.putString("convert_error_msg", errorMessage)
                FirebaseUtils.filebaseAnalytics.logEvent("ifly_video_convert_audio_error", bundle)
            } catch (ex: Exception) {
                // analytics errors are ignored
            }
        }

        return Result.success()
        } finally {
            if (claimed) conversionRunning.set(false)
        }
    }

    companion object {
        /**
         * This flag lives in the companion object, so every instance in the process shares it.
         */
        private val conversionRunning = AtomicBoolean(false)
    }

    suspend fun showToast(message: String) {
        // The toast is shown on the main dispatcher, and the caller suspends until it has been
        // shown.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
