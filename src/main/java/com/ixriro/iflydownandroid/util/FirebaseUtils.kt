/*
 * Records user actions as Firebase Analytics events and shows a blocking region dialog. Each event
 * method builds a Bundle holding user_flag from getUserDeviceFlag, a time string from
 * getCurrentTime and its own fields. It then logs that Bundle under a fixed event name. Every
 * event method catches and drops any Exception, so a logging failure does not reach its caller.
 * The dialog takes an Activity and uses only that activity's resources and lifecycle.
 */
package com.ixriro.iflydownandroid.util

import android.os.Bundle

import com.blankj.utilcode.util.TimeUtils
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ixriro.iflydownandroid.R
import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Date

object FirebaseUtils {
    @JvmField
    val filebaseAnalytics = Firebase.analytics
    val filebaseCrashlytics = Firebase.crashlytics

    @JvmStatic
    fun getCurrentTime(): String {
        return TimeUtils.date2String(Date())
    }

    /**
     * ifly 用戶登入頁瀏覽統計
     */
    fun loginFragmentEvent(fragmentName: String) {
        //发送事件，触发埋点
        try {
            // Event methods differ in the time key they use: login_time here and in
            // accountLoginErrorEvent, logout_time in logoutEvent, and action_time elsewhere.
            val bundle = Bundle()
            bundle.putString("user_flag", getUserDeviceFlag())
            bundle.putString("login_time", getCurrentTime())
            bundle.putString("fragment_name", fragmentName)
            filebaseAnalytics.logEvent("ifly_fragment_view", bundle)
        } catch (e: Exception) {

        }
    }

    /**
     * ifly 用戶登出統計
     */
    fun logoutEvent() {
        //发送事件，触发埋点
        try {
            val bundle = Bundle()
            bundle.putString("user_flag", getUserDeviceFlag())
            bundle.putString("logout_time", getCurrentTime())
            filebaseAnalytics.logEvent("ifly_logout", bundle)
        } catch (e: Exception) {

        }
    }

    /**
     * ifly  iflydown 帳號登入失敗 ,記錄用戶帳號和失敗原因
     */
    fun accountLoginErrorEvent(account: String, loginErrorMeg: String) {

        //发送事件，触发埋点
        try {
            val bundle = Bundle()
            // For an account containing @, only the text before the first @ is logged. For
            // example, "abc@x@y" becomes "abc". An account without @ is logged unchanged.
            val username = if (account.contains("@")) {
               account.substringBefore("@")
            } else {
               account
            }
            bundle.putString("user_flag", getUserDeviceFlag())
            bundle.putString("login_time", getCurrentTime())
            bundle.putString("username", username)
            bundle.putString("login_error_meg", loginErrorMeg)
            filebaseAnalytics.logEvent("ifly_account_login_error", bundle)
        } catch (e: Exception) {

        }


    }

    /**
     * ifly 下載點擊次數統計
     */

    fun clickDownloadEvent(downloadUrl: String) {

        //发送事件，触发埋点
        try {
            val bundle = Bundle()
            bundle.putString("user_flag", getUserDeviceFlag())
            bundle.putString("action_time", getCurrentTime())
            // This key is shared with playVideoEvent. Only the event name ifly_click_download
            // separates the two.
            bundle.putString("download_url", downloadUrl)
            filebaseAnalytics.logEvent("ifly_click_download", bundle)
        } catch (e: Exception) {

        }

    }

    /**
     * ifly  无法搜索的关键字  searchErrorMsg
     *
     */

    fun searchErrorEvent(searchErrorMsg: String) {

        //发送事件，触发埋点
        try {
            val bundle = Bundle()
            bundle.putString("user_flag", getUserDeviceFlag())
            bundle.putString("action_time", getCurrentTime())
            bundle.putString("search_error_msg", searchErrorMsg)
            filebaseAnalytics.logEvent("ifly_search_error", bundle)
        } catch (e: Exception) {

        }

    }

    /**
     * ifly  播放 videoUrl
     *
     */

    fun playVideoEvent(downloadUrl: String) {

        //发送事件，触发埋点
        try {
            val bundle = Bundle()
            bundle.putString("user_flag", getUserDeviceFlag())
            bundle.putString("action_time", getCurrentTime())
            // This uses the same download_url key as clickDownloadEvent. Only the event name
            // ifly_play_video tells the two apart.
            bundle.putString("download_url", downloadUrl)
            filebaseAnalytics.logEvent("ifly_play_video", bundle)
        } catch (e: Exception) {

        }

    }

    /**
     * ifly  播放下一个视频 videoUrl
     *
     */

    fun nextVideoEvent(currentUrl: String, nextUrl: String) {

        //发送事件，触发埋点
        try {
            val bundle = Bundle()
            bundle.putString("user_flag", getUserDeviceFlag())
            bundle.putString("action_time", getCurrentTime())
            bundle.putString("current_url", currentUrl)
            // Both URLs go into one event, so the move from the current video to the next is
            // recorded as a pair.
            bundle.putString("next_url", nextUrl)
            filebaseAnalytics.logEvent("ifly_play_next", bundle)
        } catch (e: Exception) {

        }

    }

    /**
     * ifly  播放上一个视频 videoUrl
     *
     */

    fun previousVideoEvent(currentUrl: String, previousUrl: String) {

        //发送事件，触发埋点
        try {
            val bundle = Bundle()
            bundle.putString("user_flag", getUserDeviceFlag())
            bundle.putString("action_time", getCurrentTime())
            bundle.putString("current_url", currentUrl)
            // This mirrors nextVideoEvent, with previous_url and the event name
            // ifly_play_previous.
            bundle.putString("previous_url", previousUrl)
            filebaseAnalytics.logEvent("ifly_play_previous", bundle)
        } catch (e: Exception) {

        }

    }

    /**
     * The region check found this region blocked: a dialog that can't be dismissed, whose button
     * closes the app.
     */
    fun showUnRegionDialog(activity: Activity) {
        // setCancelable(false) blocks back presses and outside taps. finishAffinity finishes this
        // activity and the ones below it in the task that share its affinity.
        MaterialAlertDialogBuilder(activity).setMessage(activity.getString(R.string.text_sorry_due_to_policy_reasons))
            .setPositiveButton(activity.getString(R.string.ok)) { _, _ -> activity.finishAffinity() }
            .setCancelable(false).show()
    }

}
