package com.ixriro.iflydownandroid.util

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

/**
 * Applies the theme chosen on the theme screen ("iflydownandroid_theme": system, light or dark) as
 * the app's night mode. AppCompat recreates the running activities when the mode changes.
 */
object ThemeUtil {
    @JvmStatic
    fun updateTheme(activity: Activity) {
        val theme = PreferenceManager.getDefaultSharedPreferences(activity).getString("iflydownandroid_theme", "system")
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
