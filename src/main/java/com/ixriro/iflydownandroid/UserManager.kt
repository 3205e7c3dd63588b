package com.ixriro.iflydownandroid

import android.content.SharedPreferences
import com.google.gson.Gson
import com.ixriro.base.BaseApp
import com.ixriro.iflydownandroid.database.models.AccountItem
import java.io.File

/**
 * The signed-in account and the download allowance, shared by every screen. The account is kept
 * in the default preferences as JSON, so it is known at start-up before any database query.
 */
object UserManager {
    @JvmField
    var initialized = false

    @JvmField
    var sharedPreferences: SharedPreferences? = null

    private var cachedAccount: AccountItem? = null

    @JvmStatic
    var account: AccountItem?
        get() {
            if (cachedAccount == null) {
                cachedAccount = sharedPreferences?.getString("account", null)?.let {
                    runCatching { Gson().fromJson(it, AccountItem::class.java) }.getOrNull()
                }
            }
            return cachedAccount
        }
        set(value) {
            cachedAccount = value
            sharedPreferences?.edit()?.putString("account", value?.let { Gson().toJson(it) })?.apply()
        }

    fun writerFile(androidId: String) {
        File(BaseApp.appContext.filesDir, "deviceIdentifier").writeText(androidId)
    }

    @JvmStatic
    fun checkReachDownloadLimit(): Boolean = (sharedPreferences?.getInt("downloadLimit", 0) ?: 0) <= 0

    /** A single download queued without Pro takes one from the allowance (a playlist takes its count itself). */
    fun countDownload() {
        if (account.let { it == null || !it.loginState || !it.pro }) {
            sharedPreferences?.edit()?.putInt("downloadLimit", (sharedPreferences?.getInt("downloadLimit", 0) ?: 0) - 1)?.apply()
        }
    }
}
