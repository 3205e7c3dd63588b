/*
 * Runs a yt-dlp update through YoutubeDL on the IO dispatcher, using the update channel named in
 * the "ytdlp_source" preference. A companion flag shared by every instance makes a call that
 * arrives while an update is running return DONE at once. Any exception is printed, the flag is
 * cleared and the call returns null.
 */
package com.ixriro.iflydownandroid.util

import android.app.DownloadManager
import android.content.Context
import androidx.preference.PreferenceManager
import com.yausername.youtubedl_android.YoutubeDL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUtil(val context: Context) {
    companion object {
        var updatingYTDL = false
    }
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    //按设置中的渠道更新 yt-dlp，失败时返回 null
    suspend fun updateYoutubeDL(): YoutubeDL.UpdateStatus? = withContext(Dispatchers.IO) {
        val preferences_ytdlurl =PreferenceManager.getDefaultSharedPreferences(context)
        if (updatingYTDL) return@withContext YoutubeDL.UpdateStatus.DONE
        updatingYTDL = true
        val channels = mapOf(
            "stable" to YoutubeDL.UpdateChannel.STABLE,
            "nightly" to YoutubeDL.UpdateChannel.NIGHTLY,
            "master" to YoutubeDL.UpdateChannel.MASTER
        )
        // A missing key, or a value not in the map such as "beta", falls back to NIGHTLY.
        val channel = preferences_ytdlurl.getString("ytdlp_source", "nightly")
        try {
            YoutubeDL.updateYoutubeDL(context, channels[channel] ?: YoutubeDL.UpdateChannel.NIGHTLY).also {
                updatingYTDL = false
            }
        }catch (e: Exception){
            e.printStackTrace()
            updatingYTDL = false
            null
        }
    }
}
