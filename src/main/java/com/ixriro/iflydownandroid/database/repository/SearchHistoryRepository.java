package com.ixriro.iflydownandroid.database.repository;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.transition.Transition$1;

import com.ixriro.iflydownandroid.database.dao.SearchHistoryDao;
import com.ixriro.iflydownandroid.database.dao.TerminalDao_Impl;
import com.ixriro.iflydownandroid.database.models.SearchHistoryItem;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.ResultKt;

import okio.Okio;

public final class SearchHistoryRepository {
    public final SearchHistoryDao searchHistoryDao;

    public SearchHistoryRepository(SearchHistoryDao searchHistoryDao) {
        ResultKt.checkNotNullParameter(searchHistoryDao, "searchHistoryDao");
        this.searchHistoryDao = searchHistoryDao;
    }

    /**
     * Returns at most 25 entries, highest id first; an empty table gives an empty list, never
     * null.
     */
    public final ArrayList getAll() {
        // searchHistoryDao must be a TerminalDao_Impl, otherwise this cast throws
        // ClassCastException.
        TerminalDao_Impl impl = (TerminalDao_Impl) searchHistoryDao;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = Transition$1.acquire(0, "SELECT * from searchHistory ORDER BY id DESC LIMIT 25");
        RoomDatabase database = impl.__db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = Okio.query(database, query, false);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // A stored NULL query is passed through as null.
                String searchQuery = cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex);
                list.add(new SearchHistoryItem(id, searchQuery));
            }
        } finally {
            // Runs on success and on exceptions, so the cursor and query are always released.
            cursor.close();
            query.release();
        }
        return list;
    }
}
