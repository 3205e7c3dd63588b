package com.ixriro.iflydownandroid

import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.util.UpdateUtil
import com.yausername.youtubedl_android.YoutubeDL

/** The idle-time yt-dlp update, from initRequestConfig. */
suspend fun RealMainActivity.updateYoutubeDLWhenIdle() {
    // yt-dlp is only updated while no download is active or queued
    val count = DBManager.getInstance(this).downloadDao.checkNumberOfEntries(
        listOf(
            "Active",
            "Queued"
        )
    )
    if (count != 0) {
        return
    }

    val updateUtil = UpdateUtil(this)
    // YoutubeDL.version runs only when the update reports DONE. Any other status leaves it
    // uncalled.
    val status = updateUtil.updateYoutubeDL()
    if (status == YoutubeDL.UpdateStatus.DONE) {
        YoutubeDL.version(this)
    }
}
