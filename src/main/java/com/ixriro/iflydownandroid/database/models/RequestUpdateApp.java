/*
 * Immutable request body that pairs an app name with a current version string. Both are required,
 * and a null in either throws from the constructor before anything is stored.
 */
package com.ixriro.iflydownandroid.database.models;

import kotlin.jvm.internal.Intrinsics;

public class RequestUpdateApp {
    public static final int $stable = 0;

    private final String appName;
    private final String currentVersion;

    public RequestUpdateApp(String appName, String currentVersion) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");
        this.appName = appName;
        this.currentVersion = currentVersion;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getCurrentVersion() {
        return this.currentVersion;
    }
}
