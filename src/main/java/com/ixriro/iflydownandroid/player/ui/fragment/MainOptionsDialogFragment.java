/*
 * Builds the player's main options sheet with three rows: speed, quality and subtitles.
 * isFullscreen decides the layout. When true the sheet is a right-side panel 30% of the screen
 * wide and full height, with the system bars hidden. When false it is a full-width sheet at the
 * bottom. Tapping a row opens the matching speed, resolution or subtitle dialog fragment, hands it
 * the player and the state it needs, then dismisses this sheet. Row texts come from the
 * constructor arguments and from the "SpeedPrefs", "SubtitlePrefs" and "OFF_ON" SharedPreferences
 * files; the subtitle row may also write the stored selection back.
 */
package com.ixriro.iflydownandroid.player.ui.fragment;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.player.ui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainOptionsDialogFragment extends DialogFragment {

    public final YouTubePlayer youTubePlayer;
    public final boolean isFullscreen;
    /**
     * Raw list that is never read here; it is only forwarded to ResolutionDialogFragment.
     */
    public final List qualities;
    /**
     * Shown unchanged in the quality row and forwarded as the current quality to the resolution
     * dialog.
     */
    public final String mPlaybackQuality;
    /**
     * Together with firstCaptionLanguageJSONObject, decides whether the subtitle row opens
     * SubtitleDialogFragment; if either is null the row only shows a toast.
     */
    public final JSONArray translationLanguageJsonArray;
    public final JSONObject firstCaptionLanguageJSONObject;
    /**
     * Not used by this sheet itself; passed through to SubtitleDialogFragment.
     */
    public final DefaultPlayerUiController defaultPlayerUiController;

    public MainOptionsDialogFragment(
            YouTubePlayer youTubePlayer,
            boolean isFullscreen,
            List qualities,
            String mPlaybackQuality,
            JSONArray translationLanguageJsonArray,
            JSONObject firstCaptionLanguageJSONObject,
            DefaultPlayerUiController defaultPlayerUiController
    ) {
        this.youTubePlayer = youTubePlayer;
        this.isFullscreen = isFullscreen;
        this.qualities = qualities;
        this.mPlaybackQuality = mPlaybackQuality;
        this.translationLanguageJsonArray = translationLanguageJsonArray;
        this.firstCaptionLanguageJSONObject = firstCaptionLanguageJSONObject;
        this.defaultPlayerUiController = defaultPlayerUiController;
    }

    /**
     * For the fragment manager's re-creation, which has no player to give; the sheet then closes.
     */
    public MainOptionsDialogFragment() {
        this(null, false, null, null, null, null, null);
    }

    
    /**
     * Window changes are made here, before the fragment's view becomes the dialog's content,
     * because requestFeature must be called before content is set or it throws.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.white); // Set a solid background

            if(isFullscreen) {
                // Hides the status bar for the dialog window too, so the panel does not bring the
                // bar back over the fullscreen player.
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            if(isFullscreen) {
                // Align the dialog to the right side
                layoutParams.gravity = (Gravity.END | Gravity.CENTER_VERTICAL);  // Set gravity to center vertically on the right
            } else {
                // Align the dialog to the bottom
                layoutParams.gravity = (Gravity.BOTTOM);  // Set gravity to bottom
            }

            if(isFullscreen) {
                // The enter and exit animation is chosen to match the edge the sheet is anchored
                // to: the right in fullscreen, the bottom otherwise.
                window.setWindowAnimations(R.style.RightSlideDialogAnimation);
            } else {
                window.setWindowAnimations(R.style.BottomSlideDialogAnimation);
            }

            // Writes the changed gravity back so the window applies it.
            window.setAttributes(layoutParams);
        }
        return dialog;
    }

    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view to the dialog
        // itself.
        View view = inflater.inflate(R.layout.fragment_main_options_dialog, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_main_options_dialog, container, false)");
        return view;
    }

    
    /**
     * In fullscreen, hides the activity's status and navigation bars again once the sheet closes.
     * API 30 and up use WindowInsetsController, where a swipe shows the bars only briefly; older
     * versions use the immersive-sticky system UI flags.
     */
    public void onDismiss(@NonNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);

        if(isFullscreen) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowInsetsController windowInsetsController = window.getInsetsController();
                        if (windowInsetsController != null) {
                            windowInsetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                            windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                        }
                    } else {
                        window.getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        );
                    }
                }
            }
        }
    }

    
    /**
     * Applies the same bar hiding as onDismiss, but to the dialog's own window on every resume, so
     * the panel itself stays immersive while it is open in fullscreen.
     */
    public void onResume() {
        super.onResume();

        if(isFullscreen) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Ensure fullscreen immersive mode
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowInsetsController windowInsetsController = window.getInsetsController();
                        if (windowInsetsController != null) {
                            windowInsetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                            windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                        }
                    } else {
                        window.getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        );
                    }
                }
            }
        }
    }

    
    /**
     * Sizing is done after super.onStart, which shows the dialog, so the layout applies to the
     * window that is actually on screen.
     */
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {

            if(isFullscreen) {
                // Calculate 30% of the screen width
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // The fraction is truncated to whole pixels; for example, a screen 2400 px wide
                // gives (int)(2400 × 0.30) = 720 px.
                int width = (int) (displayMetrics.widthPixels * 0.30);
                window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

        }
    }

    
    /**
     * Fills the three rows and sets their click handlers; every handler needs a non-null player.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        // The no-argument constructor leaves the player null, so the sheet closes at once instead
        // of offering rows that would pass a null player on.
        if (youTubePlayer == null) {
            dismiss();
            return;
        }

        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("SpeedPrefs", MODE_PRIVATE);
        // Falls back to 1f when no rate has been saved, which displays as "1.0 X" because float
        // concatenation always keeps a decimal.
        float selectedRate = sharedPreferences.getFloat("selectedRate", 1f);
        TextView speedText = view.findViewById(R.id.tv_speed);
        speedText.setText(selectedRate + " X");

        LinearLayout linearLayout = view.findViewById(R.id.ll_speed);
        // Each row opens its dialog through the parent fragment manager and then dismisses this
        // sheet, so only one sheet is on screen at a time.
        linearLayout.setOnClickListener(v -> {
            SpeedDialogFragment speedDialogFragment = new SpeedDialogFragment(youTubePlayer,isFullscreen);
            speedDialogFragment.show(getParentFragmentManager(), speedDialogFragment.getTag());
            dismiss();
        });


        TextView qualityText = view.findViewById(R.id.tv_quality);
        // The quality text is shown as received, with no mapping to the friendly names the
        // resolution list uses.
        qualityText.setText(mPlaybackQuality);

        LinearLayout linearLayoutQuality = view.findViewById(R.id.ll_quality);
        linearLayoutQuality.setOnClickListener(v -> {
            ResolutionDialogFragment resolutionDialogFragment = new ResolutionDialogFragment(youTubePlayer,isFullscreen,qualities,mPlaybackQuality);
            resolutionDialogFragment.show(getParentFragmentManager(), resolutionDialogFragment.getTag());
            dismiss();
        });



        TextView subtitleText = view.findViewById(R.id.tv_subtitle);
        LinearLayout linearLayoutSubtitle = view.findViewById(R.id.ll_subtitle);

        SharedPreferences sharedPreferencesSubtitle = requireContext().getSharedPreferences("SubtitlePrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor;

        SharedPreferences sharedPreferencesOnOff = requireContext().getSharedPreferences("OFF_ON", MODE_PRIVATE);

        // The first caption object supplies the default language name and the array feeds the
        // subtitle dialog, so both must be present for the row to be active.
        if(firstCaptionLanguageJSONObject!=null && translationLanguageJsonArray!=null) {


            // A missing flag counts as off, so first use shows an empty subtitle label.
            boolean isOn = sharedPreferencesOnOff.getBoolean("IS_OFF_ON", false);
            try {
                if(isOn) {
                    String selectedSubtitle = sharedPreferencesSubtitle.getString("selectedSubtitle", "");
                    // When subtitles are on but nothing is stored yet, the first caption's
                    // "languageName" is shown and saved, so later openings read it straight from
                    // preferences.
                    if (Intrinsics.areEqual(selectedSubtitle, "")) {
                        subtitleText.setText(firstCaptionLanguageJSONObject.getString("languageName"));
                        editor = sharedPreferencesSubtitle.edit();
                        editor.putString("selectedSubtitle", firstCaptionLanguageJSONObject.getString("languageName"));
                        editor.apply();
                    } else {
                        subtitleText.setText(sharedPreferencesSubtitle.getString("selectedSubtitle", ""));
                    }
                } else {
                    // Turning subtitles off also clears the stored selection, so turning them on
                    // again starts from the first caption's language.
                    subtitleText.setText("");
                    editor = sharedPreferencesSubtitle.edit();
                    editor.putString("selectedSubtitle", "");
                    editor.apply();
                }
            } catch (JSONException e) {
                // getString throws JSONException when "languageName" is missing; it is rethrown as
                // is and propagates out of onViewCreated.
                throwUnchecked(e);
            }


            linearLayoutSubtitle.setOnClickListener(v -> {
                SubtitleDialogFragment subtitleDialogFragment = new SubtitleDialogFragment(youTubePlayer, isFullscreen, translationLanguageJsonArray, firstCaptionLanguageJSONObject,defaultPlayerUiController);
                subtitleDialogFragment.show(getParentFragmentManager(), subtitleDialogFragment.getTag());
                dismiss();
            });
        } else {
            // Without caption data the row stays tappable but only explains with a toast that
            // there are no captions.
            subtitleText.setText(getString(R.string.txt_no_subtitle));
            linearLayoutSubtitle.setOnClickListener(v -> {
               Toast.makeText(requireContext(), getString(R.string.txt_no_captions), Toast.LENGTH_SHORT).show();
            });
        }

    }

    // Rethrows a checked exception as is, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at runtime,
        // so the original checked exception leaves without a throws clause.
        throw (T) throwable;
    }
}
