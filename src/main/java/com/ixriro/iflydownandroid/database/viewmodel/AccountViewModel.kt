/*
 * Keeps the signed-in account in a local database and reports login, refresh and logout results to
 * observers through LiveData. getAccountResult sends the credentials to the account service. On
 * the first success it may also report a first pro login with the install time. It then replaces
 * the stored row and sets UserManager.account. checkUpdateTimeUpToken replays the stored
 * credentials when the saved row is marked logged in. checkPro asks the server for device status
 * using the stored token, then records a new pro date, clears the user, or forces a logout. Most
 * database work runs on Dispatchers.IO inside viewModelScope, so results reach callers through
 * postValue rather than return values.
 */
package com.ixriro.iflydownandroid.database.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.preference.PreferenceManager
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.base.http.BaseRetrofitClient
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.models.AccountItem
import com.ixriro.iflydownandroid.database.models.AccountResultBean
import com.ixriro.iflydownandroid.database.models.RequestLogin
import com.ixriro.iflydownandroid.database.models.RequestProFirstLoginRecord
import com.ixriro.iflydownandroid.database.repository.AccountRepository
import com.ixriro.iflydownandroid.http.ServiceRepository
import com.ixriro.iflydownandroid.util.e
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Extends AndroidViewModel so the Application is available for the database, package manager and
 * preferences, and every launched job is cancelled when viewModelScope is cleared.
 */
class AccountViewModel(application: Application) : AndroidViewModel(application) {

    private val serviceRepository = ServiceRepository()
    /**
     * Public so other screens can reach the repository directly; it wraps the DAO of the DBManager
     * instance for this application.
     */
    val accountRepository: AccountRepository = AccountRepository(
        DBManager.getInstance(application).accountDao
    )
    val accountLoginSuccess = MutableLiveData<AccountResultBean>()
    /**
     * Receives the whole response bean when the server answers with a code other than 200 or with
     * null data.
     */
    val accountLoginFailed = MutableLiveData<AccountResultBean>()
    /**
     * Receives the exception message when the login attempt throws; it can be null because
     * Throwable.message may be null.
     */
    val accountLoginFailedString = MutableLiveData<String?>()
    val getAccountItem = MutableLiveData<AccountItem>()
    val getAccountUserName = MutableLiveData<String>()
    /**
     * Set to true only when checkPro gets a 401 body code.
     */
    val logOut = MutableLiveData<Boolean>()
    /**
     * A null value means there is no pro account to show; a non-null value carries the row re-read
     * after a successful pro update.
     */
    val refreshData = MutableLiveData<AccountItem?>()

