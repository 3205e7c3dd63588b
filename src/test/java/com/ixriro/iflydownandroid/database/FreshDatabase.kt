package com.ixriro.iflydownandroid.database

import android.content.Context
import android.os.AsyncTask
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.FutureTask

/**
 * Each test gets a new data directory; the app's singleton database is closed and forgotten
 * between tests so the next getInstance opens the new file. The app's AsyncTasks (the Browser page's
 * history saves) end first: Room's close waits on a database that one of them is opening.
 */
fun closeDatabase() {
    finishAsyncTasks()
    val field = DBManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as DBManager?)?.close()
    field.set(null, null)
}

/** Waits for the AsyncTasks the app has queued so far. */
fun finishAsyncTasks() = FutureTask<Unit> {}.also(AsyncTask.SERIAL_EXECUTOR::execute).get()

fun database(): DBManager = DBManager.getInstance(ApplicationProvider.getApplicationContext<Context>())
