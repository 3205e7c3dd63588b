/*
 * Stand-in for the video site (www.youtube.com, youtube.com, m.youtube.com, music.youtube.com, youtu.be
 * and i.ytimg.com; see StandInServer.kt), built from the catalogue in stubs/data/video-site.json.
 * Unknown videos, lists, authors and files give 404. Absolute URLs in answers use the base the request
 * came to (the Host header); page links are paths, as the site writes them ("/watch?v=ID"). A video's
 * formats are the catalogue's, then those of its own "formats" (one video adds a 1440p one, a short
 * vertical ones up to 1440×2560).
 *
 * Routes and the JSON paths they fill (R = response):
 * - POST /youtubei/v1/player?key=K, body {"videoId": ID, "context": {...}} (http/YoutubeiService):
 *   the player response: playabilityStatus.status "OK"; videoDetails {videoId, title, author, channelId,
 *   lengthSeconds, viewCount, shortDescription, keywords[], thumbnail.thumbnails[].url};
 *   microformat.playerMicroformatRenderer {ownerChannelName, publishDate, uploadDate, lengthSeconds};
 *   streamingData.formats[] (audio and video) and streamingData.adaptiveFormats[] (video only, audio only):
 *   {itag, url, mimeType ("video/mp4; codecs=\"…\""), bitrate, width, height, fps, qualityLabel ("144p": the
 *   short side), quality, contentLength, approxDurationMs, audioQuality, audioSampleRate, audioChannels}; for a
 *   video with captions, captions.playerCaptionsTracklistRenderer {captionTracks[] {name.simpleText, languageCode},
 *   translationLanguages[] {languageName.simpleText, languageCode}}. No videoId: 400.
 * - GET /results?search_query=Q&pbj=1: {page "search", url, R}; R.contents.twoColumnSearchResultsRenderer
 *   .primaryContents.sectionListRenderer.contents[0].itemSectionRenderer.contents[] is the array that
 *   SectionListRendererBean.createGenericResult takes, each entry one of:
 *   videoRenderer {videoId, title.runs[0].text, longBylineText/ownerText/shortBylineText.runs[0].text,
 *     lengthText.simpleText ("0:04"), viewCountText.simpleText, publishedTimeText.simpleText,
 *     thumbnail.thumbnails[0].url, navigationEndpoint.commandMetadata.webCommandMetadata.url ("/watch?v=ID")};
 *   radioRenderer (the Mix of the best match) {playlistId "RD"+ID, title.simpleText, thumbnail.thumbnails[],
 *     videoCountText.runs[0].text, longBylineText.simpleText, videos[].childVideoRenderer {videoId,
 *     title.simpleText, lengthText.simpleText}, navigationEndpoint.commandMetadata.webCommandMetadata.url
 *     ("/watch?v=ID&list=RDID&start_radio=1"), navigationEndpoint.watchEndpoint {videoId, playlistId}};
 *   shelfRenderer ("Latest from" the best match's author) {title.simpleText,
 *     content.verticalListRenderer.items[].videoRenderer};
 *   reelShelfRenderer (the matching shorts) {title.simpleText, items[].reelItemRenderer {videoId,
 *     headline.simpleText, viewCountText.simpleText, thumbnail.thumbnails[], navigationEndpoint
 *     .commandMetadata.webCommandMetadata.url ("/shorts/ID")}}.
 *   Matching: catalogue videos whose title, author or keywords hold a word of Q, best first; none: contents [].
 * - GET /playlist?list=L&pbj=1 (L a catalogue list, or "RD"+ID for a video's Mix): {page "browse", url, R};
 *   R.metadata.playlistMetadataRenderer.title; R.header.playlistHeaderRenderer {playlistId, title.simpleText,
 *   ownerText.runs[0].text, numVideosText.runs[0].text}; R.contents.twoColumnBrowseResultsRenderer.tabs[0]
 *   .tabRenderer.content.sectionListRenderer.contents[0].itemSectionRenderer.contents[0]
 *   .playlistVideoListRenderer.contents[].playlistVideoRenderer {videoId, title.runs[0].text, index.simpleText,
 *   shortBylineText.runs[0].text, lengthText.simpleText, lengthSeconds, thumbnail.thumbnails[],
 *   navigationEndpoint.commandMetadata.webCommandMetadata.url ("/watch?v=ID&list=L&index=N")}.
 * - GET /watch?v=ID[&list=L]&pbj=1: {page "watch", url, playerResponse (as the player route), R};
 *   R.contents.twoColumnWatchNextResults is the object that createColumnWatchNextResult takes:
 *   results.results.contents[] {videoPrimaryInfoRenderer {title.runs[0].text, dateText.simpleText,
 *     viewCount.videoViewCountRenderer.viewCount.simpleText}, videoSecondaryInfoRenderer.owner
 *     .videoOwnerRenderer.title.runs[0].text};
 *   secondaryResults.secondaryResults.results[].compactVideoRenderer {videoId, title.simpleText,
 *     longBylineText.runs[0].text, lengthText.simpleText, viewCountText.simpleText, thumbnail.thumbnails[],
 *     navigationEndpoint...url} (the other videos, the same author's first);
 *   autoplay.autoplay.sets[0].autoplayVideo.watchEndpoint.videoId (the next video: the list's next, else
 *     the first related one);
 *   with list: playlist.playlist {playlistId, title, ownerName.simpleText, currentIndex, isInfinite,
 *     contents[].playlistPanelVideoRenderer {videoId, title.simpleText, longBylineText.runs[0].text,
 *     lengthText.simpleText, indexText.simpleText, selected, thumbnail.thumbnails[],
 *     navigationEndpoint.watchEndpoint {videoId, playlistId, index}}}.
 * - GET /watch?v=ID and /shorts/ID (no pbj): an HTML page for yt-dlp's generic extractor: <title> and a
 *   schema.org VideoObject (name, description, author, duration, uploadDate, thumbnailUrl, contentUrl of
 *   the DASH manifest /media/ID.mpd, which lists the video's formats by itag).
 * - GET /playlist?list=L, /results?search_query=Q, /@HANDLE (no pbj): an RSS feed of the list's, the
 *   search's or the author's videos (item link = the watch page, guid = ID), read by yt-dlp as a playlist.
 * - GET /media/ID.mpd, /media/ID/ITAG.EXT: the manifest and the clips (Media.kt).
 * - GET /vi/ID/NAME.jpg: a 480x360 placeholder thumbnail (PNG).
 */
