package com.ixriro.iflydownandroid.database.viewmodel

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.models.AudioPreferences
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.ResourceFormatItemBean
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.VideoPreferences
import com.ixriro.iflydownandroid.database.repository.DownloadRepository
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.util.NotificationUtil
import com.yausername.youtubedl_android.YoutubeDL
import com.ixriro.iflydownandroid.work.DownloadWorker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The download queue as the screens use it: builds download items from found videos with the
 * formats and folders the settings prefer, stores them Queued and starts DownloadWorker on them.
 */
class DownloadViewModel(application: Application) : AndroidViewModel(application) {
    enum class Type { audio, video, command, convert }

    /** The items a queueing left out because they are already there, for the screen to offer again. */
    data class DownloadsUiState(val duplicateDownloads: List<DownloadItem>)

    private val downloadDao = DBManager.getInstance(application).downloadDao
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    /** The rows running now; read off the main thread. */
    val activeDownloads: List<DownloadItem>
        get() = downloadDao.getActiveDownloadsList()

    fun updateDownload(item: DownloadItem) = downloadDao.update(item)

    fun insert(item: DownloadItem): Job = viewModelScope.launch(Dispatchers.IO) {
        downloadDao.insert(item)
    }

    /**
     * Stores the items as Queued (new ones added, known ones updated) and starts a DownloadWorker,
     * delayed until the earliest scheduled start among them.
     */
    fun queueDownloads(items: List<DownloadItem>): Job = viewModelScope.launch(Dispatchers.IO) {
        for (item in items) {
            item.status = DownloadRepository.Status.Queued.toString()
            val id = downloadDao.upsert(item)
            if (id > 0) item.id = id
        }
        val start = items.minOfOrNull { it.downloadStartTime } ?: 0L
        DownloadWorker.enqueue(getApplication(), start - System.currentTimeMillis())
    }

    /** The rows in the statuses, as they change: the lists of the downloads page. */
    fun getDownloads(vararg statuses: Status): LiveData<List<DownloadItem>> =
        downloadDao.getDownloadsFlow(statuses.map { it.toString() }).asLiveData()

    fun getDownloadById(id: Long): DownloadItem? = downloadDao.getDownloadById(id)

    /** Removes the row; a running download is stopped first. */
    fun deleteDownload(item: DownloadItem): Job = viewModelScope.launch(Dispatchers.IO) {
        if (item.status == Status.Active.toString()) stopProcess(item)
        downloadDao.delete(item.id)
    }

    /** Holds a running or waiting download (ActivePaused, QueuedPaused) until it is resumed. */
    fun pauseDownload(item: DownloadItem): Job = viewModelScope.launch(Dispatchers.IO) {
        if (downloadDao.updateStatus(item.id, Status.Active.toString(), Status.ActivePaused.toString()) == 1) {
            stopProcess(item)
        } else {
            downloadDao.updateStatus(item.id, Status.Queued.toString(), Status.QueuedPaused.toString())
        }
    }

    /** Puts a held, failed or cancelled download back in the queue and starts the queue. */
    fun resumeDownload(id: Long): Job = viewModelScope.launch(Dispatchers.IO) {
        for (from in listOf(Status.ActivePaused, Status.QueuedPaused, Status.Error, Status.Cancelled)) {
            downloadDao.updateStatus(id, from.toString(), Status.Queued.toString())
        }
        DownloadWorker.enqueue(getApplication(), 0)
    }

    private fun stopProcess(item: DownloadItem) {
        YoutubeDL.destroyProcessById(item.id.toString())
        NotificationUtil(getApplication()).cancelDownloadNotification(item.id.toInt())
    }

    /** Running and waiting downloads. */
    fun getAllTaskingDownloadNum(): Int = downloadDao.checkNumberOfEntries(
        listOf(DownloadRepository.Status.Active.toString(), DownloadRepository.Status.Queued.toString())
    )

    fun createEmptyResultItem(url: String): ResultItem =
        ResultItem(0, url, "", "", "", "", "", "", ArrayList(), "", creationTime = System.currentTimeMillis())

    fun createDownloadItemFromResult(result: ResultItem?, givenType: Type): DownloadItem =
        createDownloadItemFromResult(result, "", givenType)

    /**
     * A download of the result (or of [url] alone when there is none) as [type], in the folder of
     * that type, with the preferred format and, for a video without sound, the preferred audio to
     * merge; with no formats known yet, yt-dlp picks the best.
     */
    fun createDownloadItemFromResult(result: ResultItem?, url: String = "", type: Type): DownloadItem {
        val item = result ?: createEmptyResultItem(url)
        val format = runCatching { getFormat(item.formats, type) }.getOrDefault(Format())
        val videoPreferences = VideoPreferences()
        if (type == Type.video && (format.acodec.isEmpty() || format.acodec == "none")) {
            runCatching { getFormat(item.formats, Type.audio) }.onSuccess { videoPreferences.audioFormatIDs.add(it.format_id) }
        }
        return DownloadItem(
            0, item.url.ifEmpty { url }, item.title, item.author, item.thumb, item.duration, type, format,
            format.container, "", item.formats.toMutableList(), getDownloadPath(type), item.website, "",
            item.playlistTitle, AudioPreferences(), videoPreferences, "", "", false,
            DownloadRepository.Status.Queued.toString(), 0, null,
            playlistURL = item.playlistURL, playlistIndex = item.playlistIndex, useCookies = item.useCookies,
        )
    }

    /**
     * The format to download as [type]: the one whose id the settings prefer (format_id for video,
     * format_id_audio for audio), else the best, the last one yt-dlp lists. Audio takes audio-only
     * formats, video those with a picture. An account that isn't Pro gets one that isn't Pro (not
     * above 1080p, as the format lists judge) while one fits. Throws when none fits.
     */
    fun getFormat(formats: List<Format>, type: Type): Format {
        val key = if (type == Type.audio) "format_id_audio" else "format_id"
        val account = UserManager.account
        val isPro = account != null && account.loginState && account.pro
        val fitting = formats.filter {
            if (type == Type.audio) (it.vcodec.isEmpty() || it.vcodec == "none") && it.acodec.isNotEmpty() && it.acodec != "none"
            else it.vcodec.isNotEmpty() && it.vcodec != "none"
        }.let { all -> if (isPro) all else all.filter { ResourceFormatItemBean.height(it) <= 1080 }.ifEmpty { all } }
        val preferred = sharedPreferences.getString(key, "")
        return fitting.lastOrNull { it.format_id == preferred } ?: fitting.last()
    }

    /** The given type, else the one last chosen in the download sheet, else video. */
    fun getDownloadType(type: Type? = null, url: String): Type =
        type ?: runCatching { Type.valueOf(sharedPreferences.getString("last_used_download_type", "")!!) }
            .getOrDefault(Type.video)

    /** The folder set for the type (music_path for audio, video_path otherwise), else Downloads/iFlyDownPro/Audio or Video. */
    fun getDownloadPath(type: Type): String {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return if (type == Type.audio) {
            sharedPreferences.getString("music_path", null).orEmpty()
                .ifEmpty { File(downloads, "iFlyDownPro" + File.separator + "Audio").absolutePath }
        } else {
            sharedPreferences.getString("video_path", null).orEmpty()
                .ifEmpty { File(downloads, "iFlyDownPro" + File.separator + "Video").absolutePath }
        }
    }
}
