/*
 * Robolectric tests that drive the Settings page (MoreSettingFragment) inside MoreHost by tapping
 * its rows by view id, then check what each tap leads to: the screen started, the new app locale
 * and restart, the emptied download cache, the mail chooser, the requeued download after
 * terminate, and the upgrade dialog. MoreHost adds the page under the tag "more" with commitNow,
 * so page() can find it and its views exist as soon as open() returns. tap sets
 * UiUtil.lastClickTime to 0 before each click and idles the main looper after it, so work the
 * click posts has run before a test asserts. reset closes the database and clears the process-wide
 * app locale after each test, so neither carries into the next.
 */
package com.ixriro.iflydownandroid.ui.more

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationCompat
import androidx.core.os.LocaleListCompat
import androidx.test.core.app.ApplicationProvider
import com.ixriro.base.base.IMainActivity
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.DOWNLOAD_NOTIFICATION_CHANNEL_ID
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.StandInServers
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.database
import com.ixriro.iflydownandroid.database.models.AudioPreferences
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.VideoPreferences
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.ui.dialog.ConfirmDialog
import com.ixriro.iflydownandroid.ui.dialog.UpgradeDialog
import com.ixriro.iflydownandroid.ui.more.settings.AccountActivity
import com.ixriro.iflydownandroid.ui.more.settings.CurrentVersionActivity
import com.ixriro.iflydownandroid.ui.more.settings.DownloadSettingsActivity
import com.ixriro.iflydownandroid.ui.more.settings.FolderSettingsActivity
import com.ixriro.iflydownandroid.ui.more.settings.SettingsActivity
import com.ixriro.iflydownandroid.ui.more.settings.ThemeSelectionActivity
import com.ixriro.iflydownandroid.ui.more.settings.click
import com.ixriro.iflydownandroid.util.UiUtil
import com.ixriro.iflydownandroid.vendor.waitFor
import java.io.File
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

/** The main screen as far as the Settings page needs it: an IMainActivity holding the page. */
class MoreHost : IMainActivity() {
    /**
     * Set by finishAndRemoveTask. The throw that follows cuts the caller's path short, so this
     * flag is the test's only sign that the call happened.
     */
    var ended = false

    /**
     * The theme is set before super.onCreate so AppCompat inflates the page with the app theme;
     * commitNow attaches the fragment at once rather than on a later looper pass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The "more" tag is the key page() uses to find the fragment again.
        supportFragmentManager.beginTransaction().add(android.R.id.content, MoreSettingFragment(), "more").commitNow()
    }

    /** Where terminate ends the task and then the process: the test's process goes on, so the run stops here. */
    override fun finishAndRemoveTask() {
        // Set before the throw so the flag holds even though nothing after the throw runs.
        ended = true
        throw IllegalStateException("the app ends its process here")
    }
}

