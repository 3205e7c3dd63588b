/*
 * Shows the installed yt-dlp version on the update row. On a tap it checks the download count and
 * updates only when that count is zero. The check and the update run on the IO dispatcher; the
 * toast and the refreshed version follow on the main thread. Both jobs run in the fragment's
 * lifecycleScope, so they are cancelled when the fragment is destroyed.
 */
package com.ixriro.iflydownandroid.ui.more.settings

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.util.UpdateUtil
import com.yausername.youtubedl_android.YoutubeDL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The updating settings (updating_preferences): the yt-dlp channel ("ytdlp_source") and the update
 * itself, whose row shows the installed version. yt-dlp is only updated while no download is
 * active or queued.
 */
class UpdateSettingsFragment : BaseSettingsFragment() {

    override fun getTitle(): Int = R.string.updating

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.updating_preferences, rootKey)
        // The row must exist in updating_preferences, or this line throws.
        val update = findPreference<Preference>("update_ytdl")!!
        val downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        showVersion(update)
        update.setOnPreferenceClickListener {
            // The context is taken before the launch, so the coroutine does not call
            // requireContext later.
            val context = requireContext()
            lifecycleScope.launch {
                val message = withContext(Dispatchers.IO) {
                    if (downloadViewModel.getAllTaskingDownloadNum() != 0) R.string.ytdlp_update_wait_downloads
                    else when (UpdateUtil(context).updateYoutubeDL()) {
                        // DONE and ALREADY_UP_TO_DATE each get their own message; every other
                        // status shows the failure text.
                        YoutubeDL.UpdateStatus.DONE -> R.string.ytdlp_updated
                        YoutubeDL.UpdateStatus.ALREADY_UP_TO_DATE -> R.string.ytdlp_already_updated
                        else -> R.string.ytdlp_update_failed
                    }
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                // The version is read again after every tap, including a refusal or a failure.
                showVersion(update)
            }
            true
        }
    }

    private fun showVersion(preference: Preference) {
        // The application context is used so that the IO work holds no reference to the fragment's
        // activity.
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            // The version lookup runs on IO, and the summary is set back on the main thread once
            // it returns.
            preference.summary = withContext(Dispatchers.IO) { YoutubeDL.version(context) }
        }
    }
}
