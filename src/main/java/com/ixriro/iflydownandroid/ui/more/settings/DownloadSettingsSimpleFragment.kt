package com.ixriro.iflydownandroid.ui.more.settings

import android.os.Bundle
import androidx.preference.Preference
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.work.AlarmScheduler
import com.ixriro.iflydownandroid.work.DownloadWorker

/**
 * The download settings (downloading_preferences). More than one download or fragment at once is
 * for Pro accounts: for the others those rows stay at 1, as App sets them on each start. A change
 * of the download window (use_scheduler, schedule_start, schedule_end) sets its alarms anew and runs
 * the queue, which starts the downloads the window now allows.
 */
class DownloadSettingsSimpleFragment : BaseSettingsFragment() {

    override fun getTitle(): Int = R.string.downloads

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.downloading_preferences, rootKey)
        val account = UserManager.account
        val isPro = account != null && account.loginState && account.pro
        findPreference<Preference>("concurrent_downloads")?.isEnabled = isPro
        findPreference<Preference>("concurrent_fragments")?.isEnabled = isPro
        // The download window's alarms and the queue follow its settings once they are stored; a
        // time not in HH:mm is refused.
        val context = requireContext().applicationContext
        val alarmScheduler = AlarmScheduler(context)
        listOf("use_scheduler", "schedule_start", "schedule_end").forEach { key ->
            findPreference<Preference>(key)?.setOnPreferenceChangeListener { _, value ->
                (value !is String || Regex("([01]?\\d|2[0-3]):[0-5]\\d").matches(value))
                    .also { if (it) view?.post { alarmScheduler.schedule(); DownloadWorker.enqueue(context, 0) } }
            }
        }
    }
}
