/*
 * Stand-in for GSYVideoPlayer's exo2 module (media3 form) ExoMediaSourceInterceptListener: lets the
 * app build the media source and the HTTP data sources of the exo core.
 */
package tv.danmaku.ijk.media.exo2;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.File;
import java.util.Map;

public interface ExoMediaSourceInterceptListener {
    /** The source for [dataSource], or null for the default one. */
    MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable, boolean isLooping, File cacheDir);

    DataSource.Factory getHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
                                                int readTimeoutMillis, Map<String, String> mapHeadData,
                                                boolean allowCrossProtocolRedirects);

    /** The sink that writes the cache of [url] under [CachePath], or null for the default one. */
    DataSink.Factory cacheWriteDataSinkFactory(String CachePath, String url);
}
