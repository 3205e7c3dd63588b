package com.ixriro.iflydownandroid.database.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One media format of a video, as yt-dlp lists it (width and height in pixels, 0 when not given);
 * stored as JSON inside the download, history and result rows.
 */
@Parcelize
data class Format(
    var format_id: String = "",
    var container: String = "",
    var vcodec: String = "",
    var acodec: String = "",
    var filesize: Long = 0,
    var format_note: String = "",
    var url: String? = null,
    var height: Int = 0,
    var width: Int = 0,
) : Parcelable {
    val containerStr: String
        get() = container

    val formatNoteStr: String
        get() = format_note
}
