/*
 * Fetches mix entries by calling getFromYTDL with its third argument set to true.
 */
package com.ixriro.iflydownandroid.database.viewmodel

import com.ixriro.iflydownandroid.database.models.ResultItem

import java.util.ArrayList

fun parseMixResult(model: ResultViewModel, videoUrl:String, useCookie:Boolean): ArrayList<ResultItem> {
    return model.infoUtil.getFromYTDL(videoUrl, useCookie, true)
}
