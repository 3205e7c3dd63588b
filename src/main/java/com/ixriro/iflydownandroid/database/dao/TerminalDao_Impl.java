/*
 * Holds a Room database together with one insertion adapter and two shared statements, choosing
 * between two sets by the second constructor argument. Any value other than 1 builds the
 * terminalDownloads set, with the log update and the delete by id; 1 builds the other set from
 * SearchHistoryDao_Impl$2. Every field is final, so the choice made here is fixed for the object's
 * lifetime.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TerminalDao_Impl implements SearchHistoryDao {
    public final RoomDatabase __db;
    public final CookieDao_Impl$1 __insertionAdapterOfTerminalItem;
    public final SharedSQLiteStatement __preparedStmtOfUpdateTerminalLog;
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public TerminalDao_Impl(RoomDatabase database, int i) {
        // Only exactly 1 takes the second set; 0, 2 or a negative value all take the first.
        if (i != 1) {
            this.__db = database;
            this.__insertionAdapterOfTerminalItem = new CookieDao_Impl$1(this, database, 5);
            this.__preparedStmtOfUpdateTerminalLog = new TerminalDao_Impl$2(database, 0);
            this.__preparedStmtOfDelete = new TerminalDao_Impl$2(database, 1);
            return;
        }
        this.__db = database;
        this.__insertionAdapterOfTerminalItem = new CookieDao_Impl$1(this, database, 4);
        this.__preparedStmtOfUpdateTerminalLog = new SearchHistoryDao_Impl$2(database, 0);
        this.__preparedStmtOfDelete = new SearchHistoryDao_Impl$2(database, 1);
    }
}
