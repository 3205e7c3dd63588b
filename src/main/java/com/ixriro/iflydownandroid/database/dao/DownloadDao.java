package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Upsert;

import com.ixriro.iflydownandroid.database.models.DownloadItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface DownloadDao {
    @Query("SELECT * FROM downloads WHERE status='Active'")
    List<DownloadItem> getActiveDownloadsList();

    @Query("SELECT * FROM downloads WHERE id=:id LIMIT 1")
    DownloadItem getDownloadById(long id);

    /**
     * Queued rows, the earliest scheduled first; rows with equal start times in insertion order.
     */
    @Query("SELECT * FROM downloads WHERE status in('Queued','QueuedPaused') ORDER BY downloadStartTime, id")
    List<DownloadItem> getQueuedDownloadsList();

    /**
     * The rows in any of the statuses as they change (the downloads page's lists), the earliest
     * scheduled first.
     */
    @Query("SELECT * FROM downloads WHERE status IN (:statuses) ORDER BY downloadStartTime, id")
    Flow<List<DownloadItem>> getDownloadsFlow(List<String> statuses);

    @Query("SELECT COUNT(*) FROM downloads WHERE status IN (:statuses)")
    int checkNumberOfEntries(List<String> statuses);

    @Insert
    long insert(DownloadItem item);

    @Upsert
    long upsert(DownloadItem item);

    @Update
    void update(DownloadItem item);

    @Query("UPDATE downloads SET downloadStartTime=0 where id in (:list)")
    void resetScheduleTimeForItems(List<Long> list);

    @Query("UPDATE downloads SET id=:newId WHERE id=:id")
    void updateDownloadID(long id, long newId);

    /**
     * Moves a row from one status to another only while it still has the first (Queued to Active,
     * Active to Error); returns the number of rows changed, 0 or 1.
     */
    @Query("UPDATE downloads SET status=:newStatus WHERE id=:id AND status=:status")
    int updateStatus(long id, String status, String newStatus);

    @Query("UPDATE downloads SET progress=:progress WHERE id=:id")
    void updateProgress(long id, int progress);

    @Query("DELETE FROM downloads WHERE id=:id")
    void delete(long id);
}
