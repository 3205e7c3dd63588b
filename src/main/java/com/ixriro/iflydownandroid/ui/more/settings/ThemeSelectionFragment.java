/*
 * Presents a single theme list preference, keeps its summary set to the label of the current
 * choice, and applies a newly picked theme to the hosting activity right away.
 */
package com.ixriro.iflydownandroid.ui.more.settings;

import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.util.ThemeUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeSelectionFragment extends PreferenceFragmentCompat {

    public ListPreference theme;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.theme_preferences_simple, rootKey);

        theme = findPreference("iflydownandroid_theme");

        Intrinsics.checkNotNull(theme);
        // The summary starts as the display entry that matches the stored value.
        theme.setSummary(theme.getEntry());

        Intrinsics.checkNotNull(theme);
        theme.setOnPreferenceChangeListener((preference, newValue) -> {
            // The choice is stored first, as the theme reads it, and applies at once.
            theme.setValue((String) newValue);
            theme.setSummary(theme.getEntry());
            ThemeUtil.updateTheme(requireActivity());
            // Returning true accepts the change, so the preference also records newValue on its
            // own after the manual setValue above.
            return true;
        });

    }
}
