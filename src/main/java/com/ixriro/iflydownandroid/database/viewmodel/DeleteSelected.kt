/*
 * Deletes the selected items by id, one DAO call each; an empty list deletes nothing.
 */
package com.ixriro.iflydownandroid.database.viewmodel

import com.ixriro.iflydownandroid.database.models.ResultItem

/**Удаление ВЫБРАННЫХ fileView*/
suspend fun deleteSelected(model: ResultViewModel, selectedItems:List<ResultItem>) {
    selectedItems.forEach {
        model.repository.resultDao.delete(it.id)
    }
}
