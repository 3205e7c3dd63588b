package com.ixriro.iflydownandroid.database.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import kotlinx.parcelize.Parcelize

/**
 * A finished download; time is in seconds.
 */
@Parcelize
@Entity(tableName = "history")
data class HistoryItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var url: String,
    var title: String,
    var author: String,
    var duration: String,
    var thumb: String,
    var type: DownloadViewModel.Type,
    var time: Long,
    var downloadPath: String,
    var website: String,
    var format: Format,
    var downloadId: Long,
    var command: String,
) : Parcelable
