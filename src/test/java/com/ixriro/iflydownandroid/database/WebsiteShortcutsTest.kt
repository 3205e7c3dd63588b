/*
 * Tests the websites table in two ways. A database file made to look like version 5 is reopened,
 * upgraded and seeded with five shortcuts in a fixed order. The repository refuses a second entry
 * with a URL it already holds, reporting that with -1.
 */
package com.ixriro.iflydownandroid.database

import com.ixriro.iflydownandroid.database.models.WebsiteItem
import com.ixriro.iflydownandroid.database.repository.WebsiteRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebsiteShortcutsTest {
    @Before
    @After
    fun reset() = closeDatabase()

    @Test
    fun upgradeFromVersion5SeedsTheFiveSites() {
        // A version 5 file: every table of today but websites.
        database().openHelper.writableDatabase.apply {
            // Dropping the table and lowering the user version to 5 makes the next open run the
            // upgrade from 5, which must recreate the table and fill it.
            execSQL("DROP TABLE websites")
            version = 5
        }
        closeDatabase()

        val sites = database().websiteDao.getAll()
        assertEquals(listOf("X/Twitter", "Instagram", "Facebook", "Youtube", "Google"), sites.map { it.title })
        assertEquals("https://google.com", sites.last().url)
        assertEquals(listOf(""), sites.map { it.image }.distinct())
    }

    @Test
    fun addRefusesAKnownUrlAndDeleteRemoves() {
        val repository = WebsiteRepository(database().websiteDao)
        val id = repository.insert(WebsiteItem(0L, "https://example.org", "Example", "", null))
        // -1 is the refusal; afterwards the table still holds only the first title.
        assertEquals(-1L, repository.insert(WebsiteItem(0L, "https://example.org", "Again", "", null)))
        assertEquals(listOf("Example"), repository.websiteDao.getAll().map { it.title })

        repository.websiteDao.delete(id)
        assertEquals(emptyList<WebsiteItem>(), repository.websiteDao.getAll())
    }
}