package standin

import java.net.URLEncoder
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.json.JSONArray
import org.json.JSONObject

internal object VideoSite {
    private val catalogue by lazy { data("video-site.json") }
    private val videos by lazy { catalogue.getJSONArray("videos").objects().associateBy { it.getString("id") } }
    private val authors by lazy { catalogue.getJSONArray("authors").objects().associateBy { it.getString("handle") } }
    private val playlists by lazy { catalogue.getJSONArray("playlists").objects().associateBy { it.getString("id") } }
    private val formats by lazy { catalogue.getJSONArray("formats").objects() }

    private fun formatsOf(v: JSONObject) = formats + (v.optJSONArray("formats")?.objects() ?: emptyList())

    private class VideoList(val id: String, val title: String, val owner: String, val items: List<JSONObject>, val mix: Boolean)

    fun answer(r: Request): Reply? {
        val pbj = r.query["pbj"] == "1"
        val o = r.origin
        val path = r.path
        return when {
            path == "/youtubei/v1/player" && r.method == "POST" -> {
                val id = r.json().optString("videoId")
                if (id.isEmpty()) return Reply.json(error(400, "Precondition check failed.", "FAILED_PRECONDITION"), 400)
                // An unknown video gets HTTP 404 with an error body here, unlike the real player
                // endpoint, which answers HTTP 200 with a player response whose
                // playabilityStatus.status is "ERROR" and which has no streamingData; a known
                // video here always gets status "OK".
                videos[id]?.let { Reply.json(player(o, it)) } ?: Reply.json(error(404, "Requested entity was not found.", "NOT_FOUND"), 404)
            }
            // Without pbj, search, playlist and author addresses answer with an RSS feed here,
            // unlike the real site, which serves its HTML pages there and gives its feeds at
            // /feeds/videos.xml instead.
            path == "/results" -> r.query["search_query"]?.let { q ->
                val found = search(q)
                if (pbj) Reply.json(page("search", "/results?search_query=" + URLEncoder.encode(q, "UTF-8"), searchResponse(o, found)))
                else rss(o, q, "Search results", found)
            }
            path == "/playlist" -> r.query["list"]?.let(::videoList)?.let { list ->
                if (pbj) Reply.json(page("browse", "/playlist?list=${list.id}", browse(o, list)))
                else rss(o, list.title, list.owner, list.items)
            }
            path == "/watch" -> videos[r.query["v"]]?.let { v ->
                val list = r.query["list"]?.let { videoList(it) ?: return null }
                if (pbj) Reply.json(page("watch", "/watch?v=${v.getString("id")}", watchNext(o, v, list)).put("playerResponse", player(o, v)))
                else watchPage(o, v)
            }
            // A short here gets the same small HTML page as /watch, unlike the real site, whose
            // watch and shorts pages are large HTML documents that embed the player response as
            // ytInitialPlayerResponse rather than a schema.org object pointing at a DASH manifest.
            path.startsWith("/shorts/") -> videos[path.removePrefix("/shorts/")]?.let { watchPage(o, it) }
            path.startsWith("/@") -> authors[path.removePrefix("/@")]?.let { a ->
                rss(o, a.getString("name"), a.getString("name"), videos.values.filter { it.getString("author") == a.getString("handle") })
            }
            path.startsWith("/media/") -> media(path)
            // Every NAME.jpg here gives the same 480×360 PNG with content type image/png, unlike
            // i.ytimg.com, which serves JPEG images whose size depends on the name, such as 120×90
            // for default.jpg and 1280×720 for maxresdefault.jpg.
            path.startsWith("/vi/") -> THUMBNAIL.matchEntire(path)?.groupValues?.get(1)?.takeIf { it in videos }
                ?.let { Reply(200, "image/png", Media.thumbnail(it, 480, 360)) }
            else -> null
        }
    }

