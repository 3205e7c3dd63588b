/*
 * onCreate reads the extras, measures the video with a MediaMetadataRetriever and hands that
 * retriever to loadFrames, whose worker thread fills the strip and then releases it. startSeconds
 * and endSeconds are the shared state: the range bar's listener writes them, and showRange, the
 * tap handler, positionUpdater and trim read them. Playback polling runs on a handler bound to the
 * main looper. A tap starts it, and reaching the range end, a second tap or onPause stops it. trim
 * copies and cuts on a worker thread, then posts the result or the error back to the UI thread.
 */
package com.ixriro.iflydownandroid.ui.trimmer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.databinding.ViewVideoControllerBinding;
import com.ixriro.iflydownandroid.ui.trimmer.util.TrimVideoOptions;
import com.yausername.youtubedl_android.YoutubeDL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Cuts a part out of a video. Started with the extras "trim_video_uri" (a content URI),
 * "trim_video_title" and "trim_video_option" (TrimVideoOptions as JSON). The range bar picks the
 * start and end, the frame strip and preview show the video, and Trim writes the part with ffmpeg
 * to Downloads/iFlyDownPro/Video. The result (RESULT_OK) holds "trimmed_video_path" (the new file's
 * path), "trim_video_title" (its name without extension) and "trim_video_time" (its length in
 * seconds); a video whose length can't be read, or a failed cut, shows text_video_clip_error.
 */
public class ActVideoTrimmer extends AppCompatActivity {

    /**
     * The handler is bound to the main looper, so positionUpdater always runs on the UI thread,
     * where the VideoView and the slider may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewVideoControllerBinding controller;
    private VideoView videoView;
    private TextView rangeText;
    private View trimButton;
    private View progress;
    private Uri videoUri;
    private String title;
    /**
     * The chosen range in seconds. The range bar's minimum separation keeps startSeconds at least
     * one second below endSeconds.
     */
    private float startSeconds;
    private float endSeconds;

    /** While the preview plays, the position bar follows it, and it stops at the end of the range. */
    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            // getCurrentPosition reports milliseconds.
            float position = videoView.getCurrentPosition() / 1000f;
            // At or past the range end the preview pauses and the runnable stops reposting itself;
            // otherwise it runs again in 100 ms, which is about ten updates a second.
            if (position >= endSeconds) {
                videoView.pause();
            } else {
                handler.postDelayed(this, 100);
            }
            // The value is clamped into the bar's bounds, which the slider requires. For example,
            // if the player reports 12.6 s on a 12.5 s bar, the bar is set to 12.5.
            controller.seekbarController.setValue(Math.max(controller.seekbarController.getValueFrom(),
                    Math.min(position, controller.seekbarController.getValueTo())));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        // Uri.parse throws on a null string, so the URI extra is required; the title and option
        // extras may be missing.
        videoUri = Uri.parse(getIntent().getStringExtra("trim_video_uri"));
        title = getIntent().getStringExtra("trim_video_title");
        // Gson returns null for a missing extra, and then the default options are used.
        TrimVideoOptions options = new Gson().fromJson(getIntent().getStringExtra("trim_video_option"), TrimVideoOptions.class);
        if (options == null) {
            options = new TrimVideoOptions();
        }
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        // A title given in the options takes precedence over the video title.
        toolbar.setTitle(options.title != null ? options.title : title);
        toolbar.setNavigationOnClickListener(v -> finish());
        controller = ViewVideoControllerBinding.bind(findViewById(R.id.trimmer_controller));
        videoView = findViewById(R.id.video_view);
        rangeText = findViewById(R.id.tv_trim_range);
        trimButton = findViewById(R.id.btn_trim);
        progress = findViewById(R.id.trim_progress);

