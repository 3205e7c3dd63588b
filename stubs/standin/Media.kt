/*
 * Stand-in media of the video site (see StandInServer.kt): each catalogue clip is made once, on first
 * request, with the machine's ffmpeg from lavfi testsrc + sine and kept in a cache directory under the
 * temp directory; thumbnails are placeholders drawn in code, one solid colour a video.
 */
package standin

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.json.JSONObject

internal object Media {
    private val cache = File(System.getProperty("java.io.tmpdir"), "iflydown-stand-in-media")

    /** The clip of [video] in [format] (its size, codecs and the video's length), made on first use. */
    @Synchronized
    fun clip(video: JSONObject, format: JSONObject): File {
        val id = video.getString("id")
        val seconds = video.getInt("seconds")
        val file = File(cache, "$id-${format.getInt("itag")}-$seconds.${format.getString("ext")}")
        if (file.isFile) return file
        cache.mkdirs()
        val part = File(cache, "part-${ProcessHandle.current().pid()}-${file.name}")
        val command = mutableListOf("ffmpeg", "-v", "error", "-y", "-nostdin")
        if (format.has("vcodec")) {
            command += listOf("-f", "lavfi", "-i", "testsrc=size=${format.getInt("width")}x${format.getInt("height")}:rate=${format.getInt("fps")}:duration=$seconds")
        }
        if (format.has("acodec")) {
            command += listOf("-f", "lavfi", "-i", "sine=frequency=${220 + Math.floorMod(id.hashCode(), 40) * 10}:duration=$seconds")
        }
        if (format.has("vcodec")) command += listOf("-c:v", "libx264", "-preset", "ultrafast", "-profile:v", "baseline", "-pix_fmt", "yuv420p")
        if (format.has("acodec")) command += listOf("-c:a", "aac", "-b:a", "32k")
        command += part.path
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
        check(process.waitFor() == 0 && part.renameTo(file)) { "ffmpeg failed for ${file.name}: $output" }
        return file
    }

    /** A solid PNG in the video's own colour. */
    fun thumbnail(id: String, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val rgb = Color.HSBtoRGB(Math.floorMod(id.hashCode(), 360) / 360f, 0.45f, 0.75f)
        for (y in 0 until height) for (x in 0 until width) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
