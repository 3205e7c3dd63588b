/*
 * Stand-in for the modified youtubedl-android build that the app calls (no registry serves it, and
 * the published build's Android binaries can't run here). It has the members the app calls and
 * does the work through the machine's `yt-dlp` and `ffmpeg`, run with ProcessBuilder.
 * The server setting (system property `iflydown.server`, a base URL): when set, the URLs it is given
 * for the video site and the vendor hosts go to that base, path and query kept; the page URLs in
 * yt-dlp's JSON answer are given back under the video site's name, as yt-dlp reports them there.
 */
package com.yausername.youtubedl_android

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.io.InputStream
import java.net.URI
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

object YoutubeDL {
    @JvmField
    var initialized = false
    var binDir: File? = null
    var pythonPath: File? = null
    var ffmpegPath: File? = null
    var quickJsPath: File? = null
    var ytdlpPath: File? = null
    var ENV_LD_LIBRARY_PATH: String? = null
    var ENV_SSL_CERT_FILE: String? = null
    var ENV_PYTHONHOME: String? = null
    var TMPDIR: String? = null

    /** The app's default preferences: the last yt-dlp error is kept under "yt-dlp-err" (cleared on success). */
    var sharedPreferences: SharedPreferences? = null

    /** The yt-dlp that runs: the one on the machine's PATH. */
    internal var executable = "yt-dlp"

    private val processes = ConcurrentHashMap<String, Process>()

    enum class UpdateStatus { DONE, ALREADY_UP_TO_DATE }

    enum class UpdateChannel { STABLE, NIGHTLY, MASTER }

    fun initPython(context: Context, pythonDir: File) {
        pythonDir.mkdirs()
    }

    fun init_ytdlp(context: Context, ytdlpDir: File) {
        ytdlpDir.mkdirs()
        executable = findOnPath("yt-dlp") ?: throw YoutubeDLException("yt-dlp is not installed")
    }

    internal fun findOnPath(name: String): String? =
        System.getenv("PATH")?.split(File.pathSeparator)?.map { File(it, name) }
            ?.firstOrNull { it.canExecute() }?.absolutePath

    /**
     * Runs yt-dlp with the request's options and URLs (`--newline` added, so progress comes a line at a
     * time). [callback] gets every output line with the last progress seen (percent) and its ETA in
     * seconds (-1 while unknown). A run started under [processId] can be ended by destroyProcessById.
     * Throws YoutubeDLException with yt-dlp's error output when it fails.
     */
    @JvmOverloads
    fun execute(
        request: YoutubeDLRequest,
        processId: String? = null,
        callback: ((Float, Long, String) -> Unit)? = null,
    ): YoutubeDLResponse {
        val command = listOf(executable, "--newline") + request.buildCommand().map(::serverUrl)
        val out = StringBuilder()
        val err = StringBuilder()
        var progress = 0f
        var eta = -1L
        val exitCode = run(command, processId, { line ->
            out.append(line).append('\n')
            PROGRESS.find(line)?.let {
                progress = it.groupValues[1].toFloat()
                eta = it.groupValues[2].takeIf(String::isNotEmpty)
                    ?.split(':')?.fold(0L) { total, part -> total * 60 + part.toLong() } ?: -1L
            }
            callback?.invoke(progress, eta, line)
        }, { line -> err.append(line).append('\n') })
        if (exitCode != 0) {
            val message = err.toString().trim().ifEmpty { "yt-dlp exited with $exitCode" }
            sharedPreferences?.edit()?.putString("yt-dlp-err", message)?.apply()
            throw YoutubeDLException(message)
        }
        sharedPreferences?.edit()?.remove("yt-dlp-err")?.apply()
        return YoutubeDLResponse(exitCode, restoreUrls(out.toString()), err.toString())
    }

    /** The info of a URL (a video, or a playlist with its entries) as yt-dlp's JSON (`-J`). */
    fun getInfo(url: String): String = getInfo(YoutubeDLRequest(url))

