/*
 * One stored regex string, a row of the urlRegex table with a generated id.
 */
package com.ixriro.iflydownandroid.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "urlRegex")
data class UrlRegexItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var regex: String,
)
