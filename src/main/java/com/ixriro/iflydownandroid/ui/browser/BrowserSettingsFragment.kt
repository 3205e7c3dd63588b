package com.ixriro.iflydownandroid.ui.browser

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.color.MaterialColors
import com.ixriro.iflydownandroid.R

/**
 * The browser menu's settings, laid over the Browser page. Clearing the cookies signs the browser
 * out of its sites, so it answers "force_refresh" and the Browser page reloads the current page.
 */
class BrowserSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.browser_preferences, rootKey)
        findPreference<Preference>("clear_cookies")?.setOnPreferenceClickListener {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            Toast.makeText(requireContext(), R.string.cookies_cleared, Toast.LENGTH_SHORT).show()
            setFragmentResult("force_refresh", bundleOf("force_refresh" to true))
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(MaterialColors.getColor(view, android.R.attr.colorBackground))
        view.isClickable = true
    }
}
