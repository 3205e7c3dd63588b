/*
 * Shows a caption-language picker for a YouTube player. In fullscreen it slides in from the right
 * as a full-height panel 30% of the screen wide; otherwise it slides up from the bottom at full
 * width. onCreate reads the last chosen language name from the "SubtitlePrefs" store, and that
 * name marks the checked list row and drives the indicator text. Choosing a row or the automatic
 * entry switches the player's captions, turns the controller's subtitle button on, saves the name
 * back to the same store and dismisses. In fullscreen, onResume and onDismiss hide the status and
 * navigation bars on the dialog window and then on the host activity window.
 */
package com.ixriro.iflydownandroid.player.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.player.ui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl

import org.json.JSONArray
import org.json.JSONObject

class SubtitleDialogFragment(
    private val youTubePlayer: YouTubePlayer?,
    private val isFullscreen: Boolean,
    private val translationLanguageJsonArray: JSONArray,
    private val firstCaptionLanguageJSONObject: JSONObject,
    private val defaultPlayerUiController: DefaultPlayerUiController?
) : DialogFragment() {

    /** For the fragment manager's re-creation, which has no player to give; the dialog then closes. */
    constructor() : this(null, false, JSONArray(), JSONObject(), null)

    /**
     * Assigned in onViewCreated before any row can be clicked; the row callback also reads it, so
     * touching it before onViewCreated throws.
     */
    private lateinit var adapter: SubtitleAdapter
    /**
     * Holds the language name, not its code; empty means nothing was ever chosen, and the
     * indicator treats empty like the automatic language.
     */
    private var selectedSubtitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sharedPreferences =
            requireContext().getSharedPreferences("SubtitlePrefs", Context.MODE_PRIVATE)

        // The empty default plus the elvis fallback keep the field a non-null String when nothing
        // is stored yet.
        selectedSubtitle = sharedPreferences.getString("selectedSubtitle", "") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // requestFeature has to run before the dialog's content is set, so it is done here
            // while the window is first built.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.white)
            if (isFullscreen) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            // The attributes are read, changed and assigned back on the last line so the window
            // picks up the new gravity.
            val params = attributes
            if (isFullscreen) {
                params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                setWindowAnimations(R.style.RightSlideDialogAnimation)
            } else {
                params.gravity = Gravity.BOTTOM
                setWindowAnimations(R.style.BottomSlideDialogAnimation)
            }
            attributes = params
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout must contain recycler_view, ll_auto, check_icon and tv_auto, which
        // onViewCreated looks up by id.
        val view = inflater.inflate(R.layout.fragment_speed_dialog, container, false)

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Once the dialog is gone, the system bars are hidden again on the activity window so
        // fullscreen playback stays immersive; API 30 and later use the insets controller, older
        // levels use the deprecated visibility flags.
        if (isFullscreen) {
            activity?.window?.let { window ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.let {
                        it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                        it.systemBarsBehavior =
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                } else {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies the same bar hiding as onDismiss, but to the dialog's own window, every time the
        // dialog resumes.
        if (isFullscreen) {
            dialog?.window?.let { window ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.let {
                        it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                        it.systemBarsBehavior =
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                } else {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Example: on a screen 1920 px wide, fullscreen gives a panel 576 px wide at full height;
        // otherwise the dialog spans the width and wraps its content height.
        dialog?.window?.setLayout(
            if (isFullscreen) (resources.displayMetrics.widthPixels * 0.3).toInt()
            else ViewGroup.LayoutParams.MATCH_PARENT,
            if (isFullscreen) ViewGroup.LayoutParams.MATCH_PARENT
            else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    @SuppressLint("CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Catches the no-argument re-creation path, which has no player to switch. Returning here
        // also lets the lambdas below use both fields as non-null through smart casts.
        if (youTubePlayer == null || defaultPlayerUiController == null) return dismiss()

        // The list holds the translation languages; the stored name marks which row is checked.
        adapter = SubtitleAdapter(
            translationLanguageJsonArray,
            selectedSubtitle
        ) { language ->
            selectedSubtitle = language.getString("languageName")
            (youTubePlayer as YouTubePlayerImpl).switchCaptions(language.getString("languageCode"))
            // Each caption switch also marks the controller as on, so its subtitle button shows
            // the on icon.
            defaultPlayerUiController.subtitleButton.setImageResource(R.drawable.ayp_ic_subtitle_on)
            defaultPlayerUiController.isOffOrOn = true
            // The adapter gets the new name before notifyDataSetChanged, which redraws every row
            // and so clears the old check as well.
            adapter.currentLanguageName = language.getString("languageName")
            adapter.notifyDataSetChanged()

            val editor =
                requireContext().getSharedPreferences("SubtitlePrefs", Context.MODE_PRIVATE)
                    .edit()
            editor.putString("selectedSubtitle", selectedSubtitle)
            // apply() writes in the background, so dismissing right away does not wait for the
            // disk.
            editor.apply()
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Inside apply, bare context and adapter would mean the RecyclerView's own properties,
            // so the fragment is named explicitly.
            layoutManager = LinearLayoutManager(this@SubtitleDialogFragment.context)
            adapter = this@SubtitleDialogFragment.adapter
        }

        // select automatic
        view.findViewById<LinearLayout>(R.id.ll_auto).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Automatic uses the first caption language; getString throws JSONException if
                // languageName or languageCode is absent.
                selectedSubtitle = firstCaptionLanguageJSONObject.getString("languageName")
                (youTubePlayer as YouTubePlayerImpl).switchCaptions(
                    firstCaptionLanguageJSONObject.getString("languageCode")
                )
                defaultPlayerUiController.subtitleButton.setImageResource(R.drawable.ayp_ic_subtitle_on)
                defaultPlayerUiController.isOffOrOn = true
                val editor =
                    requireContext().getSharedPreferences("SubtitlePrefs", Context.MODE_PRIVATE)
                        .edit()
                editor.putString("selectedSubtitle", selectedSubtitle)
                editor.apply()
                dismiss()
            }
        }

        // selection indicator
        val selectedIcon = view.findViewById<ImageView>(R.id.check_icon)
        val subtitleIndicator = view.findViewById<TextView>(R.id.tv_auto)
        // Example: first caption English and stored Spanish gives a visible check and "English >>
        // Spanish". A stored English or an empty name hides the check and blanks the text.
        if (selectedSubtitle != firstCaptionLanguageJSONObject.getString("languageName")
            && selectedSubtitle != ""
        ) {
            selectedIcon.visibility = View.VISIBLE
            subtitleIndicator.text =
                firstCaptionLanguageJSONObject.getString("languageName") + " >> " + selectedSubtitle
        } else {
            selectedIcon.visibility = View.INVISIBLE
            subtitleIndicator.text = ""
        }
    }
}
