/*
 * Drives the player's options sheet and its speed, quality and subtitle dialogs inside a
 * Robolectric activity. It checks what the dialogs store in SharedPreferences and what reaches the
 * player through its listener callbacks. openPlayer builds the screen, initializes the player view
 * and, once the player is ready, builds the controller and loads a video. The listener records
 * each reported rate, quality and caption into the test's fields. Each test opens the sheet with
 * openOptions, taps a row, idles the main looper so the click takes effect, and finds the new
 * dialog with shown.
 */
package com.ixriro.iflydownandroid.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.StandInServers
import com.ixriro.iflydownandroid.player.ui.DefaultPlayerUiController
import com.ixriro.iflydownandroid.player.ui.fragment.MainOptionsDialogFragment
import com.ixriro.iflydownandroid.player.ui.fragment.ResolutionDialogFragment
import com.ixriro.iflydownandroid.player.ui.fragment.SpeedDialogFragment
import com.ixriro.iflydownandroid.player.ui.fragment.SubtitleDialogFragment
import com.ixriro.iflydownandroid.ui.video.waitUntil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The player's options as a watching screen joins them: a player view with DefaultPlayerUiController,
 * and the options sheet (MainOptionsDialogFragment) opened as the menu button does, with the values
 * that the player reported (the captions of a catalogue video, as the site gives them).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerOptionsTest {

    /**
     * Kept so the rotation test can recreate the activity.
     */
    private lateinit var screen: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity
    private lateinit var playerView: YouTubePlayerView
    /**
     * player and controller are lateinit and assigned only in onReady, so reading them before the
     * player is ready throws.
     */
    private lateinit var player: YouTubePlayer
    private lateinit var controller: DefaultPlayerUiController
    /**
     * Every rate and quality the player reports, in order; tests compare the last one after a
     * choice.
     */
    private val rates = mutableListOf<PlayerConstants.PlaybackRate>()
    private val qualities = mutableListOf<PlayerConstants.PlaybackQuality>()
    /** The first caption track and the translation languages, as the player reported them. */
    private var captions: Pair<String, String>? = null

    @Before
    fun openPlayer() {
        StandInServers.start()
        // The app theme is set before create so themed views inflate; the activity is created and
        // started but not resumed.
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.create().start()
        activity = screen.get()
        playerView = YouTubePlayerView(activity)
        // A fixed height of 400 px, which the fullscreen test expects back after leaving
        // fullscreen.
        activity.setContentView(LinearLayout(activity).apply { addView(playerView, ViewGroup.LayoutParams.MATCH_PARENT, 400) })
        playerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                player = youTubePlayer
                controller = DefaultPlayerUiController(playerView, youTubePlayer)
                // The controller's view becomes the player's UI, and controls(0) below turns off
                // the player's own controls.
                playerView.setCustomPlayerUi(controller.rootView)
                youTubePlayer.loadVideo("harborDawn1", 0f)
            }

            override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
                rates.add(playbackRate)
            }

            override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
                qualities.add(playbackQuality)
            }

            override fun onCaptionLanguages(youTubePlayer: YouTubePlayer, caption: String, translations: String) {
                captions = caption to translations
            }
        }, IFramePlayerOptions.Builder().controls(0).build())
        // Flushes the main-looper work queued by initialize. Caption reports can come later, so
        // tests that need them wait with waitUntil.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Builds the sheet as the menu button would, with three quality labels, "720P HD" as the
     * current one, and the caption data passed through. It shows the sheet and idles so its view
     * exists before returning it.
     */
    private fun openOptions(caption: JSONObject?, translations: JSONArray?): View {
        val options = MainOptionsDialogFragment(player, controller.isMatchParent, listOf("hd1080", "hd720", "auto"),
            "720P HD", translations, caption, controller)
        options.show(activity.supportFragmentManager, "options")
        ShadowLooper.idleMainLooper()
        return options.requireView()
    }

    /**
     * Finds the one dialog of type T still attached. single fails if there are none or several,
     * and the isRemoving check skips a dialog that is closing after a pick.
     */
    private inline fun <reified T : DialogFragment> shown(): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single { it.isAdded && !it.isRemoving }

    /**
     * Clicks the row at that position through its view holder; the !! fails the test if that row
     * isn't laid out.
     */
    private fun clickRow(dialog: DialogFragment, position: Int) {
        dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun speedQualityAndSubtitleChoicesAreStoredAndReachThePlayer() {
        waitUntil("the video's captions") { captions != null }
        // The player reported the captions as JSON strings; they are parsed back into the objects
        // the sheet takes.
        val caption = JSONObject(captions!!.first)
        val translations = JSONArray(captions!!.second)

        val sheet = openOptions(caption, translations)
        assertEquals("1.0 X", sheet.findViewById<TextView>(R.id.tv_speed).text.toString())
        sheet.findViewById<View>(R.id.ll_speed).performClick()
        ShadowLooper.idleMainLooper()
        // Row 3 of the speed list is 1.5×, confirmed both by the stored preference and by the rate
        // the player reports.
        clickRow(shown<SpeedDialogFragment>(), 3)
        assertEquals(1.5f, activity.getSharedPreferences("SpeedPrefs", Context.MODE_PRIVATE).getFloat("selectedRate", 0f))
        assertEquals(PlayerConstants.PlaybackRate.RATE_1_5, rates.last())

        openOptions(caption, translations).findViewById<View>(R.id.ll_quality).performClick()
        ShadowLooper.idleMainLooper()
        // Row 0 is the first label passed in, "hd1080", which the player reports back as HD1080.
        clickRow(shown<ResolutionDialogFragment>(), 0)
        assertEquals(PlayerConstants.PlaybackQuality.HD1080, qualities.last())

        // Subtitles start off; the auto row turns them on and stores English as the chosen name.
        assertFalse(controller.isOffOrOn)
        openOptions(caption, translations).findViewById<View>(R.id.ll_subtitle).performClick()
        ShadowLooper.idleMainLooper()
        shown<SubtitleDialogFragment>().requireView().findViewById<View>(R.id.ll_auto).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("English", activity.getSharedPreferences("SubtitlePrefs", Context.MODE_PRIVATE).getString("selectedSubtitle", null))
        assertTrue(controller.isOffOrOn)

        // The caption list shows the reported translation languages; a picked row stores its name.
        openOptions(caption, translations).findViewById<View>(R.id.ll_subtitle).performClick()
        ShadowLooper.idleMainLooper()
        val subtitles = shown<SubtitleDialogFragment>()
        val rows = subtitles.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The list has one row per translation language. The last row is picked so the stored name
        // can only come from that row.
        assertEquals(translations.length(), rows.adapter!!.itemCount)
        val last = translations.length() - 1
        val name = translations.getJSONObject(last).getString("languageName")
        assertEquals(name, rows.findViewHolderForAdapterPosition(last)!!.itemView.findViewById<TextView>(R.id.speed_text_view).text.toString())
        clickRow(subtitles, last)
        assertEquals(name, activity.getSharedPreferences("SubtitlePrefs", Context.MODE_PRIVATE).getString("selectedSubtitle", null))
    }

    /** A re-created screen (e.g. rotated) has lost the player its dialogs served, so they close. */
    @Test
    fun dialogsShowingWhenTheScreenIsReCreatedCloseWithoutACrash() {
        waitUntil("the video's captions") { captions != null }
        val caption = JSONObject(captions!!.first)
        val translations = JSONArray(captions!!.second)
        // Opens each option's dialog in turn, then a final sheet, so several dialogs are showing
        // when the activity is recreated.
        for (row in listOf(R.id.ll_speed, R.id.ll_quality, R.id.ll_subtitle)) {
            openOptions(caption, translations).findViewById<View>(row).performClick()
            ShadowLooper.idleMainLooper()
        }
        openOptions(caption, translations)
        // After recreate, screen.get() is the new activity, so the checks read its fragment
        // manager and every dialog Robolectric has seen shown.
        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is DialogFragment })
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun withoutCaptionsTheSubtitleRowOnlyTellsSo() {
        // null caption and translations give a video without captions.
        val sheet = openOptions(null, null)
        assertEquals(activity.getString(R.string.txt_no_subtitle), sheet.findViewById<TextView>(R.id.tv_subtitle).text.toString())
        sheet.findViewById<View>(R.id.ll_subtitle).performClick()
        ShadowLooper.idleMainLooper()
        // The subtitle row shows a toast instead of opening the subtitle dialog.
        assertEquals(activity.getString(R.string.txt_no_captions), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.none { it is SubtitleDialogFragment })
    }

    @Test
    fun fullscreenButtonFillsTheScreenAndBackGivesTheHeightBack() {
        val fullscreen = controller.rootView.findViewById<View>(R.id.fullscreen_button)
        // Entering fullscreen makes the player view's height MATCH_PARENT and requests sensor
        // landscape; the second click gives back the 400 px height.
        fullscreen.performClick()
        assertTrue(controller.isMatchParent)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, playerView.layoutParams.height)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        fullscreen.performClick()
        assertFalse(controller.isMatchParent)
        assertEquals(400, playerView.layoutParams.height)
    }
}
