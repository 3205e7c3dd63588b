package com.ixriro.iflydownandroid.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A visited page. Exactly one of isToday, isYesterday and isLater is true.
 */
@Entity(tableName = "browserHistory")
data class BrowserHistoryItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var timestamp: Long,
    var title: String,
    var url: String,
    var favicon: ByteArray?,
    var isToday: Boolean,
    var isYesterday: Boolean,
    var isLater: Boolean,
)
