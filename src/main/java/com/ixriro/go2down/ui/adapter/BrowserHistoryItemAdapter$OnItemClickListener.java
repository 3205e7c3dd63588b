package com.ixriro.go2down.ui.adapter;

import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem;

/**
 * Hears a tap on one visit of the browser history list.
 */
public interface BrowserHistoryItemAdapter$OnItemClickListener {
    void onItemClick(BrowserHistoryItem item);
}
