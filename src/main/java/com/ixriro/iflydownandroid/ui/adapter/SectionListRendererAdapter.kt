/*
 * Binds a mixed list of home-result rows (section headers, single video cards, playlist cards and
 * horizontal shorts strips) to their layouts, and turns taps on them into actions on the hosting
 * fragment. Each row's type, registered in init, picks the layout and the branch of convert that
 * fills it. Video and playlist rows read their data from the item's resultItem, and shorts rows
 * read theirs from its shortsList. Card and download taps share one debounce clock in
 * UiUtil.lastClickTime and act through the listener cast to HomeFragmentSonResult, using that
 * fragment's fields and dialogs. Taps inside a shorts strip come back through onClick and
 * onClickDownLoad, which open the shorts screen or a download sheet.
 */
package com.ixriro.iflydownandroid.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean.Companion.ITEM_HEADER
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean.Companion.ITEM_HEADER2
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean.Companion.ITEM_RADIO_RENDERER
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean.Companion.ITEM_SHORTS_RENDERER
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean.Companion.ITEM_VIDEO_RENDERER
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.ui.dialog.LoadingDialog
import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonResult
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.UiUtil
import com.ixriro.iflydownandroid.util.UiUtilClickListener
import com.ixriro.iflydownandroid.util.getUserDeviceFlag
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.ui.video.VideoShortsActivity
import android.content.Intent
import java.util.ArrayList
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch

/**
 * The constructor listener is typed only as the empty nested interface, but every click handler
 * casts it to HomeFragmentSonResult, so passing any other implementation throws ClassCastException
 * on the first tap. Implementing ResultShortsAdapter.OnItemClickListener lets each nested shorts
 * adapter report taps back here.
 */
