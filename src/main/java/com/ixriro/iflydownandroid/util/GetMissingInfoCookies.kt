/*
 * A (String) -> Unit that passes its argument to the request as --cookies.
 */
package com.ixriro.iflydownandroid.util

import com.yausername.youtubedl_android.YoutubeDLRequest

class GetMissingInfoCookies (private val request: YoutubeDLRequest ): (String) -> kotlin.Unit {

    override fun invoke(it: String) {
        request.addOption("--cookies",it)
    }
}
