/*
 * Builds the overlay for a short-video player: it inflates a layout, wires the back, download and
 * play/pause controls to the player, and keeps the play/pause button in step with playback. A
 * player listener set up in init records PLAYING, PAUSED and ENDED into isPlaying and redraws the
 * button. Every tap that toggles playback reads that flag to choose between pause and play, so the
 * flag is the one piece of shared state. The seek bar view is registered as a player listener as
 * well, and rootView is exposed so the caller can attach the overlay.
 */
package com.ixriro.iflydownandroid.player.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.player.ui.views.YouTubeShortsPlayerSeekBar
import com.ixriro.iflydownandroid.player.ui.views.YouTubeShortsPlayerSeekBarListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class DefaultShortsPlayerUiController(
    private val youTubePlayerView: YouTubePlayerView,
    private val youTubePlayer: YouTubePlayer
) {

    @JvmField
    val rootView: View = View.inflate(youTubePlayerView.context, R.layout.ayp_default_shorts_player_ui, null)
    private val panel: View = rootView.findViewById(R.id.panel)
    private val backButton: ImageView
    @JvmField
    val videoTitle: TextView
    private val playPauseButton: ImageView
    private val progressBar: ProgressBar
    private val downloadVideoButton: ImageView

    /**
     * Back finishes the Activity that hosts the player view, so that view's context must be an
     * Activity for the cast to succeed.
     */
    private val onBackButtonClickListener: View.OnClickListener = View.OnClickListener {
        (youTubePlayerView.context as Activity).finish()
    }

    private val isPlayPauseButtonEnabled = true

    /**
     * Set by the caller to handle download taps; the click handler reads this field on each tap,
     * so a replacement takes effect on the next one.
     */
    @JvmField
    var onDownloadVideoButtonClickListener: View.OnClickListener =
        View.OnClickListener { }


    /**
     * Only the state listener writes this flag, so it trails a play or pause call until the player
     * reports its new state.
     */
    private var isPlaying = false

    /**
     * Chooses from the last reported state: after PLAYING it calls pause. Before any state has
     * arrived the flag is false, so the first tap plays.
     */
    private fun onPlayButtonPressed() {
        if (isPlaying)
            (youTubePlayer as YouTubePlayerImpl).pause()
        else
            (youTubePlayer as YouTubePlayerImpl).play()
    }

    /**
     * While playing, the button is hidden, so the pause icon is set but not shown; pausing then
     * goes through a tap on the controls container.
     */
    private fun updatePlayPauseButtonIcon(isPlaying: Boolean) {
        val iconId = if (isPlaying)
            R.drawable.ayp_ic_pause_36dp
        else
            R.drawable.ayp_ic_play_36dp
        playPauseButton.setImageResource(iconId)

        playPauseButton.visibility = if (isPlaying)
            View.GONE
        else
            View.VISIBLE
    }

    init {
        val controlsContainer = rootView.findViewById<View>(R.id.controls_container)
        backButton = rootView.findViewById(R.id.back)
        videoTitle = rootView.findViewById(R.id.video_title)
        progressBar = rootView.findViewById(R.id.progress)
        playPauseButton = rootView.findViewById(R.id.play_pause_button)
        downloadVideoButton = rootView.findViewById(R.id.download_video)
        val youtubePlayerSeekBar = rootView.findViewById<YouTubeShortsPlayerSeekBar>(R.id.youtube_player_seekbar)

        backButton.setOnClickListener { onBackButtonClickListener.onClick(backButton) }
        // Pauses a playing video before the download handler runs; a paused or ended one stays
        // stopped. The default handler does nothing.
        downloadVideoButton.setOnClickListener {
            if (isPlaying)
                onPlayButtonPressed()
            onDownloadVideoButtonClickListener.onClick(downloadVideoButton)
        }

        // Tracks the playback state to keep the play/pause button in sync
        val youTubePlayerListener = object : AbstractYouTubePlayerListener() {
            // Buffering, cued and any other state go to else and keep the previous flag, but the
            // icon is still redrawn from it.
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                when (state) {
                    PlayerConstants.PlayerState.ENDED -> isPlaying = false
                    PlayerConstants.PlayerState.PAUSED -> isPlaying = false
                    PlayerConstants.PlayerState.PLAYING -> isPlaying = true
                    else -> {}
                }
                updatePlayPauseButtonIcon(isPlaying)
            }
        }

        // The seek bar is itself a player listener and takes player events directly.
        youTubePlayer.addListener(youtubePlayerSeekBar)
        youTubePlayer.addListener(youTubePlayerListener)

        // An object with no overrides compiles only because every member of the interface has a
        // default.
        youtubePlayerSeekBar.setYoutubePlayerSeekBarListener(object : YouTubeShortsPlayerSeekBarListener {})
        // A tap anywhere on the controls container toggles playback the same way the button does.
        controlsContainer.setOnClickListener { onPlayButtonPressed() }

        playPauseButton.setOnClickListener {
            onPlayButtonPressed()
        }

    }
}
