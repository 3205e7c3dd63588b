package com.ixriro.iflydownandroid.ui.more.settings

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ixriro.iflydownandroid.R
import java.io.File

/**
 * The download folders (folders_preference): "video_path" and "music_path" hold the paths that the
 * next video and audio downloads are saved under. Each row shows its path and opens the system's
 * folder picker.
 */
class FolderSettingsSimpleFragment : PreferenceFragmentCompat() {

    private val pickers = listOf("video_path", "music_path").associateWith { key ->
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { tree ->
            tree?.let { store(key, it) }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.folders_preference, rootKey)
        pickers.forEach { (key, picker) ->
            findPreference<Preference>(key)?.apply {
                summary = sharedPreferences?.getString(key, null)
                setOnPreferenceClickListener {
                    picker.launch(null)
                    true
                }
            }
        }
    }

    /** A picked tree "primary:Movies/x" is that folder of the shared storage; another volume's lies under /storage. */
    private fun store(key: String, tree: Uri) {
        val (volume, path) = DocumentsContract.getTreeDocumentId(tree).split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val folder = if (volume == "primary") File(Environment.getExternalStorageDirectory(), path) else File("/storage/$volume", path)
        preferenceManager.sharedPreferences?.edit()?.putString(key, folder.absolutePath)?.apply()
        findPreference<Preference>(key)?.summary = folder.absolutePath
    }
}
