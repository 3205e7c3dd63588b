/*
 * Stand-in for GSYVideoPlayer's media player cores (the base of IjkPlayerManager and
 * Exo2PlayerManager). Decoding and drawing can't be had here, so a core keeps only the playback
 * clock: a source is prepared once the machine's ffprobe has read its length from the media (a
 * file or a URL), and plays in real time. A source that ffprobe can't read fails to open, as it
 * would in a player.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.IOException;

public abstract class BasePlayerManager {
    /** The error code reported when a source can't be opened. */
    private static final int MEDIA_ERROR_IO = -1004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    /** The source being prepared or played; a probe that ends after another prepare or release is dropped. */
    private Object source;
    private long duration;
    private long position;
    private long startedAt = -1;
    private final Runnable completion = () -> {
        position = duration;
        startedAt = -1;
        listener.onAutoCompletion();
    };

    public void prepare(Context context, String url, boolean cacheWithPlay, GSYMediaPlayerListener listener) {
        this.listener = listener;
        Object prepared = new Object();
        source = prepared;
        String input;
        try {
            if (url == null || url.isEmpty()) {
                throw new IllegalArgumentException("no source");
            }
            Uri uri = Uri.parse(url);
            input = uri.getScheme() == null ? url : "file".equals(uri.getScheme()) ? uri.getPath() : url;
            openSource(context, url, cacheWithPlay);
        } catch (RuntimeException e) {
            handler.post(() -> listener.onError(MEDIA_ERROR_IO, 0));
            return;
        }
        new Thread(() -> {
            long length = probe(input);
            handler.post(() -> {
                if (source != prepared) {
                    return;
                }
                if (length <= 0) {
                    listener.onError(MEDIA_ERROR_IO, 0);
                } else {
                    duration = length;
                    listener.onPrepared();
                }
            });
        }).start();
    }

    /** The length in ms of the media at {@code input} (a path or a URL) as ffprobe reads it, or -1 when it can't be read. */
    private static long probe(String input) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", input)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes()).trim();
            return process.waitFor() == 0 ? Math.round(Double.parseDouble(out) * 1000) : -1;
        } catch (IOException | InterruptedException | NumberFormatException e) {
            return -1;
        }
    }

    /** Hands the source to the core's source layer before it is played; nothing by default. */
    protected void openSource(Context context, String url, boolean cacheWithPlay) {
    }

    public void start() {
        if (startedAt >= 0) {
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, duration - position);
    }

    public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
        handler.removeCallbacks(completion);
    }

    public void seekTo(long time) {
        boolean playing = startedAt >= 0;
        pause();
        position = Math.max(0, Math.min(time, duration));
        if (playing) {
            start();
        }
    }

    public long getCurrentPosition() {
        if (startedAt < 0) {
            return position;
        }
        return Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    public long getDuration() {
        return duration;
    }

    public void release() {
        source = null;
        handler.removeCallbacksAndMessages(null);
        startedAt = -1;
    }
}
