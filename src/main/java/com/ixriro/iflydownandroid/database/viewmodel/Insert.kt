/*
 * Inserts items one DAO call at a time, in list order; an empty list inserts nothing.
 */
package com.ixriro.iflydownandroid.database.viewmodel

import com.ixriro.iflydownandroid.database.models.ResultItem

/**Вставляем элементы списка по одному */

suspend fun insert(model: ResultViewModel, resultList: ArrayList<ResultItem>) {

    resultList.forEach {
        model.repository.resultDao.insert(it)
    }
}
