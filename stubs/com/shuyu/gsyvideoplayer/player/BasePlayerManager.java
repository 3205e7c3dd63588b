/*
 * Stand-in for GSYVideoPlayer's media player cores (the base of IjkPlayerManager and
 * Exo2PlayerManager). Decoding and drawing can't be had here, so a core keeps only the playback
 * clock: a source is prepared after PREPARE_MS, lasts DURATION_MS, and plays in real time. A local
 * file that does not exist, or an empty URL, fails to open as it would in a player.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.File;

public abstract class BasePlayerManager {
    public static final long DURATION_MS = 60_000L;
    public static final long PREPARE_MS = 300L;
    /** The error code reported when a source can't be opened. */
    private static final int MEDIA_ERROR_IO = -1004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private long position;
    private long startedAt = -1;
    private final Runnable completion = () -> {
        position = DURATION_MS;
        startedAt = -1;
        listener.onAutoCompletion();
    };

    public void prepare(Context context, String url, boolean cacheWithPlay, GSYMediaPlayerListener listener) {
        this.listener = listener;
        try {
            if (url == null || url.isEmpty()) {
                throw new IllegalArgumentException("no source");
            }
            Uri uri = Uri.parse(url);
            String path = uri.getScheme() == null ? url : "file".equals(uri.getScheme()) ? uri.getPath() : null;
            if (path != null && !new File(path).isFile()) {
                throw new IllegalArgumentException("no such file: " + path);
            }
            openSource(context, url, cacheWithPlay);
        } catch (RuntimeException e) {
            handler.post(() -> listener.onError(MEDIA_ERROR_IO, 0));
            return;
        }
        handler.postDelayed(listener::onPrepared, PREPARE_MS);
    }

    /** Hands the source to the core's source layer before it is played; nothing by default. */
    protected void openSource(Context context, String url, boolean cacheWithPlay) {
    }

    public void start() {
        if (startedAt >= 0) {
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, DURATION_MS - position);
    }

    public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
        handler.removeCallbacks(completion);
    }

    public void seekTo(long time) {
        boolean playing = startedAt >= 0;
        pause();
        position = Math.max(0, Math.min(time, DURATION_MS));
        if (playing) {
            start();
        }
    }

    public long getCurrentPosition() {
        if (startedAt < 0) {
            return position;
        }
        return Math.min(DURATION_MS, position + SystemClock.uptimeMillis() - startedAt);
    }

    public long getDuration() {
        return DURATION_MS;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        startedAt = -1;
    }
}
