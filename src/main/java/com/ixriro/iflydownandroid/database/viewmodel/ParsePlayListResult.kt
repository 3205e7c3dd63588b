/*
 * Fetches playlist entries by calling getFromYTDL with only the URL and cookie flag, unlike the
 * mix variant.
 */
package com.ixriro.iflydownandroid.database.viewmodel

import com.ixriro.iflydownandroid.database.models.ResultItem

import java.util.ArrayList

fun parsePlayListResult(model: ResultViewModel, videoUrl:String, useCookie:Boolean): ArrayList<ResultItem> {
    return model.infoUtil.getFromYTDL(videoUrl, useCookie)
}
