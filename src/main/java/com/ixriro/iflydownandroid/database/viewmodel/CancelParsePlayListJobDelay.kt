/*
 * Waits 100 ms, then posts false to the shared nwePlaylistOrMixSearch flag.
 */
package com.ixriro.iflydownandroid.database.viewmodel

import kotlinx.coroutines.delay

/**Отмена корутины поиска плейлиста */
suspend fun cancelParsePlayListJobDelay(model: ResultViewModel){
    delay(100)
    model.nwePlaylistOrMixSearch.postValue(false)
}
