/*
 * Immutable account details, set once in the constructor and read only through getters; nothing
 * changes them afterwards. Strings and flags arrive together, and the class itself does not check
 * that they agree with one another.
 */
package com.ixriro.iflydownandroid.database.models;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public class AccountResultDataBean implements Serializable {
    public static final int $stable = 0;

    /**
     * Kept as the text received; it is not parsed or validated as a date here.
     */
    private final String nextBillingDate;
    private final boolean paySuccess;
    private final String planName;
    private final boolean pro; // 是否pro
    private final boolean subscription; // 是否订阅
    /**
     * Any int is accepted, including zero or negative values; this class gives the codes no
     * meaning.
     */
    private final int subscriptionLevel; // 订阅类型代码
    private final String token;  // 当前token
    private final String userCenter; // 用户中心地址

    /**
     * The four string arguments are checked for null before any field is set, so a null among them
     * throws and no partly built object is ever returned. The three booleans and the level are
     * primitives and cannot be null. Positional callers must follow this exact order, since
     * several arguments share a type.
     */
    public AccountResultDataBean(String token, boolean paySuccess, int subscriptionLevel, String nextBillingDate, String userCenter, String planName, boolean pro, boolean subscription) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(nextBillingDate, "nextBillingDate");
        Intrinsics.checkNotNullParameter(userCenter, "userCenter");
        Intrinsics.checkNotNullParameter(planName, "planName");
        this.token = token;
        this.paySuccess = paySuccess;
        this.subscriptionLevel = subscriptionLevel;
        this.nextBillingDate = nextBillingDate;
        this.userCenter = userCenter;
        this.planName = planName;
        this.pro = pro;
        this.subscription = subscription;
    }

    public String getNextBillingDate() {
        return this.nextBillingDate;
    }

    public boolean getPaySuccess() {
        return this.paySuccess;
    }

    public String getPlanName() {
        return this.planName;
    }

    public boolean getPro() {
        return this.pro;
    }

    public boolean getSubscription() {
        return this.subscription;
    }

    public int getSubscriptionLevel() {
        return this.subscriptionLevel;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserCenter() {
        return this.userCenter;
    }
}
