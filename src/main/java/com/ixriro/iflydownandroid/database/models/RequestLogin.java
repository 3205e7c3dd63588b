/*
 * Immutable login request body that carries credentials together with device details and a
 * language. The constructor checks all six string arguments for null in order and throws on the
 * first null, naming that parameter, before it stores any field.
 */
package com.ixriro.iflydownandroid.database.models;

import kotlin.jvm.internal.Intrinsics;

public class RequestLogin {
    public static final int $stable = 0;

    private final String username;
    /**
     * Held exactly as given; this class does no hashing or encoding.
     */
    private final String password;
    private final String deviceName;
    private final String deviceType;
    private final String deviceIdentifier;
    private final String lang;

    /**
     * Every parameter is a String, so swapped positional arguments compile without error; keep the
     * order username, password, deviceName, deviceType, deviceIdentifier, lang.
     */
    public RequestLogin(String username, String password, String deviceName, String deviceType, String deviceIdentifier, String lang) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(deviceIdentifier, "deviceIdentifier");
        Intrinsics.checkNotNullParameter(lang, "lang");
        this.username = username;
        this.password = password;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceIdentifier = deviceIdentifier;
        this.lang = lang;
    }

    public final String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getLang() {
        return this.lang;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUsername() {
        return this.username;
    }
}
