/*
 * Robolectric tests for SettingsActivity and the screens of its nav graph: moving between screens
 * and back, a language change that survives the restart, the yt-dlp update waiting for an empty
 * queue, and importing settings from a JSON file. Each test opens the activity with an explicit
 * intent and finds its NavController through the NavHostFragment in R.id.frame_layout. The file
 * also holds the helpers the settings tests share: click finds a shown text in the topmost windows
 * through roots and findTexts and clicks the nearest control around it, and toastAfter waits for
 * the toast that background work shows. reset runs both before and after each test, so a database
 * or locale left by any earlier test is cleared too.
 */
package com.ixriro.iflydownandroid.ui.more.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.SplashActivity
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.database
import com.ixriro.iflydownandroid.database.models.AudioPreferences
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.VideoPreferences
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.ui.home.freshStart
import java.io.File
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowToast

/** The full settings (SettingsActivity and the screens of its nav graph), started as the Settings page starts them. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    @After
    fun reset() {
        closeDatabase()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * Opens the activity with setup(), so the start destination is already shown.
     */
    private fun open(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()

    /**
     * The NavHostFragment in R.id.frame_layout owns the controller whose destination the tests
     * read.
     */
    private fun SettingsActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.frame_layout) as NavHostFragment).navController

    @Test
    fun eachRowOpensItsScreenAndBackReturns() {
        val activity = open()
        for ((row, screen) in listOf(
            "General" to R.id.generalSettingsFragment,
            "Processing" to R.id.processingSettingsFragment,
            "Updating" to R.id.updateSettingsFragment
        )) {
            // Each row opens its destination by its shown label.
            click(activity, row)
            assertEquals(screen, activity.nav().currentDestination!!.id)
            // The toolbar title matches the row's label.
            assertEquals(row, activity.binding.settingsToolbar.title)
            // One back step from a row's screen returns to the main settings screen.
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals(R.id.mainSettingsFragment, activity.nav().currentDestination!!.id)
        }
        // The processing screen names its two format ids.
        click(activity, "Processing")
        assertTrue(findTexts(activity.window.decorView, "Preferred format ID [Video]").isNotEmpty())
        activity.onBackPressedDispatcher.onBackPressed()
        // The first back leaves the processing screen; the second, from the main screen, finishes
        // the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theChosenLanguageShowsAfterTheRestart() {
        freshStart()
        val main = Robolectric.buildActivity(RealMainActivity::class.java).setup().get()
        // The clicks go in order: the Settings entry, then the Language row, the German entry and
        // OK.
        for (text in listOf("Settings", "Language", "Deutsch", "OK")) click(main, text)
        // The app starts afresh: the splash, then the main screen, in German.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Moves the main looper's clock on by 1200 ms, so whatever the splash posts within that
        // time runs before its started intent is read.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS)
        val restarted = Robolectric.buildActivity(RealMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // The German label for Settings shows on the main screen after the restart.
        assertTrue(findTexts(restarted.window.decorView, "Einstellungen").isNotEmpty())
    }

    @Test
    fun ytdlpUpdatesOnlyWithAnEmptyQueue() {
        val activity = open()
        click(activity, "Updating")
        // A queued download in the database is enough to hold the update back.
        val queued = database().downloadDao.insert(download(Status.Queued))
        // The toast tells the user to wait for the downloads.
        assertEquals(app.getString(R.string.ytdlp_update_wait_downloads), toastAfter { click(activity, "Update yt-dlp") })

        // The queue is done: the row failed.
        database().downloadDao.update(download(Status.Error).apply { id = queued })
        // The update runs: the app reports what the machine's yt-dlp answered (a packaged one refuses to replace itself).
        val answers = listOf(R.string.ytdlp_updated, R.string.ytdlp_already_updated, R.string.ytdlp_update_failed).map(app::getString)
        // Any of the three outcomes is accepted, since the result depends on the yt-dlp the
        // machine has.
        assertTrue(toastAfter { click(activity, "Update yt-dlp") } in answers)
    }

    @Test
    fun importTakesTheSettingsKeysThenRestarts() {
        // Sets English first, so the later "de" can only come from the file.
        prefs.edit().putString("app_language", "en").commit()
        val activity = open()
        val backup = File(app.cacheDir, "backup.json").apply {
            // The JSON mixes settings keys with values of every kind: a boolean, a string, a
            // string array read back as a set, and integers.
            writeText("""{"settings": {"incognito": true, "ytdlp_source": "stable", "hide_thumbnails": ["home"],
                "app_language": "de", "concurrent_downloads": 5, "downloadLimit": 99}}""")
        }
        importFile(activity, Uri.fromFile(backup))

        assertTrue(prefs.getBoolean("incognito", false))
        assertEquals("stable", prefs.getString("ytdlp_source", null))
        assertEquals(setOf("home"), prefs.getStringSet("hide_thumbnails", null))
        // Not a settings key: the allowance stays; and without Pro one download at a time.
        assertEquals(3, prefs.getInt("downloadLimit", 0))
        // The file's 5 becomes 1 because there is no Pro account.
        assertEquals(1, prefs.getInt("concurrent_downloads", 0))

        // The restart button appears after a successful import.
        click(activity, app.getString(R.string.restart))
        // The imported "de" becomes the app locale when the restart is pressed.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val started = shadowOf(activity).nextStartedActivity
        // The restart starts the launcher activity of this package.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, started.component)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFileWithoutSettingsChangesNothing() {
        val activity = open()
        // Valid JSON, but with no "settings" key.
        val other = File(app.cacheDir, "other.json").apply { writeText("""{"downloads": []}""") }
        importFile(activity, Uri.fromFile(other))
        // The import fails with a toast, and the activity does not restart.
        assertEquals(app.getString(R.string.import_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    private fun importFile(activity: SettingsActivity, uri: Uri) {
        // The restore row asks the user to pick a document, which the test answers with the given
        // URI.
        click(activity, app.getString(R.string.restore_settings))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Runs the import work that was posted, so the caller can assert at once.
        ShadowLooper.idleMainLooper()
    }

    /**
     * A video download row with the given status; id 0 lets insert choose the id.
     */
    private fun download(status: Status) = DownloadItem(
        0, "https://www.youtube.com/watch?v=a", "a", "", "", "1:00", DownloadViewModel.Type.video,
        Format(format_id = "22"), "mp4", "", mutableListOf(), "", "youtube", "", "", AudioPreferences(),
        VideoPreferences(), "", "", false, status.toString(), 0, null,
    )
}

/**
 * Clicks what shows [text] in the app's windows (dialogs first), as a user would: the nearest
 * clickable view or list row around the first such text that has one.
 */
fun click(activity: Activity, text: String) {
    // Idles first, so dialogs or fragments posted by an earlier action are on screen before
    // searching.
    ShadowLooper.idleMainLooper()
    // Windows are searched topmost first. For each view whose text matches, the walk goes up its
    // parents to the first one that is clickable or sits directly in an AdapterView; the first
    // text that has such an ancestor wins.
    val row = roots(activity).flatMap { findTexts(it, text) }.firstNotNullOfOrNull { view ->
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AdapterView<*> }
    } ?: error("nothing to click shows \"$text\"")
    val list = row.parent as? AdapterView<*>
    // A row of a list (for example a dialog's language list) that is not clickable itself is
    // clicked through the list with its position, as a tap on a list item is; anything else gets
    // performClick.
    if (list != null && !row.isClickable) list.performItemClick(row, list.getPositionForView(row), 0) else row.performClick()
    ShadowLooper.idleMainLooper()
}

@Suppress("UNCHECKED_CAST")
fun roots(activity: Activity): List<View> {
    // WindowManagerGlobal holds every window added to the process; its private mViews list is read
    // by reflection.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<View>
    // Reversed so the window added last, such as a dialog over the activity, comes first; if no
    // window is shown, the activity's own decor view is used.
    return views.filter { it.isShown }.reversed().ifEmpty { listOf(activity.window.decorView) }
}

/**
 * Depth-first, in child order. A subtree that is not shown is skipped, and only an exact match of
 * the whole text counts.
 */
fun findTexts(view: View, text: String): List<View> = when {
    !view.isShown -> emptyList()
    view is TextView && view.text?.toString() == text -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { findTexts(view.getChildAt(it), text) }
    else -> emptyList()
}

/** The toast that [action] leads to, once the background work that shows it has ended. */
fun toastAfter(action: () -> Unit): String? {
    // Counting toasts before the action lets the loop tell a new toast from one already shown.
    val before = ShadowToast.shownToastCount()
    action()
    // Waits at most 20 s, polling every 20 ms and idling the main looper each time, so a toast
    // posted from a worker thread gets shown.
    val deadline = System.currentTimeMillis() + 20_000
    while (ShadowToast.shownToastCount() == before && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
    // If no new toast came in time, this is the text of the last earlier toast, or null if there
    // was none.
    return ShadowToast.getTextOfLatestToast()
}
