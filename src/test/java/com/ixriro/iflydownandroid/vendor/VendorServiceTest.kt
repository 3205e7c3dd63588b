/*
 * Checks the app's calls to its own server: the first-open device record, the version check and
 * APK download through CurrentVersionActivity and UpgradeDialog, a failed download, the region
 * check, and URL patterns stored in the database. Each test starts the servers and clears the
 * AppConfigManager singleton by reflection so its next use opens the fresh database; closeDatabase
 * runs after. Results are awaited with waitFor from the same package, and LiveData.await layers it
 * over a LiveData's current value.
 */
package com.ixriro.iflydownandroid.vendor

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.StandInServers
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.repository.UrlRegexRepository
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.UpdateAppViewModel
import com.ixriro.iflydownandroid.manager.AppConfigManager
import com.ixriro.iflydownandroid.ui.dialog.UpgradeDialog
import com.ixriro.iflydownandroid.ui.more.settings.CurrentVersionActivity
import com.ixriro.iflydownandroid.util.NetWorkUtils
import java.io.File
import java.util.zip.ZipFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The app's own server jobs against the vendor stand-in. */
@RunWith(RobolectricTestRunner::class)
class VendorServiceTest {
    private val app: App = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        StandInServers.start()
        // A fresh database for each test: the config manager opened the last one.
        AppConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun close() = closeDatabase()

    /**
     * Reads value without an observer, so it sees only values the view model sets directly;
     * waitFor's looper idling lets posted values land.
     */
    private fun <T> LiveData<T>.await(): T {
        waitFor("a value") { value != null }
        return value!!
    }

    @Test
    fun firstOpenDeviceRecordStoresItsTime() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // Precondition: fresh preferences hold no record time.
        assertEquals(0L, preferences.getLong("deviceRecordTime", 0))
        CommonServiceViewModel(app).getFirstOpenDeviceRecord(
            "android", NetWorkUtils.getDeviceIdentifier(preferences, app), "en", "Android Pixel - 15"
        )
        // The stored time becomes non-zero once the server accepts the record.
        waitFor("the record") { preferences.getLong("deviceRecordTime", 0) != 0L }
    }

    @Test
    fun newerVersionOpensTheUpgradeDialogAndTheApkLandsOnDisk() {
        val activity = Robolectric.buildActivity(CurrentVersionActivity::class.java, Intent(app, CurrentVersionActivity::class.java))
            .setup().get()
        // The label shows the app's own version name.
        assertEquals(app.getString(R.string.text_current_version) + ": 10.10.74", activity.findViewById<TextView>(R.id.tv_version).text.toString())
        val upgrade = activity.findViewById<TextView>(R.id.tv_upgrade)
        // The label changes only once the server reports a newer version.
        waitFor("the version check") { upgrade.text == app.getString(R.string.update_app) }
        upgrade.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("UpgradeDialog") as UpgradeDialog
        assertEquals(app.getString(R.string.update) + ":10.10.80", dialog.targetVersion.text)
        assertTrue(dialog.tvContent.text.startsWith("Faster playlist loading."))
        dialog.btnConfirm.performClick()
        // Confirming downloads the APK and then starts the installer, so the wait covers the whole
        // download.
        waitFor("the installer") { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The data URI comes from the app's FileProvider authority.
        assertEquals("com.ixriro.iflydownandroid.fileprovider", install.data!!.authority)
        val apk = File(app.getExternalFilesDir(null), "iFlyDownPro2/iFlyDownPro2.apk")
        // The downloaded file is read as a zip, and its version entry must match the version the
        // dialog offered.
        ZipFile(apk).use { assertEquals("iFlyDownPro2 10.10.80\n", it.getInputStream(it.getEntry("version.txt")).reader().readText()) }
        // Once the download is done, the button offers to install.
        assertEquals(app.getString(R.string.text_install), dialog.btnConfirm.text)
    }

    @Test
    fun aMissingPackageReportsTheDownloadFailed() {
        val viewModel = UpdateAppViewModel(app)
        viewModel.downApk("https://upgrade.downloader.example/apk/none.apk")
        // The test treats 2 as the failed result of downloading a package that does not exist.
        waitFor("the failure") { viewModel.updateResultData.value == 2 }
        // A failed download leaves no APK behind.
        assertFalse(File(app.getExternalFilesDir(null), "iFlyDownPro2/iFlyDownPro2.apk").exists())
    }

    @Test
    fun blockedRegionSetsTheBlockState() {
        // Read by the servers when answering the region check; cleared in finally so later checks
        // see the default.
        System.setProperty("standin.region", "XA")
        try {
            val blocked = CommonServiceViewModel(app).apply { checkRegion() }
            assertEquals(true, blocked.isCheckRegionBoolean().await())
        } finally {
            System.clearProperty("standin.region")
        }
        val open = CommonServiceViewModel(app).apply { checkRegion() }
        // With the property cleared, the same check reports not blocked.
        assertEquals(false, open.isCheckRegionBoolean().await())
    }

    @Test
    fun urlPatternsReachTheUrlRegexTable() {
        CommonServiceViewModel(app).getUrlRegexList()
        val repository = UrlRegexRepository(DBManager.getInstance(app).getUrlRegexDao())
        // The patterns land in the URL regex table, five in all.
        waitFor("the stored patterns") { repository.getAll().size == 5 }
        // At least one stored pattern matches a short share link.
        assertTrue(repository.getAll().any { Regex(it.regex).containsMatchIn("https://youtu.be/abcdefgh") })
    }
}
