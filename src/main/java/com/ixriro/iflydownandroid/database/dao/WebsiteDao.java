/*
 * Room access to the websites table, with two readers that share one query: the Flow version emits
 * a fresh list whenever the table changes, and the plain version returns a single snapshot.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixriro.iflydownandroid.database.models.WebsiteItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The home screen's website shortcuts, newest first.
 */
@Dao
public interface WebsiteDao {
    @Query("SELECT * FROM websites ORDER BY id DESC")
    Flow<List<WebsiteItem>> getAllFlow();

    @Query("SELECT * FROM websites ORDER BY id DESC")
    List<WebsiteItem> getAll();

    /**
     * True when at least one row has exactly this url; the match is full string equality, not a
     * prefix.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM websites WHERE url=:url)")
    boolean checkIfExistsWithSameURL(String url);

    /**
     * Returns the row id that Room reports for the new row.
     */
    @Insert
    long insert(WebsiteItem item);

    @Update
    void update(WebsiteItem item);

    @Query("DELETE FROM websites WHERE id=:id")
    void delete(long id);

    @Query("DELETE FROM websites")
    void deleteAll();
}
