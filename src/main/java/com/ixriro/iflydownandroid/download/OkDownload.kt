package com.ixriro.iflydownandroid.download

import com.ixriro.base.BaseApp
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.work.DownloadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The download queue as an app update finds it. */
object OkDownload {
    /**
     * Run once after an update: downloads left Active by the process the update ended go back to
     * the queue, and the queue runs again when anything waits in it.
     */
    suspend fun restore() = withContext(Dispatchers.IO) {
        val context = BaseApp.appContext
        val downloadDao = DBManager.getInstance(context).downloadDao
        for (item in downloadDao.getActiveDownloadsList()) {
            downloadDao.updateStatus(item.id, Status.Active.toString(), Status.Queued.toString())
        }
        if (downloadDao.checkNumberOfEntries(listOf(Status.Queued.toString())) > 0) {
            DownloadWorker.enqueue(context, 0)
        }
    }
}
