package com.ixriro.iflydownandroid.ui.video

import android.content.Context
import com.ixriro.iflydownandroid.App

/** The player's stored settings: the store "SpeedPrefs" that the speed picker writes. */
object PreferenceUtil {
    /** The playback speed, a Float (1f when none is stored). */
    const val PLAYBACK_SPEED = "selectedRate"

    fun decodeFloat(key: String, def: Float): Float =
        App.instance.getSharedPreferences("SpeedPrefs", Context.MODE_PRIVATE).getFloat(key, def)
}
