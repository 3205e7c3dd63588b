/*
 * Fetches a mix on the IO dispatcher, replaces all stored results with it, then publishes the list
 * to LiveData and a flow. Any failure other than cancellation posts null, but only while the scope
 * is still active.
 */
package com.ixriro.iflydownandroid.database.viewmodel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.parseMix(model: ResultViewModel, videoUrl: String, useCookie: Boolean){

    try {
        val result = withContext(Dispatchers.IO) {
            parseMixResult(model, videoUrl, useCookie)
        }
        // This runs only after a successful fetch, so a failed lookup keeps the old stored
        // results.
        model.repository.deleteAll()
        model.repository.resultDao.insertMultiple(result)
        if (isActive){
            model.parseMixSuccess.postValue(result)
            model.updateResultData.emit(result)
        }
    }catch (e: Throwable) {
        if (e !is CancellationException) { // Проверяем, не является ли исключение следствием отмены
            if (isActive) { //чтоб не постить зря
                model.parseMixSuccess.postValue(null)
            }
        }
    }
}
