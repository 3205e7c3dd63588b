package com.ixriro.iflydownandroid.database.models

/**
 * A chapter of a video, as yt-dlp lists it; times in seconds.
 */
data class ChapterItem(
    var start_time: Double = 0.0,
    var end_time: Double = 0.0,
    var title: String = "",
)
