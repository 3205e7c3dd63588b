/*
 * Stand-in for GSYVideoPlayer's exo2 ExoSourceManager (media3 form): builds the media source the exo
 * core opens, through the app's ExoMediaSourceInterceptListener when one is set. The stand-in core
 * caches nothing, so no cache directory or cache sink is asked for.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.HashMap;

public class ExoSourceManager {
    private static final int TIMEOUT_MS = 8000;
    private static ExoMediaSourceInterceptListener sExoMediaSourceInterceptListener;

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        sExoMediaSourceInterceptListener = listener;
    }

    /** The app's source for [url] if it gives one, else a default source over HTTP or the file. */
    public static MediaSource getMediaSource(Context context, String url, boolean cacheEnable) {
        ExoMediaSourceInterceptListener listener = sExoMediaSourceInterceptListener;
        if (listener != null) {
            MediaSource source = listener.getMediaSource(url, false, cacheEnable, false, null);
            if (source != null) {
                return source;
            }
        }
        Uri uri = Uri.parse(url);
        DataSource.Factory http;
        if (listener != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            http = listener.getHttpDataSourceFactory(Util.getUserAgent(context, "GSYVideoPlayer"), null,
                    TIMEOUT_MS, TIMEOUT_MS, new HashMap<>(), true);
        } else {
            http = new DefaultHttpDataSource.Factory();
        }
        return new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, http))
                .createMediaSource(MediaItem.fromUri(uri));
    }
}
