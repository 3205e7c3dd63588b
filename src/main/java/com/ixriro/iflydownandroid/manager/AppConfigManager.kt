/*
 * Keeps a process-wide manager that wraps the database's URL regex repository and replaces the
 * stored rules on the IO dispatcher. The first getInstance call builds the manager, and its init
 * gets the DAO using the app context.
 */
package com.ixriro.iflydownandroid.manager

import com.ixriro.base.BaseApp
import com.ixriro.iflydownandroid.database.DBManager
import com.ixriro.iflydownandroid.database.models.UrlRegexItem
import com.ixriro.iflydownandroid.database.repository.UrlRegexRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppConfigManager {
    val urlRegexRepository: UrlRegexRepository

    init {
        val urlRegexDao = DBManager.getInstance(BaseApp.appContext).getUrlRegexDao()
        urlRegexRepository = UrlRegexRepository(urlRegexDao)
    }

    // Replaces all stored URL regex rules with the given list; a null or empty list leaves them untouched.
    suspend fun setUrlRegexList(list: List<UrlRegexItem>?) = withContext(Dispatchers.IO) {
        if(list.isNullOrEmpty())return@withContext
        urlRegexRepository.deleteAllUrlRegex()
        urlRegexRepository.insertUrlRegex(list)
    }

    companion object {
        @get:JvmName("instanceOrNull")
        var instance: AppConfigManager? = null
            private set

        /**
         * Synchronized so that concurrent first calls build only one manager; Java code reads
         * instance as instanceOrNull, and it stays null until this runs.
         */
        @Synchronized
        fun getInstance(): AppConfigManager = instance ?: AppConfigManager().also { instance = it }
    }
}
