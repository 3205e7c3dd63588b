/*
 * Tests the Browser page and its history, bookmark, settings and web-view screens in Robolectric.
 * openBrowser adds a BrowserFragment to a plain activity. Page events are then sent straight into
 * the WebViewClient and WebChromeClient that the shadow recorded, and ShadowTitledWebView supplies
 * the title the page reports. Results are read from the shadow's last loaded URL, views, shared
 * preferences and the database. Writes made off the main thread are polled with waitFor, and reset
 * and stop close the singleton database around every test.
 */
package com.ixriro.iflydownandroid.ui.browser

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.database
import com.ixriro.iflydownandroid.database.finishAsyncTasks
import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem
import com.ixriro.iflydownandroid.database.models.WebsiteItem
import com.ixriro.iflydownandroid.ui.CommonWebViewActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** Robolectric's WebView reports its URL as the title; a page here has the title the test gives it. */
@Implements(WebView::class)
class ShadowTitledWebView : ShadowWebView() {
    /**
     * Returns the title set in the companion rather than the URL, so code that reads the title
     * sees a real one.
     */
    @Implementation
    override fun getTitle(): String = pageTitle

    companion object {
        /**
         * Shared across tests; a test that needs a title sets it before the page event.
         */
        var pageTitle = ""
    }
}

