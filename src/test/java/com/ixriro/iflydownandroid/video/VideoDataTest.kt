/*
 * Runs the app's view models and InfoUtil against the site and yt-dlp that StandInServers starts
 * before each test, and checks what they parse: result rows and their order, video IDs, playlist
 * data, formats and the yt-dlp command lines built for downloads. Answers posted to LiveData are
 * read through the await helper, which pumps Robolectric's main looper until a value arrives. Flow
 * and suspend results are read inside runBlocking. Each LiveData query uses a newly built view
 * model, so an answer cannot come from an earlier query, and closeDatabase runs after every test.
 */
package com.ixriro.iflydownandroid.video

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import com.ixriro.iflydownandroid.StandInServers
import com.ixriro.iflydownandroid.database.closeDatabase
import com.ixriro.iflydownandroid.database.models.AudioPreferences
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean.Companion.ITEM_HEADER
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean.Companion.ITEM_HEADER2
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean.Companion.ITEM_RADIO_RENDERER
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean.Companion.ITEM_SHORTS_RENDERER
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean.Companion.ITEM_VIDEO_RENDERER
import com.ixriro.iflydownandroid.database.models.VideoPreferences
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel.Type
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.database.viewmodel.YoutubeUserDataViewModel
import com.ixriro.iflydownandroid.util.InfoUtil
import com.yausername.youtubedl_android.YoutubeDLRequest
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The answer a LiveData gets next (or holds), waiting for background posts. */
@Suppress("UNCHECKED_CAST")
private fun <T> LiveData<T>.await(): T {
    // This private sentinel tells "no value yet" apart from a null answer. Several tests expect a
    // null answer, such as a search with no match or an unknown video ID, and that null must still
    // end the wait.
    val none = Any()
    var result: Any? = none
    // observeForever hands over a value the LiveData already holds straight away, so an answer set
    // before this call is returned without waiting.
    val observer = Observer<T> { result = it }
    observeForever(observer)
    // The wait gives up after 30 seconds: check throws IllegalStateException with "no answer"
    // instead of hanging the test.
    val deadline = System.currentTimeMillis() + 30_000
    while (result === none) {
        check(System.currentTimeMillis() < deadline) { "no answer" }
        Thread.sleep(20)
        // postValue delivers on the main looper, and under Robolectric those posted tasks run when
        // the looper is idled, as here. Without this step the observer would not fire and every
        // await would time out.
        ShadowLooper.idleMainLooper()
    }
    // The observer is detached once the answer is taken, so it stops writing into result.
    removeObserver(observer)
    // The unchecked cast lets a null through when T is nullable, which is how the tests see "no
    // result".
    return result as T
}

/**
 * Reduces each item to the video ID in its URL, so the tests compare lists by ID. A link without a
 * video ID gives an empty string, as the playlist link near the end shows.
 */
private fun List<ResultItem>.ids() = map { InfoUtil.getIDFromYoutubeURL(it.url) }

/**
 * The video data of the jobs, read through the app's classes from the stand-in site: its JSON pages
 * and player API, and yt-dlp (the stand-in over the machine's yt-dlp).
 */
