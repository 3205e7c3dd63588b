package com.ixriro.iflydownandroid.database.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A found video. urls holds stream urls ("video~~~~~~audio"), valid for an hour after
 * creationTime (ms).
 */
@Parcelize
@Entity(tableName = "results")
data class ResultItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var url: String,
    var title: String,
    var author: String,
    var duration: String,
    var thumb: String,
    var website: String,
    var playlistTitle: String,
    var formats: List<Format>,
    var urls: String,
    var playlistURL: String? = "",
    var playlistIndex: Int? = null,
    var creationTime: Long = System.currentTimeMillis(),
    var useCookies: Boolean = false,
) : Parcelable
