/*
 * Checks what starting the app leaves behind: the five notification channels, and the defaults and
 * limits written to the shared preferences file named after the package. The first test reads the
 * state of the start Robolectric runs before it. The second test seeds its own values and calls
 * onCreate again, to show that existing settings survive while the concurrent download limit is
 * forced back to one.
 */
package com.ixriro.iflydownandroid

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    @Test
    fun startPreparesPreferencesChannelsAndLimits() {
        // The channels are made on an IO coroutine.
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // The channels appear asynchronously, so this polls for up to ten seconds, idling the main
        // looper between sleeps so posted work can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.getNotificationChannel(MISC_NOTIFICATION_CHANNEL_ID) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        for (id in listOf(DOWNLOADING, DOWNLOAD_NOTIFICATION_CHANNEL_ID, FINISHED_DOWNLOAD_NOTIFICATION_CHANNEL_ID,
                ERRORED_DOWNLOAD_NOTIFICATION_CHANNEL_ID, MISC_NOTIFICATION_CHANNEL_ID)) {
            // The channel id is the failure message, so a failure names the missing channel.
            assertNotNull(id, manager.getNotificationChannel(id))
        }
        assertEquals(1, prefs.getInt("spl", 0))
        assertEquals("nightly", prefs.getString("ytdlp_source", null))
        assertEquals(3, prefs.getInt("downloadLimit", 0))
        assertEquals(1, prefs.getInt("concurrent_downloads", 0))
        assertEquals(1, prefs.getInt("concurrent_fragments", 0))
    }

    @Test
    fun defaultsAndLimitAreWrittenOnlyOnce() {
        // commit() writes synchronously, so the second onCreate below reads these values.
        prefs.edit().putString("ytdlp_source", "stable").putInt("downloadLimit", 1)
            .putInt("concurrent_downloads", 4).commit()
        // Runs onCreate a second time on the already started application.
        app.onCreate()
        assertEquals("stable", prefs.getString("ytdlp_source", null))
        assertEquals(1, prefs.getInt("downloadLimit", 0))
        // A user who isn't pro is held to one download at a time on every start.
        assertEquals(1, prefs.getInt("concurrent_downloads", 0))
    }
}
