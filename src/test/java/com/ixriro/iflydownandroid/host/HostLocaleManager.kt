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
 * resources' locales, and an empty list gives back the system's: those the app started with, one
 * record for the app as on a device, whichever context's LocaleManager AppCompat asks.
 */
@Implements(LocaleManager::class, minSdk = 33)
class HostLocaleManager : ShadowLocaleManager() {

    @Implementation
    override fun setApplicationLocales(packageName: String, locales: LocaleList) {
        super.setApplicationLocales(packageName, locales)
        // Taken at the app's first change, before it has changed anything.
        val app = RuntimeEnvironment.getApplication()
        val system = system?.takeIf { it.first === app }?.second ?: getSystemLocales().also { system = app to it }
        val locale = (if (locales.isEmpty) system else locales)[0]
        RuntimeEnvironment.setQualifiers("+b+" + locale.toLanguageTag().replace('-', '+'))
    }

    companion object {
        /** The system's locales, for the app (one per test) that they were taken for. */
        private var system: Pair<Any, LocaleList>? = null
    }
}
