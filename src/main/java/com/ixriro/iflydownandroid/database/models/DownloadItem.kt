package com.ixriro.iflydownandroid.database.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import kotlinx.parcelize.Parcelize

/**
 * A row of the download queue. status holds a DownloadRepository.Status name.
 */
@Parcelize
@Entity(tableName = "downloads")
data class DownloadItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var url: String,
    var title: String,
    var author: String,
    var thumb: String,
    var duration: String,
    var type: DownloadViewModel.Type,
    var format: Format,
    var container: String,
    var downloadSections: String,
    var allFormats: MutableList<Format>,
    var downloadPath: String,
    var website: String,
    var downloadSize: String,
    var playlistTitle: String,
    var audioPreferences: AudioPreferences,
    var videoPreferences: VideoPreferences,
    var extraCommands: String,
    var customFileNameTemplate: String,
    var SaveThumb: Boolean,
    var status: String,
    var downloadStartTime: Long,
    var logID: Long?,
    var playlistURL: String? = "",
    var playlistIndex: Int? = null,
    var progress: Int? = 0,
    var needPro: Boolean = false,
    var useCookies: Boolean = false,
) : Parcelable