        long durationMs;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, videoUri);
            // A missing duration makes parseLong throw NumberFormatException. That is a
            // RuntimeException, like a failing setDataSource, so both cases end with a duration of
            // 0.
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            durationMs = 0;
        }
        // A video under one second is refused, because the range bar needs one second between its
        // thumbs and 0 to the duration would not be a valid range. The retriever is released here
        // because loadFrames, which releases it otherwise, is never reached.
        if (durationMs < 1000) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            Toast.makeText(this, R.string.text_video_clip_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Example: 80500 ms gives 80.5 seconds.
        float durationSeconds = durationMs / 1000f;
        // From here on the retriever belongs to loadFrames' thread, and this thread must neither
        // use it nor release it.
        loadFrames(retriever, durationMs);

        // The upper bound is set before the values, because the values must lie within it.
        controller.rangeSeekBar.setValueTo(durationSeconds);
        controller.rangeSeekBar.setMinSeparationValue(1f);
        controller.rangeSeekBar.setValues(0f, durationSeconds);
        // Both thumbs are read again on any move, and the preview always seeks to the start, even
        // when only the end thumb moved.
        controller.rangeSeekBar.addOnChangeListener((slider, value, fromUser) -> {
            List<Float> values = slider.getValues();
            startSeconds = values.get(0);
            endSeconds = values.get(1);
            showRange();
            videoView.seekTo((int) (startSeconds * 1000));
        });
        // These are set by hand because setValues ran before the listener was added, so the
        // listener never fired for the initial range.
        startSeconds = 0f;
        endSeconds = durationSeconds;
        showRange();

        controller.seekbarController.setValueTo(durationSeconds);
        controller.seekbarController.setVisibility(options.hideSeekBar ? View.GONE : View.VISIBLE);
        // Only drags by the user seek. The updates from positionUpdater arrive with fromUser set
        // to false, so they do not seek the video again.
        controller.seekbarController.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                videoView.seekTo((int) (value * 1000));
            }
        });

        videoView.setVideoURI(videoUri);
        // A tap plays the chosen range from wherever the preview stands inside it, or pauses it.
        videoView.setOnTouchListener((v, event) -> {
            // Every touch event is consumed, but only the lifting finger acts, so one tap toggles
            // playback once.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            if (videoView.isPlaying()) {
                videoView.pause();
                handler.removeCallbacks(positionUpdater);
            } else {
                float position = videoView.getCurrentPosition() / 1000f;
                // Example: with a range of 5 to 20 s and the preview stopped at 20 s after
                // reaching the end, playback restarts at 5 s. A position inside the range resumes
                // where it stands.
                if (position < startSeconds || position >= endSeconds) {
                    videoView.seekTo((int) (startSeconds * 1000));
                }
                videoView.start();
                handler.post(positionUpdater);
            }
            return true;
        });
        trimButton.setOnClickListener(v -> trim());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The polling is stopped too; otherwise it would keep reposting itself while the video is
        // paused short of the range end.
        handler.removeCallbacks(positionUpdater);
        videoView.pause();
    }

    /** Fills the eight images of the strip with frames spread over the video, off the main thread. */
    private void loadFrames(MediaMetadataRetriever retriever, long durationMs) {
        ImageView[] images = {controller.imageOne, controller.imageTwo, controller.imageThree, controller.imageFour,
                controller.imageFive, controller.imageSix, controller.imageSeven, controller.imageEight};
        new Thread(() -> {
            for (int i = 0; i < images.length; i++) {
                // The time is in microseconds: durationMs * 1000 * i / 8. An 80000 ms video gives
                // frames at 0, 10, 20 and so on up to 70 s, so the last image shows the point
                // seven eighths of the way in. OPTION_CLOSEST_SYNC takes the nearest sync frame to
                // each time.
                Bitmap frame = retriever.getFrameAtTime(durationMs * 1000 * i / images.length,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                ImageView image = images[i];
                // The bitmap is set on the UI thread; image is a final local so the lambda can
                // capture it.
                runOnUiThread(() -> image.setImageBitmap(frame));
            }
            try {
                // The retriever is released after the last frame, on this thread, which is its
                // only user by now.
                retriever.release();
            } catch (Exception ignored) {
            }
        }).start();
    }

    private void showRange() {
        // Example: a range of 5.6 to 20.4 shows "0:05 - 0:20 (0:14)", because each part is
        // truncated on its own.
        rangeText.setText(formatTime(startSeconds) + " - " + formatTime(endSeconds)
                + " (" + formatTime(endSeconds - startSeconds) + ")");
    }

    private static String formatTime(float seconds) {
        // The fraction is dropped and minutes are not wrapped into hours: 125.9 gives "2:05" and
        // 3725 gives "62:05". Locale.US keeps the digits ASCII.
        int total = (int) seconds;
        return String.format(Locale.US, "%d:%02d", total / 60, total % 60);
    }

    /**
     * Copies the video out of its provider (ffmpeg reads files), cuts the range into a new file and
     * returns it; the copy is deleted either way.
     */
    private void trim() {
        // The button stays disabled so that only one cut uses the shared cache file at a time. It
        // is enabled again only on failure, since success finishes the screen.
        trimButton.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        // The range is copied now, so moving the thumbs during the cut changes nothing.
        float start = startSeconds;
        float end = endSeconds;
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "iFlyDownPro" + File.separator + "Video");
        // Path and reserved characters in the title become underscores, and the times use dots.
        // Example: the title "My:clip" with the range 65 to 130 s gives "My_clip_1.05-2.10".
        String name = (title == null ? "video" : title.replaceAll("[\\\\/:*?\"<>|]", "_"))
                + "_" + formatTime(start).replace(':', '.') + "-" + formatTime(end).replace(':', '.');
        File output = new File(folder, name + ".mp4");
        // The cache file has a fixed name; FileOutputStream overwrites any earlier contents.
        File input = new File(getCacheDir(), "trim_input");
        new Thread(() -> {
            try {
                try (InputStream in = getContentResolver().openInputStream(videoUri);
                     OutputStream out = new FileOutputStream(input)) {
                    // The whole video is copied before the cut, so the cache needs room for all of
                    // it.
                    in.transferTo(out);
                }
                // The output folder is created only after the copy has succeeded.
                folder.mkdirs();
                // The progress and output callbacks do nothing, and the call's return value is not
                // used; a thrown exception is what leads to the error branch.
                YoutubeDL.INSTANCE.ffmpegTrim("trim", input.getPath(), output.getPath(), start, end,
                        (percent, line) -> Unit.INSTANCE, line -> Unit.INSTANCE);
                runOnUiThread(() -> {
                    Intent result = new Intent();
                    result.putExtra("trimmed_video_path", output.getPath());
                    result.putExtra("trim_video_title", name);
                    // The length is rounded to whole seconds, so 14.8 gives 15.
                    result.putExtra("trim_video_time", (long) Math.round(end - start));
                    setResult(RESULT_OK, result);
                    finish();
                });
            } catch (Exception e) {
                // Any exception, from the copy or from ffmpeg, restores the screen for another
                // try.
                runOnUiThread(() -> {
                    progress.setVisibility(View.GONE);
                    trimButton.setEnabled(true);
                    Toast.makeText(this, R.string.text_video_clip_error, Toast.LENGTH_SHORT).show();
                });
            } finally {
                // The cached copy is deleted after either outcome.
                input.delete();
            }
        }).start();
    }
}
