/*
 * Robolectric tests for LocalVideoDetailActivity opened with a HistoryItem in the "history" extra,
 * the way a History row opens it. downloaded makes a 6 s clip with the host's ffmpeg in the app's
 * Video folder (or only names the file when make is false), inserts the history row and returns it
 * with its new id. open builds the screen from that item, and menu runs toolbar actions. The tests
 * then wait on the player's state, the progress card, WorkManager work or database rows. The tests
 * cover playback of video, audio and a missing file, the date label, removal, the Pro quality
 * offer, conversion to mp3 and trimming through ActVideoTrimmer. start closes the database and
 * points YoutubeDL and UserManager at the default preferences with no account; stop closes the
 * database again.
 */
package com.ixriro.iflydownandroid.ui.video

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.database
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel.Type
import com.ixriro.iflydownandroid.player.model.SwitchVideoModel
import com.ixriro.iflydownandroid.ui.trimmer.ActVideoTrimmer
import com.ixriro.iflydownandroid.ui.trimmer.seekbar.widgets.CrystalRangeSeekbar
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.CURRENT_STATE_ERROR
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.CURRENT_STATE_PLAYING
import com.yausername.youtubedl_android.YoutubeDL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The local player (LocalVideoDetailActivity) opened as a History row of the downloads page opens it,
 * on a downloaded file in the app's folder of the external storage; conversion and trimming through
 * its menu, with ffmpeg doing the work.
 */
