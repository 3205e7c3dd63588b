/*
 * Covers the browser history and bookmark repository. Visits are looked up by title. A revisit
 * rewrites an existing row's timestamp, icon and day flags in place instead of adding a row. A
 * bookmark inserted through the repository is also listed by the website DAO.
 */
package com.ixriro.iflydownandroid.database

import com.ixriro.iflydownandroid.database.models.BrowserBookmarkItem
import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem
import com.ixriro.iflydownandroid.database.repository.BrowserHistoryRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowserHistoryTest {
    @Before
    @After
    fun reset() = closeDatabase()

    private val repository get() = BrowserHistoryRepository(database().browserHistoryDao)

    @Test
    fun visitsAreFoundByTitleRevisitedAndDated() {
        repository.insert(BrowserHistoryItem(0, 1_000, "Videos", "https://v.example", null, true, false, false))
        repository.insert(BrowserHistoryItem(0, 2_000, "News", "https://n.example", null, true, false, false))
        // A null item is accepted without throwing, and the two-title list at the end shows it
        // added no row.
        repository.insert(null)

        val visits = repository.getHistory("Videos")
        assertEquals(listOf("https://v.example"), visits.map { it.url })

        // A second visit today moves the row and its icon; the day flags follow the date.
        repository.updateTimestamp(3_000, byteArrayOf(1, 2), "Videos", true)
        // The three booleans are isToday, isYesterday and isLater, as the assertion below reads
        // them back.
        repository.updateDay(false, true, false, 3_000, "Videos")
        val revisited = repository.getHistory("Videos").single()
        assertEquals(3_000L, revisited.timestamp)
        assertEquals(listOf(false, true, false), listOf(revisited.isToday, revisited.isYesterday, revisited.isLater))
        assertEquals(listOf("Videos", "News"), repository.getAllBrowserHistory().map { it.title })
    }

    @Test
    fun bookmarksAreTheHomeShortcuts() {
        // An unknown URL gives an empty list rather than null.
        assertTrue(repository.getBookmarkByUrl("https://v.example").isEmpty())
        repository.insertBookmark(BrowserBookmarkItem("https://v.example", "Videos", byteArrayOf(7)))

        val bookmark = repository.getBookmarkByUrl("https://v.example").single()
        assertEquals("Videos", bookmark.title)
        assertEquals(listOf<Byte>(7), bookmark.icon!!.toList())
        // The bookmark also appears in the website table that websiteDao reads.
        assertEquals(listOf("Videos"), database().websiteDao.getAll().map { it.title })
    }
}
