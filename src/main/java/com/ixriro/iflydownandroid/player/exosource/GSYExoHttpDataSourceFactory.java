package com.ixriro.iflydownandroid.player.exosource;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

import java.util.Map;

/**
 * The HTTP data sources of the local player's exo core: media3's DefaultHttpDataSource with the
 * user agent, transfer listener, timeouts, redirect rule and default headers it is given.
 */
public final class GSYExoHttpDataSourceFactory implements HttpDataSource.Factory {

    private final DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();

    public GSYExoHttpDataSourceFactory(String userAgent, @Nullable TransferListener listener, int connectTimeoutMillis,
                                       int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        factory.setUserAgent(userAgent)
                .setTransferListener(listener)
                .setConnectTimeoutMs(connectTimeoutMillis)
                .setReadTimeoutMs(readTimeoutMillis)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects);
    }

    @Override
    public HttpDataSource createDataSource() {
        return factory.createDataSource();
    }

    @Override
    public GSYExoHttpDataSourceFactory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        factory.setDefaultRequestProperties(defaultRequestProperties);
        return this;
    }
}
