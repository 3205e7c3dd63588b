/*
 * Shows the playback rates as a list in a dialog whose window depends on isFullscreen.
 * onCreateDialog sets the gravity and the slide animation, and onStart sets the size once the
 * dialog is shown. In fullscreen, onResume and onDismiss hide the system bars. onViewCreated reads
 * the stored rate to mark the current row. A tap stores the new rate, sets it on the player, moves
 * the mark and closes the dialog. Without a player the dialog closes at once.
 */
package com.ixriro.iflydownandroid.player.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydownandroid.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Speed picker, placed like the other player options: a right-side panel in fullscreen, a bottom
 * sheet otherwise. A pick is stored in "SpeedPrefs"/"selectedRate", which the screens apply to the
 * next video, and is set on the player at once.
 */
class SpeedDialogFragment(private val youTubePlayer: YouTubePlayer?, private val isFullscreen: Boolean) : DialogFragment() {

    /** For the fragment manager's re-creation, which has no player to give; the dialog then closes. */
    constructor() : this(null, false)

    /**
     * Assigned in onViewCreated. The tap callback also uses it, which works because a tap can only
     * come after the assignment.
     */
    private lateinit var adapter: SpeedAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // Must run before the dialog gets its content, which DialogFragment adds later, or the
            // call throws.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.white)
            val params = attributes
            if (isFullscreen) {
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                setWindowAnimations(R.style.RightSlideDialogAnimation)
            } else {
                params.gravity = Gravity.BOTTOM
                setWindowAnimations(R.style.BottomSlideDialogAnimation)
            }
            // Writing the attributes back is what applies the new gravity to the window.
            attributes = params
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_speed_dialog, container, false)

    override fun onStart() {
        super.onStart()
        // Sized after super.onStart, which shows the dialog. In fullscreen a 1080-pixel-wide
        // screen gives a 324-pixel panel at full height; otherwise the dialog is full width and
        // only as tall as its content.
        dialog?.window?.setLayout(
            if (isFullscreen) (resources.displayMetrics.widthPixels * 0.3).toInt() else ViewGroup.LayoutParams.MATCH_PARENT,
            if (isFullscreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /** In fullscreen, the dialog's window and, once it closes, the activity's keep the bars hidden. */
    override fun onResume() {
        super.onResume()
        // The dialog has its own window, so hiding the activity's bars does not cover it.
        if (isFullscreen) dialog?.window?.let(::hideSystemBars)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // activity is null once the fragment is detached, and then nothing is hidden.
        if (isFullscreen) activity?.window?.let(::hideSystemBars)
    }

    private fun hideSystemBars(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.systemBars())
            // A swipe from the edge shows the bars for a short time; they then hide again by
            // themselves.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no player, as after re-creation by the fragment manager, the dialog closes without
        // building the list.
        if (youTubePlayer == null) return dismiss()
        val preferences = requireContext().getSharedPreferences("SpeedPrefs", Context.MODE_PRIVATE)
        // The rates the player offers, labelled as the options sheet shows the current one ("1.0 X").
        val speeds = listOf(0.25f, 0.5f, 1f, 1.5f, 2f).map { Pair("$it X", it) }
        // The last argument is the stored rate, or 1 when none was saved, and the adapter marks it
        // as current.
        adapter = SpeedAdapter(speeds, { picked ->
            val rate = picked as Float
            preferences.edit().putFloat("selectedRate", rate).apply()
            youTubePlayer.setPlaybackRate(
                when (rate) {
                    0.25f -> PlayerConstants.PlaybackRate.RATE_0_25
                    0.5f -> PlayerConstants.PlaybackRate.RATE_0_5
                    1.5f -> PlayerConstants.PlaybackRate.RATE_1_5
                    2f -> PlayerConstants.PlaybackRate.RATE_2
                    else -> PlayerConstants.PlaybackRate.RATE_1
                }
            )
            // The mark moves before the dismiss, since storing the rate alone does not redraw the
            // list.
            adapter.selectedRate = rate
            adapter.notifyDataSetChanged()
            dismiss()
        }, preferences.getFloat("selectedRate", 1f))
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SpeedDialogFragment.adapter
        }
    }
}
