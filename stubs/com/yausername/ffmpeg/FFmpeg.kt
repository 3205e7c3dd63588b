/* Stand-in for youtubedl-android's ffmpeg module: finds the machine's ffmpeg. */
package com.yausername.ffmpeg

import android.content.Context
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File

object FFmpeg {
    @JvmStatic
    fun getInstance() = this

    fun init(context: Context) {
        YoutubeDL.findOnPath("ffmpeg")?.let { YoutubeDL.ffmpegPath = File(it) }
    }
}
