/*
 * Supplies the SQL text for one of two reusable Room statements, chosen by the integer passed to
 * the constructor: 0 gives the update that sets log for a given id, and any other value gives the
 * delete by id.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TerminalDao_Impl$2 extends SharedSQLiteStatement {
    public final int $r8$classId;

    public TerminalDao_Impl$2(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.$r8$classId = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.$r8$classId) {
            case 0:
                return "UPDATE terminalDownloads set log=? where id=?";
            default:
                return "DELETE from terminalDownloads WHERE id=?";
        }
    }
}
