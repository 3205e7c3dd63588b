package com.ixriro.iflydownandroid.util

import android.content.Context
import android.content.SharedPreferences

/** The device identity helpers under the name Java and the main screen call them by. */
object NetWorkUtils {
    @JvmStatic
    fun getUserDeviceFlag(): String = com.ixriro.iflydownandroid.util.getUserDeviceFlag()

    @JvmStatic
    fun getDeviceIdentifier(preferences: SharedPreferences, context: Context): String =
        com.ixriro.iflydownandroid.util.getDeviceIdentifier(preferences, context)
}
