package com.ixriro.iflydownandroid.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.SearchHistoryItem
import com.ixriro.iflydownandroid.database.repository.ResultRepository
import com.ixriro.iflydownandroid.database.repository.SearchHistoryRepository
import com.ixriro.iflydownandroid.util.InfoUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The videos found through yt-dlp (a keyword search, a playlist, a Mix; the results table) and the
 * refresh of one video's data or formats, with the search history. The refreshes answer through
 * flows: null values are the "handled" marks their collectors emit.
 */
class ResultViewModel(application: Application) : AndroidViewModel(application) {

    /** errorMessage is set when a search found nothing or failed. */
    data class ResultsUiState(val errorMessage: String? = null)

    private val database = DBManager.getInstance(application)
    val repository = ResultRepository(database.resultDao)
    private val searchHistoryRepository = SearchHistoryRepository(database.searchHistoryDao)
    val infoUtil = InfoUtil(application)

    val items: LiveData<List<ResultItem>> = repository.items.asLiveData()

    private val _uiState = MutableStateFlow(ResultsUiState())
    val uiState: StateFlow<ResultsUiState> = _uiState

    /** True while a playlist or Mix read through yt-dlp is awaited: its answer is for the screen that asked. */
    val nwePlaylistOrMixSearch = MutableLiveData(false)
    val parseMixSuccess = MutableLiveData<ArrayList<ResultItem>?>()
    val parsePlayListSuccess = MutableLiveData<ArrayList<ResultItem>?>()

    /** The videos an item refresh (or a Mix read) found. */
    val updateResultData = MutableSharedFlow<List<ResultItem?>?>()

    /** The formats a format refresh found (empty when it failed), for the download sheets. */
    val updateFormatsResultData = MutableSharedFlow<List<Format>?>()

    /** The same, for the formats screen. */
    val updateFormatsResultDataTwo = MutableSharedFlow<List<Format>?>()

    private val _updatingData = MutableStateFlow(false)
    val updatingData: StateFlow<Boolean> = _updatingData
    private val _updatingFormats = MutableStateFlow(false)
    val updatingFormats: StateFlow<Boolean> = _updatingFormats

    /** The formats of each format refresh as they come; a failed one (no formats) is not one, so it starts no new read. */
    val liveFormats: Flow<List<Format>> = updateFormatsResultData.filterNotNull().filter { it.isNotEmpty() }

    /** The one video an item refresh found. */
    val updatedLiveFormat: Flow<ResultItem> = updateResultData.mapNotNull { it?.singleOrNull() }

    /** The videos when an item refresh found a playlist. */
    val updatedPlaylist: Flow<List<ResultItem?>> = updateResultData.filterNotNull().filter { it.size > 1 }

    /** When a refreshed video was read: its stream URLs are new from then. */
    val updatedLastModifiedDate: Flow<Long> = updatedLiveFormat.map { it.creationTime }

    /** The notes (qualities) of each format refresh. */
    val formatNote: Flow<List<String>> = liveFormats.map { formats -> formats.map { it.format_note } }

    /** yt-dlp's error when a refresh without cookies failed: the video may need them. */
    private val useCookiesError = MutableSharedFlow<String>()

    private var parseQueriesJob: Job? = null
    private var parseMixJob: Job? = null
    private var parsePlayListJob: Job? = null
    private var updateItemDataJob: Job? = null
    private var updateFormatsJob: Job? = null

    fun isUseCookies(): Flow<String> = useCookiesError

    /** Clears the results. */
    fun deleteAll() = viewModelScope.launch(Dispatchers.IO) { repository.deleteAll() }

