package com.ixriro.iflydownandroid.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixriro.base.http.BaseRetrofitClient
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The site's own pages read as JSON (their URL with "&pbj=1"): a keyword search, a playlist or Mix,
 * a video's watch-next column. Each call answers through its LiveData, from a background request.
 */
class YoutubeUserDataViewModel(application: Application) : AndroidViewModel(application) {

    /** The videos of a playlist or Mix. */
    val youtubePlaylistVideoSuccess = MutableLiveData<ArrayList<ResultItem>?>()

    /** The link (without "&pbj=1") whose playlist could not be read: callers read it through yt-dlp. */
    val youtubePlaylistVideoFailed = MutableLiveData<String?>()

    /** The videos to watch next (null on failure). */
    val youtubeWatchNextVideoSuccess = MutableLiveData<ArrayList<ResultItem>?>()

    /** The video that plays next (null when there is none). */
    val youtubeNextVideoSuccess = MutableLiveData<ResultItem?>()

    /** The watch-next column (twoColumnWatchNextResults) of a Mix or playlist video, null on failure. */
    val youtubeColumnWatchNextResultSuccess = MutableLiveData<JSONObject?>()

    /** A search's result renderers, the array SectionListRendererBean.createGenericResult reads; null when nothing matched. */
    val youtubeWordSearchResultSuccess = MutableLiveData<JSONArray?>()

    /** false when a search failed (callers then search through yt-dlp). */
    val youtubeWordSearchResultFailed = MutableLiveData<Boolean>()

    /** Starts over: what earlier requests answered is cleared. */
    fun initYoutubeUserData() {
        youtubePlaylistVideoSuccess.postValue(null)
        youtubePlaylistVideoFailed.postValue(null)
        youtubeWatchNextVideoSuccess.postValue(null)
        youtubeNextVideoSuccess.postValue(null)
        youtubeColumnWatchNextResultSuccess.postValue(null)
        youtubeWordSearchResultSuccess.postValue(null)
    }

    /** The videos of a playlist page or of the list a watch page plays (a Mix). */
    fun updatePlaylistWatchedVideo(url: String) = viewModelScope.launch(Dispatchers.IO) {
        val page = runCatching { page(url) }.getOrNull()
        val videos = page?.let { renderers(it, "playlistVideoRenderer") + renderers(it, "playlistPanelVideoRenderer") }
        if (videos.isNullOrEmpty()) {
            youtubePlaylistVideoFailed.postValue(url.removeSuffix("&pbj=1"))
            return@launch
        }
        val title = findAll(page, "playlistMetadataRenderer").firstOrNull()?.optString("title")
            ?: findAll(page, "playlist").firstOrNull()?.let { it.optJSONObject("playlist") ?: it }?.optString("title").orEmpty()
        videos.forEachIndexed { i, item ->
            item.playlistTitle = title
            item.playlistURL = url.removeSuffix("&pbj=1")
            item.playlistIndex = i + 1
        }
        youtubePlaylistVideoSuccess.postValue(ArrayList(videos))
    }

    /** The videos to watch after a video, and the one that plays next. */
    fun updateWatchedVideo(url: String) = viewModelScope.launch(Dispatchers.IO) {
        val page = runCatching { page(url) }.getOrNull()
        val related = page?.let { renderers(it, "compactVideoRenderer") }
        val nextId = page?.let { findAll(it, "autoplayVideo").firstOrNull() }?.optJSONObject("watchEndpoint")?.optString("videoId")
        youtubeWatchNextVideoSuccess.postValue(related?.let { ArrayList(it) })
        youtubeNextVideoSuccess.postValue(related?.firstOrNull { it.url.endsWith("?v=$nextId") })
    }

    fun getColumnWatchNextResult(url: String) = viewModelScope.launch(Dispatchers.IO) {
        youtubeColumnWatchNextResultSuccess.postValue(runCatching { findAll(page(url), "twoColumnWatchNextResults").first() }.getOrNull())
    }

    fun getKeywordSearchResult(keyword: String) = viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            page("https://www.youtube.com/results?search_query=" + URLEncoder.encode(keyword, "UTF-8") + "&pbj=1")
        }.onSuccess { page ->
            val results = findAll(page, "itemSectionRenderer").firstOrNull()?.optJSONArray("contents")
            youtubeWordSearchResultSuccess.postValue(results?.takeIf { it.length() > 0 })
        }.onFailure {
            youtubeWordSearchResultFailed.postValue(false)
        }
    }

    /** A page of the site as JSON (through the server setting); throws when the site doesn't answer with one. */
    private fun page(url: String): Any {
        val request = Request.Builder().url(BaseRetrofitClient.serverUrl(url)).build()
        client.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code} for $url" }
            return JSONTokener(response.body!!.string()).nextValue()
        }
    }

    /** The videos of the renderers named [key] in [page]. */
    private fun renderers(page: Any, key: String): List<ResultItem> =
        findAll(page, key).mapNotNull { SectionListRendererBean.createVideoRendererJSON(JSONObject().put(key, it), key) }

    /** Every object held under [key] anywhere in [json], in document order. */
    private fun findAll(json: Any, key: String): List<JSONObject> = when (json) {
        is JSONObject -> json.keys().asSequence().toList().flatMap { name ->
            val value = json.get(name)
            if (name == key && value is JSONObject) listOf(value) else findAll(value, key)
        }
        is JSONArray -> (0 until json.length()).flatMap { findAll(json.get(it), key) }
        else -> emptyList()
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
