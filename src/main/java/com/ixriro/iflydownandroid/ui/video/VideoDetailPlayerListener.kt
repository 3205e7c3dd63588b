/*
 * Receives events from the embedded YouTube player and applies them to the detail activity that
 * created it. classId selects the cast: 0 means VideoDetailActivity and any other value means
 * VideoMixDetailActivity, so a mismatched activity throws ClassCastException at the first
 * callback. The listener writes into the activity's public fields (caption data, playback quality,
 * player and UI controller). In onReady it builds the custom controller, restores the saved speed,
 * loads the video and adds a second listener for playback states. The caption and quality
 * callbacks use defaultPlayerUiController with !!, so they throw if they arrive before onReady has
 * installed it.
 */
package com.ixriro.iflydownandroid.ui.video

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.manager.VideoHistoryManager
import com.ixriro.iflydownandroid.player.ui.DefaultPlayerUiController
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.MenuButtonClickListener
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl
import org.json.JSONArray
import org.json.JSONObject

/**
 * title is shown on the custom controller, and id is the video loaded in onReady and sent with
 * "setVideoThumbnail" when playback ends.
 */
class VideoDetailPlayerListener(private val activity: BaseDBActivity<*>, private val title: String?, private val id: String, private val classId: Int) :
    AbstractYouTubePlayerListener() {

    override fun onCaptionLanguages(player: YouTubePlayer, caption: String, translations: String) {
        if (classId == 0) {

            val videoActivity = activity as VideoDetailActivity
            // The player sends "undefined" or "[]" when there is nothing, and both become null.
            // Any other text is parsed, and malformed text throws JSONException. The subtitle
            // button is enabled only when both the first caption language and the translation list
            // are present; for example, captions with "[]" as translations leave it disabled.
            videoActivity.firstCaptionLanguageJSONObject = if (caption != "undefined" && caption != "[]") JSONObject(caption) else null
            videoActivity.translationLanguageJsonArray = if (translations != "undefined" && translations != "[]") JSONArray(translations) else null

            if (videoActivity.firstCaptionLanguageJSONObject != null && videoActivity.translationLanguageJsonArray != null) {
                videoActivity.defaultPlayerUiController!!.subtitleButtonIsEnabled(true)
            } else {
                videoActivity.defaultPlayerUiController!!.subtitleButtonIsEnabled(false)
            }

        } else {
            // The mix activity gets the same handling, written to its own fields.
            val videoActivity = activity as VideoMixDetailActivity

            videoActivity.firstCaptionLanguageJSONObject = if (caption != "undefined" && caption != "[]") JSONObject(caption) else null
            videoActivity.translationLanguageJsonArray = if (translations != "undefined" && translations != "[]") JSONArray(translations) else null

            if (videoActivity.firstCaptionLanguageJSONObject != null && videoActivity.translationLanguageJsonArray != null) {
                videoActivity.defaultPlayerUiController!!.subtitleButtonIsEnabled(true)
            } else {
                videoActivity.defaultPlayerUiController!!.subtitleButtonIsEnabled(false)
            }
        }
    }

    /**
     * Any player error sends the user to RealMainActivity with the current item's url as PAGE_URL.
     * With CLEAR_TOP plus SINGLE_TOP, an existing RealMainActivity lower in the stack is reused
     * and the activities above it, this one included, are finished.
     */
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        if (classId == 0) {
            val videoActivity = activity as VideoDetailActivity
            val i = Intent(videoActivity, RealMainActivity::class.java)
            i.putExtra("PAGE_URL", videoActivity.item.url)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            videoActivity.startActivity(i)
        } else {
            val videoActivity = activity as VideoMixDetailActivity
            val i = Intent(videoActivity, RealMainActivity::class.java)
            i.putExtra("PAGE_URL", videoActivity.item.url)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            videoActivity.startActivity(i)
        }
    }

    /**
     * Only the enum's string form is kept, and nothing here reacts to the change.
     */
    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
        if (classId == 0) {
            (activity as VideoDetailActivity).mPlaybackQuality = playbackQuality.toString()
        } else {
            (activity as VideoMixDetailActivity).mPlaybackQuality = playbackQuality.toString()
        }
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {

        if (classId == 0) {
            val videoActivity = activity as VideoDetailActivity

            // Stored first so that playVideo can switch videos through it once the player is
            // ready.
            videoActivity.youTubePlayer = youTubePlayer

            val youTubePlayerCore = youTubePlayer as YouTubePlayerImpl
            // These named commands are sent to the player implementation before the volume call,
            // the saved speed and the video load.
            youTubePlayerCore("hideVideoTitle")
            youTubePlayerCore("hideVideoElements")
            youTubePlayerCore("hideTabletPopup")
            youTubePlayerCore("hideYouTubeEndScreen")
            youTubePlayerCore.setVolume()
            // Only exact matches with the five listed rates change the speed. A stored 1.25
            // matches none, so the player keeps its current rate, while the default 1.0 selects
            // RATE_1.
            val selectedRate = videoActivity.getSharedPreferences("SpeedPrefs", Context.MODE_PRIVATE).getFloat("selectedRate", 1.0f)
            if (selectedRate == 0.25f) {
                youTubePlayerCore.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_0_25)
            } else if (selectedRate == 0.5f) {
                youTubePlayerCore.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_0_5)
            } else if (selectedRate == 1f) {
                youTubePlayerCore.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_1)
            } else if (selectedRate == 1.5f) {
                youTubePlayerCore.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_1_5)
            } else if (selectedRate == 2f) {
                youTubePlayerCore.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_2)
            }
            // The custom controller replaces the player's built-in UI, since VideoDetailActivity
            // initialized the player with controls off. It becomes the activity's
            // defaultPlayerUiController, which the later callbacks and playVideo use.
            val defaultPlayerUiController = DefaultPlayerUiController(videoActivity.mBinding.youtubePlayerView, youTubePlayer)
            videoActivity.defaultPlayerUiController = defaultPlayerUiController
            defaultPlayerUiController.setVideoTitle(title)

            videoActivity.mBinding.youtubePlayerView.setCustomPlayerUi(defaultPlayerUiController.rootView)

            // Each emission carries the next video, possibly null, and rewires both buttons. The
            // previous video is the last history entry at that moment, captured for the click.
            // Going back calls playVideo with back true, which pops that entry; going next calls
            // playVideo with back false, which pushes the current item first.
            videoActivity.youtubeUserDataViewModel.youtubeNextVideoSuccess.observe(videoActivity) { item ->

                val previousItem = if (VideoHistoryManager.historyList.isNotEmpty()) {
                    VideoHistoryManager.historyList[VideoHistoryManager.historyList.size - 1]
                } else {
                    null
                }

                if (previousItem != null) {
                    videoActivity.defaultPlayerUiController!!.customActionLeft.isClickable = true
                    videoActivity.defaultPlayerUiController!!.customActionLeft.setImageDrawable(ContextCompat.getDrawable(videoActivity, R.drawable.ic_previous))
                    // currentUrl is read before playVideo replaces item, so the event logs the
                    // video being left.
                    videoActivity.defaultPlayerUiController!!.customActionLeft.setOnClickListener { view: View? ->
                        val currentUrl = videoActivity.item.url ?: ""
                        videoActivity.playVideo(previousItem, true)
                        FirebaseUtils.previousVideoEvent(currentUrl, previousItem.url ?: "")
                    }
                } else {
                    videoActivity.defaultPlayerUiController!!.customActionLeft.isClickable = false
                    videoActivity.defaultPlayerUiController!!.customActionLeft.setImageDrawable(ContextCompat.getDrawable(videoActivity, R.drawable.ic_previous_gray))
                }

                if (item != null) {

                    videoActivity.defaultPlayerUiController!!.customActionRight.isClickable = true
                    videoActivity.defaultPlayerUiController!!.customActionRight.setImageDrawable(ContextCompat.getDrawable(videoActivity, R.drawable.ic_next))
                    // The next button is enabled only when the emission supplied a next item.
                    videoActivity.defaultPlayerUiController!!.customActionRight.setOnClickListener { view: View ->
                        videoActivity.playVideo(item, false)
                        FirebaseUtils.nextVideoEvent(videoActivity.item.url ?: "", item.url ?: "")
                    }
                } else {
                    videoActivity.defaultPlayerUiController!!.customActionRight.isClickable = false
                    videoActivity.defaultPlayerUiController!!.customActionRight.setImageDrawable(ContextCompat.getDrawable(videoActivity, R.drawable.ic_next_gray))
                }
            }

            // Loads the video when the activity is resumed and only cues it otherwise.
            youTubePlayer.loadOrCueVideo(videoActivity.lifecycle, id)

            // A second listener reacts to state changes. PLAYING reads the caption switch again
            // each time, so a change to IS_OFF_ON takes effect on the next play. BUFFERING hides
            // the thumbnail loaded in initView so the video shows, and ENDED sends
            // "setVideoThumbnail" with the video id.
            youTubePlayerCore.addListener(object : AbstractYouTubePlayerListener() {
                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {

                    when (state) {
                        PlayerConstants.PlayerState.PLAYING -> {
                            val sharedPreferences = videoActivity.getSharedPreferences("OFF_ON", Context.MODE_PRIVATE)
                            // Load captions when they are switched on, otherwise disable them.
                            val on_off_state = sharedPreferences.getBoolean("IS_OFF_ON", false)
                            if (on_off_state) {
                                (youTubePlayer as YouTubePlayerImpl).loadCaptions()
                            } else {
                                (youTubePlayer as YouTubePlayerImpl).disableCaptions()
                            }
                        }

                        PlayerConstants.PlayerState.ENDED -> {
                            (youTubePlayer as YouTubePlayerImpl)("setVideoThumbnail", id)
                        }

                        PlayerConstants.PlayerState.BUFFERING -> {
                            videoActivity.mBinding.youtubeThumbnail.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            })
        } else {
            // The mix branch repeats the setup above but calls the activity's
            // videoHistoryManager() in place of the next and previous observer.
            val videoActivity = activity as VideoMixDetailActivity

            videoActivity.youTubePlayer = youTubePlayer

            val youTubePlayerCore = youTubePlayer as YouTubePlayerImpl
            youTubePlayerCore("hideVideoTitle")
            youTubePlayerCore("hideVideoElements")
            youTubePlayerCore("hideTabletPopup")
            youTubePlayerCore("hideYouTubeEndScreen")
            youTubePlayerCore.setVolume()
            val selectedRate = videoActivity.getSharedPreferences("SpeedPrefs", Context.MODE_PRIVATE).getFloat("selectedRate", 1.0f)
            if (selectedRate == 0.25f) {
                youTubePlayerCore.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_0_25)
            } else if (selectedRate == 0.5f) {
                youTubePlayerCore.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_0_5)
            } else if (selectedRate == 1f) {
                youTubePlayerCore.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_1)
            } else if (selectedRate == 1.5f) {
                youTubePlayerCore.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_1_5)
            } else if (selectedRate == 2f) {
                youTubePlayerCore.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_2)
            }
            val defaultPlayerUiController = DefaultPlayerUiController(videoActivity.mBinding.youtubePlayerView, youTubePlayer)
            videoActivity.defaultPlayerUiController = defaultPlayerUiController
            defaultPlayerUiController.setVideoTitle(title)
            videoActivity.mBinding.youtubePlayerView.setCustomPlayerUi(defaultPlayerUiController.rootView)
            videoActivity.videoHistoryManager()
            youTubePlayer.loadOrCueVideo(videoActivity.lifecycle, id)

            youTubePlayerCore.addListener(object : AbstractYouTubePlayerListener() {
                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    when (state) {

                        PlayerConstants.PlayerState.PLAYING -> {
                            val sharedPreferences = videoActivity.getSharedPreferences("OFF_ON", Context.MODE_PRIVATE)
                            val on_off_state = sharedPreferences.getBoolean("IS_OFF_ON", false)
                            if (on_off_state) {
                                (youTubePlayer as YouTubePlayerImpl).loadCaptions()
                            } else {
                                (youTubePlayer as YouTubePlayerImpl).disableCaptions()
                            }
                        }

                        PlayerConstants.PlayerState.ENDED -> {
                            (youTubePlayer as YouTubePlayerImpl)("setVideoThumbnail", id)
                        }

                        PlayerConstants.PlayerState.BUFFERING -> {
                            videoActivity.mBinding.youtubeThumbnail.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * quality arrives as a JSON array of strings. Gson turns it into the list handed to
     * MenuButtonClickListener, which becomes the controller's menu handler, replacing the previous
     * handler on each call.
     */
    override fun onVideoQuality(youTubePlayer: YouTubePlayer, quality: String) {
        if (classId == 0) {
            val arrays = Gson().fromJson(quality, Array<String>::class.java)
            val list: List<String> = arrays.toList()
            val videoActivity = activity as VideoDetailActivity
            videoActivity.defaultPlayerUiController!!.onMenuButtonClickListener = MenuButtonClickListener(
                activity, classId, youTubePlayer, list
            )
        } else {

            val arrays = Gson().fromJson(quality, Array<String>::class.java)
            val list: List<String> = arrays.toList()
            val videoActivity = activity as VideoMixDetailActivity
            videoActivity.defaultPlayerUiController!!.onMenuButtonClickListener = MenuButtonClickListener(
                activity, classId, youTubePlayer, list
            )
        }
    }
}
