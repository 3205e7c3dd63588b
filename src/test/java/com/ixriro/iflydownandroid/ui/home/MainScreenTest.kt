/*
 * Exercises RealMainActivity as SplashActivity starts it and as intents start it: the bottom bar
 * and back, pages chosen by start and new intents, the crash notice, the media permission request,
 * and the clipboard offer. freshStart is shared with HomeScreensTest. It starts the loopback
 * servers, closes the database, points UserManager at the current Application's preferences with
 * no account, and clears the AndroidViewModelFactory singleton by reflection. The main helper
 * builds the activity with extras bundled from pairs and idles the looper. It returns the
 * controller, so a test can send new intents or pause and resume the activity.
 */
package com.ixriro.iflydownandroid.ui.home

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.SplashActivity
import com.ixriro.iflydownandroid.StandInServers
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.ui.browser.BrowserFragment
import com.ixriro.iflydownandroid.ui.dialog.ClipboardDownloadDialog
import com.ixriro.iflydownandroid.ui.downloads.DownloadQueueMainFragment
import com.ixriro.iflydownandroid.ui.homeson.HomeContainerFragment
import com.ixriro.iflydownandroid.ui.more.MoreSettingFragment
import com.ixriro.iflydownandroid.vendor.waitFor
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The stand-in servers on loopback and a fresh app state. What is process-wide outlives the Application
 * between the tests of one sandbox: UserManager, and the view models' factory, which keeps the first
 * Application (with its data folder) for every later view model.
 */
