/*
 * Shows a list of playback quality names as a dialog and applies the picked one to the player. The
 * isFullscreen flag decides the shape: a full-height side panel at the right edge, or a full-width
 * sheet at the bottom. onCreateDialog styles the window, onStart sizes it, and onResume and
 * onDismiss keep the system bars hidden in fullscreen mode. onViewCreated builds the adapter,
 * whose pick callback sets the quality, records it as current and closes the dialog.
 */
package com.ixriro.iflydownandroid.player.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydownandroid.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl

/**
 * State arrives through constructor arguments rather than a Bundle, so only an instance built by
 * the caller has a player. mPlaybackQuality is a var because each pick overwrites it.
 */
class ResolutionDialogFragment(private val youTubePlayer: YouTubePlayer?,
                               private val isFullscreen: Boolean,
    private val qualities: List<String>,
    private var mPlaybackQuality: String
) : DialogFragment() {

    /** For the fragment manager's re-creation, which has no player to give; the dialog then closes. */
    constructor() : this(null, false, emptyList(), "")

    /**
     * Assigned in onViewCreated. The pick callback reads it only when a row is tapped, which is
     * after the assignment has finished.
     */
    private lateinit var adapter: ResolutionAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE) // Must be requested before the content is added
            setBackgroundDrawableResource(android.R.color.white)

            // Hides the status bar while this dialog window is shown, to match the fullscreen
            // player behind it.
            if (isFullscreen) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }

            // Set gravity and animation based on fullscreen mode
            val params = attributes
            // END with CENTER_VERTICAL pins the panel to the right edge and BOTTOM pins the sheet
            // to the bottom; each branch pairs its side with its own slide animation style.
            if (isFullscreen) {
                params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                setWindowAnimations(R.style.RightSlideDialogAnimation)
            } else {
                params.gravity = Gravity.BOTTOM
                setWindowAnimations(R.style.BottomSlideDialogAnimation)
            }
            // Assigning the attributes back makes the window apply the changed gravity.
            attributes = params
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_speed_dialog, container, false)
    }

    /**
     * Once the dialog closes in fullscreen mode, the activity's window goes back to immersive mode
     * with both the status and navigation bars hidden.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isFullscreen) {
            activity?.window?.let { window ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.let { controller ->
                        controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                } else {
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN)
                }
            }
        }
    }

    /**
     * Applies the same hiding as onDismiss, but to the dialog's own window, each time the dialog
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        if (isFullscreen) {
            dialog?.window?.let { window ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.let { controller ->
                        controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                } else {
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // For example, on a 2400-px-wide screen in fullscreen mode the panel is (2400 *
            // 0.3).toInt() = 720 px wide at full height. Otherwise the sheet is full width, and
            // its height wraps the list.
            val width = if (isFullscreen) (resources.displayMetrics.widthPixels * 0.3).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
            val height = if (isFullscreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (youTubePlayer == null) return dismiss()

        adapter = ResolutionAdapter(
            qualities,
            mPlaybackQuality,
            { picked ->
                val quality = picked as String

                // Stored before the check below, so even a name outside the known set becomes the
                // current quality.
                mPlaybackQuality = quality

                // Only these nine names reach the player, each passed on unchanged; any other
                // string changes no playback setting.
                when (quality) {
                    "hd1080" -> {
                        (youTubePlayer as YouTubePlayerImpl).setPlaybackQuality(quality)
                    }
                    "hd1440" -> {
                        (youTubePlayer as YouTubePlayerImpl).setPlaybackQuality(quality)
                    }
                    "hd2160" -> {
                        (youTubePlayer as YouTubePlayerImpl).setPlaybackQuality(quality)
                    }
                    "medium" -> {
                        (youTubePlayer as YouTubePlayerImpl).setPlaybackQuality(quality)
                    }
                    "auto" -> {
                        (youTubePlayer as YouTubePlayerImpl).setPlaybackQuality(quality)
                    }
                    "tiny" -> {
                        (youTubePlayer as YouTubePlayerImpl).setPlaybackQuality(quality)
                    }
                    "hd720" -> {
                        (youTubePlayer as YouTubePlayerImpl).setPlaybackQuality(quality)
                    }
                    "large" -> {
                        (youTubePlayer as YouTubePlayerImpl).setPlaybackQuality(quality)
                    }
                    "small" -> {
                        (youTubePlayer as YouTubePlayerImpl).setPlaybackQuality(quality)
                    }
                    else -> {
                    }
                }
                // Redraws every row so they reflect the new current quality, then closes the
                // dialog at once.
                adapter.currentQuality = mPlaybackQuality
                adapter.notifyDataSetChanged()
                dismiss()
            }
        )

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // With no orientation given, LinearLayoutManager lays the rows out as a vertical list.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }
}
