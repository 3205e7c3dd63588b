/*
 * Reads and writes rows of the downloads table through Room, turning each row into a DownloadItem.
 * The three read methods each acquire a pooled RoomSQLiteQuery and run it on __db. They map every
 * cursor row by column name, using the static Converters methods for the type, format, format list
 * and audio/video preference columns, and they close the cursor and release the query in a finally
 * block. The two blocking write methods run their statement inside an explicit transaction.
 * updateDownloadID reuses a shared statement built in the constructor, while
 * resetScheduleTimeForItems compiles a new statement on each call. Each of the five methods that
 * use __db directly first calls assertNotSuspendingTransaction; update instead hands a callable to
 * a continuation-based executor.
 */
package com.ixriro.iflydownandroid.database.dao;

import android.database.Cursor;

import androidx.core.os.BundleKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.transition.Transition$1;
import androidx.work.impl.OperationImpl;

import com.ixriro.iflydownandroid.database.Converters;
import com.ixriro.iflydownandroid.database.models.AudioPreferences;
import com.ixriro.iflydownandroid.database.models.DownloadItem;
import com.ixriro.iflydownandroid.database.models.Format;
import com.ixriro.iflydownandroid.database.models.VideoPreferences;
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.TuplesKt;
import kotlin.coroutines.Continuation;

import okio.Okio;

/**
 * Builds all of its statement holders and adapters eagerly in the constructor, so every method
 * finds its shared statement ready and none is created lazily or per call, except the
 * variable-length statement in resetScheduleTimeForItems.
 */
public final class DownloadDao_Impl implements DownloadDao {
    public final Converters __converters = new Converters();
    /**
     * Single database used for every query, statement compile and transaction in this class; all
     * reads and writes here share its connection handling and transaction state.
     */
    public final RoomDatabase __db;
    public final DownloadDao_Impl$1 __insertionAdapterOfDownloadItem;
    public final DownloadDao_Impl$2 __preparedStmtOfPauseActiveAndQueued;
    /**
     * These holders are built the same way and differ only by the integer passed at construction.
     * As updateDownloadID shows, a holder is acquired, bound, executed and then released in a
     * finally block, so it can be reused by the next call.
     */
    public final DownloadDao_Impl$2 __preparedStmtOfUnPauseActiveAndQueued;
    public final DownloadDao_Impl$2 __preparedStmtOfDelete;
    public final DownloadDao_Impl$2 __preparedStmtOfDeleteCancelled;
    public final DownloadDao_Impl$2 __preparedStmtOfDeleteErrored;
    public final DownloadDao_Impl$2 __preparedStmtOfDeleteSaved;
    public final DownloadDao_Impl$2 __preparedStmtOfCancelActiveQueued;
    public final DownloadDao_Impl$2 __preparedStmtOfRemoveAllLogID;
    public final DownloadDao_Impl$2 __preparedStmtOfRemoveLogID;
    public final DownloadDao_Impl$2 __preparedStmtOfUpdateDownloadID;
    /**
     * Built from two callbacks, each constructed with this DAO and the same database, and kept as
     * one object.
     */
    public final OperationImpl __upsertionAdapterOfDownloadItem;

