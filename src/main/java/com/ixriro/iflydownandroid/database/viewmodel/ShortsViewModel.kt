/*
 * Looks up a short-form result item on a background thread, works out a playable stream URL for it
 * and hands the outcome to a callback on the main thread. fetchUrlForItem turns the item's URL
 * into an ID, searches for that ID and builds a DownloadItem from the found result through
 * DownloadViewModel. It then picks default video and audio formats, converts them into play
 * resource formats and writes the chosen URL or URLs into result.urls. The built item sits in
 * currentDownloadItem, which every call overwrites.
 */
package com.ixriro.iflydownandroid.database.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixriro.base.BaseApp
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.ResourceFormatItemBean
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.util.InfoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortsViewModel : ViewModel() {

    /**
     * Every call replaces this field, and the later steps of that same call read the item back
     * from it.
     */
    private var currentDownloadItem: DownloadItem? = null

    /**
     * On the paths shown the callback receives either the original item, when the search returns
     * null, or the searched result, whether or not a URL was chosen.
     */
    fun fetchUrlForItem(downloadViewModel: DownloadViewModel,infoUtil:InfoUtil,item: ResultItem,callback:(ResultItem)->Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val id = infoUtil.getIDFromYoutubeURL(item.url)
                val result = searchDetailByIdFromYoutubei(
                    BaseApp.appContext,
                    id
                ) ?: run {
                    withContext(Dispatchers.Main) {
                        callback.invoke(item)
                    }
                    // This leaves only the IO block, but nothing follows it inside launch, so the
                    // call ends here.
                    return@withContext
                }
                // A null search result hands the original item to the callback and ends here.
                currentDownloadItem = downloadViewModel.createDownloadItemFromResult(
                    result = result!!,
                    url = result.url,
                    type = DownloadViewModel.Type.video
                )
                val allFormats = mutableListOf<Format>()

                // pick the default video format and make sure an audio format is selected
                kotlin.runCatching {
                    // Any exception from getFormat is swallowed by runCatching, so the item keeps
                    // whatever format and audio IDs it had and the method carries on.
                    currentDownloadItem?.format = downloadViewModel.getFormat(
                        currentDownloadItem!!.allFormats,
                        DownloadViewModel.Type.video
                    )
                    // An audio ID is added only when none is preselected, so existing audio
                    // preferences are left as they are.
                    if (currentDownloadItem!!.videoPreferences.audioFormatIDs.isEmpty()) {
                        currentDownloadItem!!.videoPreferences.audioFormatIDs.add(
                            downloadViewModel.getFormat(
                                currentDownloadItem!!.allFormats,
                                DownloadViewModel.Type.audio
                            ).format_id
                        )
                    }
                }

                // fall back to the item's formats, then to the search result's formats
                if (allFormats.isEmpty()) {
                    val mInfo = currentDownloadItem!!
                    allFormats.addAll(mInfo.allFormats)
                }
                // result.formats is used only when the built item has no formats at all.
                val formats = allFormats.ifEmpty {
                    result.formats
                }
                if (formats.isNotEmpty()) {
                    // Keeps only those formats of the item whose IDs are listed in the audio
                    // preferences.
                    val audioFormats_ =
                        currentDownloadItem!!.allFormats.filter {
                            currentDownloadItem!!.videoPreferences.audioFormatIDs.contains(it.format_id)
                        }
                    val resourceFormats = ResourceFormatItemBean.createPlayResourceFormatList(
                        downloadItem = currentDownloadItem,
                        formats = formats,
                        audio_list = audioFormats_,
                        show = false,
                        showHint = false
                    )


                    // prefer 720p, then 720p60, else the second entry; append an audio url when the video has no audio
                    try {
                        // When the result already carries URLs, that value is kept and no format
                        // is chosen.
                        if (result.urls.isEmpty()) {
                            // At least two entries are needed because the fallback reads index 1.
                            // With exactly one entry nothing is chosen and urls stays empty.
                            if (resourceFormats.size > 1) {
                                var findIndex =
                                    resourceFormats.firstOrNull { it.format?.format_note?.lowercase() == "720p" }
                                if (findIndex == null) {
                                    findIndex =
                                        resourceFormats.firstOrNull { it.format?.format_note?.lowercase() == "720p60" }
                                }
                                if (findIndex == null) {
                                    findIndex = resourceFormats[1]
                                }
                                val format = findIndex.format!!
                                result.urls = format.url.toString()
                                // An empty acodec marks the chosen format as having no audio of
                                // its own, so a separate audio URL is appended.
                                if(format.acodec == "") {
                                    if(!findIndex.audio_formats.isNullOrEmpty()){
                                        // Takes the audio format whose ID contains "140" if there
                                        // is one, otherwise the first in the list.
                                        var audio = findIndex.audio_formats!!.firstOrNull { it!!.format_id.contains("140") }
                                        if(audio == null)audio = findIndex.audio_formats!![0]
                                        if(audio!=null)
                                            // Video and audio URLs are joined by six tildes, for
                                            // example "v~~~~~~a", so readers of urls must split on
                                            // that separator.
                                            result.urls = "${result.urls}~~~~~~${audio.url}"
                                    }
                                }
                            }

                        }
                    } catch (e: Exception) {
                    }
                }


                // Switches to the main thread so the callback can touch UI state.
                withContext(Dispatchers.Main){
                    callback.invoke(result)
                }
            }
        }
    }

}
