/*
 * Stand-in for the android-youtube-player fork's YouTubePlayerImpl, the class the app casts its
 * player to. Nothing is rendered: the player asks the video site for the video as the iframe player
 * does (the youtubei player endpoint, through the server setting, system property iflydown.server),
 * keeps the playback clock of the loaded video and reports to its listeners, on the main looper,
 * what the iframe player would.
 * - load: UNSTARTED, onVideoId, then, once the site has answered, onVideoDuration (its lengthSeconds),
 *   BUFFERING and PLAYING after BUFFERING_MS; cue: the same up to onVideoDuration, then VIDEO_CUED
 *   (or BUFFERING when play was called meanwhile).
 *   An id that is empty or holds other characters than letters, digits, '-' and '_' gives
 *   onError(INVALID_PARAMETER_IN_REQUEST) instead, a video that the site doesn't give VIDEO_NOT_FOUND.
 * - The first PLAYING of each video also reports onVideoQuality (the iframe names of the site's video
 *   formats, best first, and "auto"), the current quality (the best), onApiChange and
 *   onCaptionLanguages (the site's first caption track and its translation languages; "undefined" and
 *   "[]" when it has none).
 * - While playing, onCurrentSecond every second, advanced by the playback rate; at the duration ENDED.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject

class YouTubePlayerImpl internal constructor() : YouTubePlayer {

    /** What the site answered for a video: its length, quality names (best first, then "auto") and captions. */
    private class Video(val seconds: Float, val qualities: List<String>, val caption: String, val translations: String)

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashSet<YouTubePlayerListener>()
    private var videoId: String? = null
    private var video: Video? = null
    private var loads = 0
    /** Whether the video plays once the site has answered (loaded, or played while it was being fetched). */
    private var playOnLoad = false
    private var announcedVideoId: String? = null
    private var state = PlayerConstants.PlayerState.UNSTARTED
    private var second = 0f
    private var rate = 1f
    private var quality = PlayerConstants.PlaybackQuality.HD720
    private val startPlaying = Runnable { startPlaying() }
    private val tick = Runnable { tick() }

    internal fun ready() = dispatch { it.onReady(this) }

    override fun loadVideo(videoId: String, startSeconds: Float) = open(videoId, startSeconds, true)

    override fun cueVideo(videoId: String, startSeconds: Float) = open(videoId, startSeconds, false)

    override fun play() {
        if (videoId == null) return
        val video = video ?: return run { playOnLoad = true }
        if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING) return
        if (second >= video.seconds) second = 0f
        buffer()
    }

    override fun pause() {
        playOnLoad = false
        if (state != PlayerConstants.PlayerState.PLAYING && state != PlayerConstants.PlayerState.BUFFERING) return
        stopClock()
        setState(PlayerConstants.PlayerState.PAUSED)
    }

    override fun seekTo(time: Float) {
        val video = video ?: return
        second = time.coerceIn(0f, video.seconds)
        val at = second
        dispatch { it.onCurrentSecond(this, at) }
        if (at >= video.seconds && state == PlayerConstants.PlayerState.PLAYING) end()
    }

    override fun setPlaybackRate(playbackRate: PlayerConstants.PlaybackRate) {
        rate = playbackRate.rate
        dispatch { it.onPlaybackRateChange(this, playbackRate) }
    }

    override fun setPlaybackRate(playbackRate: Double) {
        rate = playbackRate.toFloat()
        val reported = PlayerConstants.PlaybackRate.entries.firstOrNull { it.rate == rate } ?: PlayerConstants.PlaybackRate.UNKNOWN
        dispatch { it.onPlaybackRateChange(this, reported) }
    }

    override fun addListener(listener: YouTubePlayerListener) = listeners.add(listener)

    /** Sets the quality by its iframe name ("hd720", "auto" …); an unknown name is ignored. */
    fun setPlaybackQuality(name: String) {
        val chosen = PlayerConstants.PlaybackQuality.entries.firstOrNull { it.quality == name } ?: return
        quality = chosen
        dispatch { it.onPlaybackQualityChange(this, chosen) }
    }

    fun loadCaptions() {
        val video = video ?: return
        dispatch { it.onCaptionLanguages(this, video.caption, video.translations) }
    }

    /** Captions are not drawn here, so turning them off changes nothing that shows. */
    fun disableCaptions() {}

    /** Captions are not drawn here, so the chosen language changes nothing that shows. */
    fun switchCaptions(languageCode: String) {}

    /** Full volume is all there is: the stand-in plays no sound. */
    fun setVolume() {}

    /**
     * Calls a named function of the player page (hideVideoTitle, setVideoThumbnail …). Those only
     * change what the page draws over the video, and nothing is drawn here.
     */
    operator fun invoke(function: String, vararg args: Any) {}

    /** The player page's web view; there is none, as nothing is drawn. */
    @JvmField
    val webView: WebView? = null

    /** The same call, in the form that names the web view. */
    fun invoke(webView: WebView?, function: String, vararg args: Any) = invoke(function, *args)

    internal fun release() {
        handler.removeCallbacksAndMessages(null)
        listeners.clear()
        videoId = null
        video = null
        loads++
    }

    private fun open(videoId: String, startSeconds: Float, play: Boolean) {
        stopClock()
        if (!VIDEO_ID.matches(videoId)) {
            dispatch { it.onError(this, PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST) }
            return
        }
        this.videoId = videoId
        video = null
        playOnLoad = play
        val load = ++loads
        setState(PlayerConstants.PlayerState.UNSTARTED)
        dispatch { it.onVideoId(this, videoId) }
        thread(isDaemon = true) {
            val answer = runCatching { fetch(videoId) }.getOrNull()
            handler.post {
                if (load != loads) return@post
                if (answer == null) {
                    dispatch { it.onError(this, PlayerConstants.PlayerError.VIDEO_NOT_FOUND) }
                    return@post
                }
                video = answer
                second = startSeconds.coerceIn(0f, answer.seconds)
                dispatch { it.onVideoDuration(this, answer.seconds) }
                if (playOnLoad) buffer() else setState(PlayerConstants.PlayerState.VIDEO_CUED)
            }
        }
    }

    /** Asks the site's player endpoint for [id], as the iframe player does; fails when the site doesn't give it. */
    private fun fetch(id: String): Video {
        val base = System.getProperty("iflydown.server")?.trimEnd('/') ?: "https://www.youtube.com"
        val connection = URL("$base/youtubei/v1/player").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(JSONObject().put("videoId", id).toString().toByteArray()) }
        val answer = JSONObject(connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
        val streaming = answer.optJSONObject("streamingData")
        val formats = listOf("formats", "adaptiveFormats").flatMap { key ->
            streaming?.optJSONArray(key)?.let { list -> (0 until list.length()).map(list::getJSONObject) }.orEmpty()
        }
        val qualities = formats.filter { it.has("height") }.sortedByDescending { it.getInt("height") }.map { it.getString("quality") }
        val tracks = answer.optJSONObject("captions")?.optJSONObject("playerCaptionsTracklistRenderer")
        fun language(entry: JSONObject, name: String) = JSONObject().put("languageCode", entry.getString("languageCode"))
            .put("languageName", entry.optJSONObject(name)?.optString("simpleText"))
        val caption = tracks?.optJSONArray("captionTracks")?.optJSONObject(0)?.let { language(it, "name") }
        val translations = JSONArray()
        tracks?.optJSONArray("translationLanguages")?.let { list ->
            for (i in 0 until list.length()) translations.put(language(list.getJSONObject(i), "languageName"))
        }
        return Video(answer.getJSONObject("videoDetails").getString("lengthSeconds").toFloat(), qualities.distinct() + "auto",
            caption?.toString() ?: "undefined", translations.toString())
    }

    private fun buffer() {
        setState(PlayerConstants.PlayerState.BUFFERING)
        handler.postDelayed(startPlaying, BUFFERING_MS)
    }

    private fun startPlaying() {
        val video = video ?: return
        setState(PlayerConstants.PlayerState.PLAYING)
        if (announcedVideoId != videoId) {
            announcedVideoId = videoId
            quality = PlayerConstants.PlaybackQuality.entries.firstOrNull { it.quality == video.qualities.first() }
                ?: PlayerConstants.PlaybackQuality.AUTO
            val current = quality
            dispatch { it.onVideoQuality(this, JSONArray(video.qualities).toString()) }
            dispatch { it.onPlaybackQualityChange(this, current) }
            dispatch { it.onApiChange(this) }
            dispatch { it.onCaptionLanguages(this, video.caption, video.translations) }
        }
        handler.postDelayed(tick, 1000)
    }

    private fun tick() {
        val seconds = video?.seconds ?: return
        second = (second + rate).coerceAtMost(seconds)
        val at = second
        dispatch { it.onCurrentSecond(this, at) }
        if (at >= seconds) end() else handler.postDelayed(tick, 1000)
    }

    private fun end() {
        stopClock()
        setState(PlayerConstants.PlayerState.ENDED)
    }

    private fun stopClock() {
        handler.removeCallbacks(startPlaying)
        handler.removeCallbacks(tick)
    }

    private fun setState(newState: PlayerConstants.PlayerState) {
        state = newState
        dispatch { it.onStateChange(this, newState) }
    }

    /** Delivers an event on the main looper to the listeners registered at that time. */
    private fun dispatch(event: (YouTubePlayerListener) -> Unit) {
        handler.post { listeners.toList().forEach(event) }
    }

    companion object {
        const val BUFFERING_MS = 300L
        private val VIDEO_ID = Regex("[A-Za-z0-9_-]+")
    }
}