@RunWith(RobolectricTestRunner::class)
class LocalPlayerTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * The iFlyDownPro/Video folder under the public Downloads folder; downloaded creates it if
     * needed.
     */
    private val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iFlyDownPro/Video")

    @Before
    fun start() {
        // Closes any database left by an earlier test before this one uses it.
        closeDatabase()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Both read their settings from the default preferences of the test app.
        YoutubeDL.sharedPreferences = prefs
        UserManager.sharedPreferences = prefs
        // With no account, Pro-only qualities are offered rather than played.
        UserManager.account = null
    }

    @After
    fun stop() = closeDatabase()

    /** A 6 s clip made by ffmpeg, recorded in the history as a finished download. */
    private fun downloaded(title: String, type: Type = Type.video, make: Boolean = true): HistoryItem {
        // The file is named after the title; with make false only the path is recorded.
        val file = File(folder.apply { mkdirs() }, "$title.mp4")
        if (make) {
            val process = ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=6:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=duration=6", "-shortest", "-pix_fmt", "yuv420p", file.path).redirectErrorStream(true).start()
            // Reads the output before waiting; on failure the output becomes the assertion
            // message.
            assertEquals(process.inputStream.bufferedReader().readText(), 0, process.waitFor())
        }
        // The format note "144p" becomes the current quality's label; the file size is 0 when no
        // file was made.
        val item = HistoryItem(url = "https://www.youtube.com/watch?v=harborDawn1", title = title, author = "Blue Harbor",
            duration = "0:06", thumb = "", type = type, time = 1, downloadPath = file.path, website = "Youtube",
            format = Format("18", "mp4", format_note = "144p", filesize = file.length()), downloadId = 1, command = "")
        // The new row id is put on the item, so the screen opened from it refers to the stored
        // row.
        item.id = database().historyDao.insert(item)
        return item
    }

    /**
     * Passes the item in the "history" extra and runs the full setup(), so playback starts.
     */
    private fun open(item: HistoryItem) = Robolectric.buildActivity(LocalVideoDetailActivity::class.java,
        Intent(app, LocalVideoDetailActivity::class.java).putExtra("history", item)).setup().get()

    private fun menu(activity: LocalVideoDetailActivity, id: Int) {
        // performIdentifierAction returns true only if the toolbar menu has the item and handles
        // it.
        assertTrue(activity.mBinding.toolbar.menu.performIdentifierAction(id, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aDownloadedVideoPlaysInTheVideoPlayerAndAMissingFileFails() {
        val activity = open(downloaded("Harbor at dawn"))
        val player = activity.mBinding.videoView
        // A video item shows the video player and hides the audio view.
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(View.INVISIBLE, activity.mBinding.audioView.visibility)
        // The type is the format's extension in upper case, next to the format note.
        assertEquals(listOf("Harbor at dawn", "MP4", "144p"),
            listOf(activity.mBinding.tvTitle, activity.mBinding.tvType, activity.mBinding.tvFormatNode).map { it.text.toString() })
        waitUntil("playing") { player.mCurrentState == CURRENT_STATE_PLAYING }
        assertEquals("Harbor at dawn", player.titleTextView.text.toString())

        // The history row points to a file that does not exist, so the player ends in its error
        // state.
        val missing = open(downloaded("Gone", make = false))
        waitUntil("error") { missing.mBinding.videoView.mCurrentState == CURRENT_STATE_ERROR }
    }

    // The date label shows the item's stored download time (seconds), not the current time.
    @Test
    fun theDateIsTheItemsDownloadTime() {
        // The time is in seconds since the epoch.
        val item = downloaded("Harbor at dawn", make = false).apply { time = 1_500_000_000 }
        val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMMyyyy - HHmm")
        // The expected text uses the locale's best pattern for day, short month, year, hour and
        // minute, applied to the same moment in milliseconds (seconds times 1000).
        assertEquals(SimpleDateFormat(pattern, Locale.getDefault()).format(Date(1_500_000_000_000)), open(item).mBinding.tvDate.text.toString())
    }

    @Test
    fun anAudioFilePlaysWithoutVideoActionsAndRemoveDeletesTheRowAndTheFile() {
        val item = downloaded("Harbor at dawn", Type.audio)
        val activity = open(item)
        // An audio item shows the audio view.
        assertEquals(View.VISIBLE, activity.mBinding.audioView.visibility)
        waitUntil("playing") { activity.mBinding.audioView.mCurrentState == CURRENT_STATE_PLAYING }
        val menu = activity.mBinding.toolbar.menu
        // Conversion and trimming are hidden for audio.
        assertFalse(menu.findItem(R.id.tv_convert).isVisible || menu.findItem(R.id.tv_vide_clip).isVisible)

        menu(activity, R.id.tv_remove_file)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's first check box is found by walking its views; it is checked before
        // confirming, and the test then expects the file gone along with the row.
        checkBox(dialog.window!!.decorView)!!.isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Removal ends off the main thread, so the test waits for both the row and the file to be
        // gone.
        waitUntil("deleted") { database().historyDao.getPathHistory(item.downloadPath).not() && !File(item.downloadPath).exists() }
        // The screen closes once its item is removed.
        assertTrue(activity.isFinishing)
    }

    /**
     * Depth-first search for the first CheckBox under the view; null if there is none.
     */
    private fun checkBox(view: View): CheckBox? = view as? CheckBox
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { checkBox(group.getChildAt(it)) } }

    @Test
    fun aProQualityOffersProToAnAccountWithoutIt() {
        val item = downloaded("Harbor at dawn")
        val activity = open(item)
        val player = activity.mBinding.videoView
        waitUntil("playing") { player.mCurrentState == CURRENT_STATE_PLAYING }
        // A second quality, as a caller with several sources lists it (Pro unless said otherwise).
        player.mUrlList.add(SwitchVideoModel("720p", item.downloadPath))

        // Opens the quality dialog from the player's quality label and clicks one row of its list.
        fun pick(row: Int) {
            player.mDefinitionTextView.performClick()
            val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.switch_dialog_list)
            shadowOf(list).performItemClick(row)
            ShadowLooper.idleMainLooper()
        }
        pick(0)
        // Row 0 is the quality already playing, so a toast names it.
        assertEquals(app.getString(R.string.definition_already) + "144p", ShadowToast.getTextOfLatestToast())
        pick(1)
        val offer = ShadowDialog.getLatestDialog()
        // Row 1 is a Pro quality, so an offer dialog titled with the premium message appears
        // instead.
        assertEquals(app.getString(R.string.only_supports_premium), offer.findViewById<TextView>(R.id.alertTitle).text.toString())
        // The source stays at row 0 and playback goes on.
        assertEquals(0, player.mSourcePosition)
        assertEquals(CURRENT_STATE_PLAYING, player.mCurrentState)
    }

    @Test
    fun convertFromTheMenuWritesAnMp3AndAnAudioRowAndASecondConvertFindsTheFile() {
        val activity = open(downloaded("Harbor at dawn"))
        menu(activity, R.id.tv_convert)
        // The progress card shows while converting, and the convert item is disabled meanwhile.
        waitUntil("converting") { activity.mBinding.item.activeDownloadCardView.visibility == View.VISIBLE }
        assertFalse(activity.mBinding.toolbar.menu.findItem(R.id.tv_convert).isEnabled)

        waitUntil("converted") { activity.mBinding.item.activeDownloadCardView.visibility == View.GONE }
        // When the card hides, convert works again.
        assertTrue(activity.mBinding.toolbar.menu.findItem(R.id.tv_convert).isEnabled)
        // The mp3 takes the video's title and goes in the iFlyDownPro/Audio folder.
        val mp3 = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iFlyDownPro/Audio/Harbor at dawn.mp3")
        assertTrue(mp3.length() > 0)
        // The new audio history row points at that mp3.
        assertEquals(mp3.path, database().historyDao.getType(Type.audio)!!.downloadPath)

        menu(activity, R.id.tv_convert)
        // A second convert is refused because the mp3 already exists, and no progress card shows.
        waitUntil("refused") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.text_file_exists) }
        assertEquals(View.GONE, activity.mBinding.item.activeDownloadCardView.visibility)
    }

    // A conversion started on one item's screen still finishes when another item's screen opens meanwhile.
    @Test
    fun openingAnotherItemLetsARunningConversionFinish() {
        val activity = open(downloaded("Harbor at dawn"))
        menu(activity, R.id.tv_convert)
        // Reads the work tagged "conversion" afresh each time it is called.
        val conversions = { WorkManager.getInstance(app).getWorkInfosByTag("conversion").get() }
        // Not waitUntil: WorkManager starts the worker on the main looper, so it is still pending here.
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s, failing if the work never shows up.
        while (conversions().isEmpty()) { check(System.currentTimeMillis() < deadline) { "not enqueued" }; Thread.sleep(20) }
        // Opens a second item (with no file) while the first conversion runs.
        open(downloaded("The old lighthouse", make = false))
        waitUntil("conversion finished") { conversions().all { it.state.isFinished } }
        // Exactly one conversion ran, and it succeeded.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), conversions().map { it.state })
        // The audio row belongs to the first item, not the one opened later.
        assertEquals("Harbor at dawn", database().historyDao.getType(Type.audio)?.title)
    }

    @Test
    fun trimFromTheMenuAddsTheShorterCopyToTheHistory() {
        val item = downloaded("Harbor at dawn")
        val activity = open(item)
        menu(activity, R.id.tv_vide_clip)
        // The clip item starts the trimmer for a result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ActVideoTrimmer::class.java.name, started.intent.component!!.className)

        // The trimmer is built from the intent the player sent, so it gets the player's own
        // extras.
        val trimmer = Robolectric.buildActivity(ActVideoTrimmer::class.java, started.intent).create().start().get()
        // Chooses 1 s to 4 s of the 6 s clip.
        trimmer.findViewById<CrystalRangeSeekbar>(R.id.range_seek_bar).setValues(1f, 4f)
        trimmer.findViewById<View>(R.id.btn_trim).performClick()
        waitUntil("trimmed") { trimmer.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).resultCode)

        // Gives the trimmer's result back to the player as if it had returned.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(trimmer).resultIntent)
        val path = shadowOf(trimmer).resultIntent.getStringExtra("trimmed_video_path")!!
        // The history row is written off the main thread, so the test waits for it.
        waitUntil("history row") { database().historyDao.getPathHistory(path) }
        val rows = database().query("SELECT title, duration, type FROM history WHERE downloadPath = ?", arrayOf(path)).use { c ->
            c.moveToFirst(); listOf(c.getString(0), c.getString(1), c.getString(2))
        }
        // The row's title is the file name without its extension, its duration reads "0:03", and
        // its type is video.
        assertEquals(listOf(File(path).nameWithoutExtension, "0:03", "video"), rows)
        // The trimmed file is not empty and is smaller than the original.
        assertTrue(File(path).length() in 1 until File(item.downloadPath).length())
    }
}