    fun getInfo(request: YoutubeDLRequest): String {
        if (!request.hasOption("-J") && !request.hasOption("--dump-json")) request.addOption("--dump-single-json")
        return execute(request).out
    }

    /** Ends the yt-dlp or ffmpeg run started under [id], with the programs it started; false if none runs. */
    fun destroyProcessById(id: String): Boolean {
        val process = processes.remove(id) ?: return false
        process.descendants().forEach { it.destroy() }
        process.destroy()
        return true
    }

    fun version(context: Context?): String? {
        val out = StringBuilder()
        return if (run(listOf(executable, "--version"), null, { out.append(it) }, {}) == 0) out.toString().trim() else null
    }

    /**
     * Runs the machine's yt-dlp update for [updateChannel] (`--update-to stable|nightly|master`) and
     * answers from what it prints: ALREADY_UP_TO_DATE, DONE, or a YoutubeDLException with yt-dlp's
     * error (a yt-dlp installed by a package manager refuses to replace itself).
     */
    fun updateYoutubeDL(context: Context, updateChannel: UpdateChannel = UpdateChannel.STABLE): UpdateStatus {
        val out = StringBuilder()
        val err = ArrayList<String>()
        val exitCode = run(listOf(executable, "--update-to", updateChannel.name.lowercase()), null,
            { out.append(it).append('\n') }, { err.add(it) })
        return when {
            exitCode == 0 && out.contains("yt-dlp is up to date") -> UpdateStatus.ALREADY_UP_TO_DATE
            exitCode == 0 && out.contains("Updated yt-dlp to") -> UpdateStatus.DONE
            else -> throw YoutubeDLException(err.firstOrNull { it.startsWith("ERROR:") }?.substringBefore("Traceback (most recent call last):")
                ?: err.lastOrNull() ?: out.lines().lastOrNull { it.isNotBlank() } ?: "yt-dlp exited with $exitCode")
        }
    }

    /**
     * Converts [input] into [output] with ffmpeg, the format following the output's extension, video
     * left out (the app makes audio files). [progress] gets the percent done, from ffmpeg's `time=`
     * against [duration] ("m:ss", "h:mm:ss" or seconds; ffmpeg's own Duration line when that is empty),
     * and the line; [message] gets ffmpeg's last line at the end. Throws YoutubeDLException on failure.
     */
    fun ffmpegExecute(
        id: String,
        requestType: RequestType,
        input: String,
        output: String,
        duration: String,
        progress: (Int, String) -> Unit,
        message: (String) -> Unit,
    ): FFmpegResponse = ffmpeg(id, listOf("-i", input, "-vn", output), duration, progress, message)

    /**
     * Cuts [input] from [startSeconds] to [endSeconds] into [output], video and audio re-encoded so
     * the cut falls on those times; [progress] and [message] as for ffmpegExecute.
     */
    fun ffmpegTrim(
        id: String,
        input: String,
        output: String,
        startSeconds: Double,
        endSeconds: Double,
        progress: (Int, String) -> Unit,
        message: (String) -> Unit,
    ): FFmpegResponse {
        val length = (endSeconds - startSeconds).toString()
        return ffmpeg(id, listOf("-ss", startSeconds.toString(), "-i", input, "-t", length, output), length, progress, message)
    }

    private fun ffmpeg(
        id: String,
        args: List<String>,
        duration: String,
        progress: (Int, String) -> Unit,
        message: (String) -> Unit,
    ): FFmpegResponse {
        val ffmpeg = ffmpegPath?.takeIf { it.canExecute() }?.path ?: "ffmpeg"
        var total = runCatching { duration.split(':').fold(0.0) { t, part -> t * 60 + part.toDouble() } }.getOrDefault(0.0)
        val err = StringBuilder()
        var last = ""
        val exitCode = run(listOf(ffmpeg, "-y", "-nostdin") + args, id, {}, { line ->
            err.append(line).append('\n')
            last = line
            if (total <= 0) TIME.find(line.substringAfter("Duration:", ""))?.let { total = seconds(it) }
            TIME.find(line.substringAfter("time=", ""))?.let {
                if (total > 0) progress((seconds(it) * 100 / total).toInt().coerceIn(0, 100), line)
            }
        })
        message(last)
        if (exitCode != 0) throw YoutubeDLException(last.ifEmpty { "ffmpeg exited with $exitCode" })
        val audioKb = Regex("audio:(\\d+)kB").findAll(err).lastOrNull()?.groupValues?.get(1)?.toLong() ?: 0L
        return FFmpegResponse(audioKb * 1024)
    }

