/*
 * Exposes the stored search history as a list, read through the DAO on each call with no caching
 * or filtering in between.
 */
package com.ixriro.iflydownandroid.database.repository;

import com.ixriro.iflydownandroid.database.dao.SearchHistoryDao;
import com.ixriro.iflydownandroid.database.models.SearchHistoryItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryRepository {
    public final SearchHistoryDao searchHistoryDao;

    public SearchHistoryRepository(SearchHistoryDao searchHistoryDao) {
        // A null DAO fails here at construction, so getAll never meets a null field.
        Intrinsics.checkNotNullParameter(searchHistoryDao, "searchHistoryDao");
        this.searchHistoryDao = searchHistoryDao;
    }

    public final List<SearchHistoryItem> getAll() {
        return searchHistoryDao.getAll();
    }
}
