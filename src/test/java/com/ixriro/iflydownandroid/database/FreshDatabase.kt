package com.ixriro.iflydownandroid.database

import android.content.Context
import androidx.test.core.app.ApplicationProvider

/**
 * Each test gets a new data directory; the app's singleton database is closed and forgotten
 * between tests so the next getInstance opens the new file.
 */
fun closeDatabase() {
    val field = DBManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as DBManager?)?.close()
    field.set(null, null)
}

fun database(): DBManager = DBManager.getInstance(ApplicationProvider.getApplicationContext<Context>())