    private val THUMBNAIL = Regex("/vi/([\\w-]+)/[\\w.-]+\\.jpg")
    private val MANIFEST = Regex("/media/([\\w-]+)\\.mpd")
    private val CLIP = Regex("/media/([\\w-]+)/(\\d+)\\.(\\w+)")

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

    private fun error(code: Int, message: String, status: String) =
        JSONObject().put("error", JSONObject().put("code", code).put("message", message).put("status", status))

    private fun page(name: String, url: String, response: JSONObject) =
        JSONObject().put("page", name).put("url", url).put("response", response)

    /* The catalogue */

    private fun author(v: JSONObject) = authors.getValue(v.getString("author"))

    private fun long(v: JSONObject) = !v.optBoolean("short")

    /** The other videos (not shorts), the same author's first. */
    private fun related(v: JSONObject) = videos.values.filter { long(it) && it !== v }.sortedBy { it.getString("author") != v.getString("author") }

    /** A video's Mix: the video, then the related ones. */
    private fun mix(v: JSONObject) = listOf(v) + related(v)

    private fun videoList(id: String): VideoList? {
        if (id.startsWith("RD")) {
            val seed = videos[id.removePrefix("RD")]?.takeIf(::long) ?: return null
            return VideoList(id, "Mix – " + seed.getString("title"), catalogue.getString("mixOwner"), mix(seed), true)
        }
        val list = playlists[id] ?: return null
        return VideoList(id, list.getString("title"), authors.getValue(list.getString("author")).getString("name"),
            list.getJSONArray("videos").let { ids -> (0 until ids.length()).map { videos.getValue(ids.getString(it)) } }, false)
    }

