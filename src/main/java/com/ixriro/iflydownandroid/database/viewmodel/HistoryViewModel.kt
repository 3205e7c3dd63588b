package com.ixriro.iflydownandroid.database.viewmodel

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.work.VideoConversionWorker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The finished downloads: the list under the search filter, and the conversion of a video to MP3. */
class HistoryViewModel(application: Application) : AndroidViewModel(application) {
    private val historyDao = DBManager.getInstance(application).historyDao
    private val queryFilter = MutableLiveData("")

    /** The rows whose title holds the search filter, newest first. */
    val items: LiveData<List<HistoryItem>> = queryFilter.switchMap { historyDao.getFilteredFlow(it).asLiveData() }

    fun setQueryFilter(filter: String) {
        queryFilter.value = filter
    }

    fun insert(item: HistoryItem): Job = viewModelScope.launch(Dispatchers.IO) {
        historyDao.insert(item)
    }

    /** Removes the row, and with [deleteFile] the downloaded file too. */
    fun delete(item: HistoryItem, deleteFile: Boolean = false): Job = viewModelScope.launch(Dispatchers.IO) {
        historyDao.delete(item)
        if (deleteFile) File(item.downloadPath).delete()
    }

    /** Whether a row already records the file at [path]. */
    fun getPathHistory(path: String): Boolean = historyDao.getPathHistory(path)

    /**
     * Marks the row as the one to convert and starts VideoConversionWorker (tag "conversion") on its
     * file, writing Downloads/iFlyDownPro/Audio/<title>.mp3, the title cleaned of what a file name
     * can't hold as ActVideoTrimmer does.
     */
    fun startVideoConversionMp3(item: HistoryItem) {
        historyDao.update(item.copy(type = DownloadViewModel.Type.convert))
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "iFlyDownPro" + File.separator + "Audio"
        )
        folder.mkdirs()
        val request = OneTimeWorkRequest.Builder(VideoConversionWorker::class.java)
            .setInputData(
                workDataOf(
                    "input_video_path" to item.downloadPath,
                    "output_audio_path" to File(folder, item.title.replace(Regex("[\\\\/:*?\"<>|]"), "_") + ".mp3").absolutePath
                )
            )
            .addTag("conversion")
            .build()
        WorkManager.getInstance(getApplication()).enqueue(request)
    }
}
