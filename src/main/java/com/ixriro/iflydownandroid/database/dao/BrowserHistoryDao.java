/*
 * Room access to the browser's visit log and to its bookmarks. Visits are read newest first, once
 * or as a Flow that emits again whenever the table changes, and single visits are matched by
 * timestamp and title rather than by id. Bookmarks use raw SQL on the websites table, mapping
 * imageBlob to BrowserBookmarkItem's icon.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixriro.iflydownandroid.database.models.BrowserBookmarkItem;
import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface BrowserHistoryDao {
    @Query("SELECT * FROM browserHistory ORDER BY timestamp DESC")
    Flow<List<BrowserHistoryItem>> getAllFlow();

    @Query("SELECT * FROM browserHistory ORDER BY timestamp DESC")
    List<BrowserHistoryItem> getAll();

    @Query("SELECT * FROM browserHistory WHERE title=:title")
    List<BrowserHistoryItem> getHistory(String title);

    @Insert
    void insert(BrowserHistoryItem item);

    /**
     * Every row with this exact timestamp and title is removed, so two visits of one page stored
     * at the same timestamp go together.
     */
    @Query("DELETE FROM browserHistory WHERE timestamp=:timestamp AND title=:title")
    void deleteItem(long timestamp, String title);

    /**
     * The three flags are written exactly as given.
     */
    @Query("UPDATE browserHistory SET isToday=:isToday, isYesterday=:isYesterday, isLater=:isLater WHERE timestamp=:timestamp AND title=:title")
    void updateDay(boolean isToday, boolean isYesterday, boolean isLater, long timestamp, String title);

    /**
     * Moves the page's row of the day given by isToday to a new visit time and icon.
     */
    @Query("UPDATE browserHistory SET timestamp=:timestamp, favicon=:favicon WHERE title=:title AND isToday=:isToday")
    void updateTimestamp(long timestamp, byte[] favicon, String title, boolean isToday);

    @Query("DELETE FROM browserHistory")
    void deleteAll();

    /**
     * Bookmarks live in the websites table, beside the home screen's shortcuts.
     */
    @Query("SELECT url, title, imageBlob AS icon FROM websites WHERE url=:url")
    List<BrowserBookmarkItem> getBookmarkByUrl(String url);

    /**
     * The icon bytes go to imageBlob, the column getBookmarkByUrl reads back as icon.
     */
    @Query("INSERT INTO websites (url, title, image, imageBlob) VALUES (:url, :title, '', :icon)")
    void insertBookmark(String url, String title, byte[] icon);
}
