package com.ixriro.iflydownandroid.database.repository;

import com.ixriro.iflydownandroid.database.dao.AccountDao;
import com.ixriro.iflydownandroid.database.models.AccountItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Blocking access to the stored account; callers run it off the main thread.
 */
public final class AccountRepository {
    public final AccountDao accountDao;

    public AccountRepository(AccountDao accountDao) {
        Intrinsics.checkNotNullParameter(accountDao, "accountDao");
        this.accountDao = accountDao;
    }

    // Logging out keeps the rows and clears their loginState: every user, or the named one.
    public final void emptyAllUser() {
        accountDao.emptyAllUser();
    }

    public final void emptyUser(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        accountDao.emptyUser(username);
    }

    /**
     * Blocking read of at most one row (LIMIT 1); returns null when the account table is empty.
     */
    public final AccountItem getAccount() {
        return accountDao.getAccount();
    }

    public final void insert(AccountItem account) {
        accountDao.insert(account);
    }

    public final void deleteAll() {
        accountDao.deleteAll();
    }

    public final void update(AccountItem account) {
        accountDao.update(account);
    }

    public final void updateAccountProState(String username, String updateTime, String nextBillingDate,
                                            String planName, boolean pro) {
        accountDao.updateAccountProState(username, updateTime, nextBillingDate, planName, pro);
    }
}
