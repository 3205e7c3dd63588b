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
import java.util.concurrent.Executor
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
 * Application.onCreate, in their initOrder; and binding to one of the app's own services (Firebase's
 * session service, bound when an activity resumes) creates it in this process and hands over its binder.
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

    private val created = HashSet<ComponentName>()

    override fun bindService(intent: Intent, flags: Int, executor: Executor, conn: ServiceConnection): Boolean =
        ownService(intent) { super.bindService(intent, flags, executor, conn) }

    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean =
        ownService(intent) { super.bindService(intent, conn, flags) }

    /** A service is created on the main thread, whichever thread binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun ownService(intent: Intent, bind: () -> Boolean): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component
        if (component?.packageName != app.packageName) return bind()
        Handler(Looper.getMainLooper()).post {
            if (created.add(component)) {
                val service = Robolectric.buildService(Class.forName(component.className) as Class<Service>, intent).create().get()
                shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(intent))
            }
            bind()
        }
        return true
    }
}
