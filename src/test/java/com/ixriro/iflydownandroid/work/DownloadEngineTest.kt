/*
 * Runs the whole download path under Robolectric. DownloadViewModel builds and queues items, and
 * WorkManager runs DownloadWorker against the site and yt-dlp from StandInServers. Outcomes are
 * read back from the download and history tables, the files written, the shadowed notifications
 * and the scheduled alarms. Receivers are called directly through onReceive rather than by the
 * system. The tests share the default preferences (also handed to YoutubeDL), the database (closed
 * before and after each test) and UserManager.account (reset to null afterwards); background work
 * is awaited with waitUntil.
 */
package com.ixriro.iflydownandroid.work

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.ERRORED_DOWNLOAD_NOTIFICATION_CHANNEL_ID
import com.ixriro.iflydownandroid.FINISHED_DOWNLOAD_NOTIFICATION_CHANNEL_ID
import com.ixriro.iflydownandroid.StandInServers
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.database
import com.ixriro.iflydownandroid.database.models.AccountItem
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel.Type
import com.ixriro.iflydownandroid.database.viewmodel.HistoryViewModel
import com.ixriro.iflydownandroid.download.OkDownload
import com.ixriro.iflydownandroid.receiver.AlarmStartReceiver
import com.ixriro.iflydownandroid.receiver.AlarmStopReceiver
import com.ixriro.iflydownandroid.receiver.CancelWorkReceiver
import com.ixriro.iflydownandroid.util.InfoUtil
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File
import java.net.URL
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The download engine as the app joins it: the view model queues, WorkManager runs DownloadWorker,
 * which downloads through the yt-dlp stand-in from the video-site stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadEngineTest {
    /**
     * Robolectric's application, cast to the app's own App class.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * A getter, so each use calls database() again and never keeps a dao from a database closed
     * earlier.
     */
    private val dao get() = database().downloadDao
    /**
     * Runs when JUnit builds the instance, which happens once per test. Its value is the server's
     * base URL, used to fetch a media file in the conversion test.
     */
    private val server = StandInServers.start()
    /**
     * The shadow of NotificationManager, read by notification ID; the tests use the download ID as
     * an Int.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun start() {
        // Closing here as well as in stop means each test starts without a database opened earlier
        // in the process.
        closeDatabase()
        // As App's start does in a process of its own.
        YoutubeDL.sharedPreferences = prefs
    }

    @After
    fun stop() {
        closeDatabase()
        // UserManager.account is global state. The format test signs in a Pro account, and without
        // this reset later tests would see it.
        UserManager.account = null
    }

    /**
     * Three formats: 18 carries both codecs, 134 has an empty audio codec and 140 an empty video
     * codec.
     */
    private fun video(id: String, title: String) = ResultItem(
        0, "https://www.youtube.com/watch?v=$id", title, "Blue Harbor", "0:04", "", "Youtube", "",
        listOf(
            Format("18", "mp4", "avc1.42c015", "mp4a.40.2"),
            Format("134", "mp4", "avc1.42c015", ""),
            Format("140", "m4a", "", "mp4a.40.2"),
        ),
        "",
    )

    /**
     * Checks condition every 10 ms for up to 60 seconds, idling the main looper each round so
     * main-thread posts run. On timeout, check throws IllegalStateException with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * Counts rows still to finish, meaning Active or Queued. Errored, cancelled or removed rows
     * don't count.
     */
    private fun unfinished() = dao.checkNumberOfEntries(listOf(Status.Active.toString(), Status.Queued.toString()))

    @Test
    fun queuedItemsDownloadOneAtATimeIntoTheFolderAndTheHistory() {
        prefs.edit().putInt("concurrent_downloads", 1).commit()
        val viewModel = DownloadViewModel(app)
        val items = listOf(video("harborDawn1", "Harbor at dawn"), video("lighthouse1", "The old lighthouse"))
            .map { viewModel.createDownloadItemFromResult(result = it, type = Type.video) }
        // queueDownloads returns a Job. Joining it waits for the queueing, not the downloads. The
        // items' ids are used afterwards to find their notifications.
        runBlocking { viewModel.queueDownloads(items).join() }

        // Tracks the highest number of Active rows seen at any poll. A value of 1 shows the limit
        // of one held, though an overlap shorter than a poll could go unseen.
        var mostActive = 0
        waitUntil {
            mostActive = maxOf(mostActive, dao.getActiveDownloadsList().size)
            unfinished() == 0
        }
        assertEquals(1, mostActive)
        val folder = viewModel.getDownloadPath(Type.video)
        // Reads the history rows with raw SQL, sorted by path. The sequence ends when the cursor
        // has no next row, and use closes the cursor.
        val history = database().query("SELECT downloadPath, type FROM history ORDER BY downloadPath", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList()
        }
        // Each file is named from its title and container in the video folder, e.g. "Harbor at
        // dawn.mp4".
        assertEquals(listOf("$folder/Harbor at dawn.mp4" to "video", "$folder/The old lighthouse.mp4" to "video"), history)
        history.forEach { assertTrue(it.first, File(it.first).length() > 0) }
        // Each finished notification shares its file through ShareFileActivity.
        waitUntil { items.all { notifications.getNotification(it.id.toInt())?.channelId == FINISHED_DOWNLOAD_NOTIFICATION_CHANNEL_ID } }
        // Takes the first action of the finished notification; savedIntent is the Intent its
        // PendingIntent holds.
        val share = shadowOf(notifications.getNotification(items[0].id.toInt()).actions[0].actionIntent).savedIntent
        assertEquals("com.ixriro.iflydownandroid.receiver.ShareFileActivity", share.component!!.className)
        assertEquals(listOf("$folder/Harbor at dawn.mp4"), share.getStringArrayExtra("path")!!.toList())
        // getIntExtra falls back to 0 if the extra is missing, and 0 would fail this check.
        assertEquals(items[0].id.toInt(), share.getIntExtra("notificationID", 0))
        // Finished downloads leave the queue.
        assertEquals(0, dao.checkNumberOfEntries(Status.values().map { it.toString() }))
    }

    @Test
    fun aFailingDownloadEndsErroredWithTheError() {
        val viewModel = DownloadViewModel(app)
        // Built from the URL alone, without a ResultItem.
        val item = viewModel.createDownloadItemFromResult(null, "https://www.youtube.com/watch?v=noSuchVideo", Type.video)
        runBlocking { viewModel.queueDownloads(listOf(item)).join() }

        waitUntil { unfinished() == 0 }
        val row = dao.getDownloadById(item.id)!!
        assertEquals(Status.Error.toString(), row.status)
        // The yt-dlp error text is kept in the preferences under "yt-dlp-err", and the test
        // expects a 404 in it.
        assertTrue(prefs.getString("yt-dlp-err", "")!!.contains("404"))
        waitUntil { notifications.getNotification(item.id.toInt())?.channelId == ERRORED_DOWNLOAD_NOTIFICATION_CHANNEL_ID }
        // The error notification's title is the download's title.
        assertEquals(row.title, notifications.getNotification(item.id.toInt()).extras.getString("android.title"))
    }

    @Test
    fun theStartAlarmRunsTheQueueAndTheCancelActionStopsThatDownloadOnly() {
        prefs.edit().putInt("concurrent_downloads", 1).commit()
        val viewModel = DownloadViewModel(app)
        val (item, next) = listOf(video("harborStorm", "Storm over the harbor"), video("lighthouse1", "The old lighthouse"))
            .map { viewModel.createDownloadItemFromResult(it, Type.video).apply { id = dao.insert(this) } }

        // Calls onReceive directly with an empty Intent, in place of a fired alarm.
        AlarmStartReceiver().onReceive(app, Intent())
        waitUntil {
            // Also advances the main looper's clock by 100 ms each round, so delayed main-thread
            // tasks fire too.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            dao.getActiveDownloadsList().isNotEmpty() && notifications.getNotification(item.id.toInt()) != null
        }
        // The cancel action of the download's notification.
        val cancel = shadowOf(notifications.getNotification(item.id.toInt()).actions[0].actionIntent)
        // The cancel action is a broadcast PendingIntent, so its saved Intent can be handed to
        // CancelWorkReceiver.
        assertTrue(cancel.isBroadcast)
        CancelWorkReceiver().onReceive(app, cancel.savedIntent)

        waitUntil { dao.getDownloadById(item.id)!!.status == Status.Cancelled.toString() }
        // The rest of the queue goes on.
        waitUntil { unfinished() == 0 }
        // The second item's file reached history, so cancelling the first did not stop the queue.
        assertTrue(database().historyDao.getPathHistory(File(next.downloadPath, "The old lighthouse.mp4").path))
        assertEquals(null, notifications.getNotification(item.id.toInt()))
        // yt-dlp processes are looked up by the download ID as text. Here none is left to destroy
        // for the cancelled item.
        assertFalse(YoutubeDL.destroyProcessById(item.id.toString()))
    }

    @Test
    fun theStopAlarmPutsRunningDownloadsBackAndSetsTheNextWindow() {
        // Turns the scheduler on with a window from 01:00 to 04:30.
        prefs.edit().putBoolean("use_scheduler", true).putString("schedule_start", "01:00")
            .putString("schedule_end", "04:30").commit()
        val item = DownloadViewModel(app).createDownloadItemFromResult(video("pianoScales", "Piano scales"), Type.video)
        // Marks the row Active, as if it were running when the stop alarm comes.
        item.status = Status.Active.toString()
        item.id = dao.insert(item)

        AlarmStopReceiver().onReceive(app, Intent())

        waitUntil { dao.getDownloadById(item.id)!!.status == Status.Queued.toString() }
        val alarmManager = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Expects two alarms: one for the window's start and one for its end.
        waitUntil { alarmManager.scheduledAlarms.size == 2 }
        val times = alarmManager.scheduledAlarms.map {
            // Turns each trigger time into local hour and minute; a trigger at 01:00 tomorrow
            // gives "01:00".
            Calendar.getInstance().apply { timeInMillis = it.triggerAtMs }
                .let { c -> "%02d:%02d".format(c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE]) }
        }
        assertEquals(setOf("01:00", "04:30"), times.toSet())
        // Both alarms lie in the future, so each is the next occurrence of its time.
        assertTrue(alarmManager.scheduledAlarms.all { it.triggerAtMs > System.currentTimeMillis() })
    }

    @Test
    fun aWorkerRunAgainDownloadsItsRowOnlyWhileActive() {
        val item = DownloadViewModel(app).createDownloadItemFromResult(video("harborDawn1", "Harbor at dawn"), Type.video)
        item.status = Status.Cancelled.toString()
        item.id = dao.insert(item)
        // Built by hand, as if the worker were run again, with the row's ID under "id" as a Long.
        val work = OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(workDataOf("id" to item.id)).build()

        WorkManager.getInstance(app).enqueue(work)

        waitUntil { WorkManager.getInstance(app).getWorkInfoById(work.id).get()?.state == WorkInfo.State.SUCCEEDED }
        // The work succeeds, yet the Cancelled row is left as it was.
        assertEquals(Status.Cancelled.toString(), dao.getDownloadById(item.id)?.status)
    }

    @Test
    fun restoreAfterAnUpdateRequeuesDownloadsLeftRunning() {
        val item = DownloadViewModel(app).createDownloadItemFromResult(null, "https://www.youtube.com/watch?v=goneVideo1", Type.video)
        // The row is left Active, as after a run that never finished.
        item.status = Status.Active.toString()
        item.id = dao.insert(item)

        runBlocking { OkDownload.restore() }

        // Back in the queue, the worker takes it up again.
        waitUntil { unfinished() == 0 }
        // Error, rather than Active, shows the row was run again after restore.
        assertEquals(Status.Error.toString(), dao.getDownloadById(item.id)!!.status)
    }

    @Test
    fun convertingAVideoWritesAnMp3AndAnAudioHistoryRow() {
        val input = File(app.filesDir, "clip.mp4")
        // Copies format 18 from the server into filesDir as the input to convert.
        URL("$server/media/harborDawn1/18.mp4").openStream().use { input.outputStream().use(it::copyTo) }
        val video = HistoryItem(
            url = "https://www.youtube.com/watch?v=harborDawn1", title = "Harbor at dawn", author = "Blue Harbor",
            duration = "0:04", thumb = "", type = Type.video, time = 1, downloadPath = input.path, website = "Youtube",
            format = Format("18", "mp4"), downloadId = 1, command = "",
        )
        // The insert's ID goes on the item before it is handed to the conversion.
        video.id = database().historyDao.insert(video)
        val viewModel = HistoryViewModel(app)

        viewModel.startVideoConversionMp3(video)

        waitUntil {
            // Waits for any work tagged "conversion" to succeed.
            WorkManager.getInstance(app).getWorkInfosByTag("conversion").get().any { it.state == WorkInfo.State.SUCCEEDED }
        }
        // Expects the mp3 in the audio download folder, named from the title.
        val mp3 = File(DownloadViewModel(app).getDownloadPath(Type.audio), "Harbor at dawn.mp3")
        assertTrue(mp3.length() > 0)
        assertTrue(viewModel.getPathHistory(mp3.path))
        val audio = database().historyDao.getType(Type.audio)!!
        assertEquals(mp3.path, audio.downloadPath)
        // The video row is still there beside the new audio row.
        assertEquals(Type.video, database().historyDao.getType(Type.video)!!.type)
    }

    @Test
    fun formatsFoldersAndTypesFollowTheSettings() {
        val viewModel = DownloadViewModel(app)
        val formats = video("x", "x").formats
        // Without a preferred id the best (last listed) fitting format; with one, that format.
        assertEquals("134", viewModel.getFormat(formats, Type.video).format_id)
        // For audio the pick is 140, the audio-only format.
        assertEquals("140", viewModel.getFormat(formats, Type.audio).format_id)
        // Sets three preferences, each read by a later check: a preferred format ID, a music
        // folder and a last used type.
        prefs.edit().putString("format_id", "18").putString("music_path", "/sdcard/Music")
            .putString("last_used_download_type", "audio").commit()
        assertEquals("18", viewModel.getFormat(formats, Type.video).format_id)
        // Given only 18 and 134, with no audio-only format, getFormat for audio throws, even with
        // 18 preferred.
        assertTrue(runCatching { viewModel.getFormat(formats.take(2), Type.audio) }.isFailure)

        // An account that isn't Pro gets the best format that isn't Pro, even when the settings prefer
        // a Pro one, and with no format chosen yt-dlp is asked for at most 1080p; a Pro account gets the best.
        val pro = Format("264", "mp4", "avc1.42c032", "", width = 2560, height = 1440)
        prefs.edit().putString("format_id", "264").commit()
        // Built from the URL alone, so no format is chosen for it, while 264 is preferred in the
        // settings.
        val unchosen = viewModel.createDownloadItemFromResult(null, "https://www.youtube.com/watch?v=skylineDusk", Type.video)
        // Without a Pro account, 264 is passed over for 134.
        assertEquals("134", viewModel.getFormat(formats + pro, Type.video).format_id)
        assertTrue(InfoUtil(app).buildYoutubeDLRequest(unchosen).buildCommand().joinToString(" ").contains("-S res:1080"))
        UserManager.account = AccountItem(
            username = "paid@example.com", password = "", deviceName = "", deviceType = "android", deviceIdentifier = "",
            lang = "en", token = "", paySuccess = true, subscriptionLevel = 1, nextBillingDate = "", userCenter = "",
            planName = "Pro", pro = true, subscription = true, updateTime = "", loginState = true,
        )
        // With the Pro account signed in, the preferred 264 is picked.
        assertEquals("264", viewModel.getFormat(formats + pro, Type.video).format_id)
        // The Pro account's request carries no -S option at all.
        assertFalse(InfoUtil(app).buildYoutubeDLRequest(unchosen).hasOption("-S"))
        // Back to 18, which carries sound, for the next check.
        prefs.edit().putString("format_id", "18").commit()

        // A video without sound gets the preferred audio to merge; one with sound needs none.
        val muxed = viewModel.createDownloadItemFromResult(video("x", "x"), Type.video)
        assertEquals(listOf<String>(), muxed.videoPreferences.audioFormatIDs)
        // With no preferred ID the pick is 134, which has no sound, so 140 is added to merge.
        prefs.edit().remove("format_id").commit()
        val silent: DownloadItem = viewModel.createDownloadItemFromResult(video("x", "x"), Type.video)
        assertEquals("134", silent.format.format_id)
        assertEquals(listOf("140"), silent.videoPreferences.audioFormatIDs)

        // Audio items go to the music_path folder set above.
        assertEquals("/sdcard/Music", viewModel.createDownloadItemFromResult(video("x", "x"), Type.audio).downloadPath)
        // No video folder is set, so the default path ending in iFlyDownPro/Video is used.
        assertTrue(viewModel.getDownloadPath(Type.video).endsWith("iFlyDownPro/Video"))
        // With no type passed, last_used_download_type, set to audio above, decides.
        assertEquals(Type.audio, viewModel.getDownloadType(url = "https://www.youtube.com/watch?v=x"))
        // A type passed in wins over that setting.
        assertEquals(Type.video, viewModel.getDownloadType(Type.video, "https://www.youtube.com/watch?v=x"))
    }
}
