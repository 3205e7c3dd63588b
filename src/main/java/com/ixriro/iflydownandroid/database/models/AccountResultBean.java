package com.ixriro.iflydownandroid.database.models;

import java.io.Serializable;

import kotlin.ResultKt;

/**
 * Response wrapper holding a numeric code, a message and a data payload. msg and data go through
 * the null check, while code is a primitive.
 */
public class AccountResultBean implements Serializable {
    public static final int $stable = 0;

    private final int code;
    private final AccountResultDataBean data;
    private final String msg;

    public AccountResultBean(String msg, int code, AccountResultDataBean data) {
        ResultKt.checkNotNullParameter(msg, "msg");
        ResultKt.checkNotNullParameter(data, "data");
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
