package com.ixriro.iflydownandroid.util

import android.content.Context

/** One-time flags (such as "appUpdateV2", the restore after an update), kept apart from the settings. */
object UpdateFlagSpUtil {
    private const val NAME = "update_flags"

    fun getValueByType(context: Context, key: String): Any? =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).all[key]

    /** Stores [value] by its type: Boolean, Int, Long, Float, else as its string. */
    fun updateValueByType(context: Context, key: String, value: Any) {
        val editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
