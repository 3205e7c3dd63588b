/*
 * Immutable request body describing a device by type, identifier, language and OS info. All four
 * are checked for null in parameter order before any assignment, so the first null argument
 * throws, and the message names that parameter.
 */
package com.ixriro.iflydownandroid.database.models;

import kotlin.jvm.internal.Intrinsics;

public class RequestLogDeviceRecord {
    public static final int $stable = 0;

    private final String deviceType;
    private final String deviceIdentifier;
    private final String lang;
    private final String osInfo;

    /**
     * Every parameter is a String, so swapped positional arguments still compile; keep the order
     * deviceType, deviceIdentifier, lang, osInfo.
     */
    public RequestLogDeviceRecord(String deviceType, String deviceIdentifier, String lang, String osInfo) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(deviceIdentifier, "deviceIdentifier");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(osInfo, "osInfo");
        this.deviceType = deviceType;
        this.deviceIdentifier = deviceIdentifier;
        this.lang = lang;
        this.osInfo = osInfo;
    }

    public final String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getLang() {
        return this.lang;
    }

    public final String getOsInfo() {
        return this.osInfo;
    }
}
