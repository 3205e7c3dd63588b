/*
 * Forwards URL regex reads, bulk deletes and bulk inserts to the DAO, adding no checks of its own.
 */
package com.ixriro.iflydownandroid.database.repository;

import com.ixriro.iflydownandroid.database.dao.UrlRegexDao;
import com.ixriro.iflydownandroid.database.models.UrlRegexItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UrlRegexRepository {
    public final UrlRegexDao urlRegexDao;

    public UrlRegexRepository(UrlRegexDao urlRegexDao) {
        Intrinsics.checkNotNullParameter(urlRegexDao, "urlRegexDao");
        this.urlRegexDao = urlRegexDao;
    }

    public final List<UrlRegexItem> getAll() {
        return urlRegexDao.getAll();
    }

    public final void deleteAllUrlRegex() {
        urlRegexDao.deleteAll();
    }

    /**
     * The whole list goes to the DAO in one call; this method removes nothing itself, so replacing
     * the stored set takes deleteAllUrlRegex followed by this call.
     */
    public final void insertUrlRegex(List<UrlRegexItem> list) {
        urlRegexDao.insert(list);
    }
}
