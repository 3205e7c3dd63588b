/*
 * Reads and writes the stored accounts in the account table; the logout and Pro queries change
 * only named columns of existing rows, matched by username where one is given.
 */
package com.ixriro.iflydownandroid.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixriro.iflydownandroid.database.models.AccountItem;

@Dao
public interface AccountDao {
    /**
     * With no ORDER BY, SQLite picks which row comes back when several exist; an empty table gives
     * null.
     */
    @Query("SELECT * FROM account limit 1")
    AccountItem getAccount();

    @Insert
    void insert(AccountItem item);

    @Update
    void update(AccountItem item);

    @Query("DELETE FROM account")
    void deleteAll();

    /**
     * Logs every stored user out; the rows stay.
     */
    @Query("UPDATE account SET loginState=0")
    void emptyAllUser();

    @Query("UPDATE account SET loginState=0 WHERE username=:username")
    void emptyUser(String username);

    /**
     * Only the subscription columns of the matching username change; an unknown name changes no
     * row.
     */
    @Query("UPDATE account SET updateTime=:updateTime, nextBillingDate=:nextBillingDate, planName=:planName, pro=:pro WHERE username=:username")
    void updateAccountProState(String username, String updateTime, String nextBillingDate, String planName, boolean pro);
}