fun freshStart() {
    StandInServers.start()
    closeDatabase()
    val app = ApplicationProvider.getApplicationContext<App>()
    UserManager.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
    UserManager.account = null
    // Sets the private static _instance field to null, so the factory's next use creates a new
    // instance with the current Application. This depends on the field's name inside the lifecycle
    // library.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}

/** The main screen started as the app starts it, the stand-in servers on loopback. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app: App get() = ApplicationProvider.getApplicationContext()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun start() = freshStart()

    @After
    fun stop() = closeDatabase()

    /**
     * Returns the controller rather than the activity so that tests can call newIntent, pause and
     * resume on it.
     */
    private fun main(vararg extras: Pair<String, Any?>): ActivityController<RealMainActivity> =
        Robolectric.buildActivity(RealMainActivity::class.java, Intent(app, RealMainActivity::class.java).putExtras(bundleOf(*extras)))
            .setup().also { ShadowLooper.idleMainLooper() }

    /**
     * Clicks the bottom bar item at the given adapter position through its cl_container view, then
     * idles so the page switch runs.
     */
    private fun RealMainActivity.tap(position: Int) {
        mBinding.rvBottom.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cl_container).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun RealMainActivity.browserUrl() = shadowOf((pagerAdapter.getItem(1) as BrowserFragment).mAgentWeb.webCreator.webView).lastLoadedUrl

    /**
     * Returns null when no fragment has that tag, because the cast is to a nullable type.
     */
    private fun RealMainActivity.clipboardDialog() = supportFragmentManager.findFragmentByTag("ClipboardDownloadDialog") as ClipboardDownloadDialog?

    @Test
    fun splashOpensHomeAndTheFirstStartRecordsTheDevice() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the clock by 1200 ms and runs what falls due, by which point the splash has
        // started its next activity.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(RealMainActivity::class.java.name, next.component!!.className)

        // The main screen is built from the exact intent the splash sent.
        val main = Robolectric.buildActivity(RealMainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(0, main.mBinding.viewPager.currentItem)
        assertTrue(main.pagerAdapter.showFragment is HomeContainerFragment)
        assertNotNull(main.findViewById<View>(R.id.website_gridview))
        // Recording the device on first start runs asynchronously and stores a nonzero
        // deviceRecordTime in the preferences.
        waitFor("the device record") { prefs.getLong("deviceRecordTime", 0) != 0L }
    }

    @Test
    fun bottomBarSwitchesPagesAndBackReturnsHome() {
        val main = main().get()
        val pages = listOf(BrowserFragment::class.java, DownloadQueueMainFragment::class.java, MoreSettingFragment::class.java, HomeContainerFragment::class.java)
        // The tap positions 1, 2, 3, 0 pair in order with the page classes above. Each tap must
        // select that pager page and make its fragment showFragment.
        for ((position, page) in listOf(1, 2, 3, 0).zip(pages)) {
            main.tap(position)
            assertEquals(position, main.mBinding.viewPager.currentItem)
            assertTrue(page.isInstance(main.pagerAdapter.showFragment))
        }
        main.tap(2)
        // From the downloads page, back returns to Home instead of finishing the activity.
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(0, main.mBinding.viewPager.currentItem)
        assertFalse(main.isFinishing)
    }

    @Test
    fun startIntentsOpenTheirPage() {
        val watch = "https://www.youtube.com/watch?v=harborDawn1"
        // A web URL in PAGE_URL opens the Browser page on that URL.
        val controller = main("PAGE_URL" to watch)
        val main = controller.get()
        assertEquals(1, main.mBinding.viewPager.currentItem)
        assertEquals(watch, main.browserUrl())

        // A running main screen takes a new one: a page index, then a search for plain words.
        controller.newIntent(Intent(app, RealMainActivity::class.java).putExtra("index", 2).putExtra("childIndex", 1))
        ShadowLooper.idleMainLooper()
        assertEquals(2, main.mBinding.viewPager.currentItem)
        // The child index is stored in a static on RealMainActivity rather than on the activity
        // instance.
        assertEquals(1, RealMainActivity.INTENT_VALUE_CHILD_INDEX)
        controller.newIntent(Intent(app, RealMainActivity::class.java).putExtra("PAGE_URL", "harbor boats"))
        ShadowLooper.idleMainLooper()
        assertEquals(1, main.mBinding.viewPager.currentItem)
        // Text that is not a URL becomes a web search query, with the space encoded as +.
        assertEquals("https://www.google.com/search?q=harbor+boats", main.browserUrl())

        // The share and cookie extras are handed on through the preferences.
        main("index" to 3, "share_url" to watch).get().let { assertEquals(3, it.mBinding.viewPager.currentItem) }
        assertEquals(watch, prefs.getString("share_url", null))
        // No cookie URL was passed, so none is stored.
        assertNull(prefs.getString("needCookiesDialog_url", null))
    }

    @Test
    fun crashRestartShowsTheNoticeForMemoryOrDiskFaults() {
        // An OutOfMemoryError counts as a memory fault. It shows the notice with oom_tips_msg and
        // sets the crash flag in the preferences.
        main("crash" to true, "throwable" to OutOfMemoryError("test"))
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(notice.isShowing)
        assertEquals(app.getString(R.string.oom_tips_msg), notice.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(prefs.getBoolean("crash", false))
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(notice.isShowing)

        // Other faults are only reported.
        main("crash" to true, "throwable" to IllegalStateException("test"))
        // The latest dialog is still the earlier notice, so the IllegalStateException showed no
        // new one.
        assertTrue(ShadowDialog.getLatestDialog() === notice)
    }

    @Test
    fun deniedMediaPermissionAsksForItAndGrantedRestarts() {
        val main = main().get()
        // The permission request is made as the activity starts.
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.toList().containsAll(listOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)))
        // Each one asked for is declared, or the system denies it at once.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(declared.containsAll(request.requestedPermissions.toList()))

        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        // Granting only the first permission still leads to the explanation dialog.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied.also { it[0] = PackageManager.PERMISSION_GRANTED })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.request_permission_desc), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // A new IntArray is all zeros, and 0 equals PERMISSION_GRANTED, so this reports every
        // permission granted and triggers the restart.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(RealMainActivity::class.java.name, restart.component!!.className)
        // The restart intent clears the task.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun copiedLinkIsOfferedOnce() {
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // The clip is set before the activity is built, so the activity can read it while
        // starting.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.youtube.com/watch?v=harborDawn1"))
        val controller = main()
        val main = controller.get()
        val offer = main.clipboardDialog()!!
        // The title and author come from the loopback server once the video's details load.
        waitFor("the video's details") { offer.downloadsTitle.text == "Harbor at dawn" }
        assertEquals("Blue Harbor", offer.downloadsUrl.text)
        offer.downloadButton.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(main.clipboardDialog())
        // Download closes the offer and opens the simple download sheet. Its tag starts with a
        // lowercase d, unlike the tag the Home screens use.
        assertNotNull(main.supportFragmentManager.findFragmentByTag("downloadBottomSheetSimpleDialog"))
        (main.supportFragmentManager.findFragmentByTag("downloadBottomSheetSimpleDialog") as DialogFragment).dismissNow()

        // The same link isn't offered again, nor is text that isn't a link.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertNull(main.clipboardDialog())
        // Plain words without a link are not offered either.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "harbor at dawn"))
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertNull(main.clipboardDialog())

        // Another site's link opens in the Browser page.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://example.org/clip"))
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        // A link from a site other than the video site is still offered, and its download button
        // switches to the Browser page and loads the link there.
        main.clipboardDialog()!!.downloadButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, main.mBinding.viewPager.currentItem)
        assertEquals("https://example.org/clip", main.browserUrl())
    }
}
