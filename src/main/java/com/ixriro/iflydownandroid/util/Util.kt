package com.ixriro.iflydownandroid.util

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.ixriro.base.BaseApp
import java.util.UUID

private const val TAG = "iFlyDown"

/** True when a value the servers gave is empty: a placeholder rather than a real title or format id. */
fun checkSting(value: String?): Boolean = value.isNullOrBlank()

fun getAppVersionName(): String = AppUtils.getAppVersionName()

/** The flag that analytics and crash reports carry for this install: the device identifier. */
fun getUserDeviceFlag(): String {
    val context = BaseApp.appContext
    return getDeviceIdentifier(
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE), context
    )
}

/**
 * The stable id the servers know this device by: the stored "deviceIdentifier", else the Android
 * ID, else a random one; stored on first use.
 */
fun getDeviceIdentifier(preferences: SharedPreferences, context: Context): String {
    preferences.getString("deviceIdentifier", null)?.takeIf { it.isNotEmpty() }?.let { return it }
    val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        ?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
    preferences.edit().putString("deviceIdentifier", id).apply()
    return id
}

fun String.e() = Log.e(TAG, this)

fun String.PL() = Log.d(TAG, this)

fun String.log() = Log.d(TAG, this)

fun String.iflyLoggerD() = Log.d(TAG, this)
