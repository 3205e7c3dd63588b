package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixriro.iflydownandroid.database.models.HistoryItem;
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel;

@Dao
public interface HistoryDao {
    @Query("SELECT * FROM history WHERE type=:type LIMIT 1")
    HistoryItem getType(DownloadViewModel.Type type);

    @Query("SELECT EXISTS(SELECT 1 FROM history WHERE downloadPath=:path)")
    boolean getPathHistory(String path);

    @Insert
    long insert(HistoryItem item);

    @Update
    void update(HistoryItem item);

    @Delete
    void delete(HistoryItem item);
}
