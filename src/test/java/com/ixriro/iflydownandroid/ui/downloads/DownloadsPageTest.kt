/*
 * Drives DownloadActivity under Robolectric against rows written straight into the app's database.
 * Download rows get a chosen status and feed the active and errored tabs, and history rows point
 * at a real file and feed the finished tab. Each test inserts its rows, opens the activity,
 * switches tabs through the ViewPager2, then polls with waitFor until the lists show the expected
 * titles, because the lists fill asynchronously. Rows are measured and laid out by hand so their
 * child views exist to be clicked. freshAppState runs before each test and closeDatabase after it.
 */
package com.ixriro.iflydownandroid.ui.downloads

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.database
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel.Type
import com.ixriro.iflydownandroid.ui.dialog.ConfirmWithCheckDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.freshAppState
import com.ixriro.iflydownandroid.ui.downloaddialog.waitFor
import com.ixriro.iflydownandroid.ui.more.settings.DownloadActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The downloads page in DownloadActivity, over rows of the app's database. */
@RunWith(RobolectricTestRunner::class)
class DownloadsPageTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    @Before
    fun start() = freshAppState(app)

    @After
    fun stop() = closeDatabase()

    /**
     * Builds a download item through DownloadViewModel from a URL alone, with a null result, then
     * overrides its title and status and inserts it. The status is stored as the enum's toString,
     * so checks against the database compare with Status.x.toString().
     */
    private fun download(id: String, title: String, status: Status) =
        DownloadViewModel(app).createDownloadItemFromResult(null, "https://www.youtube.com/watch?v=$id", Type.video).also {
            it.title = title
            it.status = status.toString()
            // The id returned by the insert is kept on the item, so a test can read the same row
            // back later, as the pause check does with running.id.
            it.id = database().downloadDao.insert(it)
        }

    /**
     * Writes a small file under filesDir first, so the history row points at a path that exists
     * and a deletion test can check whether it is still there. time orders the history list, and
     * by default the row with the largest time comes first.
     */
    private fun finished(title: String, type: Type, time: Long): HistoryItem {
        val file = File(app.filesDir, "$title.mp4").apply { writeText("clip") }
        return HistoryItem(
            url = "https://www.youtube.com/watch?v=x", title = title, author = "Blue Harbor", duration = "0:04", thumb = "",
            type = type, time = time, downloadPath = file.path, website = "Youtube", format = Format("18", "mp4"),
            downloadId = 1, command = "",
        ).also { it.id = database().historyDao.insert(it) }
    }

    /**
     * Passes the page index as the "index" extra, then idles the main looper so posted work runs
     * before any tab is read.
     */
    private fun openPage(index: Int): DownloadActivity {
        val activity = Robolectric.buildActivity(DownloadActivity::class.java, Intent(app, DownloadActivity::class.java).putExtra("index", index))
            .setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Selects the page without smooth scrolling and idles. It then looks for the page among the
     * child fragments of the activity's only fragment, taking the one that is resumed and shown.
     * single() throws if the activity holds more than one fragment.
     */
    private fun DownloadActivity.tab(index: Int): View {
        findViewById<ViewPager2>(R.id.download_viewpager).setCurrentItem(index, false)
        ShadowLooper.idleMainLooper()
        val page = supportFragmentManager.fragments.single().childFragmentManager.fragments
            .first { it.isResumed && it.view?.isShown == true }
        return page.requireView()
    }

    /**
     * Measuring with 0, an unspecified spec, and laying out to a fixed 1000 by 4000 makes the
     * RecyclerView create and attach views for its items. Only attached children are returned, so
     * rows below that height would be missing.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(0, 0)
        layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Takes the list's id and the title view's id as parameters, because the download tabs use
     * download_recyclerview and title while the history tab uses recyclerviewhistorys and
     * downloads_title.
     */
    private fun View.titles(list: Int, title: Int) = findViewById<RecyclerView>(list).rows().map { it.findViewById<TextView>(title).text.toString() }

    @Test
    fun thePageShowsActiveErroredAndFinishedDownloads() {
        // One active row is for tab 0, the two errored rows are for tab 2, and the finished row is
        // for tab 3.
        val running = download("harborDawn1", "Harbor at dawn", Status.Active)
        download("noSuchVideo", "Members only", Status.Error)
        download("lighthouse1", "The old lighthouse", Status.Error)
        finished("Bread basics", Type.video, 1)
        val activity = openPage(0)

        val active = activity.tab(0)
        waitFor("the active row") { active.titles(R.id.download_recyclerview, R.id.title) == listOf("Harbor at dawn") }
        // The start/stop mark on the only active row pauses it, which is checked by reading the
        // row back from the database by the id that download() saved.
        active.findViewById<RecyclerView>(R.id.download_recyclerview).rows()[0].findViewById<View>(R.id.iv_start_or_stop).performClick()
        waitFor("the pause") { database().downloadDao.getDownloadById(running.id)!!.status == Status.ActivePaused.toString() }

        val errored = activity.tab(2)
        val failed = errored.findViewById<RecyclerView>(R.id.download_recyclerview)
        // Errored rows are listed in the order they were inserted.
        waitFor("the errored rows") { errored.titles(R.id.download_recyclerview, R.id.title) == listOf("Members only", "The old lighthouse") }
        // Deleting asks first.
        failed.rows()[0].findViewById<View>(R.id.iv_delete).performClick()
        ShadowLooper.idleMainLooper()
        // The confirm dialog is a child of one of the page fragments, so the search flattens the
        // child fragments of every page and expects exactly one ConfirmWithCheckDialog.
        val page = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
        page.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ConfirmWithCheckDialog>().single().tvConfirm.performClick()
        // Only the lighthouse row is left, so the following row 0 is the lighthouse download.
        waitFor("the deletion") { errored.titles(R.id.download_recyclerview, R.id.title) == listOf("The old lighthouse") }
        // Retry puts it back in the queue, and this time it downloads.
        failed.rows()[0].findViewById<View>(R.id.action_button).performClick()

        val history = activity.tab(3)
        // The retried lighthouse download ends up in history above Bread basics, whose time of 1
        // puts it last.
        waitFor("the finished rows") {
            history.titles(R.id.recyclerviewhistorys, R.id.downloads_title) == listOf("The old lighthouse", "Bread basics")
        }
    }

    @Test
    fun historyFiltersByTextTypeAndOrderAndDeletesWithOrWithoutTheFile() {
        // The times set the default newest-first order: Harbor sounds 4, Bread basics 3, Harbor at
        // dawn 2, Storm over the harbor 1.
        val gone = finished("Harbor at dawn", Type.video, 2)
        val kept = finished("Storm over the harbor", Type.video, 1)
        finished("Bread basics", Type.video, 3)
        finished("Harbor sounds", Type.audio, 4)
        val history = openPage(3).tab(3)
        val list = history.findViewById<RecyclerView>(R.id.recyclerviewhistorys)
        val shown = { history.titles(R.id.recyclerviewhistorys, R.id.downloads_title) }
        // Waits for all four rows before filtering, so the filter acts on a loaded list.
        waitFor("the rows") { list.adapter?.itemCount == 4 }

        history.findViewById<EditText>(R.id.et_search).setText("harbor")
        // The search matches "harbor" regardless of case, and Bread basics drops out. The rest
        // stay newest first, with times 4, 2, 1.
        waitFor("the filter") { shown() == listOf("Harbor sounds", "Harbor at dawn", "Storm over the harbor") }
        // tv_video drops the audio row and tv_sort reverses the order, which leaves times 1 then
        // 2.
        history.findViewById<View>(R.id.tv_video).performClick()
        history.findViewById<View>(R.id.tv_sort).performClick()
        waitFor("videos, oldest first") { shown() == listOf("Storm over the harbor", "Harbor at dawn") }

        // The row's cross, the file kept.
        list.rows()[0].findViewById<View>(R.id.iv_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Row 0 after the sort was kept (time 1). Its row is removed, but confirming without
        // touching the dialog leaves its file in place.
        waitFor("the first deletion") { shown() == listOf("Harbor at dawn") }
        assertTrue(File(kept.downloadPath).exists())

        // The details sheet (a long press), the file deleted too.
        list.rows()[0].findViewById<View>(R.id.card_view).performLongClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.bottomsheet_remove_button)!!.performClick()
        // Removing from the details sheet asks again. The dialog's checkbox is the first child of
        // its custom frame, and ticking it before confirming deletes gone's file along with the
        // row.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        (ask.findViewById<FrameLayout>(R.id.custom)!!.getChildAt(0) as CheckBox).isChecked = true
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the second deletion") { list.adapter?.itemCount == 0 }
        assertTrue(!File(gone.downloadPath).exists())
    }
}
