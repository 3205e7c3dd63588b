/*
 * Wraps the cookie DAO, giving callers a Flow of cookies and a one-shot list read that passes the
 * DAO result straight through.
 */
package com.ixriro.iflydownandroid.database.repository;

import com.ixriro.iflydownandroid.database.dao.CookieDao;
import com.ixriro.iflydownandroid.database.models.CookieItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class CookieRepository {
    public final CookieDao cookieDao;
    public final Flow<List<CookieItem>> items;

    public CookieRepository(CookieDao cookieDao) {
        Intrinsics.checkNotNullParameter(cookieDao, "cookieDao");
        this.cookieDao = cookieDao;
        // Fetched once here, so every reader of items shares this single Flow instance.
        this.items = cookieDao.getAllFlow();
    }

    public final List<CookieItem> getAll() {
        return cookieDao.getAll();
    }
}
