/*
 * Loads the general settings screen. A language choice takes effect at once, because the chosen
 * tag is passed to AppCompat's per-app locale call, which recreates the running activities.
 */
package com.ixriro.iflydownandroid.ui.more.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.preference.ListPreference
import com.ixriro.iflydownandroid.R

/** The general settings (general_preferences): language, incognito, hidden thumbnails. */
class GeneralSettingsFragment : BaseSettingsFragment() {

    override fun getTitle(): Int = R.string.general

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.general_preferences, rootKey)
        // The cast holds because a ListPreference reports its new value as a String. Returning
        // true lets the preference store it.
        findPreference<ListPreference>("app_language")?.setOnPreferenceChangeListener { _, language ->
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language as String))
            true
        }
    }
}