    /** The videos holding words of [q] in their title, author or keywords, most words first. */
    private fun search(q: String): List<JSONObject> {
        val words = q.lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
        return videos.values.map { v ->
            val text = (v.getString("title") + " " + author(v).getString("name") + " " + v.getJSONArray("keywords").join(" ")).lowercase()
            v to words.count { it in text }
        }.filter { it.second > 0 }.sortedByDescending { it.second }.map { it.first }
    }

    /* Texts */

    private fun text(s: String) = JSONObject().put("simpleText", s)

    private fun runs(s: String, endpoint: JSONObject? = null) =
        JSONObject().put("runs", JSONArray().put(JSONObject().put("text", s).apply { endpoint?.let { put("navigationEndpoint", it) } }))

    private fun length(v: JSONObject) = v.getInt("seconds").let { "%d:%02d".format(it / 60, it % 60) }

    private fun views(v: JSONObject) = "%,d views".format(java.util.Locale.US, v.getInt("views"))

    private fun published(v: JSONObject): String {
        // Ages here step from days straight to months at 30 days and to years at 365, unlike the
        // real site, which also shows hours and weeks, as in "3 weeks ago".
        val days = ChronoUnit.DAYS.between(LocalDate.parse(v.getString("published")), LocalDate.now())
        return when {
            days >= 365 -> plural(days / 365, "year")
            days >= 30 -> plural(days / 30, "month")
            else -> plural(days, "day")
        } + " ago"
    }

    private fun plural(n: Long, unit: String) = if (n == 1L) "1 $unit" else "$n ${unit}s"

    private fun thumbnails(o: String, id: String) = JSONObject().put("thumbnails",
        JSONArray().put(JSONObject().put("url", "$o/vi/$id/hqdefault.jpg").put("width", 480).put("height", 360)))

    private fun endpoint(url: String, watch: JSONObject? = null) = JSONObject()
        .put("commandMetadata", JSONObject().put("webCommandMetadata", JSONObject().put("url", url)))
        .apply { watch?.let { put("watchEndpoint", it) } }

    private fun watchEndpoint(v: JSONObject, list: VideoList? = null, index: Int = 0) = JSONObject().put("videoId", v.getString("id"))
        .apply { list?.let { put("playlistId", it.id).put("index", index) } }

    private fun watchUrl(v: JSONObject, list: VideoList? = null, index: Int = 0) =
        "/watch?v=${v.getString("id")}" + (list?.let { "&list=${it.id}&index=${index + 1}" } ?: "")

    private fun byline(v: JSONObject) = author(v).let { a ->
        runs(a.getString("name"), JSONObject().put("browseEndpoint",
            JSONObject().put("browseId", a.getString("channelId")).put("canonicalBaseUrl", "/@" + a.getString("handle"))))
    }

    /* Renderers */

    private fun videoRenderer(o: String, v: JSONObject) = JSONObject().put("videoRenderer", JSONObject()
        .put("videoId", v.getString("id"))
        .put("thumbnail", thumbnails(o, v.getString("id")))
        .put("title", runs(v.getString("title")))
        .put("longBylineText", byline(v)).put("ownerText", byline(v)).put("shortBylineText", byline(v))
        .put("lengthText", text(length(v)))
        .put("viewCountText", text(views(v)))
        .put("publishedTimeText", text(published(v)))
        .put("navigationEndpoint", endpoint(watchUrl(v), watchEndpoint(v))))