/** The Settings page (MoreSettingFragment) and each row's job. */
@RunWith(RobolectricTestRunner::class)
class MoreSettingFragmentTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // Runs before every test, ahead of any screen being opened.
        StandInServers.start()
        // Starts each test from a zero last-click time.
        UiUtil.lastClickTime = 0
    }

    @After
    fun reset() {
        // Closes the database that database() opened, so the next test does not reuse its
        // connection.
        closeDatabase()
        // The app locale is static AppCompat state, so a language chosen here would otherwise stay
        // for later tests.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the page is laid out and
     * ready to click.
     */
    private fun open(): MoreHost = Robolectric.buildActivity(MoreHost::class.java).setup().get()

    private fun MoreHost.page() = supportFragmentManager.findFragmentByTag("more") as MoreSettingFragment

    private fun MoreHost.tap(id: Int) {
        // Cleared on every tap, not only in start, because one test taps several rows in a row.
        UiUtil.lastClickTime = 0
        findViewById<View>(id).performClick()
        // Runs the work the click posted (dialogs, fragment transactions, started intents) before
        // the caller asserts.
        shadowOf(mainLooper).idle()
    }

    @Test
    fun eachRowOpensItsScreen() {
        val host = open()
        // Each pair maps a row's view id to the activity class that tapping it must start.
        for ((row, screen) in listOf(
            R.id.tv_account to AccountActivity::class.java,
            R.id.tv_folders to FolderSettingsActivity::class.java,
            R.id.tv_downloading to DownloadSettingsActivity::class.java,
            R.id.tv_version to CurrentVersionActivity::class.java,
            R.id.settings to SettingsActivity::class.java,
            R.id.theme_selection to ThemeSelectionActivity::class.java
        )) {
            host.tap(row)
            // nextStartedActivity removes the intent it returns, so each pass reads the intent of
            // its own tap.
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // Building the target from the very intent the page sent checks that the screen
            // accepts it and does not finish itself during setup.
            assertFalse(Robolectric.buildActivity(screen, intent).setup().get().isFinishing)
        }
    }

    @Test
    fun theConfirmedLanguageBecomesTheAppLocaleAndTheAppRestarts() {
        val host = open()
        host.tap(R.id.tv_app_language)
        // Nothing chosen yet: OK does nothing.
        click(host, "OK")
        // With no language chosen, OK starts no restart.
        assertNull(shadowOf(host).nextStartedActivity)

        // click searches every shown window, dialogs first, so it finds the language list in the
        // dialog.
        click(host, "Deutsch")
        click(host, "OK")
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // The restart is the package's launcher intent: its component must match what the package
        // manager reports for the app.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(host).nextStartedActivity.component)
        assertTrue(host.isFinishing)
    }

    @Test
    fun clearCacheEmptiesTheDownloadsCache() {
        // Writes a partial file two levels below cacheDir/downloads, creating the folders first.
        val part = File(app.cacheDir, "downloads/42/video.mp4.part").apply { parentFile!!.mkdirs(); writeText("x") }
        open().tap(R.id.tv_clear_cache)
        // Checks that the downloads folder itself is gone, not just the file inside it.
        assertFalse(part.parentFile!!.parentFile!!.exists())
    }

    @Test
    fun contactUsOpensAnEmailAppOnlyWhenOneIsThere() {
        val host = open()
        host.tap(R.id.tv_contact_us)
        // No installed activity handles the mail intent yet, so nothing is started.
        assertNull(shadowOf(host).nextStartedActivity)

        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        // Registers one activity whose filter takes ACTION_SEND with the message/rfc822 type, so
        // the package manager now resolves a mail app.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("message/rfc822")
        })
        host.tap(R.id.tv_contact_us)
        val chooser = shadowOf(host).nextStartedActivity
        // The page wraps its send intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // EXTRA_INTENT of the chooser carries the inner send intent.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The recipient list holds exactly one address.
        assertEquals(listOf("support@vendor.example"), send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun terminateRequeuesTheRunningDownloadAndEnds() {
        // insert returns the new row's id, which is reused as the notification id below.
        val running = database().downloadDao.insert(
            DownloadItem(
                0, "https://www.youtube.com/watch?v=a", "a", "", "", "1:00", DownloadViewModel.Type.video,
                Format(format_id = "22"), "mp4", "", mutableListOf(), "", "youtube", "", "", AudioPreferences(),
                VideoPreferences(), "", "", false, Status.Active.toString(), 0, null,
            )
        )
        val notifications = app.getSystemService(NotificationManager::class.java)
        // Posts a notification with the download's id, so the test can tell whether terminate
        // removes it.
        notifications.notify(running.toInt(), NotificationCompat.Builder(app, DOWNLOAD_NOTIFICATION_CHANNEL_ID).setSmallIcon(R.drawable.icon).build())
        val host = open()
        host.tap(R.id.terminate)
        (host.page().childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog).tvConfirm.performClick()

        // The download that was Active is put back to Queued.
        assertEquals(Status.Queued.toString(), database().downloadDao.getDownloadById(running).status)
        // No notification is left after terminate.
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        assertTrue(host.ended)
    }

    @Test
    fun upgradeCheckOffersTheNewerVersion() {
        val host = open()
        host.tap(R.id.tv_upgrade)
        // The version check finishes off the main thread, so the test polls until the dialog
        // fragment is added.
        waitFor("the upgrade dialog") { host.page().childFragmentManager.findFragmentByTag("UpgradeDialog") != null }
        val dialog = host.page().childFragmentManager.findFragmentByTag("UpgradeDialog") as UpgradeDialog
        // The label is the update string followed by a colon and the version the check reported.
        assertEquals(app.getString(R.string.update) + ":10.10.80", dialog.targetVersion.text)
    }
}
