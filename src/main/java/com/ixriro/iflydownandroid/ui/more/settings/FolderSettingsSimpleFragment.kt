package com.ixriro.iflydownandroid.ui.more.settings

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import java.io.File

/**
 * The download folders (folders_preference): "video_path" and "music_path" hold the paths that
 * DownloadViewModel.getDownloadPath gives the next video and audio downloads. Each row shows its
 * folder and opens the system's folder picker.
 */
class FolderSettingsSimpleFragment : PreferenceFragmentCompat() {

    private val folders = mapOf("video_path" to DownloadViewModel.Type.video, "music_path" to DownloadViewModel.Type.audio)

    private val pickers = folders.keys.associateWith { key ->
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { tree ->
            tree?.let { store(key, it) }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.folders_preference, rootKey)
        val downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        folders.forEach { (key, type) ->
            findPreference<Preference>(key)?.apply {
                summary = downloadViewModel.getDownloadPath(type)
                setOnPreferenceClickListener {
                    pickers.getValue(key).launch(null)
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
