/*
 * Immutable request body that combines device details, an installation time and a list of
 * limited-operation records with a username. Every reference argument is checked for null before
 * any field is set, and the first null throws.
 */
package com.ixriro.iflydownandroid.database.models;

import kotlin.jvm.internal.Intrinsics;

public class RequestProFirstLoginRecord {
    public static final int $stable = 8;

    private final String deviceType;
    private final String deviceIdentifier;
    private final String lang;
    private final String  osInfo;
    /**
     * Stored without range checks, so zero or negative values pass unchanged.
     */
    private final long installationDate;

    /**
     * The array is stored as passed, and getLimitOperationRecords returns that same array. Element
     * changes made through either reference therefore show through this object, because final
     * fixes only the reference. An empty array passes the null check.
     */
    private final String[] limitOperationRecords;
    private final String username;

    public RequestProFirstLoginRecord(String deviceType, String deviceIdentifier, String lang, String osInfo, long installationDate, String[] limitOperationRecords, String username) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(deviceIdentifier, "deviceIdentifier");
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(osInfo, "osInfo");
        Intrinsics.checkNotNullParameter(limitOperationRecords, "limitOperationRecords");
        Intrinsics.checkNotNullParameter(username, "username");
        this.deviceType = deviceType;
        this.deviceIdentifier = deviceIdentifier;
        this.lang = lang;
        this.osInfo = osInfo;
        this.installationDate = installationDate;
        this.limitOperationRecords = limitOperationRecords;
        this.username = username;
    }

    public final String getDeviceIdentifier() {
        return this.deviceIdentifier;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final long getInstallationDate() {
        return this.installationDate;
    }

    public final String getLang() {
        return this.lang;
    }

    public final String[] getLimitOperationRecords() {
        return this.limitOperationRecords;
    }

    public final String getOsInfo() {
        return this.osInfo;
    }

    public final String getUsername() {
        return this.username;
    }
}
