package com.ixriro.iflydownandroid.ui.video

import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean
import org.json.JSONObject

/** The videos of the mix or playlist in a watch-next page, in order (the mix screen's play list). */
fun getAllWatchNextVideo(json: JSONObject): ArrayList<ResultItem> {
    val videos = ArrayList<ResultItem>()
    val contents = json.optJSONObject("playlist")?.optJSONObject("playlist")?.optJSONArray("contents") ?: return videos
    for (i in 0 until contents.length()) {
        val entry = contents.optJSONObject(i) ?: continue
        if (entry.has("playlistPanelVideoRenderer")) {
            SectionListRendererBean.createVideoRendererJSON(entry, "playlistPanelVideoRenderer")?.let { videos.add(it) }
        }
    }
    return videos
}
