package com.ixriro.iflydownandroid.util

import java.util.Locale

object FileUtil {
    /** A size for people to read ("12.3 MB"); "?" when the size is unknown. */
    @JvmStatic
    fun convertFileSize(size: Long): String {
        if (size <= 0) return "?"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$size B" else String.format(Locale.getDefault(), "%.1f %s", value, units[unit])
    }
}