    /** Searches each query through yt-dlp; the videos go to the results, nothing found to uiState. */
    suspend fun parseQueries(queries: List<String>, useCookies: Boolean) {
        _uiState.value = ResultsUiState()
        parseQueriesJob?.cancel()
        parseQueriesJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val results = queries.flatMap { infoUtil.getFromYTDL("$SEARCH$it", useCookies) }
                insert(this@ResultViewModel, ArrayList(results))
                if (results.isEmpty()) _uiState.value = ResultsUiState(getApplication<Application>().getString(R.string.no_results))
            } catch (e: Exception) {
                if (e !is CancellationException) _uiState.value = ResultsUiState(e.message.orEmpty())
            }
        }
        parseQueriesJob?.join()
    }

    /** Ends the searches and list reads under way. */
    fun cancelQueries() {
        parseQueriesJob?.cancel()
        if (parseMixJob?.isActive == true) {
            parseMixJob?.cancel()
            viewModelScope.launch { cancelParseMixJobDelay(this@ResultViewModel) }
        }
        if (parsePlayListJob?.isActive == true) {
            parsePlayListJob?.cancel()
            viewModelScope.launch { cancelParsePlayListJobDelay(this@ResultViewModel) }
        }
    }

    /** Reads a Mix through yt-dlp: its videos replace the results and come through parseMixSuccess. */
    fun parseMix(url: String, useCookie: Boolean) {
        nwePlaylistOrMixSearch.postValue(true)
        parseMixJob?.cancel()
        parseMixJob = viewModelScope.launch(Dispatchers.IO) { parseMix(this@ResultViewModel, url, useCookie) }
    }

    /** Reads a playlist (or channel) through yt-dlp: its videos come through parsePlayListSuccess, null when it failed. */
    fun parsePlayList(url: String, useCookie: Boolean) {
        nwePlaylistOrMixSearch.postValue(true)
        parsePlayListJob?.cancel()
        parsePlayListJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                parsePlayListSuccess.postValue(parsePlayListResult(this@ResultViewModel, url, useCookie))
            } catch (e: Exception) {
                if (e !is CancellationException) parsePlayListSuccess.postValue(null)
            }
        }
    }

    /** Reads a video's data again (one found from a bare link); a playlist link gives its videos. */
    suspend fun updateItemData(item: ResultItem, useCookies: Boolean = false) {
        updateItemDataJob?.cancel()
        updateItemDataJob = refresh(_updatingData, useCookies, { updateResultData.emit(emptyList()) }) {
            updateResultData.emit(infoUtil.getFromYTDL(item.url, useCookies))
        }
        updateItemDataJob?.join()
    }

    suspend fun updateFormats(item: ResultItem) = updateFormatItemData(item, item.useCookies)

    /** Reads a video's formats again into [item]; they come through updateFormatsResultData (empty when it failed). */
    suspend fun updateFormatItemData(item: ResultItem, useCookies: Boolean) {
        updateFormatsJob?.cancel()
        updateFormatsJob = refresh(_updatingFormats, useCookies, { updateFormatsResultData.emit(emptyList()) }) {
            val formats = infoUtil.getFormats(item.url, useCookies)
            item.formats = formats
            updateFormatsResultData.emit(formats)
            updateFormatsResultDataTwo.emit(formats)
        }
        updateFormatsJob?.join()
    }

    /** Runs a refresh with [updating] set; a failure without cookies asks whether to use them, then [failed] answers. */
    private fun refresh(updating: MutableStateFlow<Boolean>, useCookies: Boolean, failed: suspend () -> Unit, read: suspend () -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            updating.value = true
            try {
                read()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (!useCookies) useCookiesError.emit(e.message.orEmpty())
                failed()
            } finally {
                if (isActive) updating.value = false
            }
        }

    fun cancelUpdateItemData() {
        updateItemDataJob?.cancel()
        _updatingData.value = false
    }

    fun cancelUpdateFormatsItemData() {
        updateFormatsJob?.cancel()
        _updatingFormats.value = false
    }

    /** The 25 newest searches. */
    fun getSearchHistory(): List<SearchHistoryItem> = searchHistoryRepository.getAll()

    /** Keeps [query] once in the history, as the newest. */
    fun addSearchQueryToHistory(query: String) = viewModelScope.launch(Dispatchers.IO) {
        searchHistoryRepository.searchHistoryDao.delete(query)
        searchHistoryRepository.searchHistoryDao.insert(SearchHistoryItem(0, query))
    }

    fun removeSearchQueryFromHistory(query: String) = viewModelScope.launch(Dispatchers.IO) {
        searchHistoryRepository.searchHistoryDao.delete(query)
    }

    fun deleteSearchItem(query: String) = removeSearchQueryFromHistory(query)

    companion object {
        /** yt-dlp's search of the site, for this many videos. */
        private const val SEARCH = "ytsearch25:"
    }
}
