package com.ixriro.iflydownandroid.host

import android.app.Application
import android.app.Instrumentation
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Robolectric as the app's host, doing at process start what Android does and Robolectric leaves
 * out: an installed app has a native library directory, which App reads, and the manifest's
 * content providers (WorkManager's and Firebase's initializers, the FileProvider) are created before
 * Application.onCreate, in their initOrder; binding to one of the app's services creates it and hands
 * its binder to the caller (Firebase sessions bind theirs when an activity starts).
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

    private val boundServices = HashSet<ComponentName>()

    override fun bindService(intent: Intent, serviceConnection: ServiceConnection, flags: Int): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component
        if (component == null || component.packageName != app.packageName) return super.bindService(intent, serviceConnection, flags)
        // Android creates the service on the main thread and connects the caller from there.
        Handler(Looper.getMainLooper()).post {
            if (boundServices.add(component)) {
                @Suppress("UNCHECKED_CAST")
                val service = Robolectric.buildService(Class.forName(component.className) as Class<Service>, intent).create().get()
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
            }
            super.bindService(intent, serviceConnection, flags)
        }
        return true
    }
}
