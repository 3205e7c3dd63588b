/*
 * Stand-in for android-youtube-player's YouTubePlayerView. A renderer is out of reach here, so the
 * view is a black surface that hosts the app's custom player UI, and its player (YouTubePlayerImpl)
 * reports playback to the listeners as the iframe player would, without a web view or network.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class YouTubePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    private var player: YouTubePlayerImpl? = null
    private var customPlayerUi: View? = null

    init {
        setBackgroundColor(Color.BLACK)
    }

    /** Creates the player; [listener] gets onReady on the main looper, then the player's events. */
    fun initialize(listener: YouTubePlayerListener, options: IFramePlayerOptions) {
        check(player == null) { "This YouTubePlayerView has already been initialized." }
        val youTubePlayer = YouTubePlayerImpl()
        youTubePlayer.addListener(listener)
        player = youTubePlayer
        youTubePlayer.ready()
    }

    /** Replaces the player's controls with [view], laid over the whole player. */
    fun setCustomPlayerUi(view: View) {
        customPlayerUi?.let { removeView(it) }
        customPlayerUi = view
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Stops the player and drops its listeners; calling it again does nothing. */
    fun release() {
        player?.release()
        player = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> player?.pause()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }
}
