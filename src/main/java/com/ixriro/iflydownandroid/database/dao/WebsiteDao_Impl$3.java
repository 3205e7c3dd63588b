/*
 * Supplies the SQL for one of two reusable Room delete statements, chosen by the constructor's
 * integer: 0 clears every row of websites, and any other value deletes only the row whose id is
 * bound later.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WebsiteDao_Impl$3 extends SharedSQLiteStatement {
    public final int $r8$classId;

    public WebsiteDao_Impl$3(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.$r8$classId = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.$r8$classId) {
            case 0:
                return "DELETE FROM websites";
            default:
                return "DELETE FROM websites WHERE id=?";
        }
    }
}
