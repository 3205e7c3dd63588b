/*
 * Serves as the Room database behind this package: it opens the SQLite file through the configured
 * helper factory, sets up change tracking for 13 tables, and supplies the auto-migration list and
 * type-converter map that Room asks for while it builds the database. Each DAO getter creates its
 * object on first use, passing this database in, and caches it in a volatile field. A lock on this
 * instance makes every later call from any thread return that same object.
 */
package com.ixriro.iflydownandroid.database;

import android.content.Context;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.TooltipPopup;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper$Configuration;
import androidx.work.impl.WorkDatabase_AutoMigration_13_14_Impl;
import androidx.work.impl.WorkDatabase_Impl$1;

import com.ixriro.iflydownandroid.database.dao.AccountDao;
import com.ixriro.iflydownandroid.database.dao.BrowserHistoryDao;
import com.ixriro.iflydownandroid.database.dao.CommandTemplateDao;
import com.ixriro.iflydownandroid.database.dao.CookieDao;
import com.ixriro.iflydownandroid.database.dao.CookieDao_Impl;
import com.ixriro.iflydownandroid.database.dao.DownloadDao;
import com.ixriro.iflydownandroid.database.dao.DownloadDao_Impl;
import com.ixriro.iflydownandroid.database.dao.HistoryDao;
import com.ixriro.iflydownandroid.database.dao.HistoryDao_Impl;
import com.ixriro.iflydownandroid.database.dao.LogDao;
import com.ixriro.iflydownandroid.database.dao.LogDao_Impl;
import com.ixriro.iflydownandroid.database.dao.ResultDao;
import com.ixriro.iflydownandroid.database.dao.ResultDao_Impl;
import com.ixriro.iflydownandroid.database.dao.SearchHistoryDao;
import com.ixriro.iflydownandroid.database.dao.TerminalDao_Impl;
import com.ixriro.iflydownandroid.database.dao.UrlRegexDao;
import com.ixriro.iflydownandroid.database.dao.WebsiteDao;
import com.google.android.gms.cast.zzaz;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

public final class DBManager_Impl extends DBManager {
    public static final int clinitFlag;
    /**
     * Each DAO field stays null until its getter first runs and is never reset afterwards;
     * volatile lets the unlocked fast-path read see an object that another thread published under
     * the lock.
     */
    public volatile FastScrollerBuilder _accountDao;
    public volatile PopupMenu _browserHistoryDao;
    public volatile TooltipPopup _commandTemplateDao;
    public volatile CookieDao_Impl _cookieDao;
    public volatile DownloadDao_Impl _downloadDao;
    public volatile HistoryDao_Impl _historyDao;
    public volatile LogDao_Impl _logDao;
    public volatile ResultDao_Impl _resultDao;
    public volatile TerminalDao_Impl _searchHistoryDao;
    public volatile TerminalDao_Impl _terminalDao;
    public volatile zzaz _urlRegexDao;
    public volatile CookieDao_Impl _websiteDao;