    private fun compactVideoRenderer(o: String, v: JSONObject) = JSONObject().put("compactVideoRenderer", JSONObject()
        .put("videoId", v.getString("id"))
        .put("thumbnail", thumbnails(o, v.getString("id")))
        .put("title", text(v.getString("title")))
        .put("longBylineText", byline(v)).put("shortBylineText", byline(v))
        .put("lengthText", text(length(v)))
        .put("viewCountText", text(views(v)))
        .put("publishedTimeText", text(published(v)))
        .put("navigationEndpoint", endpoint(watchUrl(v), watchEndpoint(v))))

    private fun radioRenderer(o: String, seed: JSONObject): JSONObject {
        val list = videoList("RD" + seed.getString("id"))!!
        val children = JSONArray()
        list.items.take(2).forEachIndexed { i, v ->
            children.put(JSONObject().put("childVideoRenderer", JSONObject().put("videoId", v.getString("id"))
                .put("title", text(v.getString("title"))).put("lengthText", text(length(v)))
                .put("navigationEndpoint", endpoint(watchUrl(v, list, i), watchEndpoint(v, list, i)))))
        }
        return JSONObject().put("radioRenderer", JSONObject()
            .put("playlistId", list.id)
            .put("title", text(list.title))
            .put("thumbnail", thumbnails(o, seed.getString("id")))
            .put("videoCountText", runs("${list.items.size} videos"))
            .put("longBylineText", text(list.items.map { author(it).getString("name") }.distinct().joinToString(", ")))
            .put("videos", children)
            .put("navigationEndpoint", endpoint("/watch?v=${seed.getString("id")}&list=${list.id}&start_radio=1", watchEndpoint(seed, list))))
    }

    private fun shelfRenderer(o: String, title: String, items: List<JSONObject>) = JSONObject().put("shelfRenderer", JSONObject()
        .put("title", text(title))
        .put("content", JSONObject().put("verticalListRenderer", JSONObject().put("items", JSONArray(items.map { videoRenderer(o, it) })))))

    private fun reelShelfRenderer(o: String, shorts: List<JSONObject>) = JSONObject().put("reelShelfRenderer", JSONObject()
        .put("title", text("Shorts"))
        .put("items", JSONArray(shorts.map { v ->
            JSONObject().put("reelItemRenderer", JSONObject()
                .put("videoId", v.getString("id"))
                .put("headline", text(v.getString("title")))
                .put("thumbnail", thumbnails(o, v.getString("id")))
                .put("viewCountText", text(views(v)))
                .put("navigationEndpoint", endpoint("/shorts/${v.getString("id")}").put("reelWatchEndpoint", JSONObject().put("videoId", v.getString("id")))))
        })))

    private fun playlistVideoRenderer(o: String, v: JSONObject, list: VideoList, i: Int) = JSONObject().put("playlistVideoRenderer", JSONObject()
        .put("videoId", v.getString("id"))
        .put("thumbnail", thumbnails(o, v.getString("id")))
        .put("title", runs(v.getString("title")))
        .put("index", text("${i + 1}"))
        .put("shortBylineText", byline(v))
        .put("lengthText", text(length(v)))
        .put("lengthSeconds", v.getInt("seconds").toString())
        .put("navigationEndpoint", endpoint(watchUrl(v, list, i), watchEndpoint(v, list, i))))

    private fun playlistPanelVideoRenderer(o: String, v: JSONObject, list: VideoList, i: Int, selected: Boolean) =
        JSONObject().put("playlistPanelVideoRenderer", JSONObject()
            .put("videoId", v.getString("id"))
            .put("thumbnail", thumbnails(o, v.getString("id")))
            .put("title", text(v.getString("title")))
            .put("longBylineText", byline(v)).put("shortBylineText", byline(v))
            .put("lengthText", text(length(v)))
            .put("indexText", text("${i + 1}"))
            .put("selected", selected)
            .put("navigationEndpoint", endpoint(watchUrl(v, list, i), watchEndpoint(v, list, i))))

    /* Pages */

