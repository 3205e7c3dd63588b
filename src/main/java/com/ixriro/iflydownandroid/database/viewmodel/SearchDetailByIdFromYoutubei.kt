package com.ixriro.iflydownandroid.database.viewmodel

import android.content.Context
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.http.RetrofitClient
import com.ixriro.iflydownandroid.util.InfoUtil
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** The site's player API is asked as its Android app asks it: that client's streams carry plain URLs. */
private const val CLIENT_NAME = "ANDROID"
private const val CLIENT_VERSION = "19.09.37"
private const val USER_AGENT = "com.google.android.youtube/$CLIENT_VERSION (Linux; U; Android 11) gzip"

/**
 * A video with its formats from the site's player API (youtubei/v1/player), in the language and
 * region of [context]; null when the video can't be played or the request fails. Blocks.
 */
fun searchDetailByIdFromYoutubei(context: Context, id: String): ResultItem? = runCatching {
    val locale = context.resources.configuration.locales[0]
    val body = JSONObject().put("videoId", id).put("context", JSONObject().put("client", JSONObject()
        .put("clientName", CLIENT_NAME).put("clientVersion", CLIENT_VERSION)
        .put("hl", locale.language).put("gl", locale.country.ifEmpty { "US" })))
    val response = runBlocking {
        RetrofitClient.mYoutubeiService.queryById(USER_AGENT, null,
            body.toString().toRequestBody("application/json".toMediaType()))
    }
    val player = JSONObject(response.string())
    if (player.optJSONObject("playabilityStatus")?.optString("status") != "OK") return@runCatching null
    val details = player.getJSONObject("videoDetails")
    val thumbnails = details.optJSONObject("thumbnail")?.optJSONArray("thumbnails")
    val streams = player.optJSONObject("streamingData")
    ResultItem(
        id = 0,
        url = "https://www.youtube.com/watch?v=$id",
        title = details.optString("title"),
        author = details.optString("author"),
        duration = InfoUtil.formatDuration(details.optLong("lengthSeconds")),
        thumb = thumbnails?.optJSONObject(thumbnails.length() - 1)?.optString("url").orEmpty(),
        website = "Youtube",
        playlistTitle = "",
        formats = streamFormats(streams?.optJSONArray("formats")) + streamFormats(streams?.optJSONArray("adaptiveFormats")),
        urls = "",
    )
}.getOrNull()

/**
 * The player's streams as formats: the itag is the format id, the codecs come from the mime type
 * ("video/mp4; codecs=\"avc1…, mp4a…\"": a video type's first codec is the video's), the note is the
 * quality label of a video and the audio quality ("low", "medium") of audio only.
 */
private fun streamFormats(streams: JSONArray?): List<Format> = (0 until (streams?.length() ?: 0)).map { i ->
    val stream = streams!!.getJSONObject(i)
    val mime = stream.optString("mimeType")
    val type = mime.substringBefore(';')
    val codecs = mime.substringAfter("codecs=\"", "").substringBefore('"').split(',').map { it.trim() }.filter { it.isNotEmpty() }
    val video = type.startsWith("video/")
    Format(
        format_id = stream.optString("itag"),
        container = if (type == "audio/mp4") "m4a" else type.substringAfter('/'),
        vcodec = if (video) codecs.firstOrNull().orEmpty() else "",
        acodec = if (video) codecs.getOrNull(1).orEmpty() else codecs.firstOrNull().orEmpty(),
        filesize = stream.optString("contentLength").toLongOrNull() ?: 0,
        format_note = if (video) stream.optString("qualityLabel")
        else stream.optString("audioQuality").removePrefix("AUDIO_QUALITY_").lowercase(),
        url = stream.optString("url"),
    )
}
