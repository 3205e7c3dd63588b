package com.ixriro.iflydownandroid.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A website shortcut of the home screen; the browser's bookmarks are stored here too.
 */
@Entity(tableName = "websites")
data class WebsiteItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var url: String,
    var title: String,
    var image: String,
    var imageBlob: ByteArray?,
)
