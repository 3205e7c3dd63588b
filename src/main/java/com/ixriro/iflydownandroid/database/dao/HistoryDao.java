/*
 * Room access to finished downloads in the history table. Insert, update and delete work on whole
 * entities matched by primary key, and the type parameter is bound through the Converters.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixriro.iflydownandroid.database.models.HistoryItem;
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface HistoryDao {
    /**
     * Returns any one row of the given type, or null when none exists.
     */
    @Query("SELECT * FROM history WHERE type=:type LIMIT 1")
    HistoryItem getType(DownloadViewModel.Type type);

    /**
     * The rows whose title holds the filter, newest first.
     */
    @Query("SELECT * FROM history WHERE title LIKE '%' || :filter || '%' ORDER BY time DESC")
    Flow<List<HistoryItem>> getFilteredFlow(String filter);

    /**
     * True when any history row already points at this path.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM history WHERE downloadPath=:path)")
    boolean getPathHistory(String path);

    @Insert
    long insert(HistoryItem item);

    @Update
    void update(HistoryItem item);

    @Delete
    void delete(HistoryItem item);
}
