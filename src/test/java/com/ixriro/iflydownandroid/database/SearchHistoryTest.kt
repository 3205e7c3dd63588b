/*
 * Checks that the search history repository shows only the newest 25 of 30 stored queries, newest
 * first, in a fresh database.
 */
package com.ixriro.iflydownandroid.database

import com.ixriro.iflydownandroid.database.models.SearchHistoryItem
import com.ixriro.iflydownandroid.database.repository.SearchHistoryRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {
    @Before
    @After
    fun reset() = closeDatabase()

    @Test
    fun keepsShowingThe25NewestQueries() {
        val dao = database().searchHistoryDao
        for (i in 1..30) dao.insert(SearchHistoryItem(0, "query $i"))

        val shown = SearchHistoryRepository(dao).getAll().map { it.query }
        // 30 downTo 6 is 25 queries, 30, 29, …, 6; queries 1 to 5 are not shown.
        assertEquals((30 downTo 6).map { "query $it" }, shown)
    }
}
