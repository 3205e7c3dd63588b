package com.ixriro.iflydownandroid.host

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * Robolectric as the app's host, doing at process start what Android does and Robolectric leaves
 * out: an installed app has a native library directory, which App reads, and a process name (its
 * package's, which WorkManager compares; Robolectric leaves it unset once the application has
 * meta-data); storage is laid out as on a device, the public folders (Downloads …) under the external
 * storage root; and the manifest's content providers (WorkManager's and Firebase's initializers, the
 * FileProvider) are created before Application.onCreate, in their initOrder, each app starting afresh
 * as a new process does. (Bound services are created and bound for real through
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
        if (info.processName == null) info.processName = app.packageName
        // A new process: the startup initializers and WorkManager of an earlier app in this JVM are gone.
        listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDefaultInstance",
            WorkManagerImpl::class.java to "sDelegatedInstance")
            .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        providers?.sortedByDescending { it.initOrder }?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it)
        }
        app.onCreate()
    }
}

/**
 * The host's media framework for MediaMetadataRetriever: a file, content URI or URL set as data source
 * is read with the machine's ffprobe, which gives its duration (ms), width and height, as a device's
 * media framework reads them. A source that ffprobe can't read has no metadata.
 */
@Implements(MediaMetadataRetriever::class)
class HostMediaMetadataRetriever : ShadowMediaMetadataRetriever() {
    @Implementation
    override fun setDataSource(context: Context, uri: Uri) {
        if (uri.scheme == "content") {
            val copy = File.createTempFile("media", null, context.cacheDir)
            try {
                runCatching { context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } } }
                probe(DataSource.toDataSource(context, uri), copy.path)
            } finally {
                copy.delete()
            }
        } else {
            probe(DataSource.toDataSource(context, uri), if (uri.scheme == "file") uri.path!! else uri.toString())
        }
        super.setDataSource(context, uri)
    }

    @Implementation
    override fun setDataSource(path: String) {
        probe(DataSource.toDataSource(path), path)
        super.setDataSource(path)
    }

    private fun probe(source: DataSource, input: String) {
        val process = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
            "format=duration:stream=width,height", "-of", "default=nw=1", input).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val values = process.inputStream.bufferedReader().readLines().associate { it.substringBefore('=') to it.substringAfter('=') }
        if (process.waitFor() != 0) return
        values["duration"]?.toDoubleOrNull()?.let {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, Math.round(it * 1000).toString())
        }
        values["width"]?.let { ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, it) }
        values["height"]?.let { ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, it) }
    }
}
