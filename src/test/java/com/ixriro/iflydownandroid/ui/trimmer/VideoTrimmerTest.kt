/*
 * Robolectric tests for ActVideoTrimmer started with the same extras the local player sends: a
 * FileProvider URI, a title, and the trim options as Gson JSON. The ffmpeg helper runs a real
 * ffmpeg or ffprobe on the host to make a 6 s test clip and to measure the cut. One test picks the
 * 1 s to 4 s range, presses trim, polls until the activity finishes, and checks the returned path,
 * title, length in seconds and the file's real duration. The other feeds a text file and expects
 * the trimmer to finish at once with RESULT_CANCELED and an error toast.
 */
package com.ixriro.iflydownandroid.ui.trimmer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.ui.trimmer.seekbar.widgets.CrystalRangeSeekbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * ActVideoTrimmer started as the local player starts it: a FileProvider URI of a downloaded video
 * and the request's options. The host's media framework reads the video's length; the cut is ffmpeg's.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTrimmerTest {

    /**
     * The Application instance Robolectric builds for the test.
     */
    private val app: App = ApplicationProvider.getApplicationContext()

    /**
     * Copies the request's title into its options before the options are serialized, so the JSON
     * carries the title as well.
     */
    private fun trimmerIntent(uri: Uri): Intent {
        val request = VideoTrimRequest(uri.toString(), "Test clip")
        request.options.title = request.title
        return Intent(app, ActVideoTrimmer::class.java)
            .putExtra("trim_video_uri", request.videoUri)
            .putExtra("trim_video_title", request.title)
            .putExtra("trim_video_option", Gson().toJson(request.options))
    }

    /**
     * Runs any command (ffmpeg or ffprobe) with stderr merged into stdout.
     */
    private fun ffmpeg(vararg args: String): String {
        val process = ProcessBuilder(*args).redirectErrorStream(true).start()
        // All output is read before waiting, so the process cannot block on a full pipe.
        val out = process.inputStream.bufferedReader().readText()
        assertTrue(process.waitFor(60, TimeUnit.SECONDS))
        // On failure the process output becomes the assertion message; the trimmed output is
        // returned.
        assertEquals(out, 0, process.exitValue())
        return out.trim()
    }

    @Test
    fun trimWritesTheChosenPartAndReturnsItsPathTitleAndLength() {
        // Puts the clip in the iFlyDownPro folder under the public Downloads folder.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "iFlyDownPro")
        val video = File(folder.apply { mkdirs() }, "clip.mp4")
        // Makes a 6 s, 160x120, 10 fps test pattern with a sine tone; -shortest ends the file with
        // the shorter stream.
        ffmpeg("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=6:size=160x120:rate=10",
            "-f", "lavfi", "-i", "sine=duration=6", "-shortest", "-pix_fmt", "yuv420p", video.path)
        // The authority is the package name plus ".fileprovider".
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", video)

        // Created and started only; the trim button works without resume.
        val activity = Robolectric.buildActivity(ActVideoTrimmer::class.java, trimmerIntent(uri)).create().start().get()
        // Setting 1 to 4 chooses a 3 s span.
        activity.findViewById<CrystalRangeSeekbar>(R.id.range_seek_bar).setValues(1f, 4f)
        activity.findViewById<View>(R.id.btn_trim).performClick()
        // Polls for up to 60 s, idling the main looper so the result posted from the ffmpeg work
        // can finish the activity.
        val deadline = System.currentTimeMillis() + 60_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        val trimmed = File(result.getStringExtra("trimmed_video_path")!!)
        assertTrue(trimmed.isFile)
        // The length in seconds: 4 minus 1 gives 3.
        assertEquals(3L, result.getLongExtra("trim_video_time", 0L))
        // The returned title is the output file's name without its extension.
        assertEquals(trimmed.nameWithoutExtension, result.getStringExtra("trim_video_title"))
        val length = ffmpeg("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", trimmed.path).toDouble()
        // The measured duration must be within 0.3 s of 3.
        assertEquals(3.0, length, 0.3)
    }

    @Test
    fun aVideoWhoseLengthCantBeReadIsNotTrimmed() {
        // A text file with a .mp4 name, whose length cannot be read.
        val video = File(app.cacheDir, "unreadable.mp4").apply { writeText("not a video") }
        // Only create is run: the trimmer finishes itself there.
        val activity = Robolectric.buildActivity(ActVideoTrimmer::class.java, trimmerIntent(Uri.fromFile(video))).create().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(app.getString(R.string.text_video_clip_error), ShadowToast.getTextOfLatestToast())
    }
}
