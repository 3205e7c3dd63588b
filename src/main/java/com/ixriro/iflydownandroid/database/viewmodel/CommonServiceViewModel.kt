/*
 * Serves as the screen-side bridge between the app's UI and its remote services, local regex
 * database, shared preferences and a per-instance URL-to-ResultItem cache. Each public action
 * launches a coroutine in viewModelScope, calls ServiceRepository or InfoUtil, and reports the
 * outcome only by posting to one of the MutableLiveData fields, which the UI observes. URL checks
 * and YouTube lookups keep a handle on their running Job, so a new request cancels the previous
 * one of the same kind. Cached parse results in mResultMap are shared by checkUrlValid and
 * getResultItem until clearData empties them.
 */
package com.ixriro.iflydownandroid.database.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.preference.PreferenceManager
import com.ixriro.base.BaseApp
import com.ixriro.iflydownandroid.CommonRegex
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.models.CheckUrlValidWrapperBean
import com.ixriro.iflydownandroid.database.models.RequestCheckUrlValid
import com.ixriro.iflydownandroid.database.models.RequestLogDeviceRecord
import com.ixriro.iflydownandroid.database.models.RequestUpdateApp
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.UrlRegexItem
import com.ixriro.iflydownandroid.database.repository.UrlRegexRepository
import com.ixriro.iflydownandroid.http.ServiceRepository
import com.ixriro.iflydownandroid.manager.AppConfigManager
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.InfoUtil
import com.ixriro.iflydownandroid.util.getAppVersionName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

class CommonServiceViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "CommonServiceViewModel"
    }


    private val serviceRepository = ServiceRepository()
    private val urlRegexRepository =
        UrlRegexRepository(DBManager.getInstance(application).getUrlRegexDao())
    /**
     * Keyed by the exact URL string; getResultItem only stores non-null results here, and
     * checkUrlValid treats any cached entry as proof that the URL is valid.
     */
    private val mResultMap = HashMap<String, ResultItem>()


    private val infoUtil = InfoUtil(BaseApp.appContext)


    /**
     * Shared by both YouTube query methods, so starting either one cancels a running lookup from
     * the other.
     */
    private var queryYoutubeiJob: Job? = null
    private var checkUrlJob: Job? = null


    val checkUpdateVersionSuccess = MutableLiveData<Any>()
    val queryYoutubeiSuccess = MutableLiveData<ResultItem?>()
    val queryYoutubeiForDownloadSheetSuccess = MutableLiveData<ResultItem?>()
    val checkUpdateVersionSuccessIsNewest = MutableLiveData<Any>()
    val checkUpdateVersionFailed = MutableLiveData<Any>()

    private val isCheckRegionBoolean = MutableLiveData<Any>()

    fun isCheckRegionBoolean(): MutableLiveData<Any> {
        return isCheckRegionBoolean
    }

    fun checkRegion() {
        viewModelScope.launch {
            try {
                val value = serviceRepository.mService.checkRegion()
                // Posts the response's block value; any failure posts false instead, so observers
                // always receive a value.
                isCheckRegionBoolean.postValue(value.block)
            } catch (e: Exception) {
                isCheckRegionBoolean.postValue(false)

            }
        }
    }


    fun checkVersionUpdate(appName: String, appVersion: String) {
        viewModelScope.launch {
            try {
                val value = serviceRepository.mService.checkVersionUpdate(
                    RequestUpdateApp(
                        appName, appVersion
                    )
                )

                // Status "200" means the server returned a target version to compare against,
                // "201" means already newest, and anything else (including a null response) counts
                // as failure.
                if (value?.status == "200") {
                    try {

                        val versionName = getAppVersionName()

                        // Versions are compared as integers after deleting the dots, e.g. "1.2.3"
                        // becomes 123 and target "1.3.0" becomes 130, so 123 < 130 posts the
                        // update.
                        val currentInt = versionName.replace(".", "").toInt()
                        val targetInt = value.targetVersion.replace(".", "").toInt()
                        if (currentInt < targetInt) {
                            checkUpdateVersionSuccess.postValue(value)
                        } else {
                            // 已经是最新版本
                            checkUpdateVersionSuccessIsNewest.postValue(true)
                        }
                    } catch (e: Exception) {
                        // If either version string does not parse as digits, the update is offered
                        // only when the server marks it mandatory; otherwise nothing is posted.
                        if (value.mustUpdate) {
                            checkUpdateVersionSuccess.postValue(value)
                        }
                    }
                } else if (value?.status == "201") {
                    checkUpdateVersionSuccessIsNewest.postValue(true)
                } else {
                    checkUpdateVersionFailed.postValue("ERROR")
                }

            } catch (e: Exception) {
                checkUpdateVersionFailed.postValue(e.message.toString())
            }
        }
    }


    fun cancelYoutubeiQueryJob() {
        queryYoutubeiJob?.cancel()
    }


    val checkUrlValidSuccess = MutableLiveData<CheckUrlValidWrapperBean>()

    val checkUrlValidFailed = MutableLiveData<String>()

    fun checkUrlValid(url: String) {
        // Cancelling first means a slower earlier request cannot post a result after this newer
        // URL has been checked.
        checkUrlJob?.cancel()
        if (mResultMap.containsKey(url)) {
            // 唯一性判断
            val item = mResultMap[url]
            if (item != null) {
                // A cached ResultItem skips the network call and is reported as valid.
                checkUrlValidSuccess.postValue(CheckUrlValidWrapperBean(true, url))
                return
            }
        }


        checkUrlJob = viewModelScope.launch {
            try {
                val value = serviceRepository.mService.checkUrlValid(
                    RequestCheckUrlValid("iFlyDownPro2", url)
                )
                if (value.isSuccess) {

                    // The force-unwrap assumes a successful response always carries data; a null
                    // here throws and is reported through checkUrlValidFailed.
                    checkUrlValidSuccess.postValue(
                        CheckUrlValidWrapperBean(value.data!!.valid, url)
                    )

                } else {
                    checkUrlValidSuccess.postValue(
                        CheckUrlValidWrapperBean(false, url)
                    )
                }
            } catch (e: Throwable) {
                // Cancellation from a superseded request is expected and deliberately not reported
                // as a failure.
                if (e !is CancellationException)
                    checkUrlValidFailed.postValue(e.message.toString())
            }
        }
    }


    /**
     * 通过Youtubei查询清单
     */
    fun queryYoutubiById(id: String, url: String) {
        cancelYoutubeiQueryJob()
        queryYoutubeiJob = viewModelScope.launch {
            try {
                // Posts null both when the lookup finds nothing and when queryById swallows an
                // error, so observers cannot tell the two apart.
                queryYoutubeiSuccess.postValue(queryById(id))
            } catch (e: Throwable) {
                if (e !is CancellationException)
                    queryYoutubeiSuccess.postValue(null)
            }
        }
    }

    fun queryYoutubiByIdForDownloadSheet(id: String) {
        cancelYoutubeiQueryJob()
        queryYoutubeiJob = viewModelScope.launch {
            try {
                queryYoutubeiForDownloadSheetSuccess.postValue(queryById(id))
            } catch (e: Throwable) {
                if (e !is CancellationException)
                    queryYoutubeiForDownloadSheetSuccess.postValue(null)
            }
        }
    }


    fun clearData() {
        mResultMap.clear()
    }

    /**
     * Returns the cached item when present; otherwise runs the extraction on the IO dispatcher and
     * caches only a non-null result, so failed URLs are retried on the next call.
     */
    suspend fun getResultItem(url: String): ResultItem? {

        if (mResultMap.containsKey(url)) {
            // 唯一性判断
            val item = mResultMap[url]
            if (item != null) {
                return item
            } else {
                // A key mapped to null is dropped so the lookup below runs again.
                mResultMap.remove(url)
            }
        }

        val resultItem = withContext(Dispatchers.IO) {
            var item: ResultItem? = null
            try {
                val youtubePattern = Pattern.compile(CommonRegex.YOUTUBE_ALL_REGEX)

                // Only the first entry of the returned list is used.
                val infos = infoUtil.getFromYTDL(url, false)
                if (infos.isNotEmpty() && infos[0] != null) {
                    item = infos[0]
                }

            } catch (e: Exception) {
                // Extraction errors are logged as a Firebase event and turned into a null result
                // rather than thrown to the caller.
                FirebaseUtils.searchErrorEvent(e.message ?: "")
            }
            item
        }

        if (resultItem != null) {
            mResultMap[url] = resultItem
        }

        return resultItem
    }


    val getUrlRegexSuccess = MutableLiveData<Any>()
    val getUrlRegexFailed = MutableLiveData<Any>()

    fun getUrlRegexList() {
        viewModelScope.launch {
            try {
                val value = serviceRepository.mService.getUrlPatterns()

                // With no server response or an empty pattern list, the regexes stored in the
                // local database are posted instead.
                if (value == null) {
                    val getAllUrlList = urlRegexRepository.getAll()
                    getUrlRegexSuccess.postValue(
                        getAllUrlList
                    )
                    return@launch
                }

                if (value.data?.patterns.orEmpty().isEmpty()) {
                    val getAllUrlList = urlRegexRepository.getAll()
                    getUrlRegexSuccess.postValue(
                        getAllUrlList
                    )
                    return@launch
                }

                // Server patterns get id 0L.
                val patterns = value.data?.patterns?.map { UrlRegexItem(0L, it) }

                if (!patterns.isNullOrEmpty()) {
                    getUrlRegexSuccess.postValue(patterns)
                    withContext(Dispatchers.IO) {
                        // The fresh list is persisted through AppConfigManager on the IO
                        // dispatcher after being posted to observers.
                        AppConfigManager.getInstance().setUrlRegexList(patterns)
                    }
                }


            } catch (e: Throwable) {
            }
        }
    }


    fun getAppBeiPayload(appname: String) {
        viewModelScope.launch {
            try {
                val value = serviceRepository.mService.getAppBeiPayload()
                val payload = decrypt(value)
                val jsonObject = JSONObject(payload)
                // Only a payload whose JSON code is 200 stores its "data" string under
                // "beiPayload"; decoding, parsing or storage errors leave the previous value
                // untouched.
                if (jsonObject.getInt("code") == 200) {
                    runCatching {
                        defaultpreferences.edit().putString("beiPayload", jsonObject.getString("data"))
                            .apply()
                    }
                }

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Decodes in two stages: Base64 to bytes read as text, then each two-character hex pair to one
     * character, e.g. text "4869" yields 0x48 and 0x69, giving "Hi".
     */
    fun decrypt(input: String): String {
        // Convert Base64 to ASCII string
        val base64Decoded = Base64.decode(input, Base64.DEFAULT)
        val asciiString = String(base64Decoded)

        // Convert hex pairs to characters
        val sb = StringBuilder()
        // Requires an even-length hex string; otherwise substring or toInt throws, which
        // getAppBeiPayload's catch absorbs.
        for (i in 0 until asciiString.length step 2) {
            val hexPair = asciiString.substring(i, i + 2)
            val charCode = hexPair.toInt(16)
            sb.append(charCode.toChar())
        }

        return sb.toString()
    }


    /**
     * Opens the same file PreferenceManager uses for its default preferences, so these keys are
     * visible to code reading the default SharedPreferences; it is initialized during
     * construction, before any coroutine here can use it.
     */
    val defaultpreferences: SharedPreferences =
        application.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(
                application
            ), Context.MODE_PRIVATE
        )

    fun getFirstOpenDeviceRecord(
        deviceType: String,
        deviceIdentifier: String,
        lang: String,
        osInfo: String
    ) {
        viewModelScope.launch {
            try {
                val value = serviceRepository.mLogDeviceRecordService.logDeviceRecord(
                    RequestLogDeviceRecord(
                        deviceType, deviceIdentifier, lang, osInfo
                    )
                )
                // The timestamp is written only after the server accepts the record with code 200;
                // failures leave "deviceRecordTime" unchanged.
                if (value.code == 200) {
                   val time =  System.currentTimeMillis()
                    defaultpreferences.edit().putLong("deviceRecordTime", time).apply()
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Runs the lookup on the IO dispatcher and converts any Exception from it into null.
     */
    suspend fun queryById(id: String): ResultItem? {
        return try {
            withContext(Dispatchers.IO) {
                searchDetailByIdFromYoutubei(BaseApp.appContext, id)
            }
        } catch (e: Exception) {
            return null
        }
    }
}
