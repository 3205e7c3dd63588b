/*
 * Stand-in for android-youtube-player's PlayerConstants (the fork the app calls). PlaybackQuality
 * carries the iframe quality names the app passes to setPlaybackQuality, and its toString() is the
 * short label that the app shows and compares in its resolution list.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

object PlayerConstants {

    enum class PlayerState { UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }

    enum class PlaybackQuality(val quality: String, private val label: String) {
        TINY("tiny", "144P"),
        SMALL("small", "240P"),
        MEDIUM("medium", "360P"),
        LARGE("large", "480P"),
        HD720("hd720", "720P HD"),
        HD1080("hd1080", "1080P HD"),
        HD1440("hd1440", "2K HD"),
        HD2160("hd2160", "4K HD"),
        AUTO("auto", "Auto");

        override fun toString() = label
    }

    enum class PlaybackRate(val rate: Float) {
        UNKNOWN(-1f),
        RATE_0_25(0.25f),
        RATE_0_5(0.5f),
        RATE_1(1f),
        RATE_1_5(1.5f),
        RATE_2(2f)
    }

    enum class PlayerError { INVALID_PARAMETER_IN_REQUEST, VIDEO_NOT_FOUND }
}
