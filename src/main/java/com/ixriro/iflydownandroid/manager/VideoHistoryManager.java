/*
 * Keeps one mutable list of result items, shared process-wide through a static field.
 */
package com.ixriro.iflydownandroid.manager;

import com.ixriro.iflydownandroid.database.models.ResultItem;

import java.util.ArrayList;

public abstract class VideoHistoryManager {
    public static ArrayList<ResultItem> historyList = new ArrayList<>();
}