    private val PROGRESS = Regex("""^\[download]\s+([\d.]+)%.*?(?:ETA\s+([\d:]+))?$""")
    private val TIME = Regex("""^\s*(\d+):(\d+):(\d+(?:\.\d+)?)""")
    private val SEARCH = Regex("""ytsearch(?:\d+|all)?:(.+)""")
    private val SERVER_HOSTS = setOf(
        "www.youtube.com", "youtube.com", "m.youtube.com", "youtu.be", "music.youtube.com", "i.ytimg.com",
        "upgrade.downloader.example", "account.downloader.example", "account.service.example",
    )

    private fun seconds(time: MatchResult): Double =
        time.groupValues[1].toInt() * 3600 + time.groupValues[2].toInt() * 60 + time.groupValues[3].toDouble()

    /** The server setting applied to one argument: youtu.be/ID becomes /watch?v=ID, a yt-dlp search the site's results page. */
    private fun serverUrl(arg: String): String {
        val server = System.getProperty("iflydown.server")?.trimEnd('/') ?: return arg
        SEARCH.matchEntire(arg)?.let { return "$server/results?search_query=" + URLEncoder.encode(it.groupValues[1], "UTF-8") }
        val uri = runCatching { URI(arg) }.getOrNull() ?: return arg
        if (uri.scheme?.lowercase() !in setOf("http", "https") || uri.host?.lowercase() !in SERVER_HOSTS) return arg
        return if (uri.host.lowercase() == "youtu.be") {
            "$server/watch?v=" + uri.rawPath.trim('/') + (uri.rawQuery?.let { "&$it" } ?: "")
        } else {
            server + uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
        }
    }

    /**
     * Page URLs of the server in yt-dlp's JSON are given back as the video site's, without the marks
     * that yt-dlp's generic extractor adds to a feed's entries (media URLs stay).
     */
    private fun restoreUrls(out: String): String {
        val server = System.getProperty("iflydown.server")?.trimEnd('/') ?: return out
        return Regex("(\"(?:webpage_url|original_url|url)\": \")" + Regex.escape(server) +
            "(/(?:watch\\?|playlist\\?|shorts/|results\\?|@)[^\"#]*)(?:#__youtubedl_smuggle=[^\"]*)?\"")
            .replace(out, "$1https://www.youtube.com$2\"")
    }

    /** Runs [command], handing each line of its output and error output (split at \n or \r) to the readers. */
    private fun run(command: List<String>, processId: String?, onOut: (String) -> Unit, onErr: (String) -> Unit): Int {
        val builder = ProcessBuilder(command)
        TMPDIR?.let(::File)?.takeIf { it.isDirectory }?.let {
            builder.directory(it)
            builder.environment()["TMPDIR"] = it.path
        }
        val process = builder.start()
        processId?.let { processes[it] = process }
        try {
            process.outputStream.close()
            val errReader = thread(isDaemon = true) { readLines(process.errorStream, onErr) }
            readLines(process.inputStream, onOut)
            errReader.join()
            return process.waitFor()
        } finally {
            processId?.let { processes.remove(it, process) }
        }
    }

    private fun readLines(stream: InputStream, onLine: (String) -> Unit) {
        val line = StringBuilder()
        stream.bufferedReader().use { reader ->
            while (true) {
                val c = reader.read()
                if (c == -1 || c == '\n'.code || c == '\r'.code) {
                    if (line.isNotEmpty()) onLine(line.toString())
                    line.setLength(0)
                    if (c == -1) return
                } else {
                    line.append(c.toChar())
                }
            }
        }
    }
}