/**
 * The Browser page hosted in a plain activity, its page events driven through the clients the
 * AgentWeb chain puts on the WebView.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTitledWebView::class])
class BrowserTest {
    @Before
    fun reset() = closeDatabase()

    private lateinit var fragment: BrowserFragment

    /** A visit's history writes (an AsyncTask, then the view model's) end before the database closes under them. */
    @After
    fun stop() {
        // The fragment exists only if the test opened the browser; other tests go straight to
        // closing the database.
        if (::fragment.isInitialized) {
            finishAsyncTasks()
            // Waits until the history view model's scope has no child jobs left, so no write runs
            // against the closed database.
            waitFor("the history writes") { fragment.browserHistoryViewModel.viewModelScope.coroutineContext.job.children.none() }
        }
        closeDatabase()
    }
    /**
     * The WebView that AgentWeb created, looked up on each access from the current fragment.
     */
    private val webView get() = fragment.mAgentWeb.webCreator.webView
    private val loaded get() = shadowOf(webView).lastLoadedUrl

    /**
     * setup() takes the activity through create, start and resume. commitNow adds the fragment
     * synchronously, so its view exists when this returns. The url goes in under "url_key" only
     * when one is given.
     */
    private fun openBrowser(url: String? = null) = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also {
        fragment = BrowserFragment().apply { url?.let { arguments = bundleOf("url_key" to it) } }
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** A page finishing as the WebView reports it: onPageFinished down the client chain. */
    private fun finishPage(url: String, title: String) {
        // loadUrl runs first so the WebView's address matches the finished page. The title is set
        // on the shadow before the callbacks, so a getTitle call made from them returns it.
        webView.loadUrl(url)
        ShadowTitledWebView.pageTitle = title
        shadowOf(webView).webChromeClient!!.onReceivedTitle(webView, title)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
    }

    private fun menu(id: Int) {
        // Opens the popup as the more button does, then fires the item by id rather than tapping a
        // popup view. The idle runs whatever transactions the item starts.
        fragment.requireView().findViewById<View>(R.id.iv_more).performClick()
        fragment.mPopupMenu.menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        // At most 300 rounds of idle plus a 10 ms sleep, so a wait gives up after roughly three
        // seconds plus idle time.
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun history() = database().browserHistoryDao.getAll()

    @Test
    fun pageLoadsItsUrlAndTheAddressBarTakesUrlsOrSearches() {
        openBrowser("https://www.youtube.com/watch?v=harborDawn1")
        assertEquals("https://www.youtube.com/watch?v=harborDawn1", loaded)

        val address = fragment.requireView().findViewById<EditText>(R.id.searchEditText)
        fragment.requireView().findViewById<View>(R.id.toolbar_title).performClick()
        assertEquals("https://www.youtube.com/watch?v=harborDawn1", address.text.toString())
        address.setText("harbor dawn")
        address.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Text that isn't an address becomes a search query, with the space encoded as +.
        assertEquals("https://google.com/search?q=harbor+dawn", loaded)
        address.setText("example.org/watch")
        address.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("http://example.org/watch", loaded)
        address.setText("https://harbor.online/watch")
        address.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://harbor.online/watch", loaded)
    }

    @Test
    fun oneShotPreferencesLoadOnTheNextResumeOnly() {
        val host = openBrowser("https://www.youtube.com/")
        val preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
        // A URL stored under "url_key" is loaded on the next resume and removed. The resume after
        // that leaves the current page alone.
        preferences.edit().putString("url_key", "https://www.youtube.com/shorts").apply()
        host.pause().resume()
        assertEquals("https://www.youtube.com/shorts", loaded)
        assertTrue(!preferences.contains("url_key"))
        webView.loadUrl("https://www.youtube.com/")
        host.pause().resume()
        assertEquals("https://www.youtube.com/", loaded)

        // A forced refresh loads the page's own address again, once.
        webView.loadUrl("https://www.youtube.com/shorts")
        // force_refresh makes the resume load the address the fragment was opened with, not the
        // page currently shown, and sets the flag back to false.
        preferences.edit().putBoolean("force_refresh", true).apply()
        host.pause().resume()
        assertEquals("https://www.youtube.com/", loaded)
        assertEquals(false, preferences.getBoolean("force_refresh", true))

        // After a cookies login the next finished page presses download once.
        preferences.edit().putBoolean("needCookiesDialog", true).apply()
        host.pause().resume()
        finishPage("https://www.youtube.com/watch?v=harborDawn1", "Harbor Dawn")
        assertEquals(false, preferences.getBoolean("needCookiesDialog", true))
        assertTrue(!fragment.isAutomaticClick)
    }

    @Test
    fun finishedPageWritesOneHistoryRowAndARevisitUpdatesIt() {
        openBrowser("https://www.youtube.com/")
        finishPage("https://www.youtube.com/watch?v=harborDawn1", "Harbor Dawn")
        // The history write happens off the main thread, so the test polls for the row.
        waitFor("the visit") { history().isNotEmpty() }
        val first = history().single()
        assertEquals("Harbor Dawn", first.title)
        assertEquals("https://www.youtube.com/watch?v=harborDawn1", first.url)
        assertTrue(first.isToday)

        // The 5 ms sleep makes the revisit's timestamp strictly later. The single row then shows
        // that the revisit updated the row instead of adding one.
        Thread.sleep(5)
        finishPage("https://www.youtube.com/watch?v=harborDawn1", "Harbor Dawn")
        waitFor("the revisit") { history().single().timestamp > first.timestamp }
        assertEquals(1, history().size)
    }

    @Test
    fun historyAndBookmarkPicksLoadInThePage() {
        // Seeded before the browser opens, so the history and bookmark screens read these rows
        // when they load.
        database().browserHistoryDao.insert(
            BrowserHistoryItem(0, System.currentTimeMillis(), "Harbor Dawn", "https://www.youtube.com/watch?v=harborDawn1", null, true, false, false)
        )
        database().websiteDao.insert(WebsiteItem(0, "https://www.youtube.com/@harbor", "Harbor channel", "", null))
        openBrowser("https://www.youtube.com/")

        menu(R.id.menu_history)
        val history = fragment.childOrOverlay<HistoryFragment>()
        val days = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The days list fills asynchronously. Its one day row holds the single visit, whose row in
        // the nested records list is tapped.
        waitFor("the history list") { days.adapter?.itemCount == 1 }
        days.row(0).findViewById<RecyclerView>(R.id.recordsRecyclerView).row(0).performClick()
        idle()
        assertEquals("https://www.youtube.com/watch?v=harborDawn1", loaded)
        // Picking a visit loads it in the page and closes the history screen.
        assertTrue(history.isRemoving || !history.isAdded)

        menu(R.id.menu_bookmark)
        val sites = fragment.childOrOverlay<BookMarkFragment>().requireView().findViewById<GridView>(R.id.website_gridview)
        waitFor("the bookmarks") { sites.adapter != null && sites.adapter.count > 0 }
        // Found by title rather than a fixed position, because the grid can hold other sites too.
        val channel = (0 until sites.adapter.count).first { (sites.adapter.getItem(it) as WebsiteItem).title == "Harbor channel" }
        sites.performItemClick(null, channel, 0)
        idle()
        assertEquals("https://www.youtube.com/@harbor", loaded)
    }

    @Test
    fun addBookmarkStoresThePageOnce() {
        openBrowser("https://www.youtube.com/")
        finishPage("https://www.youtube.com/watch?v=harborDawn1", "Harbor Dawn")
        menu(R.id.menu_add_bookmark)
        // The first add is awaited. The second gets 50 ms, and then there must still be exactly
        // one row with that URL, titled from the page.
        waitFor("the bookmark") { database().websiteDao.getAll().any { it.url == "https://www.youtube.com/watch?v=harborDawn1" } }
        menu(R.id.menu_add_bookmark)
        Thread.sleep(50)
        val bookmarks = database().websiteDao.getAll().filter { it.url == "https://www.youtube.com/watch?v=harborDawn1" }
        assertEquals(listOf("Harbor Dawn"), bookmarks.map { it.title })
    }

    @Test
    fun settingsClearCookiesAndReloadThePage() {
        openBrowser("https://www.youtube.com/")
        CookieManager.getInstance().setCookie("https://www.youtube.com", "SID=harbor")
        // The reload count is noted before the action, so the clear-cookies preference can be
        // checked for both the cleared cookie and one extra reload.
        val reloads = shadowOf(webView).reloadInvocations
        menu(R.id.menu_settings)
        val settings = fragment.childOrOverlay<BrowserSettingsFragment>() as PreferenceFragmentCompat
        settings.preferenceScreen.findPreference<androidx.preference.Preference>("clear_cookies")!!.performClick()
        idle()
        assertEquals(null, CookieManager.getInstance().getCookie("https://www.youtube.com"))
        assertEquals(reloads + 1, shadowOf(webView).reloadInvocations)
    }

    @Test
    fun onlyMainFrameErrorsShowTheErrorPage() {
        openBrowser("https://www.youtube.com/")
        val client = shadowOf(webView).webViewClient
        // Both errors carry code -2. The subresource error, with mainFrame false, must leave no
        // hint view, and the main-frame one must add a visible tv_hint.
        client.onReceivedError(webView, request("https://i.ytimg.com/x.jpg", mainFrame = false), error(-2))
        assertEquals(null, fragment.requireView().findViewById<View>(R.id.tv_hint))
        client.onReceivedError(webView, request("https://www.youtube.com/", mainFrame = true), error(-2))
        assertNotNull(fragment.requireView().findViewById<View>(R.id.tv_hint)?.takeIf { it.isShown })
    }

    @Test
    fun historyScreenGroupsVisitsByDayDeletesOneAndClearsAll() {
        val now = System.currentTimeMillis()
        // Three days back in milliseconds, 3 × 24 × 3 600 000 = 259 200 000, so this visit falls
        // under a different day heading than today's.
        val older = now - 3 * 24 * 3600_000L
        database().browserHistoryDao.insert(BrowserHistoryItem(0, now, "Harbor Dawn", "https://www.youtube.com/watch?v=harborDawn1", null, true, false, false))
        database().browserHistoryDao.insert(BrowserHistoryItem(0, older, "Old News", "https://news.example/", null, false, false, true))
        val activity = Robolectric.buildActivity(BrowserHistoryActivity::class.java).setup().get()
        val days = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the days") { days.adapter?.itemCount == 2 }

        val day = { i: Int -> days.row(i).findViewById<TextView>(R.id.titleTextView).text.toString() }
        // Today's group is headed "Today"; older days use yyyy-MM-dd in the default locale.
        assertEquals(listOf("Today", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(older))), listOf(day(0), day(1)))
        val oldVisit = days.row(1).findViewById<RecyclerView>(R.id.recordsRecyclerView).row(0)
        assertEquals("https://news.example/", oldVisit.findViewById<TextView>(R.id.tv_url).text.toString())
        // Each visit row has its own delete button, while the activity's iv_delete clears all
        // history.
        oldVisit.findViewById<View>(R.id.iv_delete).performClick()
        waitFor("the deleted visit") { history().map { it.title } == listOf("Harbor Dawn") }

        activity.findViewById<View>(R.id.iv_delete).performClick()
        waitFor("the cleared history") { history().isEmpty() }
    }

    @Test
    fun webViewActivityOpensItsExtrasAndTakesThePageTitle() {
        val url = "https://www.youtube.com/watch?v=harborDawn1"
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommonWebViewActivity::class.java)
            .putExtra("title", "Test").putExtra("url", url)
        val activity = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        val page = activity.findViewById<WebView>(R.id.webview)
        val title = activity.findViewById<TextView>(R.id.tv_title)
        val download = activity.findViewById<View>(R.id.btn_download)
        // The url extra is loaded and the title extra shows in tv_title; download stays disabled
        // until the page completes.
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        assertEquals("Test", title.text.toString())
        assertTrue(!download.isEnabled)

        ShadowTitledWebView.pageTitle = "Harbor Dawn"
        shadowOf(page).webViewClient.onPageFinished(page, url)
        // Progress 100 after onPageFinished puts the page title in the toolbar and enables
        // download.
        shadowOf(page).webChromeClient!!.onProgressChanged(page, 100)
        assertEquals("Harbor Dawn", title.text.toString())
        assertTrue(download.isEnabled)
    }

    /**
     * Measures and lays out the list 1000 px wide so its rows exist, then returns the child view
     * at i. This is a child index, not an adapter position.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0)
        layout(0, 0, 1000, measuredHeight)
        return getChildAt(i)
    }

    /**
     * A minimal request in which only the URL and the main-frame flag vary.
     */
    private fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * An error with the given code and a fixed description.
     */
    private fun error(code: Int) = object : WebResourceError() {
        override fun getErrorCode() = code
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    /** The menu's screens are laid over the page, in its own layout, by the activity's fragment manager. */
    private inline fun <reified T> BrowserFragment.childOrOverlay(): T =
        parentFragmentManager.fragments.filterIsInstance<T>().single()
}
