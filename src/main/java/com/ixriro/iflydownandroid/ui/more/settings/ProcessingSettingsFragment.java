/*
 * Builds the processing settings screen from its preference XML and reports R.string.processing as
 * its title through getTitle. It then relabels the two format-id text fields so that each one's
 * title and edit dialog name its media kind, video or audio.
 */
package com.ixriro.iflydownandroid.ui.more.settings;

import android.os.Bundle;

import androidx.preference.EditTextPreference;

import com.ixriro.iflydownandroid.R;

public final class ProcessingSettingsFragment extends BaseSettingsFragment {

    public final int title = R.string.processing;

    @Override
    public final int getTitle() {
        return title;
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.processing_preferences, rootKey);

        // findPreference returns null when the key is missing from the inflated XML, which is why
        // each relabel below is guarded separately.
        EditTextPreference formatIdVideoPreference = findPreference("format_id");

        EditTextPreference formatIdAudioPreference = findPreference("format_id_audio");

        if (formatIdVideoPreference != null) {
            // Both labels are the preferred-format-id string, a space, and then the media word in
            // square brackets.
            formatIdVideoPreference.setTitle(getString(R.string.preferred_format_id) + " [" + getString(R.string.video) + "]");
            formatIdVideoPreference.setDialogTitle(getString(R.string.preferred_format_id) + " [" + getString(R.string.video) + "]");
        }

        if (formatIdAudioPreference != null) {
            formatIdAudioPreference.setTitle(getString(R.string.preferred_format_id) + " [" + getString(R.string.audio) + "]");
            formatIdAudioPreference.setDialogTitle(getString(R.string.preferred_format_id) + " [" + getString(R.string.audio) + "]");
        }
    }

}
