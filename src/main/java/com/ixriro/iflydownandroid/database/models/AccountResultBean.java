/*
 * Immutable account response holding a message, a numeric code and a data block. The constructor
 * rejects a null msg or data through Kotlin's parameter check, so those getters never return null.
 */
package com.ixriro.iflydownandroid.database.models;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public class AccountResultBean implements Serializable {
    public static final int $stable = 0;

    private final int code;
    private final AccountResultDataBean data;
    private final String msg;

    public AccountResultBean(String msg, int code, AccountResultDataBean data) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(data, "data");
        this.msg = msg;
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return this.code;
    }

    public AccountResultDataBean getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }
}
