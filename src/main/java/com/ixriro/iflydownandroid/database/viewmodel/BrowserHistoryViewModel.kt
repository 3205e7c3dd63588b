package com.ixriro.iflydownandroid.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.dao.BrowserHistoryDao
import com.ixriro.iflydownandroid.database.models.BrowserBookmarkItem
import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem
import com.ixriro.iflydownandroid.database.repository.BrowserHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BrowserHistoryViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: BrowserHistoryRepository
    val items: LiveData<List<BrowserHistoryItem>>
    private val application: Application

    init {
        // Gets the browser history DAO from the database to construct
        // the repository.
        val db: DBManager = DBManager.getInstance(application)
        val wordsDao: BrowserHistoryDao = db.browserHistoryDao
        this.application = application
        repository = BrowserHistoryRepository(wordsDao)
        // LiveData gets values asynchronously, cached by default. Observed LiveData will notify
        // the observer when the data has changed.
        items = repository.allBrowserHistoryItem.asLiveData()
    }

    // Database operations should not be done in the main thread, so we call
    // the repository's insert method in a coroutine.
    fun insertItem(item: BrowserHistoryItem) {
        // Fire-and-forget, so callers cannot wait for the insert. Work in viewModelScope is
        // cancelled when this ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(item)
        }
    }

    /**
     * The Job is returned so callers can join it and act only after the row is gone.
     */
    fun deleteItem(timestamp: Long, title: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.deleteItem(timestamp, title)
        }
    }

    fun updateDay(isToday: Boolean, isYesterday: Boolean, isLater: Boolean, timestamp: Long, title: String) {
        viewModelScope.launch(Dispatchers.IO) {
           repository.updateDay(isToday, isYesterday, isLater, timestamp, title)
        }
    }

    fun updateTimestamp(timestamp: Long, favicon: ByteArray, title: String, isToday: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateTimestamp(timestamp, favicon, title, isToday)
        }
    }

    /**
     * Marked suspend but never suspends: launch returns at once, and the write runs later on IO.
     * Join the returned Job to wait for it.
     */
    suspend fun insert(item: BrowserHistoryItem?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.insert(item)
        }
    }

    fun deleteAll(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.deleteAll()
        }
    }

    /**
     * No dispatcher switch here, unlike the write methods, so the query runs on whatever thread
     * calls it.
     */
    fun getAllBrowserHistory(): List<BrowserHistoryItem> {
        return repository.getAllBrowserHistory();
    }

    /**
     * Runs on the caller's thread, the same as getAllBrowserHistory.
     */
    fun getHistory(title: String): List<BrowserHistoryItem> {
        return repository.getHistory(title);
    }

    /**
     * Runs on the caller's thread; the browser menu asks on the main thread.
     */
    fun getBookmarkByUrl(url: String): List<BrowserBookmarkItem> {
        return repository.getBookmarkByUrl(url)
    }

    fun insertBookmark(bookmark: BrowserBookmarkItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertBookmark(bookmark)
        }
    }
}
