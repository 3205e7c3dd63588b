/*
 * Stores search queries in the searchHistory table.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixriro.iflydownandroid.database.models.SearchHistoryItem;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    /**
     * The 25 newest queries, newest first.
     */
    @Query("SELECT * from searchHistory ORDER BY id DESC LIMIT 25")
    List<SearchHistoryItem> getAll();

    @Insert
    void insert(SearchHistoryItem item);

    /**
     * Removes every row with this exact query text, so duplicates go together; rows beyond the 25
     * that getAll returns stay stored.
     */
    @Query("DELETE FROM searchHistory WHERE query=:query")
    void delete(String query);

    @Query("DELETE FROM searchHistory")
    void deleteAll();
}
