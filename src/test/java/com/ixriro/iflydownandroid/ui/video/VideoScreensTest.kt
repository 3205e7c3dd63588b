/*
 * Drives the app's video-watching activities under Robolectric: the detail screen, the mix screen
 * and the shorts pager, each started with the intent extras it reads, checked through its player
 * controller, lists, history and dialogs. Before each test the servers from StandInServers are
 * started and the database is closed so that the test opens a fresh one; it is closed again after.
 * Player and network work finishes asynchronously, so tests poll with waitUntil, which advances
 * the main looper in step with real time, while dialog transactions are flushed with
 * ShadowLooper.idleMainLooper. The opened helper attaches a listener that records loaded video ids
 * and writes the shared state field, and later steps read both after clicking next, previous or
 * seeking.
 */
package com.ixriro.iflydownandroid.ui.video

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixriro.iflydownandroid.App
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.StandInServers
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.database
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel.Type
import com.ixriro.iflydownandroid.database.viewmodel.searchDetailByIdFromYoutubei
import com.ixriro.iflydownandroid.manager.VideoHistoryManager
import com.ixriro.iflydownandroid.player.ui.fragment.MainOptionsDialogFragment
import com.ixriro.iflydownandroid.player.ui.fragment.ResolutionDialogFragment
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydownandroid.util.InfoUtil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.yausername.youtubedl_android.YoutubeDL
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
import org.robolectric.shadows.ShadowLooper

