/*
 * Exercises the account repository on a single signed-in row. It checks that pro-state updates and
 * logouts only touch the row whose username matches. It also checks that logging out clears
 * loginState but keeps the account, and that only deleteAll removes it.
 */
package com.ixriro.iflydownandroid.database

import com.ixriro.iflydownandroid.database.models.AccountItem
import com.ixriro.iflydownandroid.database.repository.AccountRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Runs both before and after every test, so no test sees another's rows.
     */
    @Before
    @After
    fun reset() = closeDatabase()

    /**
     * A getter, so each use builds a new repository over the current database() and none is held
     * across a reset.
     */
    private val repository get() = AccountRepository(database().accountDao)

    private fun signIn(username: String) = repository.insert(
        AccountItem(
            username = username, password = "secret", deviceName = "phone", deviceType = "android",
            deviceIdentifier = "device-1", lang = "en", token = "token", paySuccess = false,
            subscriptionLevel = 0, nextBillingDate = "", userCenter = "", planName = "", pro = false,
            subscription = false, updateTime = "2024-01-01", loginState = true,
        )
    )

    @Test
    fun proStateIsUpdatedForTheNamedUser() {
        signIn("ann")
        // No account is named "bob", so this changes nothing and ann stays without pro.
        repository.updateAccountProState("bob", "2024-03-01", "2024-04-01", "Yearly", true)
        assertFalse(repository.getAccount()!!.pro)

        repository.updateAccountProState("ann", "2024-03-01", "2024-04-01", "Yearly", true)
        val account = repository.getAccount()!!
        assertTrue(account.pro)
        // The three date and plan arguments land in updateTime, nextBillingDate and planName, in
        // that order.
        assertEquals(listOf("2024-03-01", "2024-04-01", "Yearly"),
            listOf(account.updateTime, account.nextBillingDate, account.planName))
    }

    @Test
    fun loggingOutKeepsTheAccountButClearsItsLogin() {
        signIn("ann")
        // Like the pro update, logout is matched by username, so "bob" leaves ann logged in.
        repository.emptyUser("bob")
        assertTrue(repository.getAccount()!!.loginState)
        repository.emptyUser("ann")
        assertFalse(repository.getAccount()!!.loginState)
        assertEquals("ann", repository.getAccount()!!.username)

        repository.update(repository.getAccount()!!.copy(loginState = true))
        // Clears the login of every account regardless of name, here the re-logged-in ann.
        repository.emptyAllUser()
        assertFalse(repository.getAccount()!!.loginState)

        repository.deleteAll()
        assertNull(repository.getAccount())
    }
}
