/* Stand-in for youtubedl-android's responses (see YoutubeDL.kt): what a finished yt-dlp or ffmpeg run printed. */
package com.yausername.youtubedl_android

class YoutubeDLResponse(val exitCode: Int, val out: String, val err: String)

/** An ffmpeg run of ffmpegExecute; audioSize is the audio size that ffmpeg reports at the end, in bytes. */
class FFmpegResponse(val audioSize: Long)

/** What a conversion is run for; the app converts downloaded files. */
enum class RequestType { Download }
