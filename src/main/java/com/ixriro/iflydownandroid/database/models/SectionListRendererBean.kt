/*
 * Turns the site's page JSON into a flat list of typed rows for a multi-type list adapter. Each
 * SectionListRendererBean has a type that selects a header, subtitle, single video, mix or shorts
 * strip. Header rows carry only a title, video and mix rows carry resultItem, and a shorts row
 * carries shortsList. The companion parsers walk a response array, dispatch each entry by the
 * renderer key it holds, and use the private text and thumbnail helpers to read the site's nested
 * objects. Watch-next results give an optional playlist block, then an up-next block, in that
 * order.
 */
package com.ixriro.iflydownandroid.database.models

import android.content.Context
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixriro.iflydownandroid.R
import org.json.JSONArray
import org.json.JSONObject

class SectionListRendererBean(
    var type: Int = ITEM_HEADER,
    var title: String,
) : MultiItemEntity {


    /**
     * Header rows built by the primary constructor keep these defaults: an empty shortsList and a
     * null resultItem.
     */
    var shortsList: List<ResultItem>? = emptyList()
    var resultItem: ResultItem? = null

    /**
     * Kotlin picks between this constructor and the shorts one by the static type of the second
     * argument: a ResultItem selects this one, a List selects the other.
     */
    constructor(
        type: Int = ITEM_VIDEO_RENDERER,
        resultItem: ResultItem?,
    ) : this(type, "") {
        this.resultItem = resultItem
    }

    constructor(
        type: Int = ITEM_SHORTS_RENDERER,
        list: List<ResultItem>?,
    ) : this(type, "") {
        this.shortsList = list
    }

    /**
     * The multi-type adapter reads itemType to choose each row's layout, so it must stay equal to
     * one of the ITEM_ constants below.
     */
    override val itemType: Int
        get() = type

    companion object {
        const val ITEM_HEADER: Int = 0x000001
        const val ITEM_HEADER2: Int = 0x000005
        const val ITEM_SHORTS_RENDERER: Int = 0x000004
        const val ITEM_VIDEO_RENDERER: Int = 0x000002
        const val ITEM_RADIO_RENDERER: Int = 0x000003

        fun createColumnWatchNextResult(
            obj: JSONObject,
            context: Context,
        ): MutableList<SectionListRendererBean> {
            val resultList = mutableListOf<SectionListRendererBean>()
            // The outer catch ends parsing on any failure outside the per-entry blocks, such as a
            // missing secondaryResults object, and still returns the rows added so far.
            try {
                // The playlist block is absent when the video is not played from a playlist
                val array =
                    obj.optJSONObject("playlist")?.optJSONObject("playlist")?.optJSONArray("contents")
                if (array != null && array.length() > 0) {
                    /*Playlist shelf title*/
                    resultList.add(
                        SectionListRendererBean(
                            ITEM_HEADER,
                            obj.optJSONObject("playlist").optJSONObject("playlist").optString(
                                "title"
                            )
                        )
                    )

                    // The count is every entry, including ones not rendered. For example, 12
                    // entries owned by X gives "12 Videos · X". If ownerName is missing, the
                    // owner part is left empty.
                    val secondaryTitle = "${
                        "${array.length().toString()} Videos"
                    } \u00b7 ${obj.optJSONObject("playlist").optJSONObject("playlist")
                        .optJSONObject("ownerName")?.optString("simpleText").orEmpty()}"

                    /*Playlist subtitle: video count and owner*/
                    resultList.add(
                        SectionListRendererBean(
                            ITEM_HEADER2,
                            title = secondaryTitle
                        )
                    )
                    // Each entry has its own try, so one malformed entry is skipped and the rest
                    // of the playlist is still parsed.
                    for (i in 0 until array.length()) {
                        try {
                            val innerObjectI = array.getJSONObject(i)
                            // Entries without this key produce no row, while the header and
                            // subtitle above still count them.
                            if (innerObjectI.has("playlistPanelVideoRenderer")) {
                                val resultItem = createVideoRendererJSON(
                                    videoObject = innerObjectI,
                                    key = "playlistPanelVideoRenderer"
                                )
                                if (resultItem != null) {/*check resultItem*/
                                    resultList.add(
                                        SectionListRendererBean(
                                            ITEM_VIDEO_RENDERER,
                                            resultItem
                                        )
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // This runs after the playlist block, so up-next rows always follow the playlist
                // rows in the list.
                val arrayLatest =
                    obj.optJSONObject("secondaryResults").optJSONObject("secondaryResults")
                        .optJSONArray("results")
                if (arrayLatest != null && arrayLatest.length() > 0) {
                    /*Up next header*/
                    resultList.add(SectionListRendererBean(1, context.getString(R.string.up_next)))
                    for (i in 0 until arrayLatest.length()) {
                        try {
                            val innerObjectI = arrayLatest.getJSONObject(i)
                            // Only compactVideoRenderer entries become rows; other kinds of
                            // entries in the results are ignored.
                            if (innerObjectI.has("compactVideoRenderer")) {
                                /*Latest videos*/
                                val resultItem = createVideoRendererJSON(
                                    videoObject = innerObjectI,
                                    key = "compactVideoRenderer"
                                )
                                if (resultItem != null) {
                                    /*check resultItem*/
                                    resultList.add(
                                        SectionListRendererBean(
                                            ITEM_VIDEO_RENDERER,
                                            resultItem
                                        )
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return resultList
        }

        /*<editor-fold desc="parse queriesBrowseResult">*/
        fun createGenericResult(
            jsonArr: JSONArray,
        ): MutableList<SectionListRendererBean> {
            val resultList = mutableListOf<SectionListRendererBean>()
            for (i in 0 until jsonArr.length()) {
                try {
                    val innerObjectI = jsonArr.getJSONObject(i)
                    // Each entry is dispatched by the first renderer key it has, in the order
                    // video, radio, shelf, reel shelf; an entry with none of these keys adds
                    // nothing.
                    if (innerObjectI.has("videoRenderer")) {
                        val resultItem = createVideoRendererJSON(innerObjectI, "videoRenderer")
                        if (resultItem != null) {
                            resultList.add(SectionListRendererBean(ITEM_VIDEO_RENDERER, resultItem))
                        }
                    } else if (innerObjectI.has("radioRenderer")) {
                        val resultItem = createRadioRendererJSON(innerObjectI)
                        if (resultItem != null) {
                            resultList.add(SectionListRendererBean(ITEM_RADIO_RENDERER, resultItem))
                        }
                    } else if (innerObjectI.has("shelfRenderer")) {
                        val title = getShelfRendererTitle(innerObjectI, "shelfRenderer")
                        val jsonArr = createShelfRendererJSON(innerObjectI)
                        // The shelf header is added even when the shelf has no readable items, so
                        // an empty shelf still shows its title.
                        resultList.add(SectionListRendererBean(ITEM_HEADER, title))
                        if (jsonArr != null && jsonArr.length() > 0) {
                            // This inner loop has no catch of its own. A bad item ends the rest of
                            // this shelf through the outer catch, but rows already added stay and
                            // the loop moves on to entry i+1.
                            for (j in 0 until jsonArr.length()) {
                                val jsonObject = jsonArr.getJSONObject(j)
                                val resultItem: ResultItem? =
                                    createVideoRendererJSON(jsonObject, "videoRenderer")
                                if (resultItem != null) {
                                    resultList.add(
                                        SectionListRendererBean(
                                            ITEM_VIDEO_RENDERER,
                                            resultItem
                                        )
                                    )
                                }
                            }
                        }
                    } else if (innerObjectI.has("reelShelfRenderer")) {
                        val title = getShelfRendererTitle(innerObjectI, "reelShelfRenderer")
                        val shortsList = createShortsListRenderJSON(innerObjectI)
                        resultList.add(SectionListRendererBean(ITEM_HEADER, title))
                        // One shorts row holds the whole reel shelf. It is added even when the
                        // list is null.
                        resultList.add(SectionListRendererBean(ITEM_SHORTS_RENDERER, shortsList))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return resultList
        }
        /*</editor-fold>*/

        /*<editor-fold desc="parse searchQueries">*/
        fun createParseQueriesResult(listItem: List<ResultItem?>)
                : MutableList<SectionListRendererBean> {
            val resultList = mutableListOf<SectionListRendererBean>()
            // Null entries are skipped, so the output can be shorter than listItem but keeps the
            // order of the non-null entries.
            for (resultItem in listItem) {
                if (resultItem != null) {
                    try{
                        resultList.add(SectionListRendererBean(ITEM_VIDEO_RENDERER, resultItem))
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
            return resultList
        }
        /*</editor-fold>*/

        /*<editor-fold desc="renderers of the site's pages">*/
        private const val SITE = "https://www.youtube.com"

        /** A text of the site: {simpleText} or {runs: [{text}…]}. */
        private fun text(obj: JSONObject?): String = obj?.optString("simpleText").orEmpty().ifEmpty {
            val runs = obj?.optJSONArray("runs") ?: return ""
            (0 until runs.length()).joinToString("") { runs.getJSONObject(it).optString("text") }
        }

        /** The largest of a renderer's thumbnails. */
        private fun thumbnail(renderer: JSONObject): String {
            // The last entry of the thumbnails array is taken. With three entries that is index 2.
            // An empty array makes optJSONObject(-1) return null, so the result is "".
            val thumbnails = renderer.optJSONObject("thumbnail")?.optJSONArray("thumbnails") ?: return ""
            return thumbnails.optJSONObject(thumbnails.length() - 1)?.optString("url").orEmpty()
        }

        /**
         * The id is always 0 and the list fields are empty; callers fill in only the url, title,
         * author, duration and thumbnail.
         */
        private fun resultItem(url: String, title: String, author: String, duration: String, thumb: String) =
            ResultItem(0, url, title, author, duration, thumb, "Youtube", "", emptyList(), "")

        /**
         * One video of a list (videoRenderer, compactVideoRenderer, playlistVideoRenderer,
         * playlistPanelVideoRenderer under [key]); null without a video id.
         */
        fun createVideoRendererJSON(videoObject: JSONObject, key: String): ResultItem? {
            // getJSONObject throws when the key is missing. Callers check has(key) first, or rely
            // on their catch.
            val renderer = videoObject.getJSONObject(key)
            val id = renderer.optString("videoId").ifEmpty { return null }
            // The author is the first non-empty text among the three byline keys, tried in this
            // order. It is "" when all three are empty.
            val author = listOf("longBylineText", "ownerText", "shortBylineText")
                .map { text(renderer.optJSONObject(it)) }.firstOrNull { it.isNotEmpty() }.orEmpty()
            return resultItem("$SITE/watch?v=$id", text(renderer.optJSONObject("title")), author,
                text(renderer.optJSONObject("lengthText")), thumbnail(renderer))
        }

        /** A Mix: its title, owners, video count (in duration) and its watch URL (in url and playlistURL). */
        fun createRadioRendererJSON(obj: JSONObject): ResultItem? {
            val renderer = obj.getJSONObject("radioRenderer")
            // Without a navigation URL the mix gets no link and is dropped by returning null.
            val path = renderer.optJSONObject("navigationEndpoint")?.optJSONObject("commandMetadata")
                ?.optJSONObject("webCommandMetadata")?.optString("url").orEmpty().ifEmpty { return null }
            val title = text(renderer.optJSONObject("title"))
            return resultItem(SITE + path, title, text(renderer.optJSONObject("longBylineText")),
                text(renderer.optJSONObject("videoCountText")), thumbnail(renderer)).apply {
                playlistTitle = title
                playlistURL = SITE + path
            }
        }

        /**
         * Throws when key is missing; the title is read through text(), so either simpleText or
         * runs form works.
         */
        fun getShelfRendererTitle(obj: JSONObject, key: String): String = text(obj.getJSONObject(key).optJSONObject("title"))

        /** The videos of a shelf, each an object holding a videoRenderer. */
        fun createShelfRendererJSON(obj: JSONObject): JSONArray? {
            val content = obj.getJSONObject("shelfRenderer").optJSONObject("content") ?: return null
            // A vertical list is preferred. A horizontal list is used only when no vertical one
            // exists. If neither exists, or the content is missing, the result is null.
            return (content.optJSONObject("verticalListRenderer") ?: content.optJSONObject("horizontalListRenderer"))
                ?.optJSONArray("items")
        }

        /** The shorts of a reel shelf, each with its /shorts/ URL. */
        fun createShortsListRenderJSON(obj: JSONObject): List<ResultItem>? {
            val items = obj.getJSONObject("reelShelfRenderer").optJSONArray("items") ?: return null
            return (0 until items.length()).mapNotNull { items.getJSONObject(it).optJSONObject("reelItemRenderer") }
                .filter { it.optString("videoId").isNotEmpty() }
                .map { resultItem("$SITE/shorts/" + it.optString("videoId"), text(it.optJSONObject("headline")), "", "", thumbnail(it)) }
        }
        /*</editor-fold>*/
    }
}
