/*
 * Lazily builds the single Room database file iflydown_database and hands out the same instance to
 * every caller, with its DAOs. Schema version 6 is reached from older files through
 * Migrations.migrationList, and exportSchema is off, so no schema file is written. The builder is
 * given the application context, so the instance holds no activity.
 */
package com.ixriro.iflydownandroid.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixriro.iflydownandroid.database.dao.AccountDao;
import com.ixriro.iflydownandroid.database.dao.BrowserHistoryDao;
import com.ixriro.iflydownandroid.database.dao.CommandTemplateDao;
import com.ixriro.iflydownandroid.database.dao.CookieDao;
import com.ixriro.iflydownandroid.database.dao.DownloadDao;
import com.ixriro.iflydownandroid.database.dao.HistoryDao;
import com.ixriro.iflydownandroid.database.dao.ResultDao;
import com.ixriro.iflydownandroid.database.dao.SearchHistoryDao;
import com.ixriro.iflydownandroid.database.dao.UrlRegexDao;
import com.ixriro.iflydownandroid.database.dao.WebsiteDao;
import com.ixriro.iflydownandroid.database.models.AccountItem;
import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem;
import com.ixriro.iflydownandroid.database.models.CookieItem;
import com.ixriro.iflydownandroid.database.models.DownloadItem;
import com.ixriro.iflydownandroid.database.models.HistoryItem;
import com.ixriro.iflydownandroid.database.models.ResultItem;
import com.ixriro.iflydownandroid.database.models.SearchHistoryItem;
import com.ixriro.iflydownandroid.database.models.UrlRegexItem;
import com.ixriro.iflydownandroid.database.models.WebsiteItem;

/**
 * The app's one Room database. Some screens read it on the main thread (the browser's bookmark
 * check), so main-thread queries are allowed.
 */
@Database(entities = {ResultItem.class, HistoryItem.class, DownloadItem.class, SearchHistoryItem.class,
        CookieItem.class, UrlRegexItem.class, AccountItem.class, WebsiteItem.class, BrowserHistoryItem.class},
        version = 6, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class DBManager extends RoomDatabase {
    // volatile makes the instance written inside the lock visible to threads that read it in the
    // unlocked first check.
    private static volatile DBManager instance;

    public abstract ResultDao getResultDao();

    public abstract HistoryDao getHistoryDao();

    public abstract DownloadDao getDownloadDao();

    public abstract CommandTemplateDao getCommandTemplateDao();

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract CookieDao getCookieDao();

    public abstract UrlRegexDao getUrlRegexDao();

    public abstract AccountDao getAccountDao();

    public abstract WebsiteDao getWebsiteDao();

    public abstract BrowserHistoryDao getBrowserHistoryDao();

    public static DBManager getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the database exists, and the
        // inner one stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    // Room generates the DAO implementations; opening a file of an older version
                    // runs the matching migrations from the list, and Room throws when no
                    // migration path leads to version 6.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DBManager.class, "iflydown_database")
                            .addMigrations(Migrations.migrationList)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
