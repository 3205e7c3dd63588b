package com.ixriro.iflydownandroid.ui.video

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

object VideoUtil {
    /** Starts the video that the mix screen has cued, so its list plays on by itself. */
    fun getAutoplay(player: YouTubePlayer) {
        player.play()
    }
}
