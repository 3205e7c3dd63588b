/*
 * Robolectric tests for the choices on the screens the Settings page opens: the theme, the video
 * folder, how many downloads run at once, the download time window with its alarms, and the
 * language. Every test reads the default shared preferences those screens write. Before each test,
 * the reflection in forgetEarlierScreens empties AppCompat's static list of activity delegates;
 * after each test, reset puts the night mode, locale, account and database back. The click, roots
 * and findTexts helpers used here come from this package and find controls by their shown text
 * across all windows, dialogs included.
 */
package com.ixriro.iflydownandroid.ui.more.settings

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Environment
import android.provider.DocumentsContract
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.models.AccountItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.work.DownloadWorker
import java.io.File
import java.text.SimpleDateFormat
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

/** The theme, folder and download choices, each on the screen the Settings page opens for it. */
@RunWith(RobolectricTestRunner::class)
class SettingsChoicesTest {
    /**
     * The Application instance Robolectric builds for the test.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * The same default preferences the screens write, read back by the assertions.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /** No screens of earlier tests stay to be recreated: a fresh process has none (Robolectric keeps AppCompat's list). */
    @Before
    fun forgetEarlierScreens() {
        // sActivityDelegates is a private static field, so it is opened by reflection; clearing it
        // stops a night-mode or locale change from recreating screens left over from earlier
        // tests.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    @After
    fun reset() {
        // Night mode is process-wide AppCompat state; setting it back to follow the system stops a
        // dark theme from leaking into the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        // A null account is how each test that does not set one runs.
        UserManager.account = null
        closeDatabase()
    }

    /**
     * Passes an explicit intent for the class, as a caller starting the screen would.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()

    /**
     * Each of these screens shows its preference fragment in R.id.frame_layout.
     */
    private fun AppCompatActivity.preferences() =
        supportFragmentManager.findFragmentById(R.id.frame_layout) as PreferenceFragmentCompat

    @Test
    fun theChosenThemeAppliesAtOnceAndOnTheNextScreens() {
        // The controller is kept, not just the activity, so the screen can be paused, stopped and
        // destroyed later.
        val screen = Robolectric.buildActivity(ThemeSelectionActivity::class.java, Intent(app, ThemeSelectionActivity::class.java)).setup()
        click(screen.get(), "Theme")
        click(screen.get(), "Dark")
        // The stored value is the lowercase "dark", not the label shown.
        assertEquals("dark", prefs.getString("iflydownandroid_theme", null))
        // The open screen turns dark and its row reads the choice.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, screen.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // Exactly one shown view reads "Dark": the row's summary. The choice dialog has closed by
        // now.
        assertEquals(1, findTexts(screen.get().window.decorView, "Dark").size)
        // The theme screen is destroyed before the next one opens, so only the new screen shows
        // the choice.
        screen.pause().stop().destroy()
        // The screens opened next apply it: dark.
        val next = open(SettingsActivity::class.java)
        // The choice is kept as AppCompat's process-wide default night mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun aPickedFolderIsStoredAsTheVideoPath() {
        val activity = open(FolderSettingsActivity::class.java)
        click(activity, "Video folder")
        // The folder row asks for a document tree and waits for a result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        // A tree URI on the external storage provider's primary volume, for the Movies/Mine folder
        // under it.
        val tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Movies/Mine")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(tree))

        // The primary volume's document id maps to that path under the external storage directory.
        val folder = File(Environment.getExternalStorageDirectory(), "Movies/Mine").absolutePath
        // The next video download lands there.
        assertEquals(folder, DownloadViewModel(app).createDownloadItemFromResult(null, "https://www.youtube.com/watch?v=a", DownloadViewModel.Type.video).downloadPath)
        assertEquals(folder, activity.preferences().findPreference<androidx.preference.Preference>("video_path")!!.summary)
    }

    @Test
    fun moreDownloadsAtOnceOnlyForPro() {
        val free = open(DownloadSettingsActivity::class.java).preferences()
        // With no account, the row for downloads at once is disabled.
        assertFalse(free.findPreference<androidx.preference.Preference>("concurrent_downloads")!!.isEnabled)

        // Set to paid by the test alone.
        UserManager.account = AccountItem(0, "a@b.c", "", "", "", "", "en", "t", true, 1, "", "", "Pro", true, true, "", true)
        // A newly opened screen is checked, so the state is read with the account already set.
        val pro = open(DownloadSettingsActivity::class.java).preferences()
        assertTrue(pro.findPreference<androidx.preference.Preference>("concurrent_downloads")!!.isEnabled)
    }

    @Test
    fun theWindowAndLanguageDialogsReachTheirListeners() {
        val activity = open(DownloadSettingsActivity::class.java)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Formats each scheduled alarm's trigger time as HH:mm in the default time zone; a set, so
        // order does not matter.
        fun alarmTimes() = alarms.scheduledAlarms.map { SimpleDateFormat("HH:mm").format(it.triggerAtMs) }.toSet()
        // Scrolls to the row so its view exists in the list, opens its dialog, types into the
        // dialog's text field (found in whichever window holds it) and presses OK.
        fun type(key: String, title: Int, text: String) {
            activity.preferences().scrollToPreference(key)
            click(activity, app.getString(title))
            roots(activity).firstNotNullOf { it.findViewById<EditText>(R.id.url_edittext) }.setText(text)
            click(activity, app.getString(android.R.string.ok))
        }
        // The scheduler row may lie below the first screenful, so it is scrolled into view first.
        activity.preferences().scrollToPreference("use_scheduler")
        click(activity, app.getString(R.string.use_scheduler))
        // Tapping the switch stores true.
        assertTrue(prefs.getBoolean("use_scheduler", false))
        // One alarm starts the queue at the window's start, one stops it at its end; a new start moves the first.
        assertEquals(setOf("00:00", "05:00"), alarmTimes())
        // Only the start alarm moves; the 05:00 end alarm stays.
        type("schedule_start", R.string.schedule_start, "07:30")
        assertEquals(setOf("07:30", "05:00"), alarmTimes())
        // A time not in HH:mm is refused, and the window still switches.
        type("schedule_end", R.string.schedule_end, "7.45")
        // The end keeps its earlier value, 05:00.
        assertEquals("05:00", prefs.getString("schedule_end", null))
        click(activity, app.getString(R.string.use_scheduler))
        // Turning the window off removes both alarms.
        assertEquals(setOf<String>(), alarmTimes())
        // Switching the window off runs the queue, so the downloads it held start.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(DownloadWorker.TAG).get().isNotEmpty())
        click(activity, app.getString(R.string.use_scheduler))
        // Turning it back on schedules both alarms again from the stored times, 07:30 and 05:00.
        assertEquals(setOf("07:30", "05:00"), alarmTimes())

        val settings = open(SettingsActivity::class.java)
        click(settings, "General")
        click(settings, app.getString(R.string.language))
        // Finds the label at the same index as "de" in the value array, so the test does not
        // depend on how the label is spelled.
        click(settings, app.resources.getStringArray(R.array.language_entries)[app.resources.getStringArray(R.array.language_values).indexOf("de")])
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
