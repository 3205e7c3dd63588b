package com.ixriro.iflydownandroid.database.models

/**
 * Equality covers id as well as query, so matching queries can differ.
 */
data class SearchHistoryItem(
    var id: Long,
    val query: String
)