    private fun searchResponse(o: String, found: List<JSONObject>): JSONObject {
        val (longs, shorts) = found.partition(::long)
        val items = JSONArray()
        longs.firstOrNull()?.let { items.put(videoRenderer(o, it)).put(radioRenderer(o, it)) }
        if (shorts.isNotEmpty()) items.put(reelShelfRenderer(o, shorts))
        longs.drop(1).forEach { items.put(videoRenderer(o, it)) }
        longs.firstOrNull()?.let { top ->
            val more = related(top).filter { it.getString("author") == top.getString("author") }
            if (more.isNotEmpty()) items.put(shelfRenderer(o, "Latest from " + author(top).getString("name"), more))
        }
        val sections = JSONArray().put(JSONObject().put("itemSectionRenderer", JSONObject().put("contents", items)))
        return JSONObject().put("estimatedResults", found.size.toString()).put("contents", JSONObject()
            .put("twoColumnSearchResultsRenderer", JSONObject().put("primaryContents", JSONObject()
                .put("sectionListRenderer", JSONObject().put("contents", sections)))))
    }

    private fun browse(o: String, list: VideoList): JSONObject {
        val entries = JSONArray(list.items.mapIndexed { i, v -> playlistVideoRenderer(o, v, list, i) })
        val content = JSONObject().put("sectionListRenderer", JSONObject().put("contents", JSONArray().put(
            JSONObject().put("itemSectionRenderer", JSONObject().put("contents", JSONArray().put(
                JSONObject().put("playlistVideoListRenderer", JSONObject().put("playlistId", list.id).put("contents", entries))))))))
        return JSONObject()
            .put("metadata", JSONObject().put("playlistMetadataRenderer", JSONObject().put("title", list.title)))
            .put("header", JSONObject().put("playlistHeaderRenderer", JSONObject()
                .put("playlistId", list.id)
                .put("title", text(list.title))
                .put("ownerText", runs(list.owner))
                .put("numVideosText", runs("${list.items.size} videos"))))
            .put("contents", JSONObject().put("twoColumnBrowseResultsRenderer", JSONObject().put("tabs", JSONArray().put(
                JSONObject().put("tabRenderer", JSONObject().put("selected", true).put("content", content))))))
    }

    private fun watchNext(o: String, v: JSONObject, list: VideoList?): JSONObject {
        val related = related(v)
        val index = list?.items?.indexOf(v) ?: -1
        val next = list?.items?.getOrNull(index + 1) ?: related.firstOrNull()
        val results = JSONArray()
            .put(JSONObject().put("videoPrimaryInfoRenderer", JSONObject()
                .put("title", runs(v.getString("title")))
                .put("viewCount", JSONObject().put("videoViewCountRenderer", JSONObject().put("viewCount", text(views(v)))))
                .put("dateText", text(LocalDate.parse(v.getString("published")).format(DateTimeFormatter.ofPattern("MMM d, yyyy", java.util.Locale.US))))))
            .put(JSONObject().put("videoSecondaryInfoRenderer", JSONObject()
                .put("owner", JSONObject().put("videoOwnerRenderer", JSONObject().put("title", byline(v))))))
        val columns = JSONObject()
            .put("results", JSONObject().put("results", JSONObject().put("contents", results)))
            .put("secondaryResults", JSONObject().put("secondaryResults", JSONObject()
                .put("results", JSONArray(related.map { compactVideoRenderer(o, it) }))))
        next?.let {
            columns.put("autoplay", JSONObject().put("autoplay", JSONObject().put("sets", JSONArray().put(JSONObject()
                .put("mode", "NORMAL")
                .put("autoplayVideo", endpoint(watchUrl(it, list, index + 1), watchEndpoint(it, list, index + 1)))))))
        }
        list?.let {
            columns.put("playlist", JSONObject().put("playlist", JSONObject()
                .put("playlistId", it.id)
                .put("title", it.title)
                .put("ownerName", text(it.owner))
                .put("currentIndex", index)
                .put("isInfinite", it.mix)
                .put("contents", JSONArray(it.items.mapIndexed { i, item -> playlistPanelVideoRenderer(o, item, it, i, i == index) }))))
        }
        return JSONObject()
            .put("currentVideoEndpoint", JSONObject().put("watchEndpoint", watchEndpoint(v, list, index)))
            .put("contents", JSONObject().put("twoColumnWatchNextResults", columns))
    }

