/*
 * Stores results in the results table; the Flow emits the whole table again on every change, in no
 * set order, because the query has no ORDER BY.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixriro.iflydownandroid.database.models.ResultItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ResultDao {
    @Query("SELECT * FROM results")
    Flow<List<ResultItem>> getResults();

    @Insert
    long insert(ResultItem item);

    /**
     * Room inserts the whole list in one transaction.
     */
    @Insert
    void insertMultiple(List<ResultItem> items);

    @Query("DELETE FROM results WHERE id=:id")
    void delete(long id);

    @Query("DELETE FROM results")
    void deleteAll();
}
