/*
 * Hands the result rows to the view model. items is the DAO's results flow, fetched once in the
 * constructor after the DAO is checked non-null, and deleteAll empties the table through the DAO.
 */
package com.ixriro.iflydownandroid.database.repository;

import com.ixriro.iflydownandroid.database.dao.ResultDao;
import com.ixriro.iflydownandroid.database.models.ResultItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

/**
 * The videos found by the last search or link.
 */
public final class ResultRepository {
    public final ResultDao resultDao;
    public final Flow<List<ResultItem>> items;

    public ResultRepository(ResultDao resultDao) {
        Intrinsics.checkNotNullParameter(resultDao, "resultDao");
        this.resultDao = resultDao;
        this.items = resultDao.getResults();
    }

    public final void deleteAll() {
        resultDao.deleteAll();
    }
}
