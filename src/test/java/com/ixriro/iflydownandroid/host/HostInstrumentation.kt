package com.ixriro.iflydownandroid.host

import android.app.Application
import android.app.Instrumentation
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Robolectric as the app's host: an installed Android app always has a native library directory,
 * which App reads at start-up; Robolectric leaves it unset, so the host gives one before onCreate.
 */
@Implements(Instrumentation::class)
class HostInstrumentation : ShadowInstrumentation() {
    @Implementation
    fun callApplicationOnCreate(app: Application) {
        val info = app.applicationInfo
        if (info.nativeLibraryDir == null) {
            info.nativeLibraryDir = File(info.dataDir, "lib").apply { mkdirs() }.absolutePath
        }
        app.onCreate()
    }
}
