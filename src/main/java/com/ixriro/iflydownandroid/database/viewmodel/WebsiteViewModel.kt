/*
 * Exposes stored website entries to the UI and sends database writes off the main thread. The init
 * block builds a repository from the DBManager DAO and turns its item stream into LiveData.
 * Inserts go through the repository, while update and delete calls go straight to the DAO, each
 * launched on the IO dispatcher in viewModelScope.
 */
package com.ixriro.iflydownandroid.database.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.models.WebsiteItem
import com.ixriro.iflydownandroid.database.repository.WebsiteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebsiteViewModel(private val application: Application) : AndroidViewModel(application) {


    private val repository: WebsiteRepository
    val items: LiveData<List<WebsiteItem>>

    init {
        val websiteDao = DBManager.getInstance(application).websiteDao
        repository = WebsiteRepository(websiteDao)
        // The repository flow is collected only while this LiveData is observed.
        items = repository.items.asLiveData()
    }

    /**
     * Fire-and-forget: the caller gets nothing back from the insert.
     */
    fun insertNotReturn(item: WebsiteItem){
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(item)
        }
    }
    /**
     * The suspending variant lets callers await the insert's result, on their own dispatcher.
     */
    suspend fun insert(item: WebsiteItem) = repository.insert(item)

    fun update(item: WebsiteItem) = viewModelScope.launch(Dispatchers.IO) {
        repository.websiteDao.update(item)
    }

    /**
     * Only the item's id is used, so the other fields can be stale.
     */
    fun delete(item: WebsiteItem) = viewModelScope.launch(Dispatchers.IO) {
        repository.websiteDao.delete(item.id)
    }

    fun deleteAll() = viewModelScope.launch(Dispatchers.IO) {
        repository.websiteDao.deleteAll()
    }
    fun deleteById(id:Long) = viewModelScope.launch(Dispatchers.IO) {
        repository.websiteDao.delete(id)
    }
    // Queries on the calling thread, newest entries first.
    fun getAll(): List<WebsiteItem> {
        return repository.websiteDao.getAll()
    }
}
