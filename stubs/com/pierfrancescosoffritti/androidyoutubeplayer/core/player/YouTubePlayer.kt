/* Stand-in for android-youtube-player's YouTubePlayer: the members the app calls on it. */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * Declares fewer members than the library's interface, which also has mute and removeListener.
 */
interface YouTubePlayer {
    fun loadVideo(videoId: String, startSeconds: Float)
    fun cueVideo(videoId: String, startSeconds: Float)
    fun play()
    fun pause()
    fun seekTo(time: Float)
    fun setPlaybackRate(playbackRate: PlayerConstants.PlaybackRate)
    fun setPlaybackRate(playbackRate: Double)
    fun addListener(listener: YouTubePlayerListener): Boolean
}
