package com.ixriro.iflydownandroid.ui.video

import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.YoutubeUserDataViewModel

/** The mix screen's retry: asks again for the watch-next page of the mix. */
class YoutubeiNextResponse(private val commonServiceViewModel: CommonServiceViewModel) {
    fun getColumnWatchNextResult(
        activity: VideoMixDetailActivity,
        youtubeUserDataViewModel: YoutubeUserDataViewModel,
        playlistURL: String,
        flag: Boolean
    ) {
        youtubeUserDataViewModel.getColumnWatchNextResult("$playlistURL&pbj=1")
    }
}
