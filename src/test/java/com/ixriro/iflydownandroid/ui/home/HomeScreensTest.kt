/*
 * Runs RealMainActivity under Robolectric and drives the Home page's nav host through its screens:
 * the shortcut grid, the search screen, the results list, the download sheets and the playlist
 * picker. freshStart resets process-wide state and starts the loopback servers before each
 * activity is built, and closeDatabase runs after each test. The helpers find the nav host's
 * current screen through the pager adapter's first page, read the Browser page's last loaded URL
 * through its web view's shadow, and type queries followed by an IME search action. Waits pair
 * waitFor polling with short idles of the main looper.
 */
package com.ixriro.iflydownandroid.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.database
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.WebsiteItem
import com.ixriro.iflydownandroid.ui.adapter.PlaylistAdapter
import com.ixriro.iflydownandroid.ui.adapter.SectionListRendererAdapter
import com.ixriro.iflydownandroid.ui.browser.BrowserFragment
import com.ixriro.iflydownandroid.ui.downloaddialog.SelectPlaylistItemsDialog
import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonResult
import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonSearch
import com.ixriro.iflydownandroid.vendor.waitFor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The Home page's screens in the main screen, the video site's stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    /**
     * A getter, not a stored value, so every read asks ApplicationProvider again.
     */
    private val app: App get() = ApplicationProvider.getApplicationContext()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Set in start() after freshStart, so each test gets a new activity built on the reset state.
     */
    private lateinit var main: RealMainActivity

    @Before
    fun start() {
        freshStart()
        main = Robolectric.buildActivity(RealMainActivity::class.java, Intent(app, RealMainActivity::class.java)).setup().get()
        idle()
    }

    @After
    fun stop() = closeDatabase()

    /**
     * Runs the main-looper tasks that fall due within the next 50 ms of Robolectric's clock. Later
     * delayed posts stay queued.
     */
    private fun idle() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /** The screen the Home page's nav host shows. */
    private val screen: Fragment
        get() = (main.pagerAdapter.getItem(0).childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Page 1 of the pager adapter is the BrowserFragment, and its web view's last loaded URL shows
     * where a tap sent the user.
     */
    private fun browserUrl() = shadowOf((main.pagerAdapter.getItem(1) as BrowserFragment).mAgentWeb.webCreator.webView).lastLoadedUrl

    /**
     * Tapping the search bar moves the nav host to the search screen. The cast fails the test if a
     * different screen is shown.
     */
    private fun openSearch(): HomeFragmentSonSearch {
        screen.requireView().findViewById<View>(R.id.search_bar).performClick()
        idle()
        return screen as HomeFragmentSonSearch
    }

    /**
     * Sets the text and sends IME_ACTION_SEARCH as a keyboard would, then idles so the navigation
     * to the next screen runs.
     */
    private fun HomeFragmentSonSearch.search(text: String) {
        searchView!!.editText.setText(text)
        searchView!!.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    /**
     * Walks the view tree depth first, in child order, and collects every EditText. The shortcut
     * test relies on this order to get the title field before the URL field.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun shortcutIsAddedOpenedAndDeleted() {
        val grid = screen.requireView().findViewById<GridView>(R.id.website_gridview)
        // A fresh start shows only the add tile.
        waitFor("the add tile") { grid.adapter.count == 1 }
        // While the add tile is the only item, position 0 is the add tile, and clicking it opens
        // the add dialog.
        grid.performItemClick(null, 0, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val (title, url) = editTexts(dialog.window!!.decorView)
        title.setText("Harbor")
        // Both fields are needed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The dialog stays open while the URL is empty.
        assertTrue(dialog.isShowing)
        url.setText("https://www.youtube.com/@blueharbor")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(dialog.isShowing)
        // The new shortcut takes position 0 and the add tile moves after it, so a count of 2 means
        // one shortcut.
        waitFor("the shortcut") { grid.adapter.count == 2 }
        assertEquals("Harbor", (grid.adapter.getItem(0) as WebsiteItem).title)

        // Position 0 is now the shortcut. Tapping it switches the pager to the Browser page and
        // loads its URL there.
        grid.performItemClick(null, 0, 0)
        idle()
        assertEquals(1, main.mBinding.viewPager.currentItem)
        assertEquals("https://www.youtube.com/@blueharbor", browserUrl())

        // A long press shows the delete marks; the add tile has none.
        main.switchFragment(0)
        // The long press is sent straight to the listener. Position 1 is now the add tile, and its
        // delete mark stays GONE.
        grid.onItemLongClickListener.onItemLongClick(grid, null, 0, 0)
        assertEquals(View.GONE, grid.adapter.getView(1, null, grid).findViewById<View>(R.id.iv_delete).visibility)
        grid.adapter.getView(0, null, grid).findViewById<View>(R.id.iv_delete).performClick()
        waitFor("the deletion") { grid.adapter.count == 1 }
        // The shortcut must be gone from the database as well as from the grid.
        assertEquals(emptyList<WebsiteItem>(), database().websiteDao.getAll())
    }

    @Test
    fun keywordSearchShowsTheCatalogueMatchesAndKeepsHistoryUnlessIncognito() {
        openSearch().search("harbor")
        val results = screen as HomeFragmentSonResult
        val adapter = results.recyclerView!!.adapter as SectionListRendererAdapter
        // Results arrive asynchronously from the loopback server, so the test waits for data
        // before reading titles.
        waitFor("the results") { adapter.data.isNotEmpty() }
        val titles = adapter.data.mapNotNull { it.resultItem?.title }
        // Passing the title list as the assertion message prints what was found when the check
        // fails.
        assertTrue(titles.toString(), titles.containsAll(listOf("Harbor at dawn", "Storm over the harbor")))
        assertFalse(titles.toString(), titles.any { it.contains("Bread") })
        // The search stores its query in the history exactly once.
        waitFor("the history") { database().searchHistoryDao.getAll().map { it.query } == listOf("harbor") }

        // A card's download mark opens the download sheet, which loads the video's formats.
        val card = results.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView
        card.findViewById<View>(R.id.download_video).performClick()
        idle()
        // The sheet is looked up by tag in the parent fragment manager of the results screen.
        val sheet = results.parentFragmentManager.findFragmentByTag("DownloadBottomSheetSimpleDialog") as DialogFragment
        val tip = sheet.requireDialog().findViewById<TextView>(R.id.tv_loading_tip)
        // The loading tip switches to this string once the formats have loaded, so it marks the
        // end of loading.
        waitFor("the formats") { tip.text == app.getString(R.string.text_the_video_format_is_loaded_please_select_the_required_format_to_download) }
        // The sheet is dismissed at once so it does not stay over the card that is tapped next.
        sheet.dismissNow()

        // The card opens its video in the Browser page (taps within 500 ms of the last are ignored).
        Thread.sleep(500)
        card.findViewById<View>(R.id.card_view).performClick()
        idle()
        assertEquals(1, main.mBinding.viewPager.currentItem)
        assertEquals("https://www.youtube.com/watch?v=harborDawn1", browserUrl())

        // Back on the search screen, typing offers the history.
        main.switchFragment(0)
        // The results screen's own search bar leads back to a search screen, which is read fresh
        // from the nav host.
        results.requireView().findViewById<View>(R.id.search_bar).performClick()
        idle()
        val search = screen as HomeFragmentSonSearch
        search.searchView!!.editText.setText("har")
        val history = search.searchHistoryLinearLayout!!
        // The screen's own refresh for the restored text may still be in flight; it offers the same chip.
        val chips = { (0 until history.childCount).map { history.getChildAt(it).findViewById<TextView>(R.id.suggestion_text).text.toString() } }
        // Waiting for at least one chip, then comparing distinct values, passes whether one
        // refresh has run or both.
        waitFor("the history chip") { chips().isNotEmpty() }
        assertEquals(setOf("harbor"), chips().toSet())

        // Incognito keeps no history; words nothing matches show the empty panel.
        prefs.edit().putBoolean("incognito", true).commit()
        Thread.sleep(600)
        search.search("qwxyz")
        val empty = screen.requireView().findViewById<View>(R.id.ll_no_result)
        waitFor("the empty panel") { empty.visibility == View.VISIBLE }
        // The history still holds only the earlier query, so the incognito search was not
        // recorded.
        assertEquals(listOf("harbor"), database().searchHistoryDao.getAll().map { it.query })
    }

    @Test
    fun withTheDownloadCardOffTheMarkChecksTheUrlBeforeTheSheet() {
        // With download_card off, tapping the mark checks the result's URL before any sheet opens,
        // and the results below depend on that check.
        prefs.edit().putBoolean("download_card", false).commit()
        openSearch().search("harbor")
        val results = screen as HomeFragmentSonResult
        val adapter = results.recyclerView!!.adapter as SectionListRendererAdapter
        waitFor("the results") { adapter.data.isNotEmpty() }
        // Both lambdas query again on each call, because the view holder and the sheet fragment
        // can change between reads.
        val mark = { results.recyclerView!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.download_video) }
        val sheet = { results.parentFragmentManager.findFragmentByTag("DownloadBottomSheetSimpleDialog") as DialogFragment? }

        // A URL the vendor accepts: that card's download sheet once it is checked.
        mark().performClick()
        waitFor("the sheet") { sheet() != null }
        // The sheet's "result" argument carries the tapped card's ResultItem, matched here by URL.
        assertEquals(adapter.data[0].resultItem!!.url, sheet()!!.requireArguments().getParcelable<ResultItem>("result")!!.url)
        // A fragment tagged Loading covers the check and has to be removed when the check ends.
        waitFor("the spinner gone") { results.childFragmentManager.findFragmentByTag("Loading") == null }
        sheet()!!.dismissNow()

        // A result from a site the vendor doesn't list: a message and no sheet.
        adapter.data[0].resultItem!!.url = "https://videos.example.org/v/1"
        // Waits out 500 ms before tapping the same mark again, as is done before repeated card
        // taps.
        Thread.sleep(500)
        mark().performClick()
        waitFor("the message") { main.findViewById<TextView>(R.id.snackbar_text)?.text == app.getString(R.string.url_not_supported) }
        // A rejected URL leaves neither a sheet nor a Loading fragment behind.
        assertEquals(null, sheet())
        assertEquals(null, results.childFragmentManager.findFragmentByTag("Loading"))
    }

    // Back from a text search, a channel link (read through yt-dlp) still opens the picker and closes the spinner.
    @Test
    fun afterATextSearchAndBackAChannelLinkOpensThePicker() {
        val search = openSearch()
        search.search("harbor")
        // The text search has moved the nav host on to the results screen.
        assertTrue(screen is HomeFragmentSonResult)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back pops the results screen and returns to the very same search fragment, which is
        // checked by identity.
        assertTrue(screen === search)
        Thread.sleep(500)
        search.search("https://www.youtube.com/@blueharbor")
        // A channel link does not navigate to results. The picker is shown in the search screen's
        // child fragment manager.
        waitFor("the picker") { search.childFragmentManager.findFragmentByTag("SelectPlaylistItemsDialog") != null }
        val picker = search.childFragmentManager.findFragmentByTag("SelectPlaylistItemsDialog") as SelectPlaylistItemsDialog
        assertTrue(picker.items.map { it.title }.toString(), picker.items.any { it.title == "Harbor at dawn" })
        // The Loading fragment must be removed once the picker is up.
        waitFor("the spinner gone") { search.childFragmentManager.findFragmentByTag("Loading") == null }
    }

    @Test
    fun playlistLinkOpensThePickerAndOkQueuesTheChosenItems() {
        // Two downloads are left: a third box can't be ticked and offers Pro.
        prefs.edit().putInt("downloadLimit", 2).commit()
        val search = openSearch()
        search.search("https://www.youtube.com/playlist?list=PLharborDays")
        waitFor("the picker") { search.childFragmentManager.findFragmentByTag("SelectPlaylistItemsDialog") != null }
        val picker = search.childFragmentManager.findFragmentByTag("SelectPlaylistItemsDialog") as SelectPlaylistItemsDialog
        // The picker lists the playlist's entries in playlist order.
        assertEquals(listOf("Harbor at dawn", "The old lighthouse", "Storm over the harbor"), picker.items.map { it.title })
        val rows = picker.requireView().findViewById<RecyclerView>(R.id.downloadMultipleRecyclerview)
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i) as PlaylistAdapter.ViewHolder
        // Idling inside the wait lets the RecyclerView bind its first rows before their view
        // holders are read.
        waitFor("the rows") { idle(); rows.findViewHolderForAdapterPosition(1) != null }
        row(0).cardView.performClick()
        idle()
        row(1).cardView.performClick()
        // Scrolling brings row 2 into view so that its view holder exists.
        rows.scrollToPosition(2)
        idle()
        // With two rows ticked and a limit of 2, the third checkbox is disabled.
        assertFalse(row(2).checkBox.isEnabled)
        // Tapping the disabled row shows BuyProDialogFragment, which is dismissed before going on.
        row(2).cardView.performClick()
        idle()
        (search.childFragmentManager.findFragmentByTag("BuyProDialogFragment") as DialogFragment).dismissNow()

        assertTrue(picker.ok.isEnabled)
        // OK is triggered through the toolbar's menu item, which opens the sheet for queuing
        // several items at once.
        picker.toolbar.menu.performIdentifierAction(R.id.menu_ok, 0)
        waitFor("the download sheet") { search.childFragmentManager.findFragmentByTag("downloadMultipleSheet") != null }
        val sheet = search.childFragmentManager.findFragmentByTag("downloadMultipleSheet") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.bottomsheet_download_button).performClick()
        idle()
        // Queuing the two chosen items uses up the limit, taking it from 2 to 0.
        assertEquals(0, prefs.getInt("downloadLimit", -1))
        // Blocks on the first emission of the history flow with an empty filter and collects the
        // distinct titles.
        val downloaded = { runBlocking { database().historyDao.getFilteredFlow("").first() }.map { it.title }.toSet() }
        waitFor("the downloads") {
            // The wait also requires every WorkManager job tagged download to be finished, so no
            // download work is still running when the test ends.
            downloaded().size == 2 && WorkManager.getInstance(app).getWorkInfosByTag("download").get().all { it.state.isFinished }
        }
        assertEquals(setOf("Harbor at dawn", "The old lighthouse"), downloaded())
    }
}
