/*
 * Loads the root settings screen, wires three rows to navigation actions and wires the restore row
 * to the system document picker. A picked file goes to importSettings. That method keeps only keys
 * found in the listed preference XML files, writes them synchronously to the default shared
 * preferences, runs the app's user setup again and offers a restart. restartApp starts the
 * launcher activity and then closes the calling screen together with the activities below it that
 * share its affinity.
 */
package com.ixriro.iflydownandroid.ui.more.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonParser
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R

/**
 * The settings screen (root_preferences): opens the general, processing and updating screens, and
 * imports settings from a backup file, a JSON object whose "settings" object maps keys to values.
 */
class MainSettingsFragment : BaseSettingsFragment() {

    /**
     * The launcher is registered as a property initializer, so it exists before the fragment is
     * created, as the Activity Result API requires. A cancelled picker yields null, and then
     * nothing happens.
     */
    private val importLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { importSettings(it) }
    }

    override fun getTitle(): Int = R.string.settings

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        // Each key names a row in root_preferences; a row that the XML lacks is skipped by the
        // safe call.
        mapOf(
            "general" to R.id.action_mainSettingsFragment_to_generalSettingsFragment,
            "processing" to R.id.action_mainSettingsFragment_to_processingSettingsFragment,
            "updating" to R.id.action_mainSettingsFragment_to_updateSettingsFragment
        ).forEach { (key, action) ->
            findPreference<Preference>(key)?.setOnPreferenceClickListener {
                findNavController().navigate(action)
                true
            }
        }
        findPreference<Preference>("restore")?.setOnPreferenceClickListener {
            // Both MIME types are offered so that backups saved as plain text can be picked too.
            importLauncher.launch(arrayOf("application/json", "text/plain"))
            true
        }
    }

    /**
     * Takes only the keys of the settings screens, then holds the Pro-only values to what the
     * account allows, as each start does, and offers the restart.
     */
    private fun importSettings(uri: Uri) {
        val context = requireContext()
        // Any failure here becomes null: no stream, unreadable JSON, a top level that is not an
        // object, or a "settings" member that is absent or not an object. The use block closes the
        // reader either way.
        val settings = runCatching {
            context.contentResolver.openInputStream(uri)!!.bufferedReader().use {
                JsonParser.parseString(it.readText()).asJsonObject.getAsJsonObject("settings")
            }
        }.getOrNull()
        if (settings == null) {
            Toast.makeText(context, R.string.import_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // Each screen's XML is inflated without being shown, only to collect its keys. keysOf
        // reads the direct children of each inflated root.
        val keys = intArrayOf(
            R.xml.general_preferences, R.xml.processing_preferences, R.xml.updating_preferences,
            R.xml.downloading_preferences, R.xml.folders_preference, R.xml.theme_preferences_simple
        ).flatMap { xml -> keysOf(preferenceManager.inflateFromResource(context, xml, null)) }
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        // Entries whose key is on none of those screens are dropped, and so are JSON nulls and
        // nested objects.
        settings.entrySet().filter { it.key in keys && (it.value.isJsonArray || it.value.isJsonPrimitive) }.forEach { (key, value) ->
            when {
                // An array becomes a string set. Each element is read with asString, so numbers or
                // booleans inside it are stored as their text.
                value.isJsonArray -> editor.putStringSet(key, value.asJsonArray.map { it.asString }.toSet())
                value.asJsonPrimitive.isBoolean -> editor.putBoolean(key, value.asBoolean)
                // Every number is stored as an Int, so 3 stays 3 and a value with a fraction loses
                // it.
                value.asJsonPrimitive.isNumber -> editor.putInt(key, value.asInt)
                else -> editor.putString(key, value.asString)
            }
        }
        // commit is used instead of apply, so the values are written before initUserManager runs
        // and before a restart ends the process.
        editor.commit()
        (context.applicationContext as App).initUserManager()
        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.restart_to_apply)
            .setPositiveButton(R.string.restart) { _, _ -> restartApp(this) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Only direct children are read, and preferences without a key are skipped.
     */
    private fun keysOf(group: PreferenceGroup): List<String> =
        (0 until group.preferenceCount).mapNotNull { group.getPreference(it).key }

    companion object {
        /**
         * Starts the app afresh in the stored language ("app_language"), as the settings import
         * does (UiUtilDialogClickListener type 3).
         */
        fun restartApp(fragment: Fragment) {
            val context = fragment.requireContext()
            val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // If the launcher activity is already in the task, this flag clears the activities
            // above it.
            launchIntentForPackage?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.startActivity(launchIntentForPackage!!)
            // The stored language is applied after the launch; with no stored value, "en" is used.
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(
                    PreferenceManager.getDefaultSharedPreferences(context).getString("app_language", "en")
                )
            )
            // This closes the calling screen and the activities below it that share its affinity.
            fragment.activity?.finishAffinity()
        }
    }
}
