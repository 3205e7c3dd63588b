/*
 * Exposes the RetrofitClient services through lazy properties that resolve on first read, so every
 * repository instance shares the same service objects.
 */
package com.ixriro.iflydownandroid.http

class ServiceRepository {

    val mService : ApiService by lazy { RetrofitClient.mService }
    val mYoutubeiService: YoutubeiService by lazy {RetrofitClient.mYoutubeiService}
    val mAccountService: AccountService by lazy {RetrofitClient.mAccountService}
    val mLogDeviceRecordService : FirstOpenDeviceRecord by lazy { RetrofitClient.mLogDeviceRecordService }
    val mProFirstLoginRecordService: ProFirstLoginRecord by lazy { RetrofitClient.mProFirstLoginRecordService }

}