    /**
     * Every field is assigned here from the one database passed in, so the DAO must not be
     * constructed before that database exists. Three of the statement holders are constructed
     * without being stored in a field.
     */
    public DownloadDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfDownloadItem = new DownloadDao_Impl$1(this, database);
        __preparedStmtOfPauseActiveAndQueued = new DownloadDao_Impl$2(database, 0);
        __preparedStmtOfUnPauseActiveAndQueued = new DownloadDao_Impl$2(database, 6);
        new DownloadDao_Impl$2(database, 7);
        __preparedStmtOfDelete = new DownloadDao_Impl$2(database, 8);
        __preparedStmtOfDeleteCancelled = new DownloadDao_Impl$2(database, 9);
        __preparedStmtOfDeleteErrored = new DownloadDao_Impl$2(database, 10);
        __preparedStmtOfDeleteSaved = new DownloadDao_Impl$2(database, 11);
        __preparedStmtOfCancelActiveQueued = new DownloadDao_Impl$2(database, 12);
        new DownloadDao_Impl$2(database, 1);
        __preparedStmtOfRemoveAllLogID = new DownloadDao_Impl$2(database, 2);
        __preparedStmtOfRemoveLogID = new DownloadDao_Impl$2(database, 3);
        new DownloadDao_Impl$2(database, 4);
        __preparedStmtOfUpdateDownloadID = new DownloadDao_Impl$2(database, 5);
        __upsertionAdapterOfDownloadItem = new OperationImpl(new DownloadDao_Impl$15(this, database),
                new DownloadDao_Impl$16(this, database));
    }

    /**
     * Returns a new list holding every row whose status is exactly 'Active', in whatever order the
     * database yields them, since the query has no ORDER BY. The status comparison is
     * case-sensitive text equality, so a row stored as 'active' is not returned.
     */
    public final ArrayList getActiveDownloadsList() {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The first argument matches the number of ? placeholders in the SQL, which is zero here
        // because nothing is bound.
        RoomSQLiteQuery query = Transition$1.acquire(0, "SELECT * FROM downloads WHERE status='Active'");
        RoomDatabase database = __db;
        // Checked before the cursor is opened, so a call made inside a suspending Room transaction
        // fails without touching the database.
        database.assertNotSuspendingTransaction();
        // The cursor is opened outside the try block, so the finally block below only runs once a
        // cursor actually exists.
        Cursor cursor = Okio.query(database, query, false);
        ArrayList list;
        try {
            // Columns are found by name rather than position, so the column order that SELECT *
            // returns does not matter. If any of these 28 names is missing from the table,
            // getColumnIndexOrThrow throws before a single row is read, and the finally block
            // still closes the cursor and releases the query.
            int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int columnIndexOfThumb = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            int columnIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOfFormat = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int columnIndexOfContainer = CursorUtil.getColumnIndexOrThrow(cursor, "container");
            int columnIndexOfDownloadSections = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSections");
            int columnIndexOfAllFormats = CursorUtil.getColumnIndexOrThrow(cursor, "allFormats");
            int columnIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(cursor, "downloadPath");
            int columnIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "website");
            int columnIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
            int columnIndexOfPlaylistTitle = CursorUtil.getColumnIndexOrThrow(cursor, "playlistTitle");
            int columnIndexOfAudioPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "audioPreferences");
            int columnIndexOfVideoPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "videoPreferences");
            int columnIndexOfExtraCommands = CursorUtil.getColumnIndexOrThrow(cursor, "extraCommands");
            int columnIndexOfCustomFileNameTemplate = CursorUtil.getColumnIndexOrThrow(cursor, "customFileNameTemplate");
            int columnIndexOfSaveThumb = CursorUtil.getColumnIndexOrThrow(cursor, "SaveThumb");
            int columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStartTime");
            int columnIndexOfLogId = CursorUtil.getColumnIndexOrThrow(cursor, "logID");
            int columnIndexOfPlaylistUrl = CursorUtil.getColumnIndexOrThrow(cursor, "playlistURL");
            int columnIndexOfPlaylistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistIndex");
            int columnIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int columnIndexOfNeedPro = CursorUtil.getColumnIndexOrThrow(cursor, "needPro");
            int columnIndexOfUseCookies = CursorUtil.getColumnIndexOrThrow(cursor, "useCookies");
            // The list is sized to the row count up front, so it does not need to grow while rows
            // are added. An empty result gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id and downloadStartTime are read as primitive longs with no null check, unlike
                // the text and boxed columns around them.
                long id = cursor.getLong(columnIndexOfId);
                String url = cursor.isNull(columnIndexOfUrl) ? null : cursor.getString(columnIndexOfUrl);
                String title = cursor.isNull(columnIndexOfTitle) ? null : cursor.getString(columnIndexOfTitle);
                String author = cursor.isNull(columnIndexOfAuthor) ? null : cursor.getString(columnIndexOfAuthor);
                String thumb = cursor.isNull(columnIndexOfThumb) ? null : cursor.getString(columnIndexOfThumb);
                String duration = cursor.isNull(columnIndexOfDuration) ? null : cursor.getString(columnIndexOfDuration);
                String typeValue = cursor.isNull(columnIndexOfType) ? null : cursor.getString(columnIndexOfType);
                // A NULL type column is passed to the converter as null, so what the item receives
                // for a missing type depends entirely on Converters.stringToType.
                DownloadViewModel.Type type = Converters.stringToType(typeValue);
                Format format = Converters.stringToFormat(cursor.isNull(columnIndexOfFormat) ? null
                        : cursor.getString(columnIndexOfFormat));
                String container = cursor.isNull(columnIndexOfContainer) ? null
                        : cursor.getString(columnIndexOfContainer);
                String downloadSections = cursor.isNull(columnIndexOfDownloadSections) ? null
                        : cursor.getString(columnIndexOfDownloadSections);
                // The whole format list is stored as one text value and rebuilt by the converter.
                // A NULL column reaches the converter as null rather than as an empty string.
                ArrayList allFormats = Converters.stringToListOfFormats(cursor.isNull(columnIndexOfAllFormats) ? null
                        : cursor.getString(columnIndexOfAllFormats));
                String downloadPath = cursor.isNull(columnIndexOfDownloadPath) ? null
                        : cursor.getString(columnIndexOfDownloadPath);
                String website = cursor.isNull(columnIndexOfWebsite) ? null : cursor.getString(columnIndexOfWebsite);
                String downloadSize = cursor.isNull(columnIndexOfDownloadSize) ? null
                        : cursor.getString(columnIndexOfDownloadSize);
                String playlistTitle = cursor.isNull(columnIndexOfPlaylistTitle) ? null
                        : cursor.getString(columnIndexOfPlaylistTitle);
                AudioPreferences audioPreferences = Converters.stringToAudioPreferences(
                        cursor.isNull(columnIndexOfAudioPreferences) ? null
                                : cursor.getString(columnIndexOfAudioPreferences));
                VideoPreferences videoPreferences = Converters.stringToVideoPreferences(
                        cursor.isNull(columnIndexOfVideoPreferences) ? null
                                : cursor.getString(columnIndexOfVideoPreferences));
                String extraCommands = cursor.isNull(columnIndexOfExtraCommands) ? null
                        : cursor.getString(columnIndexOfExtraCommands);
                String customFileNameTemplate = cursor.isNull(columnIndexOfCustomFileNameTemplate) ? null
                        : cursor.getString(columnIndexOfCustomFileNameTemplate);
                // Booleans are stored as integers and read as true for any non-zero value, so 1
                // and 2 both give true and only 0 gives false.
                boolean saveThumb = cursor.getInt(columnIndexOfSaveThumb) != 0;
                String status = cursor.isNull(columnIndexOfStatus) ? null : cursor.getString(columnIndexOfStatus);
                long downloadStartTime = cursor.getLong(columnIndexOfDownloadStartTime);
                // logId, playlistIndex and progress use boxed types with an isNull check, so a
                // NULL column stays null in the item instead of becoming a number.
                Long logId = cursor.isNull(columnIndexOfLogId) ? null : cursor.getLong(columnIndexOfLogId);
                String playlistUrl = cursor.isNull(columnIndexOfPlaylistUrl) ? null
                        : cursor.getString(columnIndexOfPlaylistUrl);
                Integer playlistIndex = cursor.isNull(columnIndexOfPlaylistIndex) ? null
                        : cursor.getInt(columnIndexOfPlaylistIndex);
                Integer progress = cursor.isNull(columnIndexOfProgress) ? null : cursor.getInt(columnIndexOfProgress);
                boolean needPro = cursor.getInt(columnIndexOfNeedPro) != 0;
                boolean useCookies = cursor.getInt(columnIndexOfUseCookies) != 0;
                // The 28 arguments follow the DownloadItem constructor's parameter order, one per
                // column looked up above. Adding a column means adding a lookup, a read and an
                // argument in the same position in all three read methods.
                list.add(new DownloadItem(id, url, title, author, thumb, duration, type, format, container,
                        downloadSections, allFormats, downloadPath, website, downloadSize, playlistTitle,
                        audioPreferences, videoPreferences, extraCommands, customFileNameTemplate, saveThumb, status,
                        downloadStartTime, logId, playlistUrl, playlistIndex, progress, needPro, useCookies));
            }
        } finally {
            // The cursor is closed before the query is released back to RoomSQLiteQuery's pool, on
            // both normal and exceptional exits.
            cursor.close();
            query.release();
        }
        // list is always assigned inside the try block when no exception is thrown, so it is
        // non-null here.
        return list;
    }

    /**
     * Returns the row with this id, or null when no row matches. The column mapping is identical
     * to getActiveDownloadsList.
     */
    public final DownloadItem getDownloadById(long id) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // One placeholder is declared because exactly one value, the id, is bound below.
        RoomSQLiteQuery query = Transition$1.acquire(1, "SELECT * FROM downloads WHERE id=? LIMIT 1");
        // Placeholder indexes start at 1, so index 1 is the single ? in the WHERE clause.
        query.bindLong(1, id);
        RoomDatabase database = __db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = Okio.query(database, query, false);
        DownloadItem item;
        try {
            int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int columnIndexOfThumb = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            int columnIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOfFormat = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int columnIndexOfContainer = CursorUtil.getColumnIndexOrThrow(cursor, "container");
            int columnIndexOfDownloadSections = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSections");
            int columnIndexOfAllFormats = CursorUtil.getColumnIndexOrThrow(cursor, "allFormats");
            int columnIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(cursor, "downloadPath");
            int columnIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "website");
            int columnIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
            int columnIndexOfPlaylistTitle = CursorUtil.getColumnIndexOrThrow(cursor, "playlistTitle");
            int columnIndexOfAudioPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "audioPreferences");
            int columnIndexOfVideoPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "videoPreferences");
            int columnIndexOfExtraCommands = CursorUtil.getColumnIndexOrThrow(cursor, "extraCommands");
            int columnIndexOfCustomFileNameTemplate = CursorUtil.getColumnIndexOrThrow(cursor, "customFileNameTemplate");
            int columnIndexOfSaveThumb = CursorUtil.getColumnIndexOrThrow(cursor, "SaveThumb");
            int columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStartTime");
            int columnIndexOfLogId = CursorUtil.getColumnIndexOrThrow(cursor, "logID");
            int columnIndexOfPlaylistUrl = CursorUtil.getColumnIndexOrThrow(cursor, "playlistURL");
            int columnIndexOfPlaylistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistIndex");
            int columnIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int columnIndexOfNeedPro = CursorUtil.getColumnIndexOrThrow(cursor, "needPro");
            int columnIndexOfUseCookies = CursorUtil.getColumnIndexOrThrow(cursor, "useCookies");
            // Starting from null means the method returns null when the query yields no row.
            item = null;
            // moveToFirst is used instead of a loop, so only the first row is read; LIMIT 1
            // already keeps the result to at most one row.
            if (cursor.moveToFirst()) {
                long itemId = cursor.getLong(columnIndexOfId);
                String url = cursor.isNull(columnIndexOfUrl) ? null : cursor.getString(columnIndexOfUrl);
                String title = cursor.isNull(columnIndexOfTitle) ? null : cursor.getString(columnIndexOfTitle);
                String author = cursor.isNull(columnIndexOfAuthor) ? null : cursor.getString(columnIndexOfAuthor);
                String thumb = cursor.isNull(columnIndexOfThumb) ? null : cursor.getString(columnIndexOfThumb);
                String duration = cursor.isNull(columnIndexOfDuration) ? null : cursor.getString(columnIndexOfDuration);
                String typeValue = cursor.isNull(columnIndexOfType) ? null : cursor.getString(columnIndexOfType);
                DownloadViewModel.Type type = Converters.stringToType(typeValue);
                Format format = Converters.stringToFormat(cursor.isNull(columnIndexOfFormat) ? null
                        : cursor.getString(columnIndexOfFormat));
                String container = cursor.isNull(columnIndexOfContainer) ? null
                        : cursor.getString(columnIndexOfContainer);
                String downloadSections = cursor.isNull(columnIndexOfDownloadSections) ? null
                        : cursor.getString(columnIndexOfDownloadSections);
                ArrayList allFormats = Converters.stringToListOfFormats(cursor.isNull(columnIndexOfAllFormats) ? null
                        : cursor.getString(columnIndexOfAllFormats));
                String downloadPath = cursor.isNull(columnIndexOfDownloadPath) ? null
                        : cursor.getString(columnIndexOfDownloadPath);
                String website = cursor.isNull(columnIndexOfWebsite) ? null : cursor.getString(columnIndexOfWebsite);
                String downloadSize = cursor.isNull(columnIndexOfDownloadSize) ? null
                        : cursor.getString(columnIndexOfDownloadSize);
                String playlistTitle = cursor.isNull(columnIndexOfPlaylistTitle) ? null
                        : cursor.getString(columnIndexOfPlaylistTitle);
                AudioPreferences audioPreferences = Converters.stringToAudioPreferences(
                        cursor.isNull(columnIndexOfAudioPreferences) ? null
                                : cursor.getString(columnIndexOfAudioPreferences));
                VideoPreferences videoPreferences = Converters.stringToVideoPreferences(
                        cursor.isNull(columnIndexOfVideoPreferences) ? null
                                : cursor.getString(columnIndexOfVideoPreferences));
                String extraCommands = cursor.isNull(columnIndexOfExtraCommands) ? null
                        : cursor.getString(columnIndexOfExtraCommands);
                String customFileNameTemplate = cursor.isNull(columnIndexOfCustomFileNameTemplate) ? null
                        : cursor.getString(columnIndexOfCustomFileNameTemplate);
                boolean saveThumb = cursor.getInt(columnIndexOfSaveThumb) != 0;
                String status = cursor.isNull(columnIndexOfStatus) ? null : cursor.getString(columnIndexOfStatus);
                long downloadStartTime = cursor.getLong(columnIndexOfDownloadStartTime);
                Long logId = cursor.isNull(columnIndexOfLogId) ? null : cursor.getLong(columnIndexOfLogId);
                String playlistUrl = cursor.isNull(columnIndexOfPlaylistUrl) ? null
                        : cursor.getString(columnIndexOfPlaylistUrl);
                Integer playlistIndex = cursor.isNull(columnIndexOfPlaylistIndex) ? null
                        : cursor.getInt(columnIndexOfPlaylistIndex);
                Integer progress = cursor.isNull(columnIndexOfProgress) ? null : cursor.getInt(columnIndexOfProgress);
                boolean needPro = cursor.getInt(columnIndexOfNeedPro) != 0;
                boolean useCookies = cursor.getInt(columnIndexOfUseCookies) != 0;
                // The row's own id column is used, which matches the requested id because of the
                // WHERE clause.
                item = new DownloadItem(itemId, url, title, author, thumb, duration, type, format, container,
                        downloadSections, allFormats, downloadPath, website, downloadSize, playlistTitle,
                        audioPreferences, videoPreferences, extraCommands, customFileNameTemplate, saveThumb, status,
                        downloadStartTime, logId, playlistUrl, playlistIndex, progress, needPro, useCookies);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // item is null only when moveToFirst found no row.
        return item;
    }

    /**
     * Returns every row whose status is 'Queued' or 'QueuedPaused' as one list, with paused and
     * unpaused entries mixed together in schedule order.
     */
    public final ArrayList getQueuedDownloadsList() {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Rows are sorted by downloadStartTime, and ties are broken by id. For example, rows with
        // ids 5 and 3 that both have a start time of 0 come back as 3 then 5. Rows reset to 0 by
        // resetScheduleTimeForItems sort ahead of any row with a positive start time.
        RoomSQLiteQuery query = Transition$1.acquire(0,
                "SELECT * FROM downloads WHERE status in('Queued','QueuedPaused') ORDER BY downloadStartTime, id");
        RoomDatabase database = __db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = Okio.query(database, query, false);
        ArrayList list;
        try {
            int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            int columnIndexOfThumb = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            int columnIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int columnIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOfFormat = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int columnIndexOfContainer = CursorUtil.getColumnIndexOrThrow(cursor, "container");
            int columnIndexOfDownloadSections = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSections");
            int columnIndexOfAllFormats = CursorUtil.getColumnIndexOrThrow(cursor, "allFormats");
            int columnIndexOfDownloadPath = CursorUtil.getColumnIndexOrThrow(cursor, "downloadPath");
            int columnIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "website");
            int columnIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(cursor, "downloadSize");
            int columnIndexOfPlaylistTitle = CursorUtil.getColumnIndexOrThrow(cursor, "playlistTitle");
            int columnIndexOfAudioPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "audioPreferences");
            int columnIndexOfVideoPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "videoPreferences");
            int columnIndexOfExtraCommands = CursorUtil.getColumnIndexOrThrow(cursor, "extraCommands");
            int columnIndexOfCustomFileNameTemplate = CursorUtil.getColumnIndexOrThrow(cursor, "customFileNameTemplate");
            int columnIndexOfSaveThumb = CursorUtil.getColumnIndexOrThrow(cursor, "SaveThumb");
            int columnIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOfDownloadStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStartTime");
            int columnIndexOfLogId = CursorUtil.getColumnIndexOrThrow(cursor, "logID");
            int columnIndexOfPlaylistUrl = CursorUtil.getColumnIndexOrThrow(cursor, "playlistURL");
            int columnIndexOfPlaylistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistIndex");
            int columnIndexOfProgress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int columnIndexOfNeedPro = CursorUtil.getColumnIndexOrThrow(cursor, "needPro");
            int columnIndexOfUseCookies = CursorUtil.getColumnIndexOrThrow(cursor, "useCookies");
            // An empty queue gives an empty list rather than null, so callers can iterate over the
            // result without a null check.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(columnIndexOfId);
                String url = cursor.isNull(columnIndexOfUrl) ? null : cursor.getString(columnIndexOfUrl);
                String title = cursor.isNull(columnIndexOfTitle) ? null : cursor.getString(columnIndexOfTitle);
                String author = cursor.isNull(columnIndexOfAuthor) ? null : cursor.getString(columnIndexOfAuthor);
                String thumb = cursor.isNull(columnIndexOfThumb) ? null : cursor.getString(columnIndexOfThumb);
                String duration = cursor.isNull(columnIndexOfDuration) ? null : cursor.getString(columnIndexOfDuration);
                String typeValue = cursor.isNull(columnIndexOfType) ? null : cursor.getString(columnIndexOfType);
                DownloadViewModel.Type type = Converters.stringToType(typeValue);
                Format format = Converters.stringToFormat(cursor.isNull(columnIndexOfFormat) ? null
                        : cursor.getString(columnIndexOfFormat));
                String container = cursor.isNull(columnIndexOfContainer) ? null
                        : cursor.getString(columnIndexOfContainer);
                String downloadSections = cursor.isNull(columnIndexOfDownloadSections) ? null
                        : cursor.getString(columnIndexOfDownloadSections);
                ArrayList allFormats = Converters.stringToListOfFormats(cursor.isNull(columnIndexOfAllFormats) ? null
                        : cursor.getString(columnIndexOfAllFormats));
                String downloadPath = cursor.isNull(columnIndexOfDownloadPath) ? null
                        : cursor.getString(columnIndexOfDownloadPath);
                String website = cursor.isNull(columnIndexOfWebsite) ? null : cursor.getString(columnIndexOfWebsite);
                String downloadSize = cursor.isNull(columnIndexOfDownloadSize) ? null
                        : cursor.getString(columnIndexOfDownloadSize);
                String playlistTitle = cursor.isNull(columnIndexOfPlaylistTitle) ? null
                        : cursor.getString(columnIndexOfPlaylistTitle);
                AudioPreferences audioPreferences = Converters.stringToAudioPreferences(
                        cursor.isNull(columnIndexOfAudioPreferences) ? null
                                : cursor.getString(columnIndexOfAudioPreferences));
                VideoPreferences videoPreferences = Converters.stringToVideoPreferences(
                        cursor.isNull(columnIndexOfVideoPreferences) ? null
                                : cursor.getString(columnIndexOfVideoPreferences));
                String extraCommands = cursor.isNull(columnIndexOfExtraCommands) ? null
                        : cursor.getString(columnIndexOfExtraCommands);
                String customFileNameTemplate = cursor.isNull(columnIndexOfCustomFileNameTemplate) ? null
                        : cursor.getString(columnIndexOfCustomFileNameTemplate);
                boolean saveThumb = cursor.getInt(columnIndexOfSaveThumb) != 0;
                String status = cursor.isNull(columnIndexOfStatus) ? null : cursor.getString(columnIndexOfStatus);
                long downloadStartTime = cursor.getLong(columnIndexOfDownloadStartTime);
                Long logId = cursor.isNull(columnIndexOfLogId) ? null : cursor.getLong(columnIndexOfLogId);
                String playlistUrl = cursor.isNull(columnIndexOfPlaylistUrl) ? null
                        : cursor.getString(columnIndexOfPlaylistUrl);
                Integer playlistIndex = cursor.isNull(columnIndexOfPlaylistIndex) ? null
                        : cursor.getInt(columnIndexOfPlaylistIndex);
                Integer progress = cursor.isNull(columnIndexOfProgress) ? null : cursor.getInt(columnIndexOfProgress);
                boolean needPro = cursor.getInt(columnIndexOfNeedPro) != 0;
                boolean useCookies = cursor.getInt(columnIndexOfUseCookies) != 0;
                list.add(new DownloadItem(id, url, title, author, thumb, duration, type, format, container,
                        downloadSections, allFormats, downloadPath, website, downloadSize, playlistTitle,
                        audioPreferences, videoPreferences, extraCommands, customFileNameTemplate, saveThumb, status,
                        downloadStartTime, logId, playlistUrl, playlistIndex, progress, needPro, useCookies));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Sets downloadStartTime to 0 for every row whose id is in the given list, in a single UPDATE.
     * Ids that match no row are simply not updated.
     */
    public final void resetScheduleTimeForItems(List list) {
        RoomDatabase database = __db;
        database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE downloads SET downloadStartTime=0 where id in (");
        // The SQL must carry one placeholder per id, because the loop below binds indexes 1
        // through list.size(). For example, three ids need three placeholders bound at 1, 2 and 3.
        BundleKt.appendPlaceholders(builder, list.size());
        // The statement is compiled on every call instead of being held in a shared field, because
        // its SQL text changes with the length of the list.
        SupportSQLiteStatement statement = database.compileStatement(builder.append(")").toString());
        int index = 1;
        // Each element is cast to Long and unboxed for bindLong, so a null element throws
        // NullPointerException before the transaction starts. An element that is not a Long throws
        // ClassCastException.
        for (Long id : (List<Long>) list) {
            statement.bindLong(index, id);
            index++;
        }
        // All values are bound before the transaction opens, so a binding failure never leaves a
        // transaction open.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marking the transaction successful only after the update returns means that if
            // executeUpdateDelete throws, the transaction is ended without success and its changes
            // are rolled back.
            database.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the transaction begun above is always ended.
            database.internalEndTransaction();
        }
    }

    /**
     * Takes a Continuation and returns Object, which is the shape Kotlin gives a suspend function,
     * so Kotlin callers invoke this as a suspending update. The work is wrapped in a callable
     * built from this DAO and the item, and handed to TuplesKt.execute with __db and the
     * continuation. Unlike the other write methods, it does not call
     * assertNotSuspendingTransaction itself.
     */
    public final Object update(DownloadItem item, Continuation continuation) {
        DownloadDao_Impl$17 callable = new DownloadDao_Impl$17(this, item, 1);
        return TuplesKt.execute(__db, callable, continuation);
    }

    /**
     * Changes the id value of the matching row through the shared statement, inside its own
     * transaction.
     */
    public final void updateDownloadID(long id, long newId) {
        RoomDatabase database = __db;
        database.assertNotSuspendingTransaction();
        // Shared with any other call of this method; acquire and release bracket each use of it.
        SharedSQLiteStatement sharedStatement = __preparedStmtOfUpdateDownloadID;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // newId goes to placeholder 1 and id to placeholder 2, so the statement's SQL must list
        // its placeholders in that order. Swapping the two calls would change the wrong row.
        statement.bindLong(1, newId);
        statement.bindLong(2, id);
        database.beginTransaction();
        try {
            // The update runs inside the transaction, so any failure here rolls back instead of
            // leaving a partial write.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.internalEndTransaction();
            // Released only after the transaction has ended, and even when the update throws, so
            // the shared statement is always returned and can be acquired again.
            sharedStatement.release(statement);
        }
    }
}