/**
 * The watching screens started as the app starts them (the detail screen and shorts with the intent
 * their list rows build; the mix screen, which nothing in the app starts, as a host would), playing
 * through the YouTube player stand-in with their lists from the video-site stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {
    /**
     * The cast needs the test application to be App.
     */
    private val app: App = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // Started before any screen or lookup sends a request, because every test starts by
        // fetching items through searchDetailByIdFromYoutubei.
        StandInServers.start()
        closeDatabase()
        // The youtubedl library gets the app's default preferences before any screen touches it.
        YoutubeDL.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
    }

    /**
     * Closing here as well as in start means no test inherits an open database, even when a test
     * fails midway.
     */
    @After
    fun stop() = closeDatabase()

    /**
     * Turns result items into the ids InfoUtil extracts from their URLs, so lists compare as plain
     * strings in order.
     */
    private fun List<ResultItem>.ids() = map { InfoUtil.getIDFromYoutubeURL(it.url) }

    /**
     * Null until a listener from opened reports a state; JUnit builds a new instance per test, so
     * it never carries over between tests.
     */
    private var state: PlayerConstants.PlayerState? = null

    /** The ids of the videos [player] opens from now on; [state] follows its state. */
    private fun opened(player: YouTubePlayer) = mutableListOf<String>().also { ids ->
        player.addListener(object : AbstractYouTubePlayerListener() {
            // Fires only for loads after the listener is added, so the list holds the videos
            // opened from that point on, in load order.
            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                ids.add(videoId)
            }

            // The qualified this is needed because the parameter of the same name shadows the
            // field.
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                this@VideoScreensTest.state = state
            }
        })
    }

    /**
     * The item travels as the "result" extra; setup drives the activity through create, start and
     * resume before returning it.
     */
    private fun detail(item: ResultItem) = Robolectric.buildActivity(VideoDetailActivity::class.java,
        Intent(app, VideoDetailActivity::class.java).putExtra("result", item)).setup().get()

    @Test
    fun detailPlaysTheVideoFillsUpNextAndNextAndPreviousChangeTheVideo() {
        val activity = detail(searchDetailByIdFromYoutubei(app, "harborDawn1")!!)
        // A lambda rather than a value, because the controller may not exist yet at this point and
        // must be read afresh on each use.
        val controls = { activity.defaultPlayerUiController!! }
        // Both parts are needed: the list may fill before the next button turns clickable.
        waitUntil("up next") { activity.homeAdapter!!.itemCount > 0 && activity.defaultPlayerUiController?.customActionRight?.isClickable == true }
        waitUntil("the thumbnail hidden as the player buffers") { activity.mBinding.youtubeThumbnail.visibility == View.GONE }
        assertEquals("Harbor at dawn", controls().rootView.findViewById<TextView>(R.id.video_title).text.toString())
        // Seven ids, and the playing video is not among them.
        assertEquals(listOf("harborStorm", "lighthouse1", "breadBasics", "pastaFresh1", "guitarChord", "pianoScales", "skylineDusk"), activity.resultsList!!.ids())
        // With no history yet, the previous action starts disabled.
        assertFalse(controls().customActionLeft.isClickable)

        // Attached only now, so ids records just the loads caused by the clicks below.
        val ids = opened(activity.youTubePlayer!!)
        controls().customActionRight.performClick()
        waitUntil("next") { controls().customActionLeft.isClickable }
        assertEquals(listOf("harborStorm"), ids)
        assertEquals("Storm over the harbor", activity.mBinding.tvTitle.text.toString())
        // Next pushes the video that was playing into the history list.
        assertEquals(listOf("harborDawn1"), VideoHistoryManager.historyList.ids())
        // The video that was left goes back to the head of the up-next list.
        assertEquals("harborDawn1", activity.resultsList!!.ids().first())

        controls().customActionLeft.performClick()
        // Both loads must be seen (next, then previous), so the wait checks for two ids, not one.
        waitUntil("previous") { ids.size == 2 && controls().customActionRight.isClickable }
        assertEquals("harborDawn1", ids[1])
        // Previous pops the history entry, which is why the left action is disabled again.
        assertTrue(VideoHistoryManager.historyList.isEmpty())
        assertFalse(controls().customActionLeft.isClickable)
    }

    @Test
    fun detailMenuButtonOpensTheOptionsWithThePlayersQualitiesAndDownloadOpensTheSheet() {
        val activity = detail(searchDetailByIdFromYoutubei(app, "lighthouse1")!!)
        // Non-null once the player has reported its qualities, which the options dialog lists.
        waitUntil("qualities") { activity.mPlaybackQuality != null }
        assertFalse("the site has no captions for it", activity.defaultPlayerUiController!!.isEnabled)
        activity.defaultPlayerUiController!!.rootView.findViewById<View>(R.id.menu_button).performClick()
        // Lets the dialog fragment's show transaction commit before the fragments are searched.
        ShadowLooper.idleMainLooper()
        val options = activity.supportFragmentManager.fragments.filterIsInstance<MainOptionsDialogFragment>().single()
        // The qualities come in the order the player reported them, with auto last.
        assertEquals(listOf("small", "tiny", "auto"), options.qualities)
        options.requireView().findViewById<View>(R.id.ll_quality).performClick()
        ShadowLooper.idleMainLooper()
        // Row 1 of the resolution list is expected to select TINY, as the assertion below checks.
        activity.supportFragmentManager.fragments.filterIsInstance<ResolutionDialogFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The activity stores the chosen quality as the enum's string form.
        assertEquals(PlayerConstants.PlaybackQuality.TINY.toString(), activity.mPlaybackQuality)

        activity.mBinding.btnDownload.performClick()
        ShadowLooper.idleMainLooper()
        // The sheet is looked up by the tag the detail screen shows it with.
        val sheet = activity.supportFragmentManager.findFragmentByTag("DownloadBottomSheetSimpleDialog") as DownloadBottomSheetSimpleDialog
        assertEquals(activity.item.url, sheet.result.url)
    }

    @Test
    fun aVideoTheSiteDoesNotKnowShowsRetryAndAPlayerErrorOpensThePageInTheBrowser() {
        // A well-formed watch URL with an id that the server does not know, so the lookup fails
        // and the retry layout shows.
        val unknown = ResultItem(0, "https://www.youtube.com/watch?v=noSuchVideo", "Gone", "", "", "", "Youtube", "", emptyList(), "")
        val activity = detail(unknown)
        waitUntil("retry") { activity.mBinding.errorLayout.visibility == View.VISIBLE }
        // Up next stays hidden when the lookup fails.
        assertEquals(View.GONE, activity.mBinding.upNextRecyclerview.visibility)

        // A watch URL with no v parameter; the test expects this to end in a player error.
        val broken = ResultItem(0, "https://www.youtube.com/watch?feature=share", "Broken", "", "", "", "Youtube", "", emptyList(), "")
        val errored = detail(broken)
        // peek leaves the intent in place; nextStartedActivity below consumes it.
        waitUntil("browser") { shadowOf(errored).peekNextStartedActivity() != null }
        val page = shadowOf(errored).nextStartedActivity
        assertEquals(RealMainActivity::class.java.name, page.component!!.className)
        // The page URL passed on is the item's URL, unchanged.
        assertEquals(broken.url, page.getStringExtra("PAGE_URL"))
    }

    @Test
    fun mixPlaysItsListInOrderAdvancingAtEachEndAndDownloadsTheCurrentVideo() {
        val first = searchDetailByIdFromYoutubei(app, "harborDawn1")!!
        // playlistURL names the list to play, and result is the video to start with.
        val activity = Robolectric.buildActivity(VideoMixDetailActivity::class.java, Intent(app, VideoMixDetailActivity::class.java)
            .putExtra("playlistURL", "https://www.youtube.com/watch?v=harborDawn1&list=PLharborDays").putExtra("result", first)).setup().get()
        // The mix screen loads the whole list into VideoHistoryManager.historyList; the wait also
        // needs the player, which the steps below use.
        waitUntil("list") { VideoHistoryManager.historyList.size == 3 && activity.youTubePlayer != null }
        // The history order is the play order: the first entry, then the two that the loop below
        // expects.
        assertEquals(listOf("harborDawn1", "lighthouse1", "harborStorm"), VideoHistoryManager.historyList.ids())

        val ids = opened(activity.youTubePlayer!!)
        waitUntil("qualities") { activity.mPlaybackQuality != null }
        activity.defaultPlayerUiController!!.rootView.findViewById<View>(R.id.menu_button).performClick()
        ShadowLooper.idleMainLooper()
        // Three qualities, matching the small, tiny and auto seen on the detail screen.
        assertEquals(3, activity.supportFragmentManager.fragments.filterIsInstance<MainOptionsDialogFragment>().single().qualities.size)
        for (expected in listOf("lighthouse1", "harborStorm")) {
            // The seek must come after playback begins, or the wait for the next id could stall.
            waitUntil("playing") { state == PlayerConstants.PlayerState.PLAYING }
            // A seek to 60 s is what drives the mix to the next entry; the loop then waits for
            // that entry's id.
            activity.youTubePlayer!!.seekTo(60f)
            waitUntil(expected) { ids.lastOrNull() == expected }
            // The activity's current item follows each advance, and the download below uses it.
            assertEquals(expected, InfoUtil.getIDFromYoutubeURL(activity.item.url))
        }
        // On the last entry there is no next, so the right action is not clickable.
        assertFalse(activity.defaultPlayerUiController!!.customActionRight.isClickable)

        activity.mBinding.btnDownload.performClick()
        // Passes once the path history holds the current video's title as an .mp4 under the video
        // download folder.
        waitUntil("downloaded") { database().historyDao.getPathHistory(DownloadViewModel(app).getDownloadPath(Type.video) + "/Storm over the harbor.mp4") }
    }

    @Test
    fun shortsPageThroughAndTheDownloadMarkOpensTheCurrentShortsSheet() {
        val shorts = arrayListOf(searchDetailByIdFromYoutubei(app, "waveShort01")!!, searchDetailByIdFromYoutubei(app, "doughShort1")!!)
        // resultList carries the shorts and position sets the starting page.
        val activity = Robolectric.buildActivity(VideoShortsActivity::class.java, Intent(app, VideoShortsActivity::class.java)
            .putParcelableArrayListExtra("resultList", shorts).putExtra("position", 0)).setup().get()
        // ViewPager2's fragment adapter tags pages "f" plus the item id; the lookup assumes ids
        // equal positions.
        val page = { i: Int -> activity.supportFragmentManager.findFragmentByTag("f$i") as VideoShortsFragment? }
        // A hidden thumbnail means the page's player has started showing the video.
        waitUntil("first short") { page(0)?.youTubePlayer != null && page(0)!!.youtubeThumbnail.visibility == View.GONE }
        assertTrue(page(0)!!.isVideoPlaying)
        // A height of zero would mean the page was never laid out.
        assertTrue("the page shows", page(0)!!.requireView().height > 0)

        activity.mBinding.viewPager2.currentItem = 1
        waitUntil("second short") { page(1)?.youTubePlayer != null && page(1)!!.isVideoPlaying }
        // Turning the page must stop the short that is leaving.
        assertFalse(page(0)!!.isVideoPlaying)

        // The download mark sits inside the player view, not in the page's own layout.
        page(1)!!.youtubePlayerView.findViewById<View>(R.id.download_video).performClick()
        ShadowLooper.idleMainLooper()
        // The tag starts with a lower-case letter, unlike the detail screen's tag for the same
        // sheet.
        val sheet = activity.supportFragmentManager.findFragmentByTag("downloadBottomSheetSimpleDialog") as DownloadBottomSheetSimpleDialog
        assertEquals("https://www.youtube.com/watch?v=doughShort1", sheet.result.url)
    }

    @Test
    fun aShortLeftAndResumedBeforeItsPlayerIsReadyPlaysOnceReady() {
        // Built but not set up yet, so the callback below is in place before any page fragment is
        // created.
        val controller = Robolectric.buildActivity(VideoShortsActivity::class.java, Intent(app, VideoShortsActivity::class.java)
            .putParcelableArrayListExtra("resultList", arrayListOf(searchDetailByIdFromYoutubei(app, "waveShort01")!!)).putExtra("position", 0))
        // The user leaves the screen and comes back once the page is made, before its player is ready.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                // Posted rather than run inline so the pause and resume happen after the creation
                // step ends, before the player is ready; this runs for each top-level fragment
                // created.
                Handler(Looper.getMainLooper()).post { controller.pause().resume() }
            }
        }, false)
        val page = { controller.get().supportFragmentManager.findFragmentByTag("f0") as VideoShortsFragment? }
        // Creates the activity and its page; the posted pause and resume run when the main looper
        // next turns.
        controller.setup()
        waitUntil("the player") { page()?.youTubePlayer != null }
        // The page must still count as playing after the interruption.
        assertTrue(page()!!.isVideoPlaying)
        waitUntil("the short playing") { page()!!.youtubeThumbnail.visibility == View.GONE }
    }
}
