package com.ixriro.iflydownandroid.database.repository;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.transition.Transition$1;

import com.ixriro.iflydownandroid.database.dao.CookieDao;
import com.ixriro.iflydownandroid.database.dao.CookieDao_Impl;
import com.ixriro.iflydownandroid.database.models.CookieItem;
import com.google.android.gms.measurement.internal.zzhu;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.ResultKt;
import kotlin.TuplesKt;

import kotlinx.coroutines.flow.SafeFlow;

import okio.Okio;

/**
 * Exposes cookies both as an observable flow and as a blocking snapshot, both ordered newest id
 * first.
 */
public final class CookieRepository {
    public final CookieDao cookieDao;
    public final SafeFlow items;

    public CookieRepository(CookieDao cookieDao) {
        ResultKt.checkNotNullParameter(cookieDao, "cookieDao");
        this.cookieDao = cookieDao;
        // cookieDao must be a CookieDao_Impl; any other implementation throws ClassCastException
        // here.
        CookieDao_Impl impl = (CookieDao_Impl) cookieDao;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = Transition$1.acquire(0, "SELECT * FROM cookies ORDER BY id DESC");
        // Names the tables this flow observes; it has to match the tables the query reads.
        String[] tables = {"cookies"};
        zzhu callable = new zzhu(impl, query, 4);
        this.items = TuplesKt.createFlow(impl.__db, tables, callable);
    }

    public final ArrayList getAll() {
        CookieDao_Impl impl = (CookieDao_Impl) cookieDao;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = Transition$1.acquire(0, "SELECT * FROM cookies ORDER BY id DESC");
        RoomDatabase database = impl.__db;
        database.assertNotSuspendingTransaction();
        Cursor cursor = Okio.query(database, query, false);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            // Sized to the row count so adds never regrow the list; an empty table gives an empty
            // list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // url and content may come back null; id is read as a long.
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                list.add(new CookieItem(id, url, content));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
