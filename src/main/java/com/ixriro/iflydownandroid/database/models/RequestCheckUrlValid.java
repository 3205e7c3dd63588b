/*
 * Immutable request body that pairs an app name with the url to be checked; both must be non-null,
 * or the constructor throws before storing either.
 */
package com.ixriro.iflydownandroid.database.models;

import kotlin.jvm.internal.Intrinsics;

public class RequestCheckUrlValid {
    public static final int $stable = 0;

    private final String appName;
    private final String url;

    public RequestCheckUrlValid(String appName, String url) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(url, "url");
        this.appName = appName;
        this.url = url;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getUrl() {
        return this.url;
    }
}
