package com.ixriro.iflydownandroid.util

import android.content.Context
import androidx.preference.PreferenceManager
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads videos, playlists and formats through yt-dlp (YoutubeDL) and builds the download requests.
 * Creating one does nothing; every method blocks while yt-dlp runs and throws what it reports.
 */
class InfoUtil(private val context: Context) {

    /** The cookies exported for yt-dlp, when there are any. */
    private val cookiesFilePath: String?
        get() = File(context.cacheDir, "cookies.txt").takeIf { it.exists() }?.absolutePath

    @JvmName("idFromYoutubeURL")
    fun getIDFromYoutubeURL(url: String): String = Companion.getIDFromYoutubeURL(url)

    /**
     * The videos of a URL: one for a video, the entries of a playlist, search or channel (with their
     * list's title, URL and index; formats are read later). A Mix ([mix]) is endless, so only its
     * first MIX_LENGTH entries are read.
     */
    fun getFromYTDL(url: String, useCookies: Boolean, mix: Boolean = false): ArrayList<ResultItem> {
        val request = YoutubeDLRequest(url)
        request.addOption("--flat-playlist")
        if (mix) request.addOption("--playlist-end", MIX_LENGTH)
        if (useCookies) cookiesFilePath?.let(GetFromYTDLCookies(request))
        val info = JSONObject(YoutubeDL.getInfo(request))
        val results = ArrayList<ResultItem>()
        val entries = info.optJSONArray("entries")
        if (entries == null) {
            results.add(createResult(info, useCookies))
        } else {
            for (i in 0 until entries.length()) {
                results.add(createResult(entries.getJSONObject(i), useCookies).apply {
                    if (author.isEmpty()) author = info.optString("uploader")
                    playlistTitle = info.optString("title")
                    playlistURL = url
                    playlistIndex = i + 1
                })
            }
        }
        return results
    }

    /** The formats of one video. */
    fun getFormats(url: String, useCookies: Boolean): List<Format> {
        val request = YoutubeDLRequest(url)
        request.addOption("--no-playlist")
        if (useCookies) cookiesFilePath?.let(GetFormatsFromYTDLCookies(request))
        return createFormats(JSONObject(YoutubeDL.getInfo(request)).optJSONArray("formats"))
    }

    /**
     * The request that downloads an item: its format (a video with the audio formats it is to be
     * merged with; audio extracted to mp3; with none chosen yt-dlp's best, up to 1080p unless Pro),
     * into its download path under its file name template, with the exported cookies when the item
     * uses them, fragments as many as the settings say.
     */
    fun buildYoutubeDLRequest(downloadItem: DownloadItem): YoutubeDLRequest {
        val request = YoutubeDLRequest(downloadItem.url)
        request.addOption("--no-playlist")
        request.addOption("--newline")
        if (downloadItem.useCookies) cookiesFilePath?.let(BuildYoutubeDLRequestCookies(request))
        request.addOption("-N", PreferenceManager.getDefaultSharedPreferences(context).getInt("concurrent_fragments", 1))
        request.addOption("-P", downloadItem.downloadPath)
        request.addOption("-o", downloadItem.customFileNameTemplate.ifEmpty { "%(title)s.%(ext)s" })
        val format = downloadItem.format
        if (downloadItem.type == DownloadViewModel.Type.audio) {
            request.addOption("-f", format.format_id.ifEmpty { "bestaudio/best" })
            request.addOption("-x")
            request.addOption("--audio-format", "mp3")
        } else {
            val audio = downloadItem.videoPreferences.audioFormatIDs
            val ids = if (format.acodec.isEmpty() && audio.isNotEmpty()) listOf(format.format_id) + audio else listOf(format.format_id)
            request.addOption("-f", if (format.format_id.isEmpty()) "bestvideo+bestaudio/best" else ids.joinToString("+"))
            // yt-dlp's sort judges by the smaller side, as the format lists do.
            val account = UserManager.account
            if (format.format_id.isEmpty() && !(account != null && account.loginState && account.pro)) request.addOption("-S", "res:1080")
        }
        return request
    }

    /** A video of yt-dlp's JSON: a whole info, or a playlist's flat entry (its page is then its url). */
    private fun createResult(info: JSONObject, useCookies: Boolean): ResultItem {
        val thumbnails = info.optJSONArray("thumbnails")
        return ResultItem(
            id = 0,
            url = info.optString("webpage_url").ifEmpty { info.optString("url") },
            title = info.optString("title"),
            author = info.optString("uploader").ifEmpty { info.optString("channel") },
            duration = formatDuration(info.optDouble("duration", 0.0).toLong()),
            thumb = info.optString("thumbnail").ifEmpty {
                thumbnails?.optJSONObject(thumbnails.length() - 1)?.optString("url").orEmpty()
            },
            website = info.optString("extractor_key"),
            playlistTitle = "",
            formats = createFormats(info.optJSONArray("formats")),
            urls = "",
            useCookies = useCookies,
        )
    }

    /** yt-dlp's formats; a codec yt-dlp reports as "none" is empty, a size it doesn't give 0. */
    private fun createFormats(formats: JSONArray?): List<Format> = (0 until (formats?.length() ?: 0)).map { i ->
        val format = formats!!.getJSONObject(i)
        Format(
            format_id = format.optString("format_id"),
            container = format.optString("ext"),
            vcodec = format.optString("vcodec").takeUnless { it == "none" || it == "null" }.orEmpty(),
            acodec = format.optString("acodec").takeUnless { it == "none" || it == "null" }.orEmpty(),
            filesize = format.optLong("filesize").takeIf { it > 0 } ?: format.optLong("filesize_approx"),
            format_note = format.optString("format_note"),
            url = format.optString("url"),
            height = format.optInt("height"),
            width = format.optInt("width"),
        )
    }

    companion object {
        private const val MIX_LENGTH = 50

        /** The places a video id stands in the site's links: watch?v=, youtu.be/, /shorts/, /live/, /embed/, /v/. */
        private val ID_PATTERN = Regex("(?:[?&]v=|youtu\\.be/|/shorts/|/live/|/embed/|/v/)([\\w-]{4,15})")

        /** The video id of a link of the site (music.youtube.com included), "" when it names none. */
        @JvmStatic
        fun getIDFromYoutubeURL(url: String): String = ID_PATTERN.find(url)?.groupValues?.get(1).orEmpty()

        /** Seconds as the site shows a length: "4:05", "1:02:03"; "" when unknown. */
        @JvmStatic
        fun formatDuration(seconds: Long): String = when {
            seconds <= 0 -> ""
            seconds >= 3600 -> "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
            else -> "%d:%02d".format(seconds / 60, seconds % 60)
        }
    }
}
