package com.ixriro.iflydownandroid.database.repository;

import com.ixriro.iflydownandroid.database.dao.WebsiteDao;
import com.ixriro.iflydownandroid.database.models.WebsiteItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class WebsiteRepository {
    public final WebsiteDao websiteDao;
    public final Flow<List<WebsiteItem>> items;

    public WebsiteRepository(WebsiteDao websiteDao) {
        Intrinsics.checkNotNullParameter(websiteDao, "websiteDao");
        this.websiteDao = websiteDao;
        // The flow reads websites newest id first.
        this.items = websiteDao.getAllFlow();
    }

    // Returns -1 when a website with the same URL already exists.
    public final long insert(WebsiteItem website) {
        String url = website.getUrl();
        // The duplicate-URL check runs first, so a known URL never reaches the insert.
        if (!websiteDao.checkIfExistsWithSameURL(url)) {
            return websiteDao.insert(website);
        }
        return -1L;
    }
}
