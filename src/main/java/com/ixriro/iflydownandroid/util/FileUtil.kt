package com.ixriro.iflydownandroid.util

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import java.io.File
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

    /**
     * Writes the in-app browser's cookies for the URL's site into cacheDir/cookies.txt in the
     * Netscape format yt-dlp reads (--cookies); false when the browser holds none.
     */
    @JvmStatic
    fun exportCookies(context: Context, url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val cookies = CookieManager.getInstance().getCookie(url)?.split(";")
            ?.map { it.trim() }?.filter { it.contains("=") }.orEmpty()
        if (cookies.isEmpty()) return false
        val domain = "." + host.removePrefix("www.")
        val lines = cookies.map {
            val name = it.substringBefore("=")
            val value = it.substringAfter("=")
            listOf(domain, "TRUE", "/", "FALSE", "0", name, value).joinToString("\t")
        }
        File(context.cacheDir, "cookies.txt").writeText("# Netscape HTTP Cookie File\n" + lines.joinToString("\n") + "\n")
        return true
    }
}
