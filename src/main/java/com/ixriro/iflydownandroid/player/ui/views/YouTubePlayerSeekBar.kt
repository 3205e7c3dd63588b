/*
 * Builds a horizontal row of two labels around a seek bar and keeps it in step with a YouTube
 * player through the player's listener callbacks. onVideoDuration sets the bar's maximum and the
 * duration label, onCurrentSecond moves the thumb, and onProgressChanged rewrites the elapsed
 * label from the thumb. Each callback stores the player it came from, so seekTo can reach a player
 * only after some callback has arrived. The touch callbacks and onCurrentSecond share the drag
 * flag, which keeps the player's clock from pulling the thumb away during a drag.
 */
package com.ixriro.iflydownandroid.player.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.ixriro.iflydownandroid.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

/**
 * The player's progress row: elapsed time, a seek bar in whole seconds and the duration. It listens
 * to the player it is added to, and a drag seeks that player when the finger lifts. The attributes
 * color (text and bar) and fontSize come from R.styleable.YouTubePlayerSeekBar.
 */
open class YouTubePlayerSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), SeekBar.OnSeekBarChangeListener, YouTubePlayerListener {

    /**
     * Null until the first callback, and seekTo does nothing before then.
     */
    private var youTubePlayer: YouTubePlayer? = null
    private var seekBarTouchStarted = false
    val videoCurrentTimeTextView = TextView(context)
    val seekBar = SeekBar(context)
    val videoDurationTextView = TextView(context)

    init {
        // Attributes that are not set fall back to 12sp text and white.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.YouTubePlayerSeekBar, 0, 0)
        val fontSize = typedArray.getDimension(
            R.styleable.YouTubePlayerSeekBar_fontSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        )
        val color = typedArray.getColor(R.styleable.YouTubePlayerSeekBar_color, Color.WHITE)
        typedArray.recycle()

        gravity = Gravity.CENTER_VERTICAL
        for (textView in listOf(videoCurrentTimeTextView, videoDurationTextView)) {
            textView.text = formatTime(0f)
            textView.setTextColor(color)
            // getDimension has already returned pixels, so the size is set in PX; setting it in SP
            // would scale it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        }
        seekBar.progressTintList = ColorStateList.valueOf(color)
        seekBar.thumbTintList = ColorStateList.valueOf(color)
        seekBar.setOnSeekBarChangeListener(this)
        addView(videoCurrentTimeTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Zero width with weight 1 gives the bar all the width that the two labels leave.
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(videoDurationTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Moves the player to [time] seconds; called when a drag of the bar ends. */
    protected open fun seekTo(time: Float) {
        youTubePlayer?.seekTo(time)
    }

    /**
     * Fires both for drags and for progress set in code, so during a drag the label shows the time
     * the lift will seek to.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        videoCurrentTimeTextView.text = formatTime(progress.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        seekBarTouchStarted = true
    }

    /**
     * Seeks once, when the finger lifts, to the thumb's whole second.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        seekBarTouchStarted = false
        seekTo(seekBar.progress.toFloat())
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        this.youTubePlayer = youTubePlayer
        // A new video starts from the beginning.
        if (state == PlayerConstants.PlayerState.UNSTARTED) seekBar.progress = 0
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        this.youTubePlayer = youTubePlayer
        // While the finger is on the bar, the player's clock doesn't move the thumb.
        if (!seekBarTouchStarted) seekBar.progress = second.toInt()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        this.youTubePlayer = youTubePlayer
        // A 245.6 s video gets a maximum of 245 and the label 4:05.
        seekBar.max = duration.toInt()
        videoDurationTextView.text = formatTime(duration)
    }

    /**
     * The interface requires these callbacks; the row ignores them.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {}
    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {}
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {}
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
    override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    override fun onCaptionLanguages(youTubePlayer: YouTubePlayer, caption: String, translations: String) {}
    override fun onVideoQuality(youTubePlayer: YouTubePlayer, quality: String) {}

    /** Seconds as m:ss, e.g. 75 gives "1:15". */
    private fun formatTime(seconds: Float): String {
        // Minutes are not wrapped into hours, so 3725 s gives 62:05.
        val total = seconds.toInt()
        return "%d:%02d".format(total / 60, total % 60)
    }
}
