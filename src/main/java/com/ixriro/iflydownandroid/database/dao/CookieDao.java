/*
 * Reads the stored cookies from the cookies table, highest id first, either once or as a Flow that
 * emits again whenever the table changes.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ixriro.iflydownandroid.database.models.CookieItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface CookieDao {
    @Query("SELECT * FROM cookies ORDER BY id DESC")
    Flow<List<CookieItem>> getAllFlow();

    @Query("SELECT * FROM cookies ORDER BY id DESC")
    List<CookieItem> getAll();
}
