package com.ixriro.iflydownandroid.host

import android.app.LocaleManager
import android.os.LocaleList
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocaleManager

/**
 * Robolectric as the app's host, doing what Android does for per-app languages and Robolectric
 * leaves out: the locales the app sets (AppCompatDelegate.setApplicationLocales) become its
 * resources' locales, and an empty list gives back the system's.
 */
@Implements(LocaleManager::class, minSdk = 33)
class HostLocaleManager : ShadowLocaleManager() {
    private var system: LocaleList? = null

    @Implementation
    override fun setApplicationLocales(packageName: String, locales: LocaleList) {
        super.setApplicationLocales(packageName, locales)
        val system = system ?: getSystemLocales().also { system = it }
        val locale = (if (locales.isEmpty) system else locales)[0]
        RuntimeEnvironment.setQualifiers("+b+" + locale.toLanguageTag().replace('-', '+'))
    }
}
