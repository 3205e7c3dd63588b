/* Stand-in for youtubedl-android's request (see YoutubeDL.kt): the URLs and yt-dlp's options, in order. */
package com.yausername.youtubedl_android

class YoutubeDLRequest(private val urls: List<String>) {
    constructor(url: String) : this(listOf(url))

    private val options = ArrayList<String>()

    fun addOption(option: String): YoutubeDLRequest = apply { options.add(option) }

    fun addOption(option: String, argument: String): YoutubeDLRequest = apply { options.add(option); options.add(argument) }

    fun addOption(option: String, argument: Number): YoutubeDLRequest = addOption(option, argument.toString())

    fun hasOption(option: String): Boolean = option in options

    /** yt-dlp's arguments: the options as added, then the URLs. */
    fun buildCommand(): List<String> = options + urls
}
