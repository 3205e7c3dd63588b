/*
 * Reuses the full row with both labels gone, so the weighted bar takes the whole width. A drag's
 * seek also reaches the registered listener.
 */
package com.ixriro.iflydownandroid.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The shorts overlay's progress row: the bar alone, without the time labels. */
class YouTubeShortsPlayerSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    YouTubePlayerSeekBar(context, attrs) {

    private var youtubePlayerSeekBarListener: YouTubeShortsPlayerSeekBarListener? = null

    init {
        videoCurrentTimeTextView.visibility = View.GONE
        videoDurationTextView.visibility = View.GONE
    }

    fun setYoutubePlayerSeekBarListener(listener: YouTubeShortsPlayerSeekBarListener) {
        youtubePlayerSeekBarListener = listener
    }

    /**
     * The player seeks first, and then the listener hears the same time.
     */
    override fun seekTo(time: Float) {
        super.seekTo(time)
        youtubePlayerSeekBarListener?.seekTo(time)
    }
}
