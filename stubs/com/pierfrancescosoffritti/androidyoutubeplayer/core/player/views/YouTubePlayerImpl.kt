/*
 * Stand-in for the android-youtube-player fork's YouTubePlayerImpl, the class the app casts its
 * player to. Nothing is rendered and nothing is fetched: the player keeps the playback clock of the
 * loaded video and reports to its listeners, on the main looper, what the iframe player would.
 * - load: UNSTARTED, onVideoId, onVideoDuration (every video lasts DURATION_SECONDS), BUFFERING,
 *   then PLAYING after BUFFERING_MS; cue: UNSTARTED, onVideoId, onVideoDuration, VIDEO_CUED.
 *   An id that is empty or holds other characters than letters, digits, '-' and '_' gives
 *   onError(INVALID_PARAMETER_IN_REQUEST) instead.
 * - The first PLAYING of each video also reports onVideoQuality (QUALITIES), the current quality,
 *   onApiChange and onCaptionLanguages (CAPTION, TRANSLATIONS).
 * - While playing, onCurrentSecond every second, advanced by the playback rate; at the duration ENDED.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class YouTubePlayerImpl internal constructor() : YouTubePlayer {

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashSet<YouTubePlayerListener>()
    private var videoId: String? = null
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
        if (videoId == null || state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING) return
        if (second >= DURATION_SECONDS) second = 0f
        buffer()
    }

    override fun pause() {
        if (state != PlayerConstants.PlayerState.PLAYING && state != PlayerConstants.PlayerState.BUFFERING) return
        stopClock()
        setState(PlayerConstants.PlayerState.PAUSED)
    }

    override fun seekTo(time: Float) {
        if (videoId == null) return
        second = time.coerceIn(0f, DURATION_SECONDS)
        val at = second
        dispatch { it.onCurrentSecond(this, at) }
        if (at >= DURATION_SECONDS && state == PlayerConstants.PlayerState.PLAYING) end()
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

    fun loadCaptions() = dispatch { it.onCaptionLanguages(this, CAPTION, TRANSLATIONS) }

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
    }

    private fun open(videoId: String, startSeconds: Float, play: Boolean) {
        stopClock()
        if (!VIDEO_ID.matches(videoId)) {
            dispatch { it.onError(this, PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST) }
            return
        }
        this.videoId = videoId
        second = startSeconds.coerceIn(0f, DURATION_SECONDS)
        setState(PlayerConstants.PlayerState.UNSTARTED)
        dispatch { it.onVideoId(this, videoId) }
        dispatch { it.onVideoDuration(this, DURATION_SECONDS) }
        if (play) buffer() else setState(PlayerConstants.PlayerState.VIDEO_CUED)
    }

    private fun buffer() {
        setState(PlayerConstants.PlayerState.BUFFERING)
        handler.postDelayed(startPlaying, BUFFERING_MS)
    }

    private fun startPlaying() {
        setState(PlayerConstants.PlayerState.PLAYING)
        if (announcedVideoId != videoId) {
            announcedVideoId = videoId
            val current = quality
            dispatch { it.onVideoQuality(this, QUALITIES) }
            dispatch { it.onPlaybackQualityChange(this, current) }
            dispatch { it.onApiChange(this) }
            dispatch { it.onCaptionLanguages(this, CAPTION, TRANSLATIONS) }
        }
        handler.postDelayed(tick, 1000)
    }

    private fun tick() {
        second = (second + rate).coerceAtMost(DURATION_SECONDS)
        val at = second
        dispatch { it.onCurrentSecond(this, at) }
        if (at >= DURATION_SECONDS) end() else handler.postDelayed(tick, 1000)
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
        const val DURATION_SECONDS = 60f
        const val BUFFERING_MS = 300L
        const val QUALITIES = """["hd1080","hd720","large","medium","small","tiny","auto"]"""
        const val CAPTION = """{"languageCode":"en","languageName":"English"}"""
        const val TRANSLATIONS =
            """[{"languageCode":"en","languageName":"English"},{"languageCode":"es","languageName":"Spanish"},{"languageCode":"fr","languageName":"French"}]"""
        private val VIDEO_ID = Regex("[A-Za-z0-9_-]+")
    }
}
