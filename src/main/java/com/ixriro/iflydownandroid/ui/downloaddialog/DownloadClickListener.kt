/*
 * Handles the download dialog's buttons, chosen by classId: 0 logs an analytics event and opens
 * MoreFormatActivity with the current result through the dialog's result launcher, and any other
 * value runs the dialog's download handler in a coroutine, throttled by a shared last-click
 * timestamp in UiUtil.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.ui.video.MoreFormatActivity
import com.ixriro.iflydownandroid.util.UiUtil
import com.ixriro.iflydownandroid.util.getUserDeviceFlag
import kotlinx.coroutines.launch

class DownloadClickListener(
    private val dialog: DownloadBottomSheetSimpleDialog,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                val mFirebaseAnalytics = FirebaseUtils.filebaseAnalytics
                // A null URL becomes an empty string, so the event bundle always carries
                // download_url.
                val url = dialog.result.url ?: ""
                // 发送埋点,  获取用户唯一标识
                try {
                    // Any failure while building or sending the event is swallowed, so the format
                    // screen still opens.
                    val bundle = Bundle()
                    bundle.putString("user_flag", getUserDeviceFlag())
                    bundle.putString("action_time", FirebaseUtils.getCurrentTime())
                    bundle.putString("download_url", url)
                    FirebaseUtils.filebaseAnalytics.logEvent(
                        "ifly_click_more_format",
                        bundle
                    )
                } catch (e: Exception) {
                }
                val intent = Intent(dialog.context, MoreFormatActivity::class.java)
                intent.putExtra("result", dialog.result)
                // Going through the dialog's launcher lets the dialog receive the activity's
                // result.
                dialog.resultLauncher.launch(intent)
            }
            else -> {
                val currentTime = System.currentTimeMillis()
                // The timestamp updates on every tap, even ignored ones: taps at 0, 300 and 700 ms
                // launch only the first, since 300 and 400 ms gaps are both under 500.
                val isFastClick = currentTime - UiUtil.lastClickTime >= 500L
                UiUtil.lastClickTime = currentTime
                // Launched in the dialog's lifecycleScope, so the work is cancelled when the
                // dialog is destroyed.
                if (isFastClick) {
                    // 启动协程
                    dialog.lifecycleScope.launch { dialog.handleDownloadClick() }
                }
            }
        }
    }
}
