/*
 * Lets the Exo player core play two URLs joined by a six-character separator as one merged source.
 * Any other URL gets null from getMediaSource. HTTP data sources get the player's header map as
 * their default request properties, so those headers go with each request they make.
 */
package com.ixriro.iflydownandroid

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSink
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import com.ixriro.iflydownandroid.player.exosource.GSYExoHttpDataSourceFactory
import java.io.File
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener

class RealMainActivityMediaInterceptor(
    @JvmField
    val activity: RealMainActivity
) :
    ExoMediaSourceInterceptListener {
    override fun getHttpDataSourceFactory(
        userAgent: String,
        listener: TransferListener?,
        connectTimeoutMillis: Int,
        readTimeoutMillis: Int,
        mapHeadData: Map<String, String>,
        allowCrossProtocolRedirects: Boolean
    ): DataSource.Factory {
        return GSYExoHttpDataSourceFactory(
            userAgent,
            listener,
            connectTimeoutMillis,
            readTimeoutMillis,
            allowCrossProtocolRedirects
        ).also {
            it.setDefaultRequestProperties(
                mapHeadData
            )
        }
    }

    override fun getMediaSource(
        dataSource: String, preview: Boolean,
        cacheEnable: Boolean,
        isLooping: Boolean,
        cacheDir: File?
    ): MediaSource? {
        // The URLs are kept as given; an encoded separator also triggers the split.
        val separator = Regex("(?:~|%7[Ee]){6}")
        if (separator.containsMatchIn(dataSource)) {
            // Only the first two parts are used, e.g. "v.mp4~~~~~~a.m4a" gives v.mp4 as urls[0]
            // and a.m4a as urls[1]; each gets its own DefaultMediaSourceFactory built on the
            // activity.
            val urls = dataSource.split(separator)
            val firstSource = DefaultMediaSourceFactory(activity)
                .createMediaSource(MediaItem.fromUri(Uri.parse(urls[0])))
            val secondSource = DefaultMediaSourceFactory(activity)
                .createMediaSource(MediaItem.fromUri(Uri.parse(urls[1])))
            // The source of the second URL goes first
            return MergingMediaSource(
                secondSource,
                firstSource
            )
        } else {
            return null
        }
    }

    /**
     * No cache write sink is supplied from here for any URL.
     */
    override fun cacheWriteDataSinkFactory(
        CachePath: String,
        url: String
    ): DataSink.Factory? {
        return null
    }

}
