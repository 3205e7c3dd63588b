/*
 * Stand-in for the modified youtubedl-android build that the app calls (no registry serves it, and
 * the published build's Android binaries can't run here). It has the members the app calls and
 * does the work through the machine's `yt-dlp` and `ffmpeg`.
 */
package com.yausername.youtubedl_android

import android.content.Context
import android.content.SharedPreferences
import java.io.File

object YoutubeDL {
    @JvmField
    var initialized = false
    var binDir: File? = null
    var pythonPath: File? = null
    var ffmpegPath: File? = null
    var quickJsPath: File? = null
    var ytdlpPath: File? = null
    var ENV_LD_LIBRARY_PATH: String? = null
    var ENV_SSL_CERT_FILE: String? = null
    var ENV_PYTHONHOME: String? = null
    var TMPDIR: String? = null
    var sharedPreferences: SharedPreferences? = null

    /** The yt-dlp that runs: the one on the machine's PATH. */
    internal var executable = "yt-dlp"

    fun initPython(context: Context, pythonDir: File) {
        pythonDir.mkdirs()
    }

    fun init_ytdlp(context: Context, ytdlpDir: File) {
        ytdlpDir.mkdirs()
        executable = findOnPath("yt-dlp") ?: throw YoutubeDLException("yt-dlp is not installed")
    }

    internal fun findOnPath(name: String): String? =
        System.getenv("PATH")?.split(File.pathSeparator)?.map { File(it, name) }
            ?.firstOrNull { it.canExecute() }?.absolutePath
}