    private fun player(o: String, v: JSONObject): JSONObject {
        val id = v.getString("id")
        val seconds = v.getInt("seconds")
        val muxed = JSONArray()
        val adaptive = JSONArray()
        for (f in formatsOf(v)) {
            val size = Media.clip(v, f).length()
            val codecs = listOfNotNull(f.optString("vcodec").ifEmpty { null }, f.optString("acodec").ifEmpty { null })
            // Format URLs here point back at this server's /media paths, unlike the real site,
            // whose stream URLs point at separate media hosts.
            val format = JSONObject()
                .put("itag", f.getInt("itag"))
                .put("url", "$o/media/$id/${f.getInt("itag")}.${f.getString("ext")}")
                .put("mimeType", "${f.getString("mime")}; codecs=\"${codecs.joinToString(", ")}\"")
                .put("bitrate", size * 8 / seconds)
                .put("quality", f.getString("quality"))
                .put("contentLength", size.toString())
                .put("approxDurationMs", (seconds * 1000).toString())
            if (f.has("vcodec")) {
                format.put("width", f.getInt("width")).put("height", f.getInt("height")).put("fps", f.getInt("fps"))
                    .put("qualityLabel", "${minOf(f.getInt("width"), f.getInt("height"))}p")
            }
            // Every audio format here claims the same low quality, 44100 Hz and one channel,
            // unlike the real site, whose values vary by format, for example AUDIO_QUALITY_MEDIUM
            // at 48000 Hz with two channels.
            if (f.has("acodec")) format.put("audioQuality", "AUDIO_QUALITY_LOW").put("audioSampleRate", "44100").put("audioChannels", 1)
            (if (f.has("vcodec") && f.has("acodec")) muxed else adaptive).put(format)
        }
        val a = author(v)
        fun languages(key: String, name: String) = JSONArray(v.getJSONArray(key).objects().map {
            JSONObject().put(name, text(it.getString("name"))).put("languageCode", it.getString("language"))
        })
        return JSONObject()
            .put("playabilityStatus", JSONObject().put("status", "OK"))
            .putOpt("captions", v.optJSONArray("captions")?.let { JSONObject().put("playerCaptionsTracklistRenderer", JSONObject()
                .put("captionTracks", languages("captions", "name")).put("translationLanguages", languages("translations", "languageName"))) })
            .put("streamingData", JSONObject().put("expiresInSeconds", "21540").put("formats", muxed).put("adaptiveFormats", adaptive))
            .put("videoDetails", JSONObject()
                .put("videoId", id)
                .put("title", v.getString("title"))
                .put("lengthSeconds", seconds.toString())
                .put("keywords", v.getJSONArray("keywords"))
                .put("channelId", a.getString("channelId"))
                .put("shortDescription", v.getString("description"))
                .put("thumbnail", thumbnails(o, id))
                .put("viewCount", v.getInt("views").toString())
                .put("author", a.getString("name"))
                .put("isLiveContent", false))
            .put("microformat", JSONObject().put("playerMicroformatRenderer", JSONObject()
                .put("title", text(v.getString("title")))
                .put("ownerChannelName", a.getString("name"))
                .put("lengthSeconds", seconds.toString())
                .put("publishDate", v.getString("published"))
                .put("uploadDate", v.getString("published"))))
    }

