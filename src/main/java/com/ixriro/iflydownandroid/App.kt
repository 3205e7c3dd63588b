/*
 * Sets up the application process at startup. It records the Application instance, seeds default
 * preference values once, applies download-concurrency limits based on the stored account, and
 * registers device identifiers. A background IO coroutine then creates notification channels and
 * prepares the bundled Python, yt-dlp, FFmpeg and aria2c tools. Every step reads or writes the
 * same default SharedPreferences file, which is also handed to UserManager and YoutubeDL. The
 * preference and account steps run on the calling thread before the background work is launched,
 * and the global uncaught-exception handler is installed last.
 */
package com.ixriro.iflydownandroid

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.core.app.NotificationCompat
import android.preference.PreferenceManager
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.ixriro.base.BaseApp
import com.ixriro.iflydownandroid.database.models.AccountItem
import com.ixriro.iflydownandroid.exceptionHandler.GlobalUncaughtExceptionHandler
import com.yausername.aria2c.Aria2c
import com.yausername.ffmpeg.FFmpeg
import com.yausername.youtubedl_android.YoutubeDL
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class App : BaseApp() {

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate() {
        super.onCreate()
        // Assigned first so anything reached through App.instance during the later steps finds it
        // set; reading the lateinit field before this line throws
        // UninitializedPropertyAccessException.
        instance = this

        val sharedPreferences = getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(this),
            MODE_PRIVATE
        )
        // Seeding runs whenever "spl" is not 1, including when it is missing and reads as 0.
        if (getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                MODE_PRIVATE
            ).getInt("spl", 0) != 1
        ) {
            // With readAgain set to true each XML is read even if defaults were applied before;
            // keys that already hold a value keep it, and only missing keys get their default.
            androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.root_preferences, true)
            androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.downloading_preferences, true)
            androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.general_preferences, true)
            androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.processing_preferences, true)
            androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.folders_preference, true)
            androidx.preference.PreferenceManager.setDefaultValues(this, R.xml.updating_preferences, true)
            // The flag is written only after all six files are applied, so a crash partway through
            // leaves it unset and seeding repeats on the next launch.
            getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                MODE_PRIVATE
            ).edit().putInt("spl", 1).apply()
        }
        // runCatching swallows any exception from initUserManager, so a failure there does not
        // stop device registration or the background setup.
        runCatching { initUserManager() }
        try {

            // Double-checked locking: the outer check skips the lock once registered, and the
            // inner check inside the lock stops two threads from both registering.
            if (!DeviceIdentifier.registered) {
                synchronized(DeviceIdentifier::class.java) {
                    if (!DeviceIdentifier.registered) {
                        val deviceId = DeviceID.INSTANCE
                        deviceId.application = this
                        val id = DeviceID.getUniqueID(this)
                        // A non-empty unique ID becomes the clientId; otherwise getOAID is called
                        // with the same DeviceID instance.
                        if (!TextUtils.isEmpty(id)) {
                            deviceId.clientId = id
                        } else {
                            DeviceID.getOAID(this, deviceId)
                        }
                        // Marked registered on both paths, so the ID lookup is attempted only once
                        // per process.
                        DeviceIdentifier.registered = true
                    }
                }
            }
            val oaid = DeviceIdentifier.getOAID(this)
            val imei = DeviceIdentifier.getIMEI(this)
            val androidId = DeviceIdentifier.getAndroidID(this)
            // The Android ID is passed to UserManager and also stored under "deviceIdentifier" in
            // the default preferences.
            UserManager.writerFile(androidId)
            sharedPreferences.edit().putString("deviceIdentifier", androidId).apply()
            val res = "OAID:$oaid---IMEI:$imei---androidID:$androidId"
        } catch (e: Exception) {
            // Any exception in the identifier step is only printed, and startup continues.
            e.printStackTrace()
        }

        // The scope is not tied to any lifecycle and runs on the IO dispatcher, so onCreate
        // returns without waiting for channel creation or library setup.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            try {
                // Channels are created before library setup, so a failure in initLibraries still
                // leaves the channels in place, while a failure here skips initLibraries.
                createNotificationChannels()
                initLibraries()

                // The non-null default means a missing key yields an empty string.
                val version = sharedPreferences.getString("version", "")!!

                // The stored version is rewritten whenever it differs from the literal, including
                // when it is missing; commit blocks, which is acceptable on this IO thread.
                if (version.isEmpty() || version != "10.10.74") {
                    sharedPreferences.edit().putString("version", "10.10.74")
                        .commit()
                }

            } catch (e: Exception) {
                // Toast needs a Looper, and IO worker threads do not have one, so it is posted to
                // the main thread.
                Handler(Looper.getMainLooper()).post {
                    // runCatching keeps a failure to show the toast from crashing the main thread.
                    runCatching {
                        Toast.makeText(this@App, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
                e.printStackTrace()
            }

        }
        // Installed at the end of onCreate as the default handler for all threads.
        Thread.setDefaultUncaughtExceptionHandler(GlobalUncaughtExceptionHandler(this))
    }

    /**
     * Applies download limits and tier-based concurrency to the default preferences, and gives
     * UserManager those preferences if it has none yet.
     */
    fun initUserManager() {
        val sharedPreferences = getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(this),
            MODE_PRIVATE
        )
        // On the first run the flag is false, so downloadLimit is set to 3 and the flag is set;
        // later launches leave downloadLimit untouched.
        val permanentlyLimitDownloads = sharedPreferences.getBoolean("permanentlyLimitDownloads", false)
        if (!permanentlyLimitDownloads) {
            sharedPreferences.edit().putInt("downloadLimit", 3)
                .putBoolean("permanentlyLimitDownloads", true).apply()
        }
        // Locks on the UserManager object so concurrent callers assign its preferences only once.
        synchronized(UserManager) {
            if (!UserManager.initialized) {
                UserManager.sharedPreferences = getSharedPreferences(
                    PreferenceManager.getDefaultSharedPreferencesName(this),
                    MODE_PRIVATE
                )
                UserManager.initialized = true
            }
        }
        val account: AccountItem? = UserManager.account
        // Pro requires a non-null account that is both logged in and pro; for example, pro true
        // with loginState false is not pro, so both concurrency values are forced to 1.
        val isPro =
            account != null && account.loginState && account.pro
        if (!isPro) {
            getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                MODE_PRIVATE
            ).edit().putInt("concurrent_downloads", 1).putInt("concurrent_fragments", 1)
                .apply()

        } else if (getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                MODE_PRIVATE
            ).getInt("concurrent_downloads", 1) <= 1
        ) {
            // Only raises the values: a pro user with concurrent_downloads at 1 or missing gets 2,
            // while one already at 3 keeps 3.
            getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                MODE_PRIVATE
            ).edit().putInt("concurrent_downloads", 2).putInt("concurrent_fragments", 2)
                .apply()
        }
    }

    private fun initLibraries() {
        // Locks on YoutubeDL so that, together with the initialized flag, the setup below runs
        // once even if called from several threads.
        synchronized(YoutubeDL) {
            if (!YoutubeDL.initialized) {
                val ytdlpDirBase =
                    File(this.noBackupFilesDir, "youtubedl-android")
                if (!ytdlpDirBase.exists()) {
                    // mkdir creates a single level, which is enough because noBackupFilesDir
                    // already exists.
                    ytdlpDirBase.mkdir()
                }
                val packages = File(ytdlpDirBase, "packages")
                // Executables are taken from the app's native library directory as .so files.
                YoutubeDL.binDir = File(this.applicationInfo.nativeLibraryDir)
                YoutubeDL.pythonPath =
                    File(YoutubeDL.binDir, "libpython.so")
                YoutubeDL.ffmpegPath = File(
                    YoutubeDL.binDir,
                    "libffmpeg.so"
                )
                YoutubeDL.quickJsPath =
                    File(YoutubeDL.binDir, "libqjs.so")

                val python = File(packages, "python")
                val ffmpeg = File(packages, "ffmpeg")
                val aria2c = File(packages, "aria2c")
                val ytdlp = File(ytdlpDirBase, "yt-dlp")

                YoutubeDL.ytdlpPath =
                    File(ytdlp, "yt-dlp")
                // Joins the three usr/lib folders with colons, e.g.
                // ".../packages/python/usr/lib:.../packages/ffmpeg/usr/lib:.../packages/aria2c/usr/lib".
                YoutubeDL.ENV_LD_LIBRARY_PATH =
                    python.absolutePath + "/usr/lib:" + ffmpeg.absolutePath + "/usr/lib:" + aria2c.absolutePath + "/usr/lib"
                YoutubeDL.ENV_SSL_CERT_FILE =
                    python.absolutePath + "/usr/etc/tls/cert.pem"
                YoutubeDL.ENV_PYTHONHOME = python.absolutePath + "/usr"
                YoutubeDL.TMPDIR = this.cacheDir.absolutePath

                // All paths and environment values are set before these two calls, which run after
                // them.
                YoutubeDL.initPython(this, python)
                YoutubeDL.init_ytdlp(this, ytdlp)
                // Set only after both init calls return, so if either throws the flag stays false
                // and a later call retries the whole setup.
                YoutubeDL.initialized = true

                YoutubeDL.sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this)
            }
        }
        // These run outside the lock and the initialized check, so they execute on every call.
        FFmpeg.getInstance().init(this)
        Aria2c.getInstance().init(this)
    }



    private fun createNotificationChannels() {
        // Builders are created here but not used further
        NotificationCompat.Builder(this, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
        NotificationCompat.Builder(this, FINISHED_DOWNLOAD_NOTIFICATION_CHANNEL_ID)
        NotificationCompat.Builder(this, ERRORED_DOWNLOAD_NOTIFICATION_CHANNEL_ID)
        NotificationCompat.Builder(this, MISC_NOTIFICATION_CHANNEL_ID)

        // Notification channels exist only from API 26; on older versions nothing is created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NotificationManager::class.java)!!

            // Create downloading notification channel
            val downloadChannel = NotificationChannel(
                DOWNLOADING,
                resources.getString(R.string.downloading),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Only the downloading channel is silenced and has vibration off; the other channels
            // keep the defaults.
            downloadChannel.setSound(null, null)
            downloadChannel.enableVibration(false)
            // Creating a channel whose ID already exists does not recreate it, so running this on
            // every launch is harmless.
            notificationManager.createNotificationChannel(downloadChannel)

            // Create download notification channel
            val detailChannel = NotificationChannel(
                DOWNLOAD_NOTIFICATION_CHANNEL_ID,
                resources.getString(R.string.download_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description =
                    resources.getString(R.string.download_notification_channel_description)
            }
            notificationManager.createNotificationChannel(detailChannel)

            // Create finished download notification channel
            val finishedChannel = NotificationChannel(
                FINISHED_DOWNLOAD_NOTIFICATION_CHANNEL_ID,
                resources.getString(R.string.finished_download_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description =
                    resources.getString(R.string.finished_download_notification_channel_description)
            }
            notificationManager.createNotificationChannel(finishedChannel)

            // Create download errored notification channel
            val erroredChannel = NotificationChannel(
                ERRORED_DOWNLOAD_NOTIFICATION_CHANNEL_ID,
                resources.getString(R.string.errored_downloads),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description =
                    resources.getString(R.string.errored_download_notification_channel_description)
            }
            notificationManager.createNotificationChannel(erroredChannel)

            // Create misc notification channel
            val channel = NotificationChannel(
                MISC_NOTIFICATION_CHANNEL_ID,
                resources.getString(R.string.misc),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                // Misc notifications show no launcher badge.
                setShowBadge(false)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * Set in onCreate; reads before then throw because the field is lateinit.
         */
        lateinit var instance: App
    }
}
