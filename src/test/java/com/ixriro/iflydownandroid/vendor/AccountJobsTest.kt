/*
 * Exercises the account flows (startup re-login, login on the account screen, plan display and
 * log-out, a refresh after the token is revoked, and the buy-pro dialog) against the servers that
 * StandInServers starts. Tests seed and read the account table through an AccountRepository over
 * the DBManager dao, and check that UserManager.account matches the stored row. waitFor polls a
 * condition for up to 20 s, idling the main looper between checks. waitForTheLogOut also waits
 * until the screen's view model scope has no running jobs, so that the @After close does not run
 * under pending writes. signIn calls the account service directly, which lets a test hold a token
 * the server issued and then revoke it by signing in from another device identifier.
 */
package com.ixriro.iflydownandroid.vendor

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.StandInServers
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.models.AccountItem
import com.ixriro.iflydownandroid.database.models.RequestLogin
import com.ixriro.iflydownandroid.database.repository.AccountRepository
import com.ixriro.iflydownandroid.database.viewmodel.AccountViewModel
import com.ixriro.iflydownandroid.http.ServiceRepository
import com.ixriro.iflydownandroid.ui.dialog.BuyProDialogFragment
import com.ixriro.iflydownandroid.ui.more.settings.AccountActivity
import com.ixriro.iflydownandroid.ui.more.settings.AccountFragment
import com.ixriro.iflydownandroid.ui.more.settings.AccountLoginFragment
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until [condition] holds, giving the app's background work real time. */
fun waitFor(what: String, condition: () -> Boolean) {
    // Throws IllegalStateException naming what timed out once the deadline passes; a condition
    // that is already true returns without any wait.
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        // The sleep gives background threads real time, and the idle then runs whatever they
        // posted to the main thread.
        Thread.sleep(50)
        ShadowLooper.idleMainLooper()
    }
}

