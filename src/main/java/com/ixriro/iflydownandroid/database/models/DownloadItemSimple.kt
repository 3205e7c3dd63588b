package com.ixriro.iflydownandroid.database.models

/**
 * The few columns of a downloads row that the download lists show.
 */
data class DownloadItemSimple(
    var id: Long,
    var title: String,
)
