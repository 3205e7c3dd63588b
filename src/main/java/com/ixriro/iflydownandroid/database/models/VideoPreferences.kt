package com.ixriro.iflydownandroid.database.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * audioFormatIDs are the format ids of the audio streams merged into a video download.
 */
@Parcelize
data class VideoPreferences(
    var audioFormatIDs: MutableList<String> = mutableListOf(),
) : Parcelable