/**
 * The account jobs against the vendor stand-in, whose accounts are all unpaid. Where a job only runs
 * for a paid, signed-in account, the test marks the stored row so; nothing in the app does.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so a new repository is built on each access instead of one being held across the
     * test.
     */
    private val repository get() = AccountRepository(DBManager.getInstance(app).accountDao)

    @Before
    fun start() {
        StandInServers.start()
    }

    @After
    fun close() = closeDatabase()

    /**
     * The credentials are the ones signIn and the login tests use, so the server accepts a
     * re-login with this row.
     */
    private fun storedPaidSession(token: String) = AccountItem(
        username = "free.user@example.com", password = "correct-horse-7", deviceName = "Google Pixel",
        deviceType = "android", deviceIdentifier = "device-one", lang = "en", token = token, paySuccess = true,
        subscriptionLevel = 1, nextBillingDate = "", userCenter = "", planName = "Pro (Yearly)", pro = true,
        subscription = true, updateTime = "2024-01-01", loginState = true,
    )

    @Test
    fun startUpReLoginRefreshesTheStoredAccount() {
        repository.insert(storedPaidSession("token-from-last-week"))
        // This is the startup re-login; the wait below finds its result in the database.
        AccountViewModel(app).checkUpdateTimeUpToken()
        // The token must change from the seeded one and also match UserManager.account, proving
        // both copies were updated; a missing row yields a null token and so false.
        waitFor("the re-login") { repository.getAccount()?.token.let { it != null && it != "token-from-last-week" && it == UserManager.account?.token } }
        val account = repository.getAccount()!!
        // The server answers unpaid, so the refreshed account is neither pro nor counted as logged in.
        assertFalse(account.pro)
        assertFalse(account.loginState)
        // The plan name reflects the server's unpaid answer, not the seeded one.
        assertEquals("Free", account.planName)
    }

    private fun openAccountScreen() = Robolectric.buildActivity(AccountActivity::class.java).setup().get().also {
        // The screen adds its fragment asynchronously, so the wait avoids reading an empty
        // fragment list.
        waitFor("the account screen's fragment") { it.supportFragmentManager.fragments.isNotEmpty() }
    }

    /** The log-out writes on after the screen closes: wait for the screen's account work, so the database isn't closed under it. */
    private fun waitForTheLogOut(activity: AccountActivity) {
        // With the fragment as owner, the provider returns the view model already stored for that
        // fragment if one was made there.
        val model = ViewModelProvider(activity.supportFragmentManager.fragments.single())[AccountViewModel::class.java]
        // No child jobs left in the scope means the log-out's coroutines have finished.
        waitFor("the log-out's writes") { model.viewModelScope.coroutineContext.job.children.none() }
    }

    private fun logIn(activity: AccountActivity, username: String, password: String) {
        activity.findViewById<TextView>(R.id.tv_username).text = username
        activity.findViewById<TextView>(R.id.tv_password).text = password
        // Clicking only starts the login; callers wait for its effects.
        activity.findViewById<TextView>(R.id.tv_login).performClick()
    }

    /**
     * Blocks the test thread on the service call and returns the token in the response data.
     */
    private fun signIn(deviceIdentifier: String) = runBlocking {
        ServiceRepository().mAccountService.accountJson(
            RequestLogin("free.user@example.com", "correct-horse-7", "Google Pixel", "android", deviceIdentifier, "en")
        ).data.token
    }

    @Test
    fun loginWithAGoodPasswordStoresTheUnpaidAccountAndOffersPro() {
        val activity = openAccountScreen()
        logIn(activity, "free.user@example.com", "correct-horse-7")
        // The spinner's dialog may be shown last; the offer is looked for among all shown dialogs.
        val offer = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        waitFor("the Go Pro dialog") { offer() != null }
        val dialog = offer()!!
        // The shown dialog must be the Go Pro offer, which appears because the server reports the
        // account as unpaid.
        assertEquals(app.getString(R.string.text_go_pro), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        val account = repository.getAccount()!!
        assertEquals("free.user@example.com", account.username)
        assertFalse(account.pro)
        // An unpaid answer stores the account as not logged in, even after a successful login.
        assertFalse(account.loginState)
        assertEquals(account.token, UserManager.account!!.token)
        val login = activity.supportFragmentManager.fragments.single() as AccountLoginFragment
        // The loading fragment must be gone once the login has finished.
        assertNull(login.childFragmentManager.findFragmentByTag("Loading"))
    }

    @Test
    fun loginWithAWrongPasswordShowsTheError() {
        val activity = openAccountScreen()
        logIn(activity, "free.user@example.com", "not-the-password")
        waitFor("the error") { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the server's error text as given.
        assertEquals("Incorrect email or password", ShadowToast.getTextOfLatestToast())
        // A failed login must store no account row.
        assertNull(repository.getAccount())
    }

    @Test
    fun accountScreenShowsThePlanAndLogsOut() {
        repository.insert(storedPaidSession(signIn("device-one")))
        val activity = openAccountScreen()
        // A stored account makes the screen show the account fragment, not the login fragment.
        assertTrue(activity.supportFragmentManager.fragments.single() is AccountFragment)
        waitFor("the account") { activity.findViewById<TextView>(R.id.tv_username).text.isNotEmpty() }
        // The status text is compared exactly, including the trailing space.
        assertEquals("Pro ", activity.findViewById<TextView>(R.id.tv_vipState).text)
        activity.findViewById<TextView>(R.id.bt_log_out).performClick()
        waitFor("the log-out") { repository.getAccount()?.loginState == false }
        // Logging out also closes the screen.
        assertTrue(activity.isFinishing)
        waitForTheLogOut(activity)
        // After log-out, the concurrent downloads preference is set to 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("concurrent_downloads", 0))
    }

    @Test
    fun refreshWithARevokedTokenLogsOut() {
        repository.insert(storedPaidSession(signIn("device-one")))
        // Signing in on another device ends this device's session.
        signIn("device-two")
        val activity = openAccountScreen()
        // The button acts only once the screen has loaded the account.
        waitFor("the account") { activity.findViewById<TextView>(R.id.tv_username).text.isNotEmpty() }
        // Refresh asks the server about the stored token, which the device-two sign-in revoked.
        activity.findViewById<TextView>(R.id.bt_update_user_status).performClick()
        // Finishing the screen marks the log-out done.
        waitFor("the log-out") { activity.isFinishing }
        waitForTheLogOut(activity)
        assertFalse(repository.getAccount()!!.loginState)
        // The in-memory account must agree with the stored one.
        assertFalse(UserManager.account!!.loginState)
    }

    @Test
    fun buyProOffersThePricingPageAndTheLogin() {
        val activity = openAccountScreen()
        // Shown directly on the account screen's fragment manager, so the test does not depend on
        // which screen opens the dialog elsewhere.
        BuyProDialogFragment.newInstance(true).show(activity.supportFragmentManager, "buyPro")
        // Commits the show transaction so the dialog's view exists.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("buyPro") as BuyProDialogFragment
        val view = dialog.requireView()
        assertEquals(app.getString(R.string.only_supports_premium), view.findViewById<TextView>(R.id.dialog_title).text)
        view.findViewById<TextView>(R.id.tv_get_pro).performClick()
        // Get pro opens the pricing page as a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        view.findViewById<TextView>(R.id.tv_has_account_to_login).performClick()
        assertEquals(AccountActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        ShadowLooper.idleMainLooper()
        // Choosing login also dismisses the dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("buyPro"))
    }
}
