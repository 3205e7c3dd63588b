/*
 * Runs one write of a WebsiteItem inside a Room transaction, chosen by the integer given at
 * construction: 0 inserts and returns the new row id as a Long, and any other value updates and
 * returns Unit. Each branch marks the transaction successful only after the write returns, and
 * always ends it in finally. An exception from the adapter therefore leaves the transaction
 * unmarked, so the write is rolled back and the exception propagates out of call.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.RoomDatabase;

import com.ixriro.iflydownandroid.database.models.WebsiteItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WebsiteDao_Impl$5 implements Callable {
    public final int $r8$classId;
    public final CookieDao_Impl dao;
    public final WebsiteItem item;

    public WebsiteDao_Impl$5(CookieDao_Impl cookieDao_Impl, WebsiteItem websiteItem, int i) {
        this.$r8$classId = i;
        this.dao = cookieDao_Impl;
        this.item = websiteItem;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.$r8$classId;
        WebsiteItem websiteItem = this.item;
        CookieDao_Impl cookieDao = this.dao;
        switch (i) {
            case 0:
                CookieDao_Impl cookieDao_Impl = cookieDao;
                RoomDatabase roomDatabase = cookieDao_Impl.__db;
                roomDatabase.beginTransaction();
                try {
                    long insertAndReturnId = cookieDao_Impl.__insertionAdapterOfCookieItem.insertAndReturnId(websiteItem);
                    roomDatabase.setTransactionSuccessful();
                    // The id is boxed because call returns Object.
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    roomDatabase.internalEndTransaction();
                }
            default:
                CookieDao_Impl cookieDao_Impl2 = cookieDao;
                RoomDatabase roomDatabase2 = cookieDao_Impl2.__db;
                roomDatabase2.beginTransaction();
                try {
                    cookieDao_Impl2.__updateAdapterOfCookieItem.handle(websiteItem);
                    roomDatabase2.setTransactionSuccessful();
                    // Unit is returned so that the Callable still yields an object when there is
                    // no value.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.internalEndTransaction();
                }
        }
    }
}