@RunWith(RobolectricTestRunner::class)
class VideoDataTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        StandInServers.start()
    }

    @After
    fun reset() = closeDatabase()

    /**
     * Builds a new YoutubeUserDataViewModel on each call, so each query gets its own LiveData
     * fields.
     */
    private fun site() = YoutubeUserDataViewModel(app)

    @Test
    fun keywordSearchGivesTheMatchingVideosMixAndShorts() {
        val search = site().apply { getKeywordSearchResult("harbor") }
        // await can give null, so !! turns a missing answer into a failure at this line.
        // createGenericResult then flattens the response into typed rows.
        val rows = SectionListRendererBean.createGenericResult(search.youtubeWordSearchResultSuccess.await()!!)

        // There are nine rows in page order: a video, the Mix, a header, a Shorts shelf, two
        // videos, a second header and two more videos. Headers and shelves keep their places among
        // the videos.
        assertEquals(listOf(ITEM_VIDEO_RENDERER, ITEM_RADIO_RENDERER, ITEM_HEADER, ITEM_SHORTS_RENDERER, ITEM_VIDEO_RENDERER,
            ITEM_VIDEO_RENDERER, ITEM_HEADER, ITEM_VIDEO_RENDERER, ITEM_VIDEO_RENDERER), rows.map { it.type })
        val videos = rows.filter { it.type == ITEM_VIDEO_RENDERER }.map { it.resultItem!! }
        // harborStorm and lighthouse1 each appear twice, once per section, so duplicates across
        // sections are kept.
        assertEquals(listOf("harborDawn1", "harborStorm", "lighthouse1", "harborStorm", "lighthouse1"), videos.ids())
        with(videos[0]) { assertEquals(listOf("Harbor at dawn", "Blue Harbor", "0:04"), listOf(title, author, duration)) }
        // rows[1] is the radio renderer. Its playlist URL is built from the seed video: list=RD
        // followed by the ID, plus start_radio=1.
        val mix = rows[1].resultItem!!
        assertEquals("Mix – Harbor at dawn", mix.playlistTitle)
        assertEquals("https://www.youtube.com/watch?v=harborDawn1&list=RDharborDawn1&start_radio=1", mix.playlistURL)
        assertEquals("Latest from Blue Harbor", rows[6].title)
        // rows[3] is the Shorts shelf. Its one short comes back in the /shorts/ URL form rather
        // than as a watch link.
        assertEquals(listOf("https://www.youtube.com/shorts/waveShort01"), rows[3].shortsList!!.map { it.url })

        // Nothing matches: no result list.
        assertNull(site().apply { getKeywordSearchResult("zeppelin") }.youtubeWordSearchResultSuccess.await())
    }

    @Test
    fun playlistAndMixPagesGiveTheirVideosAndAChannelLinkFails() {
        val playlist = site().apply { updatePlaylistWatchedVideo("https://www.youtube.com/playlist?list=PLharborDays&pbj=1") }
            .youtubePlaylistVideoSuccess.await()!!
        assertEquals(listOf("harborDawn1", "lighthouse1", "harborStorm"), playlist.ids())
        assertEquals(listOf("Harbor days"), playlist.map { it.playlistTitle }.distinct())
        // playlistIndex counts from 1 in playlist order, so harborDawn1 is 1 and harborStorm is 3.
        assertEquals(listOf(1, 2, 3), playlist.map { it.playlistIndex })

        val mix = site().apply { updatePlaylistWatchedVideo("https://www.youtube.com/watch?v=pianoScales&list=RDpianoScales&pbj=1") }
            .youtubePlaylistVideoSuccess.await()!!
        assertEquals(listOf("pianoScales", "guitarChord"), mix.ids().take(2))
        assertEquals("Mix – Piano scales warm-up", mix[0].playlistTitle)

        // The site has no JSON page for a channel: the link comes back for yt-dlp.
        assertEquals("https://www.youtube.com/@kitchenlab",
            site().apply { updatePlaylistWatchedVideo("https://www.youtube.com/@kitchenlab&pbj=1") }.youtubePlaylistVideoFailed.await())
    }

    @Test
    fun watchNextListsNextVideoAndPlaylistColumn() {
        // One updateWatchedVideo call fills two LiveData fields, the watch-next list and the next
        // video. Both are awaited below.
        val watch = site().apply { updateWatchedVideo("https://www.youtube.com/watch?v=harborDawn1&pbj=1") }
        assertEquals(listOf("harborStorm", "lighthouse1", "breadBasics", "pastaFresh1", "guitarChord", "pianoScales", "skylineDusk"),
            watch.youtubeWatchNextVideoSuccess.await()!!.ids())
        assertEquals("Storm over the harbor", watch.youtubeNextVideoSuccess.await()!!.title)

        val column = site().apply { getColumnWatchNextResult("https://www.youtube.com/watch?v=lighthouse1&list=PLharborDays&pbj=1") }
            .youtubeColumnWatchNextResultSuccess.await()!!
        val rows = SectionListRendererBean.createColumnWatchNextResult(column, app)
        // There are three headers in order: the playlist title, its count with the channel name,
        // then "Up next" for what follows the playlist.
        assertEquals(listOf("Harbor days", "3 Videos · Blue Harbor", "Up next"),
            rows.filter { it.type == ITEM_HEADER || it.type == ITEM_HEADER2 }.map { it.title })
        // The first three item rows are the whole playlist in order, including lighthouse1, the
        // video the link points at.
        assertEquals(listOf("harborDawn1", "lighthouse1", "harborStorm"), rows.mapNotNull { it.resultItem }.take(3).ids())
    }

    @Test
    fun videoIdGivesItsFormatsAndAnUnknownIdNone() {
        // queryYoutubiById takes an ID and a link. The unknown-ID case below passes an empty link
        // and gets a null answer rather than a timeout.
        val found = CommonServiceViewModel(app).apply { queryYoutubiById("harborDawn1", "https://youtu.be/harborDawn1") }
            .queryYoutubeiSuccess.await()!!
        assertEquals(listOf("Harbor at dawn", "Blue Harbor", "0:04"), listOf(found.title, found.author, found.duration))
        // The formats keep the order 18, 134, 140, so the lists below line up by index. For
        // example, index 1 is 134, with an empty audio codec, note 240p and container mp4.
        assertEquals(listOf("18", "134", "140"), found.formats.map { it.format_id })
        // 134 is video only, 140 audio only; the notes are the qualities.
        assertEquals(listOf("mp4a.40.2", "", "mp4a.40.2"), found.formats.map { it.acodec })
        assertEquals(listOf("144p", "240p", "low"), found.formats.map { it.format_note })
        assertEquals(listOf("mp4", "mp4", "m4a"), found.formats.map { it.container })

        assertNull(CommonServiceViewModel(app).apply { queryYoutubiById("noSuchVideo", "") }.queryYoutubeiSuccess.await())
    }

    /**
     * Only the URL is filled, and the format list starts empty, so any formats seen later come
     * from the call under test.
     */
    private fun result(id: String) = ResultItem(0, "https://www.youtube.com/watch?v=$id", "", "", "", "", "", "", emptyList(), "")

    @Test
    fun updateFormatsFillsTheFormatsAndAFailureAsksForCookies() = runBlocking {
        val model = ResultViewModel(app)
        val item = result("breadBasics")
        // updateFormats is a suspend call that fills the passed item's formats in place. Their
        // order is not asserted, hence the set.
        model.updateFormats(item)
        assertEquals(setOf("18", "134", "140"), item.formats.map { it.format_id }.toSet())
        assertEquals("", item.formats.single { it.format_id == "134" }.acodec)
        assertFalse(model.updatingFormats.value)

        // UNDISPATCHED runs each collector up to its first suspension right here, so both are
        // collecting before updateFormatItemData emits. Started the default way under runBlocking,
        // they would begin only when this coroutine suspends, after the call below.
        val asked = async(start = CoroutineStart.UNDISPATCHED) { model.isUseCookies().first() }
        val answered = async(start = CoroutineStart.UNDISPATCHED) { model.updateFormatsResultData.first() }
        // noSuchVideo has no formats, so the update fails. The test expects a non-empty value on
        // isUseCookies and an empty list on updateFormatsResultData.
        model.updateFormatItemData(result("noSuchVideo"), false)
        assertTrue(asked.await().isNotEmpty())
        assertEquals(emptyList<Format>(), answered.await())
    }

    @Test
    fun keywordSearchFallbackStoresTheVideosOrSaysNothingFound() = runBlocking {
        val model = ResultViewModel(app)
        model.parseQueries(listOf("bread"), false)
        // A plain word rather than a link goes through a keyword search. The stored list, read as
        // the first value of repository.items, includes the short doughShort1.
        assertEquals(listOf("breadBasics", "doughShort1"), model.repository.items.first().ids())

        model.parseQueries(listOf("zeppelin"), false)
        assertNotNull(model.uiState.value.errorMessage)
    }

    @Test
    fun channelAndMixLinksAreReadThroughYtDlp() {
        val channel = ResultViewModel(app).apply { parsePlayList("https://www.youtube.com/@kitchenlab", false) }
        // The channel link gives its three uploads in order, and nwePlaylistOrMixSearch is true
        // afterwards.
        assertEquals(listOf("breadBasics", "pastaFresh1", "doughShort1"), channel.parsePlayListSuccess.await()!!.ids())
        assertTrue(channel.nwePlaylistOrMixSearch.value!!)

        // The site's watch page holds one video, so a Mix link read by yt-dlp gives that video.
        val mix = ResultViewModel(app).apply { parseMix("https://www.youtube.com/watch?v=guitarChord&list=RDguitarChord", false) }
        assertEquals(listOf("guitarChord"), mix.parseMixSuccess.await()!!.ids())
        // This test is not itself a coroutine, so reading the repository's flow needs its own
        // runBlocking.
        assertEquals(listOf("guitarChord"), runBlocking { mix.repository.items.first() }.ids())
    }

    @Test
    fun linksGiveTheirVideoIdAndItemsTheirDownloadRequest() {
        // The four link shapes are: extra query after v, the youtu.be host with a query, a mobile
        // Shorts path, and a Music link where v is not the first parameter.
        for (url in listOf("https://www.youtube.com/watch?v=guitarChord&t=3", "https://youtu.be/guitarChord?si=x",
                "https://m.youtube.com/shorts/guitarChord", "https://music.youtube.com/watch?list=RD1&v=guitarChord")) {
            // The URL is the assertion message, so a failure names the link that parsed wrongly.
            assertEquals(url, "guitarChord", InfoUtil.getIDFromYoutubeURL(url))
        }
        assertEquals("", InfoUtil.getIDFromYoutubeURL("https://www.youtube.com/playlist?list=PLharborDays"))

        val info = InfoUtil(app)
        // Format 134 has no audio, and download() names 140 in VideoPreferences, so the request
        // asks for 134+140 to be merged.
        val video = download(Type.video, Format(format_id = "134", container = "mp4", vcodec = "avc1"), useCookies = true)
        assertEquals(listOf("-f", "134+140"), options(info.buildYoutubeDLRequest(video), "-f"))
        // The cookies go with the request once they are exported.
        assertFalse("--cookies" in info.buildYoutubeDLRequest(video).buildCommand())
        // Writes the first line of a Netscape cookie file, enough for cookies.txt to exist at the
        // path the request then passes.
        File(app.cacheDir, "cookies.txt").writeText("# Netscape HTTP Cookie File\n")
        assertEquals(listOf("--cookies", File(app.cacheDir, "cookies.txt").path), options(info.buildYoutubeDLRequest(video), "--cookies"))

        // useCookies is false here, so --cookies stays out even though cookies.txt still exists
        // from the step above.
        val audio = info.buildYoutubeDLRequest(download(Type.audio, Format(format_id = "140", acodec = "mp4a"), useCookies = false))
        assertEquals(listOf("-f", "140", "-x", "--audio-format", "mp3"), options(audio, "-f", 5))
        assertFalse("--cookies" in audio.buildCommand())
    }

    /**
     * Returns count entries of the command starting at option; the default of 2 covers an option
     * and its value, e.g. ["-f", "134+140"]. If option is absent, indexOf gives -1 and subList
     * throws IndexOutOfBoundsException.
     */
    private fun options(request: YoutubeDLRequest, option: String, count: Int = 2) =
        request.buildCommand().let { it.subList(it.indexOf(option), it.indexOf(option) + count) }

    /**
     * Builds a queued video download of guitarChord with the given format as its only format and
     * container, saved under cacheDir/downloads.
     */
    private fun download(type: Type, format: Format, useCookies: Boolean) = DownloadItem(
        0, "https://www.youtube.com/watch?v=guitarChord", "Guitar", "", "", "", type, format, format.container, "",
        mutableListOf(format), File(app.cacheDir, "downloads").path, "Youtube", "", "", AudioPreferences(),
        VideoPreferences(mutableListOf("140")), "", "", false, "Queued", 0, null, useCookies = useCookies,
    )
}
