package com.ixriro.iflydownandroid.database.viewmodel

import kotlinx.coroutines.delay

/**Завершение отмены корутины поиска микса */
suspend fun cancelParseMixJobDelay(model: ResultViewModel){
/** Небольшая задержка перед сбросом флага поиска */
    delay(100)
    /**Сбрасываем флаг поиска плейлиста или микса */
    model.nwePlaylistOrMixSearch.postValue(false)
}
