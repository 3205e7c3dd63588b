/*
 * Room access to the urlRegex table, which can read every row, insert a whole batch of rows in one
 * call, or remove all rows.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixriro.iflydownandroid.database.models.UrlRegexItem;

import java.util.List;

@Dao
public interface UrlRegexDao {
    @Query("SELECT * from urlRegex")
    List<UrlRegexItem> getAll();

    @Insert
    void insert(List<UrlRegexItem> items);

    @Query("DELETE FROM urlRegex")
    void deleteAll();
}
