/*
 * Stand-in for android-youtube-player's IFramePlayerOptions. The stand-in player draws no controls
 * of its own, which is what controls(0), the only value the app gives, asks for.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options

class IFramePlayerOptions private constructor() {

    class Builder {
        fun controls(controls: Int) = this

        fun build() = IFramePlayerOptions()
    }
}
