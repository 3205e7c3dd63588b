/*
 * Replaces the default preference dialogs with Material alert dialogs for list, multi-select and
 * edit-text preferences, and sets the settings activity's collapsing toolbar title on each start.
 * Each dialog stores the new value only when callChangeListener accepts it, so listeners can veto
 * a change. Any other preference type goes to the default dialog handling. Subclasses provide only
 * the title resource through getTitle.
 */
package com.ixriro.iflydownandroid.ui.more.settings

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.inputmethod.InputMethodManager

import androidx.annotation.StringRes
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.databinding.TextinputBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout

abstract class BaseSettingsFragment: PreferenceFragmentCompat() {

    @Suppress("deprecation")
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is ListPreference) {
            val entryValues = preference.entryValues
            // The index is -1 when the current value is null or not among entryValues, and the
            // dialog then shows no item checked.
            val index = entryValues.indexOf(preference.value)
            val builder = MaterialAlertDialogBuilder(requireContext())
                .setTitle(preference.title)
                .setSingleChoiceItems(preference.entries, index) { _, id ->
                    if (preference.callChangeListener(preference.entryValues[id].toString())) {
                        preference.value = preference.entryValues[id].toString()
                    }
                }
                .setNegativeButton(R.string.cancel, null)
            builder.show()
        } else if (preference is MultiSelectListPreference) {
            // For example, entryValues [a, b, c] with values {c} gives [false, false, true]. The
            // click listener below then changes this array in place.
            val checkedBooleanArray = preference.entryValues.map { it in preference.values }.toBooleanArray()
            val builder = MaterialAlertDialogBuilder(requireContext())
                .setTitle(preference.title)
                .setMultiChoiceItems(preference.entries, checkedBooleanArray) { _, id, isChecked ->
                    checkedBooleanArray[id] = isChecked
                }
                .setPositiveButton(R.string.ok) { _, _ ->
                    val checkedSet = preference.entryValues
                        .filterIndexed { index, _ -> checkedBooleanArray[index] }
                        .map { it.toString() }
                        .toSet()
                    if (preference.callChangeListener(checkedSet)) {
                        preference.values = checkedSet
                    }
                }
                .setNegativeButton(R.string.cancel, null)
            builder.show()
        } else if (preference is EditTextPreference) {
            val textinputBinding = TextinputBinding.inflate(layoutInflater)
            textinputBinding.urlEdittext.setText(preference.text)
            // findViewById also matches the view it is called on, so this finds urlTextinput
            // itself and sets its hint to the preference title.
            textinputBinding.urlTextinput.findViewById<TextInputLayout>(R.id.url_textinput)?.hint =
                preference.title
            val builder =
                MaterialAlertDialogBuilder(requireContext()).setTitle(preference.title)
                    .setView(textinputBinding.root)
                    .setPositiveButton(
                        android.R.string.ok
                    ) { _, _ ->
                        if (preference.callChangeListener(textinputBinding.urlEdittext.text.toString())) {
                            preference.text = textinputBinding.urlEdittext.text.toString()
                        }
                    }
                    .setNegativeButton(R.string.cancel, null)
            builder.show()
            val imm = context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Places the cursor after the preloaded text.
            textinputBinding.urlEdittext.setSelection(textinputBinding.urlEdittext.text!!.length)
            // Wait for the dialog to be shown before opening the keyboard
            textinputBinding.urlEdittext.postDelayed({
                textinputBinding.urlEdittext.requestFocus()
                imm.showSoftInput(
                    textinputBinding.urlEdittext, 0
                )

            }, 300)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onStart() {
        super.onStart()

        // The safe cast skips the title update when the fragment is hosted by another activity or
        // the binding is null.
        val settingsActivity = activity as? SettingsActivity
        // Running this in onStart resets the title each time the fragment starts again.
        settingsActivity?.binding?.collapsingToolbar?.title = getString(getTitle())
    }

    /**
     * Subclasses return a string resource id, which is read on every onStart.
     */
    @StringRes
    abstract fun getTitle() :Int
}