class SectionListRendererAdapter(
    val onItemClickListener: OnItemClickListener,
    context: Context?
) : BaseMultiItemQuickAdapter<SectionListRendererBean, BaseViewHolder>(),
    ResultShortsAdapter.OnItemClickListener {

    init {

        // Every item.type must be one of these ids. The two header types use different layouts but
        // share the same title binding in convert.
        addItemType(ITEM_HEADER, R.layout.home_result_header)
        addItemType(ITEM_VIDEO_RENDERER, R.layout.home_result_item3)
        addItemType(ITEM_RADIO_RENDERER, R.layout.home_result_item4)
        addItemType(ITEM_SHORTS_RENDERER, R.layout.home_result_shorts)
        addItemType(ITEM_HEADER2, R.layout.home_result_header2)

    }

    override fun convert(holder: BaseViewHolder, item: SectionListRendererBean) {

        // The video and playlist branches dereference item.resultItem with !!, so items of those
        // types must carry a non-null resultItem or binding throws.
        when (item.type) {
            ITEM_HEADER, ITEM_HEADER2 -> {
                val resultTitle: TextView = holder.getView(R.id.tv_title)
                resultTitle.text = item.title
            }
            ITEM_VIDEO_RENDERER -> {
                // Both the thumbnail load and the clear are posted to the main looper rather than
                // run inline. For one holder they therefore run in the order convert was called.
                val mainLooper = Looper.getMainLooper()
                val handler = Handler(mainLooper)
                val resultImage: ImageView = holder.getView(R.id.result_image_view)
                val thumb = item.resultItem!!.thumb
                if (thumb.isNotEmpty()) {
                    handler.post { Picasso.get().load(thumb).into(resultImage) }
                } else {
                    handler.post { resultImage.setImageDrawable(null) }
                }
                // Adds a faint black tint, alpha 20 of 255, over whatever image ends up in the
                // view.
                resultImage.setColorFilter(Color.argb(20, 0, 0, 0))
                val resultTitle: TextView = holder.getView(R.id.result_title)
                var title = item.resultItem!!.title
                val date: TextView = holder.getView(R.id.date)
                val author: TextView = holder.getView(R.id.author)
                val duration: TextView = holder.getView(R.id.duration)
                // Only titles longer than 100 characters are cut, and then down to 40. A
                // 150-character title shows its first 40 characters plus "...", which is 43 in
                // all, while a 100-character title is shown whole.
                if (title.length > 100) {
                    val keep = title.substring(0, 40)
                    title = "$keep..."
                }
                resultTitle.text = title
                // Video rows never show a date.
                date.visibility = View.GONE

                author.text = item.resultItem!!.author

                // A field is hidden both when it is empty and when it holds the literal text
                // "null".
                author.visibility =
                    if (item.resultItem!!.author.isEmpty() || item.resultItem!!.author == "null") View.GONE else View.VISIBLE

                duration.text = item.resultItem!!.duration

                duration.visibility =
                    if (item.resultItem!!.duration.isEmpty() || item.resultItem!!.duration == "null") View.GONE else View.VISIBLE

                val resultItem: MaterialCardView = holder.getView(R.id.card_view)
                val download: ImageView = holder.getView(R.id.download_video)
                resultItem.setOnClickListener {
                    // ignore clicks that come within 500 ms of the previous one
                    val currentTimeMillis = System.currentTimeMillis()
                    // The clock is shared with every other debounced handler and is updated even
                    // when a tap is rejected. With taps at 0, 300 and 700 ms, only the first
                    // passes, because 700 − 300 = 400 is below 500.
                    val isNotFastClick = currentTimeMillis - UiUtil.lastClickTime >= 500L
                    UiUtil.lastClickTime = currentTimeMillis
                    if (isNotFastClick) {
                        val url = item.resultItem!!.url
                        (onItemClickListener as HomeFragmentSonResult).apply {
                            // mSourceUrl is set before the web view is opened, and the download
                            // paths below set it the same way first.
                            mSourceUrl = url
                            startCommonWebViewActivity(url)
                        }
                    }
                }
                download.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    val isNotFastClick = currentTimeMillis - UiUtil.lastClickTime >= 500L
                    UiUtil.lastClickTime = currentTimeMillis
                    if (isNotFastClick) {
                        val resultItemBean = item.resultItem!!
                        val type = DownloadViewModel.Type.video
                        (onItemClickListener as HomeFragmentSonResult).apply {
                            mSourceUrl = resultItemBean.url

                            // The "download_card" preference defaults to true. When it is true,
                            // the download sheet opens at once. When it is false,
                            // showDownloadDialog runs in the fragment's lifecycle scope first, and
                            // only a non-null result leads on to checkUrl.
                            val downloadCardType =
                                sharedPreferences!!.getBoolean("download_card", true)
                            if (downloadCardType) {
                                FirebaseUtils.clickDownloadEvent(resultItemBean.url)
                                // In both paths, the analytics event is sent and the item is added
                                // to selectedObjects before the sheet or checkUrl runs.
                                selectedObjects!!.add(resultItemBean)
                                showSingleDownloadSheet(resultItemBean, type)

                            } else {
                                lifecycleScope.launch {

                                    val showDownloadDialogJob = showDownloadDialog()

                                    if (showDownloadDialogJob != null) {
                                        FirebaseUtils.clickDownloadEvent(resultItemBean.url)
                                        selectedObjects!!.add(resultItemBean)
                                        checkUrl(resultItemBean, type)
                                    } else {
                                        mProgressDialog!!.showLoadingDialog()
                                        UiUtil.showSnackBar(mView!!, showDownloadDialogJob)
                                    }
                                }
                            }


                        }
                    }
                }
                // A long press skips the debounce, the analytics event and the preference check,
                // and always opens the single-download sheet. Returning true consumes the press,
                // so no ordinary click follows it.
                download.setOnLongClickListener {
                    val resultItemBean = item.resultItem!!
                    (onItemClickListener as HomeFragmentSonResult).apply {
                        mSourceUrl = resultItemBean.url
                        selectedObjects!!.add(resultItemBean)
                        showSingleDownloadSheet(resultItemBean, DownloadViewModel.Type.video)
                    }
                    true
                }
            }

            ITEM_RADIO_RENDERER -> {

                val mainLooper = Looper.getMainLooper()
                val handler = Handler(mainLooper)
                val resultImage: ImageView = holder.getView(R.id.result_image_view)
                val thumb = item.resultItem!!.thumb
                if (thumb.isNotEmpty()) {
                    handler.post { Picasso.get().load(thumb).into(resultImage) }
                } else {
                    handler.post { resultImage.setImageDrawable(null) }
                }
                resultImage.setColorFilter(Color.argb(20, 0, 0, 0))
                val resultTitle: TextView = holder.getView(R.id.result_title)
                // Playlist rows show playlistTitle here, while the card tap below logs
                // resultItem.title.
                var title = item.resultItem!!.playlistTitle
                val author: TextView = holder.getView(R.id.author)
                val sum: TextView = holder.getView(R.id.tv_sum)
                if (title.length > 100) {
                    val keep = title.substring(0, 40)
                    title = "$keep..."
                }
                resultTitle.text = title
                author.text = item.resultItem!!.author

                author.visibility =
                    if (item.resultItem!!.author.isEmpty() || item.resultItem!!.author == "null") View.GONE else View.VISIBLE

                // In playlist rows, the duration field is shown in tv_sum.
                sum.text = item.resultItem!!.duration

                sum.visibility =
                    if (item.resultItem!!.duration.isEmpty() || item.resultItem!!.duration == "null") View.GONE else View.VISIBLE

                val resultItem: MaterialCardView = holder.getView(R.id.card_view)
                // In this layout, the view with id more_video acts as the row's download control.
                val download: ImageView = holder.getView(R.id.more_video)
                resultItem.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    val isNotFastClick = currentTimeMillis - UiUtil.lastClickTime >= 500L
                    UiUtil.lastClickTime = currentTimeMillis
                    if (isNotFastClick) {
                        val resultItemBean = item.resultItem!!
                        (onItemClickListener as HomeFragmentSonResult).apply {
                            val playlistURL = resultItemBean.playlistURL
                            // The "&pbj=1" form is only logged as an analytics parameter; the web
                            // view is opened with the plain playlistURL.
                            val videoMixUrl = playlistURL + "&pbj=1"
                            val videoMixTitle = resultItemBean.title
                            // analytics failures must not block opening the playlist
                            try {
                                val bundle = Bundle()
                                bundle.putString("user_flag", getUserDeviceFlag())
                                bundle.putString("login_time", FirebaseUtils.getCurrentTime())
                                bundle.putString("video_mix_url", videoMixUrl)
                                bundle.putString("video_mix_title", videoMixTitle)
                                FirebaseUtils.filebaseAnalytics.logEvent("ifly_video_mix_play", bundle)
                            } catch (e: Exception) {
                            }
                            startCommonWebViewActivity(
                                playlistURL
                            )
                        }
                    }

                }
                download.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    val isNotFastClick = currentTimeMillis - UiUtil.lastClickTime >= 500L
                    UiUtil.lastClickTime = currentTimeMillis
                    if (isNotFastClick) {
                        val resultItemBean = item.resultItem!!
                        (onItemClickListener as HomeFragmentSonResult).apply {
                            // replace any loading dialog that is still shown with a new one
                            try {
                                val loadingDialog =
                                    childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
                                if (loadingDialog != null) {
                                    childFragmentManager.beginTransaction().remove(loadingDialog).commit()
                                }
                                val newLoadingDialog = LoadingDialog()
                                newLoadingDialog.commonServiceViewModel = commonServiceViewModel
                                newLoadingDialog.show(childFragmentManager, "Loading")
                            } catch (e: Exception) {
                                // Errors from the dialog swap are dropped, so the watched-video
                                // update below still runs.
                                e.message
                            }
                            // The update is keyed by the same playlistURL + "&pbj=1" string that
                            // the card tap logs.
                            youtubeUserDataViewModel.updatePlaylistWatchedVideo(resultItemBean.playlistURL + "&pbj=1")
                        }
                    }
                }
            }
            ITEM_SHORTS_RENDERER -> {
                // Each bind installs a new horizontal LinearLayoutManager and a new
                // ResultShortsAdapter over this row's shortsList, replacing whatever the recycled
                // view held. Passing this as the listener routes the strip's taps to onClick and
                // onClickDownLoad.
                val resultItem: RecyclerView = holder.getView(R.id.rv_shorts)
                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                resultItem.layoutManager = manager
                val shortsAdapter = ResultShortsAdapter(item.shortsList, this)
                resultItem.adapter = shortsAdapter

            }

        }

    }


    /** A short of a row: the shorts screen, paging through that row's shorts from this one. */
    override fun onClick(view: View, resultItem: ResultItem, i: Int) {
        // The list to page through is taken from the first row whose shortsList contains the
        // tapped item. If the item appears in two rows, the earlier row wins. If it is in none,
        // nothing is launched.
        val shorts = data.firstOrNull { it.shortsList?.contains(resultItem) == true }?.shortsList ?: return
        // The activity gets a fresh ArrayList of that row's shorts together with the tapped index
        // i as "position".
        view.context.startActivity(
            Intent(view.context, VideoShortsActivity::class.java)
                .putParcelableArrayListExtra("resultList", ArrayList(shorts))
                .putExtra("position", i)
        )
    }

    /** A short's download mark: its download sheet (UiUtilClickListener 7, debounced). */
    override fun onClickDownLoad(view: View, resultItem: ResultItem, i: Int) {
        // Walks up from the tapped view to the nearest enclosing RecyclerView, which is the strip
        // holding the short, and uses its adapter. first() throws if the view has no RecyclerView
        // ancestor.
        val row = generateSequence(view.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        UiUtilClickListener(row.adapter as ResultShortsAdapter, resultItem, 7).onClick(view)
    }

    /**
     * No members. The click handlers rely on the concrete fragment type rather than on this
     * interface.
     */
    interface OnItemClickListener {
    }

}
