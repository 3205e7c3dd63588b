/*
 * Immutable result of an app update check, built once and read through getters. The four reference
 * fields are checked for null in the constructor, which throws on the first null it finds. The
 * mustUpdate flag is a primitive and is always given explicitly.
 */
package com.ixriro.iflydownandroid.database.models;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public class UpdateAppBean implements Serializable {
    public static final int $stable = 8;

    private final String status;
    private final String targetVersion;
    private final boolean mustUpdate;
    private final String apkUrl;
    /**
     * The map is stored and returned as the same HashMap instance, so entries added or removed by
     * any holder appear here. Final fixes only the reference, and an empty map is accepted.
     */
    private final HashMap<String, String> updateInfo;

    public UpdateAppBean(String status, String targetVersion, boolean mustUpdate, String apkUrl, HashMap<String, String> updateInfo) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(targetVersion, "targetVersion");
        Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
        Intrinsics.checkNotNullParameter(updateInfo, "updateInfo");
        this.status = status;
        this.targetVersion = targetVersion;
        this.mustUpdate = mustUpdate;
        this.apkUrl = apkUrl;
        this.updateInfo = updateInfo;
    }

    public String getApkUrl() {
        return this.apkUrl;
    }

    public boolean getMustUpdate() {
        return this.mustUpdate;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTargetVersion() {
        return this.targetVersion;
    }

    public HashMap<String, String> getUpdateInfo() {
        return this.updateInfo;
    }
}
