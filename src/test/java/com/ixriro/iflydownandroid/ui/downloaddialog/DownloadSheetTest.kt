/*
 * Robolectric tests that drive the download sheet end to end, opened directly, from the browser
 * page, from a shared link or through MoreFormatActivity, and that check the rows it shows, the
 * download allowance kept in the "downloadLimit" preference, the download and history tables, and
 * WorkManager's jobs. Before each test freshAppState resets the state the process holds, and after
 * each test the database is closed. Format reads and downloads run in the background, so each test
 * opens a sheet, polls with waitFor until the download button is enabled as the sign that formats
 * arrived, and only then clicks and asserts. The RecyclerView helpers lay out the format list by
 * hand and turn it into lists of strings, visibilities or selections that can be compared whole.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.StandInServers
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.database
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.receiver.AlarmStartReceiver
import com.ixriro.iflydownandroid.receiver.ShareActivity
import com.ixriro.iflydownandroid.ui.browser.BrowserFragment
import com.ixriro.iflydownandroid.ui.dialog.BuyProDialogFragment
import com.ixriro.iflydownandroid.ui.dialog.NeedCookiesDialogFragment
import com.ixriro.iflydownandroid.ui.video.MoreFormatActivity
import com.google.android.material.timepicker.MaterialTimePicker
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [condition] holds, giving the app's background work (yt-dlp, WorkManager) real time. */
fun waitFor(what: String, condition: () -> Boolean) {
    // The deadline is sixty seconds of wall time. When it passes, check throws
    // IllegalStateException with a message naming what, so a stuck test fails instead of hanging.
    val deadline = System.currentTimeMillis() + 60_000
    // The condition is tested before any sleep, so one that already holds returns at once without
    // running the looper.
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        // The sleep gives background threads time to run. idleMainLooper then runs whatever they
        // posted to the main thread, such as dialog transactions and view-model updates, which
        // would otherwise stay queued.
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/**
 * A fresh start of the state a process keeps: the download allowance and yt-dlp's error read from this
 * test's preferences, view models given this test's Application (the factory that hands it on is kept
 * for the process).
 */
fun freshAppState(app: App) {
    // Every holder the process keeps is cleared before initUserManager and the yt-dlp preferences
    // are set again, so nothing from an earlier test carries over.
    closeDatabase()
    // Reflection clears AndroidViewModelFactory's private static _instance. The next view model
    // then gets a factory holding this test's Application. If the library renames the field, this
    // throws NoSuchFieldException.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    StandInServers.start()
    // The account, the preferences and the initialized flag are cleared first, so initUserManager
    // works from this test's preferences and not from what an earlier test left.
    UserManager.sharedPreferences = null
    UserManager.account = null
    UserManager.initialized = false
    app.initUserManager()
    // yt-dlp's wrapper reads its error from these preferences, so it is pointed at the same
    // default preferences the tests edit.
    YoutubeDL.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
}

/**
 * The download sheet as its callers open it (a result and a type), the formats read by yt-dlp from
 * the video-site stand-in, the download run by WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadSheetTest {
    /**
     * Robolectric builds the App named in the manifest; the declared type makes the generic call
     * return it.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * These are the same default preferences the app reads. Tests write them with commit(), which
     * writes at once, so a setting is in place before the sheet is opened.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Runs before every test, so each one starts from the same allowance and user state.
     */
    @Before
    fun start() = freshAppState(app)

    /**
     * Closing after each test leaves the next freshAppState nothing open to inherit.
     */
    @After
    fun stop() = closeDatabase()

    /** A video as the results list hands it over: no formats yet. */
    private fun found(id: String, title: String) = ResultItem(
        0, "https://www.youtube.com/watch?v=$id", title, "Blue Harbor", "0:04", "", "Youtube", "", ArrayList(), "",
    )

    /**
     * By default a new, fully set-up AppCompatActivity hosts the sheet. Tests that chain several
     * dialogs pass one activity so that all of them share its fragment manager.
     */
    private fun openSheet(
        result: ResultItem,
        activity: FragmentActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(),
    ): Pair<FragmentActivity, DownloadBottomSheetSimpleDialog> {
        val sheet = DownloadBottomSheetSimpleDialog()
        // The arguments use the same "result" and "type" keys the sheet's callers use. Every sheet
        // opened here asks for video.
        sheet.arguments = bundleOf("result" to result, "type" to DownloadViewModel.Type.video)
        sheet.show(activity.supportFragmentManager, "DownloadBottomSheetSimpleDialog")
        // Without idling, show()'s transaction would not have run, and dialog would still be null
        // when the caller reads it.
        ShadowLooper.idleMainLooper()
        return activity to sheet
    }

    /**
     * The list is not attached to a real window, so nothing lays it out. measure(0, 0) passes
     * UNSPECIFIED in both directions, and the layout into 1000×4000 makes the adapter bind its
     * rows. Only rows that fit in that height become children.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * A row with a tv_type gives that text, and any other row gives its tv_title, so section
     * headings and format rows both turn into strings. In the first test this yields Video, mp4,
     * mp4, Audio, mp3. The !! fails the test if the sheet has no dialog.
     */
    private fun DownloadBottomSheetSimpleDialog.formatRows() = dialog!!.findViewById<RecyclerView>(R.id.rv_resource_format).rows()
        .map { row -> (row.findViewById<TextView>(R.id.tv_type) ?: row.findViewById(R.id.tv_title)).text.toString() }

    /**
     * Looks the id up in the dialog's whole view tree, not in one row.
     */
    private fun DownloadBottomSheetSimpleDialog.click(id: Int) = dialog!!.findViewById<View>(id).performClick()

    @Test
    fun theSheetListsTheFormatsAndDownloadPutsTheFileInTheFolder() {
        // The title chosen here becomes the file name the assertions below look for.
        val (_, sheet) = openSheet(found("harborDawn1", "Harbor at dawn"))
        // An enabled download button means the background read of formats has finished.
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        // One row a video format, the audio (m4a) offered as mp3.
        assertEquals(listOf("Video", "mp4", "mp4", "Audio", "mp3"), sheet.formatRows())

        sheet.click(R.id.bottomsheet_download_button)
        // The expected file is the result's title plus .mp4, inside the folder the view model
        // gives for video.
        val file = File(DownloadViewModel(app).getDownloadPath(DownloadViewModel.Type.video), "Harbor at dawn.mp4")
        // getPathHistory is a Boolean check, so the wait ends once the history records the
        // finished file's path.
        waitFor("the download") { database().historyDao.getPathHistory(file.path) }
        assertTrue(file.length() > 0)
        // Once the download is queued, the sheet has been dismissed.
        assertTrue(!sheet.isAdded)
    }

    @Test
    fun downloadsCountAgainstTheLimitAndPastItAnUnpaidUserIsOfferedPro() {
        // Trace: 3 allowed. The single video brings it to 2, the two playlist items bring it to 0,
        // and the third sheet, at 0, gets the Pro offer instead.
        prefs.edit().putInt("downloadLimit", 3).commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A single video takes one.
        val (_, single) = openSheet(found("pianoScales", "Piano scales"), activity)
        waitFor("the formats") { single.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        single.click(R.id.bottomsheet_download_button)
        // The single download's charge lands in the background, so the test waits for 2 before
        // going on.
        waitFor("the single download") { prefs.getInt("downloadLimit", -1) == 2 }
        // Two videos of a playlist, all ticked and downloaded.
        SelectPlaylistItemsDialog().apply {
            // The playlist picker gets its results under the "results" key, with no formats read
            // yet.
            arguments = bundleOf("results" to arrayListOf(found("harborDawn1", "Harbor at dawn"), found("lighthouse1", "The old lighthouse")))
        }.show(activity.supportFragmentManager, "selectPlaylistItemsDialog")
        // The picker's show() transaction must run before it can be found among the fragments.
        ShadowLooper.idleMainLooper()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<SelectPlaylistItemsDialog>().single()
        // performIdentifierAction runs each item's handler without a rendered toolbar: first tick
        // every row, then confirm.
        picker.toolbar.menu.performIdentifierAction(R.id.menu_check_all, 0)
        picker.toolbar.menu.performIdentifierAction(R.id.menu_ok, 0)
        // The multiple-download sheet opens after the picker, so the test polls for it.
        waitFor("the downloads sheet") { activity.supportFragmentManager.fragments.any { it is DownloadMultipleBottomSheetDialog } }
        val downloads = activity.supportFragmentManager.fragments.filterIsInstance<DownloadMultipleBottomSheetDialog>().single()
        // This sheet's button is found through requireView, not through dialog.
        downloads.requireView().findViewById<View>(R.id.bottomsheet_download_button).performClick()
        // The two playlist items are charged at the click itself, with no wait, so the count is
        // already 0.
        assertEquals(0, prefs.getInt("downloadLimit", -1))

        val (_, sheet) = openSheet(found("harborStorm", "Storm over the harbor"), activity)
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        sheet.click(R.id.bottomsheet_download_button)
        // At 0, clicking download brings up the Pro offer under the tag "BuyProDialogFragment".
        waitFor("the offer") { activity.supportFragmentManager.findFragmentByTag("BuyProDialogFragment") is BuyProDialogFragment }
        val dao = database().downloadDao
        // No Active or Queued rows left means the three paid downloads have all ended.
        waitFor("the three downloads") { dao.checkNumberOfEntries(listOf(Status.Active.toString(), Status.Queued.toString())) == 0 }
        val folder = DownloadViewModel(app).getDownloadPath(DownloadViewModel.Type.video)
        assertTrue(database().historyDao.getPathHistory("$folder/The old lighthouse.mp4"))
        // The download refused at the limit leaves no history entry.
        assertTrue(!database().historyDao.getPathHistory("$folder/Storm over the harbor.mp4"))
    }

    @Test
    fun aFormatAbove1080pShowsTheProMarkAndAnUnpaidUserIsOfferedProNotADownload() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val (_, sheet) = openSheet(found("skylineDusk", "City skyline at dusk"), activity)
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        // The format rows, best first: 1440p (yt-dlp's note names no height), 240p, 144p, the audio.
        val marks = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_resource_format).rows().mapNotNull { it.findViewById<View>(R.id.needPro) }
        // mapNotNull keeps only the rows that hold a needPro view, which are the format rows, so
        // headings drop out.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), marks.map { it.visibility })

        // Index 0 is the Video heading, so index 1 is the first format row, the 1440p one marked
        // Pro.
        sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_resource_format).rows()[1].findViewById<View>(R.id.cl_container).performClick()
        sheet.click(R.id.bottomsheet_download_button)
        waitFor("the offer") { activity.supportFragmentManager.findFragmentByTag("BuyProDialogFragment") is BuyProDialogFragment }
        // Choosing the Pro row and downloading creates no download row of any status, only the
        // offer.
        assertEquals(0, database().downloadDao.checkNumberOfEntries(Status.values().map { it.toString() }))
    }

    @Test
    fun aVerticalFormatIsJudgedByTheFramesShortSide() {
        val (_, sheet) = openSheet(found("waveShort01", "One wave, slow motion"))
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        // 1440×2560 (Pro), 1080×1920, 720×1280, 480×854, 240p, 144p, the audio.
        val marks = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_resource_format).rows().mapNotNull { it.findViewById<View>(R.id.needPro) }
        // Seven format rows, and only the first has a short side above 1080 (1440 of 1440×2560).
        // 1080×1920 has a short side of exactly 1080 and is not Pro.
        assertEquals(listOf(View.VISIBLE) + List(6) { View.GONE }, marks.map { it.visibility })
        // For an unpaid user the sheet pre-chooses the best row that isn't Pro: 1080×1920.
        val choices = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_resource_format).rows().mapNotNull { it.findViewById<View>(R.id.iv_choose) }
        // Only the second row, 1080×1920, is selected.
        assertEquals(listOf(false, true) + List(5) { false }, choices.map { it.isSelected })
    }

    @Test
    fun theSheetShowsTheButtonsTheSettingNames() {
        // The set names only "update", so the schedule button is left out.
        prefs.edit().putStringSet("modify_download_card", setOf("update")).commit()
        val (_, sheet) = openSheet(found("lighthouse1", "The old lighthouse"))
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        // The visibilities are read in the order schedule, then update.
        val buttons = listOf(R.id.bottomsheet_schedule_button, R.id.update_item).map { sheet.dialog!!.findViewById<View>(it).visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE), buttons)
    }

    @Test
    fun updateListsTheFormatsJustRead() {
        prefs.edit().putStringSet("modify_download_card", setOf("update")).commit()
        // A result that came with formats of its own (as a Shorts page hands them over): a video and an audio.
        val given = found("lighthouse1", "The old lighthouse")
            .apply { formats = listOf(Format("18", "mp4", "avc1.42c015", "mp4a.40.2"), Format("140", "m4a", "", "mp4a.40.2")) }
        // Formats that come with the result are listed at once, with no wait for yt-dlp.
        val (_, sheet) = openSheet(given)
        // The two formats given: one video row and one audio row, the m4a listed as mp3.
        assertEquals(listOf("Video", "mp4", "Audio", "mp3"), sheet.formatRows())
        sheet.click(R.id.update_item)
        // Update replaces the given formats with the two video formats and one audio format that
        // yt-dlp reads.
        waitFor("the formats yt-dlp read") { sheet.formatRows() == listOf("Video", "mp4", "mp4", "Audio", "mp3") }
    }

    @Test
    fun anAudioRowDownloadsIntoTheAudioFolder() {
        val (_, sheet) = openSheet(found("pianoScales", "Piano scales warm-up"))
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        // The last row is the audio format, so choosing it makes the download an audio one.
        sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_resource_format).rows().last().findViewById<View>(R.id.cl_container).performClick()
        sheet.click(R.id.bottomsheet_download_button)
        // getType gives null until a history entry of that type exists.
        waitFor("the download") { database().historyDao.getType(DownloadViewModel.Type.audio) != null }
        val audio = database().historyDao.getType(DownloadViewModel.Type.audio)!!
        // The file sits directly in the audio folder from getDownloadPath, not in the video
        // folder.
        assertEquals(DownloadViewModel(app).getDownloadPath(DownloadViewModel.Type.audio), File(audio.downloadPath).parent)
    }

    @Test
    fun thePreferredFormatIsTheChosenRowAndTheOneDownloaded() {
        // Format "18" is set as the preference before the sheet opens, so the sheet's first choice
        // can come from it.
        prefs.edit().putString("format_id", "18").commit()
        val (_, sheet) = openSheet(found("pianoScales", "Piano scales warm-up"))
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        // 240p (134), then the chosen 144p (18), then the audio.
        val choices = sheet.dialog!!.findViewById<RecyclerView>(R.id.rv_resource_format).rows().mapNotNull { it.findViewById<View>(R.id.iv_choose) }
        // Three format rows; the selection sits on the one whose id matches the preference, not on
        // the best row.
        assertEquals(listOf(false, true, false), choices.map { it.isSelected })

        sheet.click(R.id.bottomsheet_download_button)
        waitFor("the download") { database().historyDao.getType(DownloadViewModel.Type.video) != null }
        // The history entry keeps the format that was downloaded.
        assertEquals("18", database().historyDao.getType(DownloadViewModel.Type.video)!!.format.format_id)
    }

    @Test
    fun moreFormatsQueuesTheChosenFormat() {
        val (activity, sheet) = openSheet(found("lighthouse1", "The old lighthouse"))
        // The all-formats button, like the download button, waits for the formats.
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.btn_all_format).isEnabled }
        sheet.click(R.id.btn_all_format)
        // The sheet starts MoreFormatActivity for a result. Robolectric records that launch
        // instead of running it, so its intent can be read back here.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MoreFormatActivity::class.java.name, started.component!!.className)

        // The recorded intent is used to build the screen itself, so it gets exactly what the
        // sheet sent.
        val screen = Robolectric.buildActivity(MoreFormatActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_resource_format)
        // The list fills in the background; a null adapter counts as empty.
        waitFor("the list") { (list.adapter?.itemCount ?: 0) > 0 }
        // The last row: the audio format (140).
        list.rows().last().findViewById<View>(R.id.cl_container).performClick()
        // The choice is the audio row, chosen just above.
        screen.findViewById<View>(R.id.btn_download).performClick()
        // The screen finishes once the download is queued.
        waitFor("the queued download") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // One download takes one from the starting allowance of 3, the count the no-format test
        // below finds unchanged.
        assertEquals(2, prefs.getInt("downloadLimit", -1))
        // Handing RESULT_OK back to the opening activity closes the sheet.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertTrue(!sheet.isAdded)

        // The queued work then runs, and the file it writes is checked like any audio download.
        waitFor("the file") { database().historyDao.getType(DownloadViewModel.Type.audio) != null }
        val audio = database().historyDao.getType(DownloadViewModel.Type.audio)!!
        assertEquals("140", audio.format.format_id)
        assertEquals(DownloadViewModel(app).getDownloadPath(DownloadViewModel.Type.audio), File(audio.downloadPath).parent)
        assertTrue(File(audio.downloadPath).length() > 0)
    }

    @Test
    fun moreFormatsWithNoFormatChosenOnlyAsksForOne() {
        // A video whose formats can't be read: the list stays hidden, no row to choose.
        val started = Intent(app, MoreFormatActivity::class.java).putExtra("result", found("noSuchVideo", "Members only"))
        // Built straight from an intent, with no sheet in front, for a result whose formats fail
        // to read.
        val screen = Robolectric.buildActivity(MoreFormatActivity::class.java, started).setup().get()
        // An unreadable list is left INVISIBLE.
        waitFor("the empty list") { screen.findViewById<View>(R.id.rv_resource_format).visibility == View.INVISIBLE }
        // Download only asks for a format: nothing counted or queued, the screen stays.
        screen.findViewById<View>(R.id.btn_download).performClick()
        // Nothing changes that a wait could poll for, so a short sleep and one idle let any
        // background handling of the click finish before the checks.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        // The latest toast's text is read from its view's standard message TextView.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(app.getString(R.string.text_please_select_the_resource_format_first), toast)
        // Still 3: nothing was charged, nothing was queued, and the screen stays open.
        assertEquals(3, prefs.getInt("downloadLimit", -1))
        assertEquals(0, database().downloadDao.checkNumberOfEntries(Status.values().map { it.toString() }))
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun scheduledDownloadsWaitForTheirTimeAndAllForTheWindowsStart() {
        // Gives the clock time shifted by whole hours as HH:mm. At 22:15, hhmm(1) is "23:15" and
        // hhmm(2) is "00:15", so the window opens an hour from now and the present lies outside
        // it.
        fun hhmm(hours: Int) = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, hours) }
            .let { "%02d:%02d".format(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) }
        // With the scheduler on and now outside the window, a plain download waits for the
        // window's start.
        prefs.edit().putBoolean("use_scheduler", true).putString("schedule_start", hhmm(1)).putString("schedule_end", hhmm(2)).commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // One video scheduled for 06:30 (tomorrow once passed), one downloaded now, outside the window.
        val (_, sheet) = openSheet(found("harborDawn1", "Harbor at dawn"), activity)
        // Schedule, like Download, waits for the formats.
        waitFor("the loading") { !sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        // While formats load, the schedule button is disabled too.
        assertTrue(!sheet.dialog!!.findViewById<View>(R.id.bottomsheet_schedule_button).isEnabled)
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        // Schedule opens a MaterialTimePicker in the sheet's own child fragment manager, tagged
        // "timePicker".
        sheet.click(R.id.bottomsheet_schedule_button)
        ShadowLooper.idleMainLooper()
        val picker = sheet.childFragmentManager.findFragmentByTag("timePicker") as MaterialTimePicker
        // Setting the fields and clicking OK schedules the download for 06:30.
        picker.hour = 6
        picker.minute = 30
        picker.requireView().findViewById<View>(R.id.material_timepicker_ok_button).performClick()
        // The second sheet shares the activity and is downloaded at once, outside the window.
        val (_, now) = openSheet(found("lighthouse1", "The old lighthouse"), activity)
        waitFor("the formats") { now.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        now.click(R.id.bottomsheet_download_button)
        val dao = database().downloadDao
        val work = WorkManager.getInstance(app)
        // A succeeded job tagged "download" means the queue has been run once, which leaves both
        // items waiting.
        waitFor("the queue run") { work.getWorkInfosByTag("download").get().any { it.state == WorkInfo.State.SUCCEEDED } }
        val queued = dao.getQueuedDownloadsList()
        // Both remain Queued: one for its time, the other for the window.
        assertEquals(listOf(Status.Queued.toString(), Status.Queued.toString()), queued.map { it.status })
        val start = queued.first { it.title == "Harbor at dawn" }.downloadStartTime
        // The time is formatted in the default zone, the same one the picker used.
        assertEquals("06:30", SimpleDateFormat("HH:mm").format(start))
        // Once 06:30 has passed today, the start falls on the next day, so it is always in the
        // future.
        assertTrue(start > System.currentTimeMillis())
        // The worker wakes for it then.
        assertTrue(work.getWorkInfosByTag("download").get().any { it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis in start - 1000..start + 1000 })

        // The window's start: the download due now runs, the scheduled one waits.
        prefs.edit().putString("schedule_start", hhmm(0)).commit()
        // The window's start is moved to now, and the receiver is called directly as the alarm
        // would call it.
        AlarmStartReceiver().onReceive(app, Intent())
        waitFor("the download") {
            // Each poll also moves the main looper's clock 100 ms, so delayed posts run and not
            // only those already due.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // One queued and none active means the download due now finished while the scheduled
            // one still waits.
            dao.getQueuedDownloadsList().size == 1 && dao.getActiveDownloadsList().isEmpty()
        }
        assertEquals("Harbor at dawn", dao.getQueuedDownloadsList().single().title)
        assertTrue(database().historyDao.getPathHistory(File(DownloadViewModel(app).getDownloadPath(DownloadViewModel.Type.video), "The old lighthouse.mp4").path))
    }

    @Test
    fun anErrorOffersCookiesAndTheRetryHandsThemToYtDlp() {
        // The read for this video fails, and that failure brings up the cookies dialog.
        val (activity, _) = openSheet(found("noSuchVideo", "Members only"))
        waitFor("the cookies dialog") { activity.supportFragmentManager.fragments.any { it is NeedCookiesDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NeedCookiesDialogFragment>().first()
        val message = dialog.requireView().findViewById<TextView>(R.id.dialog_message).text.toString()
        // The dialog shows the read's error, which includes the 404 status.
        assertTrue(message, message.contains("404"))

        val results = ViewModelProvider(activity)[ResultViewModel::class.java]
        // Waits for the failed read to end, so the retry does not overlap it.
        waitFor("the failed read to end") { !results.updatingFormats.value }

        // Signed in through the Browser page: its cookies go to yt-dlp.
        CookieManager.getInstance().setCookie("https://www.youtube.com", "SID=harbor")
        // The cookies were set for the site before the retry; ticking use_cookies asks for them to
        // be handed to yt-dlp.
        dialog.requireView().findViewById<CompoundButton>(R.id.use_cookies).isChecked = true
        dialog.requireView().findViewById<View>(R.id.tv_retry_now).performClick()
        ShadowLooper.idleMainLooper()
        // The retry opens a new sheet, the last one added.
        val retry = activity.supportFragmentManager.fragments.filterIsInstance<DownloadBottomSheetSimpleDialog>().last()
        // The new sheet carries the choice as a "useCookies" argument.
        assertTrue(retry.requireArguments().getBoolean("useCookies"))
        // The cookie jar that yt-dlp gets is written to the app's cache folder.
        val cookies = File(app.cacheDir, "cookies.txt")
        // yt-dlp given --cookies writes the jar back under its own header.
        waitFor("yt-dlp with the cookies") { cookies.readText().contains("generated by yt-dlp") }
        // The line is in Netscape cookies.txt form: domain, subdomains TRUE, path, secure FALSE,
        // expiry 0, name, value.
        assertTrue(cookies.readText().contains(".youtube.com\tTRUE\t/\tFALSE\t0\tSID\tharbor"))
        // The test ends only after the read, so no yt-dlp call outlives it.
        waitFor("the read to end") { !results.updatingFormats.value }
    }

    @Test
    fun theBrowserPagesDownloadButtonOpensTheSheetForThePage() {
        // The full main activity is built, so the browser page and its download button are the
        // real ones.
        val main = Robolectric.buildActivity(RealMainActivity::class.java).setup().get()
        main.switchToBrowserFragment("https://www.youtube.com/watch?v=harborDawn1")
        ShadowLooper.idleMainLooper()
        // showFragment is the page the pager is showing, here the browser.
        val browser = main.pagerAdapter.showFragment as BrowserFragment
        browser.requireView().findViewById<View>(R.id.download).performClick()
        ShadowLooper.idleMainLooper()
        // A loading dialog tagged "downloadShareLoadingDialog" comes first, while the page's
        // result is read.
        assertTrue(main.supportFragmentManager.findFragmentByTag("downloadShareLoadingDialog") is DownloadShareLoadingDialog)

        waitFor("the sheet") { main.supportFragmentManager.fragments.any { it is DownloadBottomSheetSimpleDialog } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<DownloadBottomSheetSimpleDialog>().single()
        // The sheet gets the page's URL as its result, and its title comes from that read.
        assertEquals("https://www.youtube.com/watch?v=harborDawn1", sheet.result.url)
        assertEquals("Harbor at dawn", sheet.dialog!!.findViewById<TextView>(R.id.bottom_sheet_title).text.toString())
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
    }

    @Test
    fun aLinkSharedFromAnotherAppEndsInAQueuedDownload() {
        // The link is embedded in other text, so the share screen has to pick the URL out of it.
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Look at this: https://www.youtube.com/watch?v=harborStorm")
        val share = Robolectric.buildActivity(ShareActivity::class.java, shared).setup().get()
        // In the share screen the sheet lives inside a NavHostFragment, so sheetIn searches there.
        waitFor("the sheet") { sheetIn(share) != null }
        val sheet = sheetIn(share)!!
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        sheet.click(R.id.bottomsheet_download_button)
        // The share screen finishes after the download is queued, and the download still completes
        // afterwards.
        waitFor("the end of the share") { share.isFinishing }
        val file = File(DownloadViewModel(app).getDownloadPath(DownloadViewModel.Type.video), "Storm over the harbor.mp4")
        waitFor("the download") { database().historyDao.getPathHistory(file.path) }
        assertTrue(file.length() > 0)
    }

    @Test
    fun sharingEndsWithoutALinkOffersCookiesForABrokenOneAndProPastTheLimit() {
        val noLink = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "no link here")
        // Text with no link ends the share screen during setup.
        assertTrue(Robolectric.buildActivity(ShareActivity::class.java, noLink).setup().get().isFinishing)

        // Intent(noLink) copies the action, the type and the extras, and only EXTRA_TEXT is
        // replaced.
        val broken = Intent(noLink).putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=noSuchVideo")
        val share = Robolectric.buildActivity(ShareActivity::class.java, broken).setup().get()
        waitFor("the cookies dialog") { share.supportFragmentManager.fragments.any { it is NeedCookiesDialogFragment } }
        val dialog = share.supportFragmentManager.fragments.filterIsInstance<NeedCookiesDialogFragment>().single()
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.dialog_message).text.contains("404"))
        // For the broken link the screen stays open to show the cookies dialog.
        assertTrue(!share.isFinishing)

        // Past the download limit the share graph's route offers Pro.
        prefs.edit().putInt("downloadLimit", 0).commit()
        // The short link form is accepted just like the full watch URL.
        val limited = Robolectric.buildActivity(ShareActivity::class.java, Intent(noLink).putExtra(Intent.EXTRA_TEXT, "https://youtu.be/lighthouse1"))
            .setup().get()
        waitFor("the sheet") { sheetIn(limited) != null }
        val sheet = sheetIn(limited)!!
        waitFor("the formats") { sheet.dialog!!.findViewById<View>(R.id.bottomsheet_download_button).isEnabled }
        sheet.click(R.id.bottomsheet_download_button)
        // The offer is shown in the NavHostFragment's child manager, not in the activity's.
        val host = limited.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        waitFor("the offer") { host.childFragmentManager.fragments.any { it is BuyProDialogFragment } }
        // A short wait and an idle let any pending dismissal run, so the check below sees what
        // remains.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        // It stays, in place of the sheet.
        assertEquals(listOf(BuyProDialogFragment::class.java), host.childFragmentManager.fragments.map { it.javaClass })
        // The share screen does not finish while the offer is shown.
        assertTrue(!limited.isFinishing)
    }

    /**
     * Collects the child fragments of every NavHostFragment and returns the first sheet, or null
     * while navigation has not yet shown it, which is what waitFor polls for.
     */
    private fun sheetIn(share: ShareActivity) = share.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DownloadBottomSheetSimpleDialog>().firstOrNull()
}
