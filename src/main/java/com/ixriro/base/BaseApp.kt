package com.ixriro.base

import android.app.Application
import android.content.Context

/**
 * The application base: holds the application context for code that has no other way to reach
 * one (view models, repositories, widgets).
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context
    }
}
