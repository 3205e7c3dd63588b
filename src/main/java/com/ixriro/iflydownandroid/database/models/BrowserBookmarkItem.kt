package com.ixriro.iflydownandroid.database.models

/**
 * A bookmark of the browser, read from and written to the websites table.
 */
class BrowserBookmarkItem(
    var url: String = "",
    var title: String = "",
    var icon: ByteArray? = null,
)