    /**
     * Opens the app's default preferences file, which holds the firstProTime and deviceRecordTime
     * keys used below.
     */
    private val sharedPreferences =
        application.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(application),
            Context.MODE_PRIVATE
        )
    /**
     * Evaluated once at construction: the package's first install time in milliseconds, or the
     * stored deviceRecordTime (0 if absent) when the lookup throws.
     */
    private val installationDate: Long = try {
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        packageInfo.firstInstallTime
    } catch (e: Exception) {
        sharedPreferences.getLong("deviceRecordTime", 0L)
    }

    /**
     * Although declared suspend, this only launches a job and returns it without waiting, so the
     * insert may not have finished when the call returns.
     */
    suspend fun insert(accountItem: AccountItem) =
        viewModelScope.launch(Dispatchers.IO) {
            accountRepository.insert(accountItem)
        }

    /**
     * Runs the repository query on the caller's thread; the callers in this class invoke it from
     * Dispatchers.IO blocks.
     */
    fun getAccount(): AccountItem? {
        return accountRepository.getAccount()
    }

    /**
     * The JVM name avoids a clash between this property's generated getter and the getAccount()
     * method, which would otherwise share a signature.
     */
    @get:JvmName("getAccountOrNull")
    val account: AccountItem? get() = getAccount()

    /**
     * Fire-and-forget: the returned Job is the only way to know when the delete has completed.
     */
    fun deleteAll() =
        viewModelScope.launch(Dispatchers.IO) {
            accountRepository.deleteAll()
        }

    fun update(item: AccountItem) =
        viewModelScope.launch(Dispatchers.IO) {
            accountRepository.update(item)
        }

    /**
     * Hands the username to the repository on a background job; UserManager.account is not
     * refreshed here, unlike the emptyUser path in checkPro.
     */
    fun emptyUser(username: String) =
        viewModelScope.launch(Dispatchers.IO) {
            accountRepository.emptyUser(username)
        }

    /***************************检查Pro过期时间***************************/
    fun checkUpdateTimeUpToken() {
        try {
            // 校验Pro是否过期
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Returns early with nothing posted when no account is stored.
                    val account = accountRepository.getAccount()
                    if (account == null) {
                        return@withContext
                    }
                    getAccount()?.let {
                        UserManager.account = it
                    }

                    // Only a row whose loginState is true gets its login replayed;
                    // getAccountResult starts its own coroutine, so this block finishes without
                    // waiting for the server.
                    if (account.loginState) {
                        getAccountResult(
                            account.username,
                            account.password,
                            account.deviceName,
                            account.deviceType,
                            account.deviceIdentifier,
                            account.lang
                        )
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /***************************判断日期差***************************/
    fun isDateDiffMoreThanDays(dateStr: String, days: Int): Boolean {
        // Parses the string as local midnight of that day and truncates the gap to whole days. For
        // example, 7 days 3 hours ago gives 7 and returns true for days = 7, while 6 days 23 hours
        // gives 6 and returns false.
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = dateFormat.parse(dateStr)
            val diffInMillis = Date().time - date.time // 获取两个日期之间的毫秒差
            val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillis) // 转换为天数
            // The absolute value makes future dates count the same as past ones.
            abs(diffInDays) >= days // 判断是否大于等于给定的天数
        } catch (e: Exception) {
            // Any parse failure, including a null result from parse that then throws on date.time,
            // yields false.
            false
        }
    }

    /***************************检查Pro***************************/
    fun checkPro(username: String, deviceIdentifier: String) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val account = accountRepository.getAccount()
                    // A stored account with loginState true is required because its token
                    // authorizes the status request.
                    if (account == null || !account.loginState) {
                        return@withContext
                    }
                    val token = account.token
                    // 创建 OkHttpClient 实例
                    val client = OkHttpClient.Builder()
                        .build()
                    // 创建 Request 对象
                    val request: Request = Request.Builder()
                        .url(BaseRetrofitClient.serverUrl("https://account.service.example/prod-api/external/checkDeviceLoginStatus/$deviceIdentifier"))
                        .header("Authorization", "Bearer $token")
                        .get()
                        .build()
                    // 创建 Call 对象
                    val call = client.newCall(request)
                    // 异步执行请求
                    call.enqueue(object : Callback {
                        // Runs on an OkHttp thread when the request cannot complete. The user is
                        // cleared only if the captured row is pro and was last confirmed 7 or more
                        // days ago, so shorter offline periods keep the account.
                        override fun onFailure(call: Call, e: IOException) {
                            "onFailure: $e".e()
                            if (account.loginState &&
                                account.pro &&
                                isDateDiffMoreThanDays(
                                    account.updateTime,
                                    7,
                                )
                            ) {
                                // Called directly on the callback thread rather than through a
                                // coroutine, then re-read so UserManager matches the cleared row.
                                accountRepository.emptyUser(
                                    username,
                                )
                                UserManager.account = accountRepository.getAccount()
                                refreshData.postValue(null)
                                ToastUtils.showLong(R.string.text_kick_out_hint)
                            }
                        }

                        // Responses with a non-2xx HTTP status are ignored, and a body code other
                        // than 200 or 401 also leaves everything unchanged.
                        override fun onResponse(call: Call, response: Response) {
                            if (response.isSuccessful) {
                                val json = response.body!!.string()
                                val accountResultBean = Gson()
                                    .fromJson(json, AccountResultBean::class.java)
                                if (accountResultBean.code == 200) {
                                    val accountResult = accountResultBean.data
                                    if (accountResult.pro) {
                                        // Today's date in yyyy-MM-dd becomes the new updateTime,
                                        // which restarts the 7-day window checked in onFailure.
                                        val today = Calendar.getInstance().time
                                        val time = SimpleDateFormat(
                                            "yyyy-MM-dd",
                                            Locale.getDefault(),
                                        ).format(today)

                                        // A null nextBillingDate is stored as an empty string.
                                        accountRepository.updateAccountProState(
                                            username,
                                            time.toString(),
                                            accountResult.nextBillingDate ?: "",
                                            accountResult.planName,
                                            accountResult.pro,
                                        )
                                        UserManager.account = accountRepository.getAccount()

                                        // The row is read again after the update so observers
                                        // receive the stored values, not the server bean.
                                        refreshData.postValue(accountRepository.getAccount())
                                    } else {
                                        // When the server reports no pro, only the displayed data
                                        // is cleared; the stored row keeps its values.
                                        refreshData.postValue(null)
                                    }
                                } else if (accountResultBean.code == 401) {
                                    // A 401 means the token was rejected. All users are emptied,
                                    // logOut is signalled, and queryAccount republishes whatever
                                    // row remains through getAccountItem.
                                    ToastUtils.showLong(R.string.text_kick_out_re_login)
                                    accountRepository.emptyAllUser()
                                    UserManager.account = accountRepository.getAccount()
                                    logOut.postValue(true)
                                    refreshData.postValue(null)
                                    queryAccount()
                                }
                            }
                        }
                    })
                }
            }
        } catch (e: Throwable) {
            "checkPro_error: ${e.message}".e()
            // Reached only for errors thrown while launching; failures inside the request arrive
            // in onFailure instead.
            refreshData.postValue(null)
        }
    }

    /***************************登录***************************/
    fun getAccountResult(
        username: String,
        password: String,
        deviceName: String,
        deviceType: String,
        deviceIdentifier: String,
        lang: String,
    ) {
        viewModelScope.launch {
            try {
                val requestLogin = RequestLogin(
                    username,
                    password,
                    deviceName,
                    deviceType,
                    deviceIdentifier,
                    lang,
                )

                // The login request is issued from the launched coroutine, and any exception it
                // throws is handled by the outer catch.
                val accountResultBean = serviceRepository.mAccountService.accountJson(
                    requestLogin
                )
                "accountJson code: ${accountResultBean.code}".e()
                val today = Calendar.getInstance().time
                val time = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(today)

                // Stops before any preference or database write, so a failed login leaves the
                // previously stored account in place.
                if (accountResultBean.code != 200 || accountResultBean.data == null) {
                    accountLoginFailed.postValue(accountResultBean)
                    return@launch
                }

                //首次pro登录上报
                val firstProTime = sharedPreferences.getLong("firstProTime", 0L)
                // The first-login report is sent only while firstProTime is still 0. The key is
                // set to the current time only on code 200, so a failed report is retried on the
                // next successful login.
                if (firstProTime == 0L) {
                    // Errors in the report are logged and swallowed so they never prevent the
                    // login result from being saved.
                    try {
                        "installationDate: $installationDate".e()
                        val resultToken = accountResultBean.data.token
                        // Built from the device model and OS release instead of the deviceName
                        // argument.
                        val resultDeviceName =
                            "Android ${Build.MODEL} - ${Build.VERSION.RELEASE}"
                        val resultDeviceType = deviceType
                        val resultDeviceIdentifier = deviceIdentifier
                        // The lang argument is sent in the time-zone slot of the record.
                        val resultTimeZone = lang
                        val resultRecordTime = installationDate
                        val resultPlatforms = arrayOf<String>()
                        val resultEmail = username
                        val proFirstLoginResult = serviceRepository.mProFirstLoginRecordService
                            .proFirstLogin(
                                "Bearer $resultToken",
                                RequestProFirstLoginRecord(
                                    resultDeviceType,
                                    resultDeviceIdentifier,
                                    resultTimeZone,
                                    resultDeviceName,
                                    resultRecordTime,
                                    resultPlatforms,
                                    resultEmail,
                                ),
                            )
                        if (proFirstLoginResult.code == 200) {
                            sharedPreferences.edit().putLong(
                                "firstProTime",
                                System.currentTimeMillis(),
                            ).apply()
                        }
                    } catch (e: Throwable) {
                        e.message?.e()
                    }
                }

                //保存登录结果
                withContext(Dispatchers.IO) {
                    // Existing rows are removed before the insert so that getAccount afterwards
                    // returns this login.
                    if (accountRepository.getAccount() != null) {
                        accountRepository.deleteAll()
                    }

                    // loginState copies the pro flag, so a non-pro login is saved with loginState
                    // false, and checkPro and checkUpdateTimeUpToken then skip it.
                    val account = AccountItem(
                        username = username,
                        password = password,
                        deviceName = deviceName,
                        deviceType = deviceType,
                        deviceIdentifier = deviceIdentifier,
                        lang = lang,
                        token = accountResultBean.data.token,
                        paySuccess = accountResultBean.data.paySuccess,
                        subscriptionLevel = accountResultBean.data.subscriptionLevel,
                        nextBillingDate = accountResultBean.data.nextBillingDate ?: "",
                        userCenter = accountResultBean.data.userCenter,
                        planName = accountResultBean.data.planName,
                        pro = accountResultBean.data.pro,
                        subscription = accountResultBean.data.subscription,
                        updateTime = time.toString(),
                        loginState = accountResultBean.data.pro,
                    )
                    accountRepository.insert(account)
                    UserManager.account = account
                    // Posted only after the insert and the UserManager update, so observers
                    // reading either see the new account.
                    accountLoginSuccess.postValue(accountResultBean)
                }
            } catch (e: Throwable) {
                "getAccountResult_error：${e.message}".e()
                // Any throwable, including server or parsing errors, shows the network-error toast
                // and posts the message; accountLoginFailed is not posted on this path.
                ToastUtils.showShort(R.string.network_error)
                accountLoginFailedString.postValue(e.message)
            }
        }
    }

    /***************************查询账户信息***************************/
    fun queryAccount() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Posts null when no account is stored.
                getAccountItem.postValue(accountRepository.getAccount())
            }
        }
    }

    /***************************获取用户名***************************/
    fun getAccountUserName() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val account = accountRepository.getAccount()
                if (account != null) {
                    getAccountUserName.postValue(account.username)
                } else {
                    // Observers receive an empty string rather than null when no account exists.
                    getAccountUserName.postValue("")
                }
            }
        }
    }

    /***************************退出登录***************************/
    fun logOut() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Clears the users and re-reads the row into UserManager; unlike the 401 path, it
                // does not post to the logOut LiveData.
                accountRepository.emptyAllUser()
                UserManager.account = accountRepository.getAccount()
            }
        }
    }

    companion object {
        const val TAG = "AccountViewModel"
    }
}
