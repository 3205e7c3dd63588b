package com.ixriro.iflydownandroid.host

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Robolectric as the app's host, doing at process start what Android does and Robolectric leaves
 * out: an installed app has a native library directory, which App reads, and the manifest's
 * content providers (WorkManager's and Firebase's initializers, the FileProvider) are created before
 * Application.onCreate, in their initOrder. (Bound services are created and bound for real through
 * Robolectric's own robolectric.bindRealServices, set in the pom.)
 */
@Implements(Instrumentation::class)
class HostInstrumentation : ShadowInstrumentation() {
    @Implementation
    fun callApplicationOnCreate(app: Application) {
        val info = app.applicationInfo
        if (info.nativeLibraryDir == null) {
            info.nativeLibraryDir = File(info.dataDir, "lib").apply { mkdirs() }.absolutePath
        }
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers?.sortedByDescending { it.initOrder }?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it)
        }
        app.onCreate()
    }
}
