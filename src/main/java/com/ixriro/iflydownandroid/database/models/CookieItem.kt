/*
 * A row of the cookies table; Room generates the id on insert when it is 0.
 */
package com.ixriro.iflydownandroid.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cookies")
data class CookieItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var url: String,
    var content: String,
)
