/*
 * Passes each call straight on to BrowserHistoryDao, adding nothing of its own except a null check
 * on insert. The history flow is fetched once, when the repository is built. The other reads
 * return a list as it stands at the time of the call. Bookmarks reach the DAO as their separate
 * fields, not as the item.
 */
package com.ixriro.iflydownandroid.database.repository;

import com.ixriro.iflydownandroid.database.dao.BrowserHistoryDao;
import com.ixriro.iflydownandroid.database.models.BrowserBookmarkItem;
import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

/**
 * The browser's visited pages, newest first, and its bookmarks.
 */
public final class BrowserHistoryRepository {
    public final BrowserHistoryDao browserHistoryDao;
    /**
     * Taken from getAllFlow once in the constructor, so every reader of this field gets the same
     * flow object.
     */
    public final Flow<List<BrowserHistoryItem>> allBrowserHistoryItem;

    public BrowserHistoryRepository(BrowserHistoryDao browserHistoryDao) {
        // Fails at once on a null DAO, before getAllFlow is called on it.
        Intrinsics.checkNotNullParameter(browserHistoryDao, "browserHistoryDao");
        this.browserHistoryDao = browserHistoryDao;
        this.allBrowserHistoryItem = browserHistoryDao.getAllFlow();
    }

    public final void insert(BrowserHistoryItem item) {
        // A null item is dropped without a call to the DAO.
        if (item != null) {
            browserHistoryDao.insert(item);
        }
    }

    public final void deleteItem(long timestamp, String title) {
        browserHistoryDao.deleteItem(timestamp, title);
    }

    public final void updateDay(boolean isToday, boolean isYesterday, boolean isLater, long timestamp, String title) {
        browserHistoryDao.updateDay(isToday, isYesterday, isLater, timestamp, title);
    }

    public final void updateTimestamp(long timestamp, byte[] favicon, String title, boolean isToday) {
        browserHistoryDao.updateTimestamp(timestamp, favicon, title, isToday);
    }

    public final void deleteAll() {
        browserHistoryDao.deleteAll();
    }

    public final List<BrowserHistoryItem> getAllBrowserHistory() {
        return browserHistoryDao.getAll();
    }

    public final List<BrowserHistoryItem> getHistory(String title) {
        return browserHistoryDao.getHistory(title);
    }

    public final List<BrowserBookmarkItem> getBookmarkByUrl(String url) {
        return browserHistoryDao.getBookmarkByUrl(url);
    }

    public final void insertBookmark(BrowserBookmarkItem bookmark) {
        // Only the bookmark's url, title and icon reach the DAO. Unlike insert, a null bookmark is
        // not checked and fails on getUrl.
        browserHistoryDao.insertBookmark(bookmark.getUrl(), bookmark.getTitle(), bookmark.getIcon());
    }
}
