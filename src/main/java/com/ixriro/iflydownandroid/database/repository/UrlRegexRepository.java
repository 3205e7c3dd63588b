package com.ixriro.iflydownandroid.database.repository;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.transition.Transition$1;

import com.ixriro.iflydownandroid.database.dao.UrlRegexDao;
import com.ixriro.iflydownandroid.database.models.UrlRegexItem;
import com.google.android.gms.cast.zzaz;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.ResultKt;

import okio.Okio;

public final class UrlRegexRepository {
    public final UrlRegexDao urlRegexDao;

    public UrlRegexRepository(UrlRegexDao urlRegexDao) {
        ResultKt.checkNotNullParameter(urlRegexDao, "urlRegexDao");
        this.urlRegexDao = urlRegexDao;
    }

    public final ArrayList getAll() {
        // The DAO implementation keeps its database in zza.
        zzaz impl = (zzaz) urlRegexDao;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // No ORDER BY, so rows come in whatever order SQLite returns them, and callers must not
        // rely on that order.
        RoomSQLiteQuery query = Transition$1.acquire(0, "SELECT * from urlRegex");
        ((RoomDatabase) impl.zza).assertNotSuspendingTransaction();
        Cursor cursor = Okio.query((RoomDatabase) impl.zza, query, false);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int regexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regex");
            // Sized to the row count; an empty table gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // A NULL regex is passed through as null, so users of the list must handle it.
                String regex = cursor.isNull(regexIndex) ? null : cursor.getString(regexIndex);
                list.add(new UrlRegexItem(id, regex));
            }
        } finally {
            // Runs on success and on exceptions, so the cursor and query are always released.
            cursor.close();
            query.release();
        }
        return list;
    }
}
