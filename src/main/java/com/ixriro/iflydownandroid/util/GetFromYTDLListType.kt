/*
 * Gson type token that keeps the List<ChapterItem> generic type for deserialising.
 */
package com.ixriro.iflydownandroid.util

import com.ixriro.iflydownandroid.database.models.ChapterItem
import com.google.gson.reflect.TypeToken

class GetFromYTDLListType : TypeToken<List<ChapterItem>>()
