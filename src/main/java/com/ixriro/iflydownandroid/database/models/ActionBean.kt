/*
 * Serializable pair of an integer action type code and a Long id.
 */
package com.ixriro.iflydownandroid.database.models

import java.io.Serializable

data class ActionBean(val actionType: Int, val actionId: Long) : Serializable {
    companion object {
        const val TYPE_REMOVE = 1
        const val TYPE_RE_DOWNLOAD = 2
    }
}
