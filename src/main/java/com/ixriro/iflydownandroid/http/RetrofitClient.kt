/*
 * Keeps one service object per API interface, each created through the inherited getService with
 * its own base URL. The private lazy fields are read through public getters, so each service is
 * built on first access and reused after that.
 */
package com.ixriro.iflydownandroid.http

import com.ixriro.base.http.BaseRetrofitClient

object RetrofitClient : BaseRetrofitClient() {

    private val service by lazy {
        getService(ApiService::class.java, "https://upgrade.downloader.example")
    }

    val mService get() = service

    private val youtubeiService by lazy {
        getService(YoutubeiService::class.java, "https://www.youtube.com")
    }
    val mYoutubeiService get() = youtubeiService

    private val accountService by lazy {
        // The account, first-open device record and pro first-login record services share this
        // host, but each is its own service object.
        getService(AccountService::class.java, "https://account.downloader.example/")
    }
    val mAccountService get() = accountService

    private val logDeviceRecordService by lazy {
        getService(FirstOpenDeviceRecord::class.java, "https://account.downloader.example/")
    }

    val mLogDeviceRecordService get() = logDeviceRecordService

    private val proFirstLoginRecordService by lazy {
        getService(ProFirstLoginRecord::class.java, "https://account.downloader.example/")
    }

    val mProFirstLoginRecordService get() = proFirstLoginRecordService

}
