/*
 * Exercises the download DAO against a fresh Robolectric database. Rows are inserted through add,
 * then read back through the active and queued list queries, the entry count, rescheduling and id
 * renumbering. The queue is ordered by downloadStartTime, smallest first. Each test starts and
 * ends with closeDatabase, and dao asks database() on every access, so no DAO from a closed
 * instance is reused.
 */
package com.ixriro.iflydownandroid.database

import com.ixriro.iflydownandroid.database.models.AudioPreferences
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.VideoPreferences
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {
    /**
     * The same reset runs before and after each test. A test neither inherits a database left open
     * by another class nor leaves one open for the next.
     */
    @Before
    @After
    fun reset() = closeDatabase()

    /**
     * This is a getter, not a stored value: after closeDatabase the old DBManager is closed, so
     * each access fetches the current instance.
     */
    private val dao get() = database().downloadDao

    /**
     * Inserts one video item whose URL and title come from title, with the given status string and
     * downloadStartTime, and returns the id insert reports. The fixed format list and the audio
     * preference "140" let the test check that list-valued fields come back intact.
     */
    private fun add(title: String, status: Status, start: Long = 0): Long = dao.insert(
        DownloadItem(
            0, "https://www.youtube.com/watch?v=$title", title, "author", "", "1:00",
            DownloadViewModel.Type.video, Format(format_id = "22", container = "mp4"), "mp4", "",
            mutableListOf(Format(format_id = "22"), Format(format_id = "140", vcodec = "none")),
            "/downloads", "youtube", "", "", AudioPreferences(), VideoPreferences(mutableListOf("140")),
            "", "", false, status.toString(), start, null,
        )
    )

    @Test
    fun activeAndQueuedListsAndTheirCount() {
        val running = add("running", Status.Active)
        // start = 5_000 puts this row after every row with start 0 in the queue.
        val later = add("later", Status.Queued, start = 5_000)
        val paused = add("paused", Status.QueuedPaused)
        val next = add("next", Status.Queued)
        add("failed", Status.Error)

        // single() also asserts that exactly one row is Active; the queued, paused and Error rows
        // are not in this list.
        val active = dao.getActiveDownloadsList().single()
        assertEquals("running", active.title)
        assertEquals("22", active.format.format_id)
        // The list and preference fields must come back in the order they were inserted.
        assertEquals(listOf("22", "140"), active.allFormats.map { it.format_id })
        assertEquals(listOf("140"), active.videoPreferences.audioFormatIDs)
        assertEquals(DownloadViewModel.Type.video, active.type)

        // The earliest start first; equal start times keep the order they were added in.
        assertEquals(listOf(paused, next, later), dao.getQueuedDownloadsList().map { it.id })
        // Statuses are matched exactly. The count of 3 is running, later and next; the
        // QueuedPaused row is not counted here even though the queued list shows it, and neither
        // is the Error row.
        assertEquals(3, dao.checkNumberOfEntries(listOf("Active", "Queued")))

        // The schedule window closes: the running item goes back to the queue.
        active.status = Status.Queued.toString()
        // update writes the changed status back under the same id. The row leaves the active list
        // and, with start 0 and the earliest insertion, joins the queue ahead of paused and next.
        dao.update(active)
        assertEquals(emptyList<DownloadItem>(), dao.getActiveDownloadsList())
        assertEquals(listOf(running, paused, next, later), dao.getQueuedDownloadsList().map { it.id })
    }

    @Test
    fun rescheduleAndRenumber() {
        val first = add("first", Status.Queued, start = 9_000)
        val second = add("second", Status.Queued, start = 7_000)
        val third = add("third", Status.Queued, start = 8_000)
        // The rows are inserted out of start order, so the order second (7 000), third (8 000),
        // first (9 000) comes from the start times alone.
        assertEquals(listOf(second, third, first), dao.getQueuedDownloadsList().map { it.id })

        // This sets downloadStartTime to 0 for both ids. They then sort before second, and first
        // stays ahead of third because it was added earlier.
        dao.resetScheduleTimeForItems(listOf(first, third))
        assertEquals(listOf(first, third, second), dao.getQueuedDownloadsList().map { it.id })
        assertEquals(listOf(0L, 0L, 7_000L), dao.getQueuedDownloadsList().map { it.downloadStartTime })

        // The row moves to id 100: the old id then finds nothing and the new one finds the same
        // title.
        dao.updateDownloadID(second, 100)
        assertNull(dao.getDownloadById(second))
        assertEquals("second", dao.getDownloadById(100)!!.title)
    }
}
