package com.ixriro.iflydownandroid.database.repository;

import androidx.room.RoomSQLiteQuery;
import androidx.transition.Transition$1;

import com.ixriro.iflydownandroid.database.dao.CookieDao_Impl;
import com.ixriro.iflydownandroid.database.dao.WebsiteDao;
import com.ixriro.iflydownandroid.database.dao.WebsiteDao_Impl$5;
import com.ixriro.iflydownandroid.database.models.WebsiteItem;
import com.google.android.gms.measurement.internal.zzhu;

import java.util.TreeMap;

import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SafeFlow;

public final class WebsiteRepository {
    public final WebsiteDao websiteDao;
    public final SafeFlow items;

    public WebsiteRepository(WebsiteDao websiteDao) {
        ResultKt.checkNotNullParameter(websiteDao, "websiteDao");
        this.websiteDao = websiteDao;
        // websiteDao must be a CookieDao_Impl, otherwise this cast throws ClassCastException.
        CookieDao_Impl impl = (CookieDao_Impl) websiteDao;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = Transition$1.acquire(0, "SELECT * FROM websites ORDER BY id DESC");
        String[] tables = {"websites"};
        // The flow reads websites newest id first; the tables array names what it observes.
        zzhu callable = new zzhu(impl, query, 11);
        this.items = TuplesKt.createFlow(impl.__db, tables, callable);
    }

    // Returns -1 when a website with the same URL already exists.
    public final Object insert(WebsiteItem website, Continuation continuation) {
        String url = website.getUrl();
        CookieDao_Impl impl = (CookieDao_Impl) websiteDao;
        // The duplicate-URL check runs before the insert callable is built, so a known URL never
        // reaches the insert.
        if (!impl.checkIfExistsWithSameURL(url)) {
            WebsiteDao_Impl$5 insertCallable = new WebsiteDao_Impl$5(impl, website, 0);
            return TuplesKt.execute(impl.__db, insertCallable, continuation);
        }
        // Returned at once without suspending; callers tell it apart from the insert's result.
        return new Long(-1L);
    }
}
