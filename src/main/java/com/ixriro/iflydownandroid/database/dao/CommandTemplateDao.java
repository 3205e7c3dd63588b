/*
 * A Room DAO that DBManager exposes; it declares no queries.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;

@Dao
public interface CommandTemplateDao {
}