    /**
     * Room calls this once while building the database, so table-level change notifications cover
     * exactly the names listed here.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps tell the tracker that no table has shadow tables and no view depends
        // on other tables, so an observer is only notified for the table names it asks about.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // A table left out of this list cannot be observed: a write to it would not refresh
        // queries that watch it.
        return new InvalidationTracker(this, hashMap, hashMap2, "results", "history", "downloads", "commandTemplates", "searchHistory", "templateShortcuts", "cookies", "logs", "terminalDownloads", "urlRegex", "account", "websites", "browserHistory");
    }

    static {
        clinitFlag = 0;
    }

    /**
     * Wraps the schema callback in RoomOpenHelper and hands it to the helper factory from the
     * configuration, so the database file is only opened when a DAO first needs a connection.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two strings are schema identity hashes; Room compares them with the hash stored in
        // the database when it opens the file, so they must change along with the schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new WorkDatabase_Impl$1(this, 2, 1), "460fb66e73815fbee8c33cbeb32d9cdc", "6bc36de797d5f41fad3b809d03d95642");
        Context context = databaseConfiguration.context;
        ResultKt.checkNotNullParameter(context, "context");
        // The database name and context come from the configuration, and both boolean options are
        // off.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper$Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    /**
     * The map argument is not read, and the returned list does not depend on it.
     */
    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // Arrays.asList returns a fixed-size list, so callers cannot add to it or remove from it.
        return Arrays.asList(new Migration[]{new WorkDatabase_AutoMigration_13_14_Impl(1)});
    }

    /**
     * A fresh empty set means no auto-migration needs a spec class supplied by the builder.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Each of the 12 DAO keys maps to an empty list, which tells Room that no DAO needs a type
     * converter supplied at build time.
     */
    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(ResultDao.class, Collections.emptyList());
        hashMap.put(HistoryDao.class, Collections.emptyList());
        hashMap.put(DownloadDao.class, Collections.emptyList());
        hashMap.put(CommandTemplateDao.class, Collections.emptyList());
        hashMap.put(SearchHistoryDao.class, Collections.emptyList());
        hashMap.put(CookieDao.class, Collections.emptyList());
        hashMap.put(LogDao.class, Collections.emptyList());
        hashMap.put(TerminalDao_Impl.class, Collections.emptyList());
        hashMap.put(UrlRegexDao.class, Collections.emptyList());
        hashMap.put(AccountDao.class, Collections.emptyList());
        hashMap.put(WebsiteDao.class, Collections.emptyList());
        hashMap.put(BrowserHistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked lazy creation; the other getters below follow the same steps. A second call
     * returns the cached object without taking the lock.
     */
    @Override
    public final com.ixriro.iflydownandroid.database.dao.AccountDao getAccountDao() {
        FastScrollerBuilder fastScrollerBuilder;
        // Fast path: one volatile read, with no locking once the DAO exists.
        if (this._accountDao != null) {
            return this._accountDao;
        }
        synchronized (this) {
            // Checking again inside the lock stops two threads that both saw null from building
            // two DAOs, where one caller would keep an object that is not cached.
            if (this._accountDao == null) {
                this._accountDao = new FastScrollerBuilder(this);
            }
            // Reading the field while still holding the lock means the method never returns a null
            // it read too early.
            fastScrollerBuilder = this._accountDao;
        }
        return fastScrollerBuilder;
    }

    /**
     * Same lazy pattern, caching the browser-history DAO in its own field.
     */
    @Override
    public final BrowserHistoryDao getBrowserHistoryDao() {
        PopupMenu popupMenu;
        if (this._browserHistoryDao != null) {
            return this._browserHistoryDao;
        }
        synchronized (this) {
            if (this._browserHistoryDao == null) {
                this._browserHistoryDao = new PopupMenu(this);
            }
            popupMenu = this._browserHistoryDao;
        }
        return popupMenu;
    }

    /**
     * Same lazy pattern for the command-template DAO.
     */
    @Override
    public final CommandTemplateDao getCommandTemplateDao() {
        TooltipPopup tooltipPopup;
        if (this._commandTemplateDao != null) {
            return this._commandTemplateDao;
        }
        synchronized (this) {
            if (this._commandTemplateDao == null) {
                this._commandTemplateDao = new TooltipPopup(this);
            }
            tooltipPopup = this._commandTemplateDao;
        }
        return tooltipPopup;
    }

    /**
     * The cookie and website getters build the same class with arguments 0 and 1 and store them in
     * separate fields, so the two never share an instance.
     */
    @Override
    public final CookieDao getCookieDao() {
        CookieDao_Impl cookieDao_Impl;
        if (this._cookieDao != null) {
            return this._cookieDao;
        }
        synchronized (this) {
            if (this._cookieDao == null) {
                this._cookieDao = new CookieDao_Impl(this, 0);
            }
            cookieDao_Impl = this._cookieDao;
        }
        return cookieDao_Impl;
    }

    /**
     * Same lazy pattern for the download DAO.
     */
    @Override
    public final DownloadDao getDownloadDao() {
        DownloadDao_Impl downloadDao_Impl;
        if (this._downloadDao != null) {
            return this._downloadDao;
        }
        synchronized (this) {
            if (this._downloadDao == null) {
                this._downloadDao = new DownloadDao_Impl(this);
            }
            downloadDao_Impl = this._downloadDao;
        }
        return downloadDao_Impl;
    }

    /**
     * Same lazy pattern for the history DAO.
     */
    @Override
    public final HistoryDao getHistoryDao() {
        HistoryDao_Impl historyDao_Impl;
        if (this._historyDao != null) {
            return this._historyDao;
        }
        synchronized (this) {
            if (this._historyDao == null) {
                this._historyDao = new HistoryDao_Impl(this);
            }
            historyDao_Impl = this._historyDao;
        }
        return historyDao_Impl;
    }

    /**
     * Same lazy pattern for the log DAO.
     */
    @Override
    public final LogDao getLogDao() {
        LogDao_Impl logDao_Impl;
        if (this._logDao != null) {
            return this._logDao;
        }
        synchronized (this) {
            if (this._logDao == null) {
                this._logDao = new LogDao_Impl(this);
            }
            logDao_Impl = this._logDao;
        }
        return logDao_Impl;
    }

    /**
     * Same lazy pattern for the URL-regex DAO.
     */
    @Override
    public final UrlRegexDao getUrlRegexDao() {
        zzaz urlRegexDao;
        if (this._urlRegexDao != null) {
            return this._urlRegexDao;
        }
        synchronized (this) {
            if (this._urlRegexDao == null) {
                this._urlRegexDao = new zzaz(this);
            }
            urlRegexDao = this._urlRegexDao;
        }
        return urlRegexDao;
    }

    /**
     * Uses the class from getCookieDao with argument 1 and its own field, so calling one getter
     * never creates or returns the other's object.
     */
    @Override
    public final WebsiteDao getWebsiteDao() {
        CookieDao_Impl cookieDao_Impl;
        if (this._websiteDao != null) {
            return this._websiteDao;
        }
        synchronized (this) {
            if (this._websiteDao == null) {
                this._websiteDao = new CookieDao_Impl(this, 1);
            }
            cookieDao_Impl = this._websiteDao;
        }
        return cookieDao_Impl;
    }

    /**
     * Builds the same class as getTerminalDao but with argument 1 instead of 0, and caches it in a
     * separate field.
     */
    @Override
    public final SearchHistoryDao getSearchHistoryDao() {
        TerminalDao_Impl terminalDao_Impl;
        if (this._searchHistoryDao != null) {
            return this._searchHistoryDao;
        }
        synchronized (this) {
            if (this._searchHistoryDao == null) {
                this._searchHistoryDao = new TerminalDao_Impl(this, 1);
            }
            terminalDao_Impl = this._searchHistoryDao;
        }
        return terminalDao_Impl;
    }

    /**
     * Same lazy pattern for the result DAO.
     */
    @Override
    public final ResultDao getResultDao() {
        ResultDao_Impl resultDao_Impl;
        if (this._resultDao != null) {
            return this._resultDao;
        }
        synchronized (this) {
            if (this._resultDao == null) {
                this._resultDao = new ResultDao_Impl(this);
            }
            resultDao_Impl = this._resultDao;
        }
        return resultDao_Impl;
    }

    /**
     * Returns the concrete class rather than an interface; the object is cached apart from the
     * search-history one even though the type is the same.
     */
    @Override
    public final TerminalDao_Impl getTerminalDao() {
        TerminalDao_Impl terminalDao_Impl;
        if (this._terminalDao != null) {
            return this._terminalDao;
        }
        synchronized (this) {
            if (this._terminalDao == null) {
                this._terminalDao = new TerminalDao_Impl(this, 0);
            }
            terminalDao_Impl = this._terminalDao;
        }
        return terminalDao_Impl;
    }
}
