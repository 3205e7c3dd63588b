/* Stand-in for youtubedl-android's aria2c module; no request of the app asks for aria2c. */
package com.yausername.aria2c

import android.content.Context

object Aria2c {
    @JvmStatic
    fun getInstance() = this

    fun init(context: Context) {}
}
