package com.ixriro.iflydownandroid.database.models

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixriro.base.BaseApp
import com.ixriro.iflydownandroid.R

/**
 * A row of the format lists (download sheet, more formats): a header (itemType 1, with a title) or
 * a format to pick (itemType 2 video, 3 audio; type repeats it). A video row keeps the audio
 * formats that go with it. Formats above 1080p (the frame's short side) are for Pro (needPro): the
 * ones the lists name 2K, 4K and 8K. The chosen row is the download item's format, else the first.
 */
class ResourceFormatItemBean(
    override val itemType: Int,
    val title: String = "",
    val format: Format? = null,
    val audio_formats: List<Format?>? = null,
) : MultiItemEntity {
    val type: Int get() = itemType
    var choose = false
    val needPro: Boolean get() = itemType == VIDEO && height(format) > 1080
    val realFileSize: Long get() = format?.filesize ?: 0

    fun isChoose() = choose

    companion object {
        const val HEADER = 1
        const val VIDEO = 2
        const val AUDIO = 3

        /** The frame's short side where yt-dlp gives its size (1080×1920 is 1080), else the height its note names ("1080p60" is 1080), else 0. */
        fun height(format: Format?): Int = format?.takeIf { it.width > 0 && it.height > 0 }?.let { minOf(it.width, it.height) }
            ?: format?.format_note?.let { Regex("(\\d{3,4})p").find(it)?.groupValues?.get(1)?.toInt() } ?: 0

        private fun isVideo(format: Format) = format.vcodec.isNotEmpty() && format.vcodec != "none"

        private fun isAudio(format: Format) = !isVideo(format) && format.acodec.isNotEmpty() && format.acodec != "none"

        /**
         * A video header with the video formats, best first, then an audio header with the audio
         * formats; with [distinct] one video per height (the [chosen] one, else the last, best, that
         * yt-dlp lists). The row of the [chosen] format is the chosen one, else the first.
         */
        private fun createList(formats: List<Format>, audioFormats: List<Format>, distinct: Boolean, headers: Boolean = true, chosen: Format? = null): MutableList<ResourceFormatItemBean> {
            var videos = formats.filter(::isVideo).reversed()
            if (distinct) videos = videos.groupBy { if (height(it) > 0) height(it).toString() else it.format_id }.values
                .map { same -> same.firstOrNull { it.format_id == chosen?.format_id } ?: same.first() }
            val list = mutableListOf<ResourceFormatItemBean>()
            if (headers) list.add(ResourceFormatItemBean(HEADER, BaseApp.appContext.getString(R.string.video)))
            videos.sortedByDescending { height(it) }.forEach { list.add(ResourceFormatItemBean(VIDEO, format = it, audio_formats = audioFormats)) }
            val audios = formats.filter(::isAudio).reversed()
            if (headers && audios.isNotEmpty()) list.add(ResourceFormatItemBean(HEADER, BaseApp.appContext.getString(R.string.audio)))
            if (headers) audios.forEach { list.add(ResourceFormatItemBean(AUDIO, format = it)) }
            val formatRows = list.filter { it.itemType != HEADER }
            (formatRows.firstOrNull { it.format?.format_id == chosen?.format_id } ?: formatRows.firstOrNull())?.choose = true
            return list
        }

        /** One video format per quality and the audio formats, for the download sheet. */
        @JvmStatic
        fun createAllResourceFormatSimpleList(downloadItem: DownloadItem?, formats: List<Format>, audioFormats: List<Format>) =
            createList(formats, audioFormats, true, chosen = downloadItem?.format)

        /** Every video and audio format, for the more-formats screen and the configure sheet. */
        @JvmStatic
        fun createAllResourceFormatList(downloadItem: DownloadItem?, formats: List<Format>, audioFormats: List<Format>) =
            createList(formats, audioFormats, false, chosen = downloadItem?.format)

        /** The video formats to play, one per quality, with their audio; headers only when [show]. */
        @JvmStatic
        fun createPlayResourceFormatList(downloadItem: DownloadItem?, formats: List<Format>, audio_list: List<Format?>, show: Boolean, showHint: Boolean) =
            createList(formats, audio_list.filterNotNull(), true, show)

        /** Placeholders while the formats load: the best and the worst video, the best audio. */
        @JvmStatic
        fun createGenericSimpleFormats(): MutableList<ResourceFormatItemBean> = mutableListOf(
            ResourceFormatItemBean(HEADER, BaseApp.appContext.getString(R.string.video)),
            ResourceFormatItemBean(VIDEO, format = Format("bestvideo+bestaudio/best", "mp4", "best", "best", 0, "best")).also { it.choose = true },
            ResourceFormatItemBean(VIDEO, format = Format("worst", "mp4", "worst", "worst", 0, "worst")),
            ResourceFormatItemBean(HEADER, BaseApp.appContext.getString(R.string.audio)),
            ResourceFormatItemBean(AUDIO, format = Format("bestaudio/best", "m4a", "", "best", 0, "best")),
        )
    }
}
