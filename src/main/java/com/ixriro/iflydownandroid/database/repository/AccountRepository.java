package com.ixriro.iflydownandroid.database.repository;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.transition.Transition$1;

import com.ixriro.iflydownandroid.database.dao.AccountDao;
import com.ixriro.iflydownandroid.database.dao.AccountDao_Impl$8;
import com.ixriro.iflydownandroid.database.models.AccountItem;

import java.util.TreeMap;

import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import okio.Okio;

/**
 * Every method casts accountDao to the concrete DAO implementation, so any other AccountDao
 * implementation fails with ClassCastException on first use.
 */
public final class AccountRepository {
    public final AccountDao accountDao;

    public AccountRepository(AccountDao accountDao) {
        ResultKt.checkNotNullParameter(accountDao, "accountDao");
        this.accountDao = accountDao;
    }

    // The DAO implementation holds the database in mView and the delete statements
    // in mThumbDrawable (all users) and mTrackDrawable (single user).
    public final void emptyAllUser() {
        FastScrollerBuilder dao = (FastScrollerBuilder) accountDao;
        ((RoomDatabase) dao.mView).assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, after
        // the transaction has ended, so it is returned even when the delete throws.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.mThumbDrawable).acquire();
        ((RoomDatabase) dao.mView).beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the delete does not throw; otherwise
            // ending the transaction rolls the delete back.
            statement.executeUpdateDelete();
            ((RoomDatabase) dao.mView).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.mView).internalEndTransaction();
            ((SharedSQLiteStatement) dao.mThumbDrawable).release(statement);
        }
    }

    public final void emptyUser(String username) {
        ResultKt.checkNotNullParameter(username, "username");
        FastScrollerBuilder dao = (FastScrollerBuilder) accountDao;
        ((RoomDatabase) dao.mView).assertNotSuspendingTransaction();
        // Same acquire, transaction and release order as emptyAllUser, using the single-user
        // statement.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.mTrackDrawable).acquire();
        // Bind indexes are 1-based; the username fills placeholder 1 and is bound before the
        // transaction opens.
        statement.bindString(1, username);
        ((RoomDatabase) dao.mView).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) dao.mView).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.mView).internalEndTransaction();
            ((SharedSQLiteStatement) dao.mTrackDrawable).release(statement);
        }
    }

    /**
     * Blocking read of at most one row (LIMIT 1); returns null when the account table is empty.
     */
    public final AccountItem getAccount() {
        FastScrollerBuilder dao = (FastScrollerBuilder) accountDao;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery query = Transition$1.acquire(0, "SELECT * FROM account limit 1");
        ((RoomDatabase) dao.mView).assertNotSuspendingTransaction();
        Cursor cursor = Okio.query((RoomDatabase) dao.mView, query, false);
        AccountItem item;
        try {
            // Each lookup throws IllegalArgumentException for a missing column before any row is
            // read, so a schema mismatch fails even on an empty table.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int deviceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceName");
            int deviceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceType");
            int deviceIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceIdentifier");
            int langIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int paySuccessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paySuccess");
            int subscriptionLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionLevel");
            int nextBillingDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nextBillingDate");
            int userCenterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userCenter");
            int planNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "planName");
            int proIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pro");
            int subscriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscription");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int loginStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loginState");
            // Stays null unless moveToFirst finds a row.
            item = null;
            if (cursor.moveToFirst()) {
                // id and the integer-backed fields are read without a null check, so SQL NULL
                // there comes back as 0 or false.
                int id = cursor.getInt(idIndex);
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                String deviceName = cursor.isNull(deviceNameIndex) ? null : cursor.getString(deviceNameIndex);
                String deviceType = cursor.isNull(deviceTypeIndex) ? null : cursor.getString(deviceTypeIndex);
                String deviceIdentifier = cursor.isNull(deviceIdentifierIndex) ? null : cursor.getString(deviceIdentifierIndex);
                String lang = cursor.isNull(langIndex) ? null : cursor.getString(langIndex);
                String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                // Booleans are stored as integers; any non-zero value reads as true, for example 2
                // gives true.
                boolean paySuccess = cursor.getInt(paySuccessIndex) != 0;
                int subscriptionLevel = cursor.getInt(subscriptionLevelIndex);
                String nextBillingDate = cursor.isNull(nextBillingDateIndex) ? null : cursor.getString(nextBillingDateIndex);
                String userCenter = cursor.isNull(userCenterIndex) ? null : cursor.getString(userCenterIndex);
                String planName = cursor.isNull(planNameIndex) ? null : cursor.getString(planNameIndex);
                boolean pro = cursor.getInt(proIndex) != 0;
                boolean subscription = cursor.getInt(subscriptionIndex) != 0;
                String updateTime = cursor.isNull(updateTimeIndex) ? null : cursor.getString(updateTimeIndex);
                boolean loginState = cursor.getInt(loginStateIndex) != 0;
                item = new AccountItem(id, username, password, deviceName, deviceType, deviceIdentifier, lang, token,
                        paySuccess, subscriptionLevel, nextBillingDate, userCenter, planName, pro, subscription,
                        updateTime, loginState);
            }
        } finally {
            // Runs on success and on exceptions, so the cursor and query are always released.
            cursor.close();
            query.release();
        }
        return item;
    }

    /**
     * Returns COROUTINE_SUSPENDED while the insert is still pending, otherwise Unit; the insert's
     * own result is discarded.
     */
    public final Object insert(AccountItem account, Continuation continuation) {
        FastScrollerBuilder dao = (FastScrollerBuilder) accountDao;
        Object execute = TuplesKt.execute((RoomDatabase) dao.mView, new AccountDao_Impl$8(dao, account, 0), continuation);
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }
}