    /* Pages for yt-dlp */

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun watchPage(o: String, v: JSONObject): Reply {
        val id = v.getString("id")
        val info = JSONObject()
            .put("@context", "https://schema.org")
            .put("@type", "VideoObject")
            .put("name", v.getString("title"))
            .put("description", v.getString("description"))
            .put("author", JSONObject().put("@type", "Person").put("name", author(v).getString("name")))
            .put("duration", "PT${v.getInt("seconds")}S")
            .put("uploadDate", v.getString("published"))
            .put("thumbnailUrl", "$o/vi/$id/hqdefault.jpg")
            .put("contentUrl", "$o/media/$id.mpd")
        val title = esc(v.getString("title"))
        return Reply.text("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>$title</title>\n" +
            "<script type=\"application/ld+json\">$info</script>\n" +
            "</head><body><h1>$title</h1><p>${esc(author(v).getString("name"))}</p>" +
            "<img src=\"/vi/$id/hqdefault.jpg\" alt=\"\"></body></html>\n", "text/html; charset=utf-8")
    }

    private fun rss(o: String, title: String, description: String, items: List<JSONObject>): Reply {
        val xml = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
            .append("<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel>")
            .append("<title>${esc(title)}</title><description>${esc(description)}</description>\n")
        for (v in items) {
            val id = v.getString("id")
            val date = LocalDate.parse(v.getString("published")).atStartOfDay().atOffset(ZoneOffset.UTC)
            xml.append("<item><title>${esc(v.getString("title"))}</title><link>$o/watch?v=$id</link>")
                .append("<guid isPermaLink=\"false\">$id</guid><description>${esc(v.getString("description"))}</description>")
                .append("<pubDate>${DateTimeFormatter.RFC_1123_DATE_TIME.format(date)}</pubDate>")
                .append("<itunes:duration>${v.getInt("seconds")}</itunes:duration>")
                .append("<itunes:image href=\"$o/vi/$id/hqdefault.jpg\"/></item>\n")
        }
        return Reply.text(xml.append("</channel></rss>\n").toString(), "application/rss+xml; charset=utf-8")
    }

    private fun media(path: String): Reply? {
        MANIFEST.matchEntire(path)?.let { m ->
            val v = videos[m.groupValues[1]] ?: return null
            val seconds = v.getInt("seconds")
            val xml = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:yt=\"http://youtube.com/yt/2012/10/10\" type=\"static\" ")
                .append("mediaPresentationDuration=\"PT${seconds}S\" minBufferTime=\"PT1S\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\">\n")
                .append("<Period duration=\"PT${seconds}S\">\n")
            for ((mime, group) in formatsOf(v).groupBy { it.getString("mime") }) {
                xml.append("<AdaptationSet mimeType=\"$mime\">\n")
                for (f in group) {
                    val file = Media.clip(v, f)
                    val codecs = listOf("vcodec", "acodec").filter(f::has).joinToString(",") { f.getString(it) }
                    xml.append("<Representation id=\"${f.getInt("itag")}\" codecs=\"$codecs\" bandwidth=\"${file.length() * 8 / seconds}\"")
                    if (f.has("vcodec")) xml.append(" width=\"${f.getInt("width")}\" height=\"${f.getInt("height")}\" frameRate=\"${f.getInt("fps")}\"")
                    if (f.has("acodec")) xml.append(" audioSamplingRate=\"44100\"")
                    xml.append("><BaseURL yt:contentLength=\"${file.length()}\">/media/${v.getString("id")}/${f.getInt("itag")}.${f.getString("ext")}</BaseURL></Representation>\n")
                }
                xml.append("</AdaptationSet>\n")
            }
            return Reply.text(xml.append("</Period>\n</MPD>\n").toString(), "application/dash+xml")
        }
        val m = CLIP.matchEntire(path) ?: return null
        val v = videos[m.groupValues[1]] ?: return null
        val f = formatsOf(v).firstOrNull { it.getInt("itag").toString() == m.groupValues[2] && it.getString("ext") == m.groupValues[3] } ?: return null
        return Reply(200, f.getString("mime"), Media.clip(v, f).readBytes())
    }
}
