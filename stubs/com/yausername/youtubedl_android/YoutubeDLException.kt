/* Stand-in for youtubedl-android's exception (see YoutubeDL.kt). */
package com.yausername.youtubedl_android

class YoutubeDLException(message: String?, cause: Throwable? = null) : Exception(message, cause)
