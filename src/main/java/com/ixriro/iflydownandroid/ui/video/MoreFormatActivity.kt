/*
 * Lets the user pick one format of a fetched video result and queue it for download. initView
 * reads the ResultItem and an optional DownloadItem from the intent and sets up the list. initData
 * builds a DownloadItem off the main thread when none was passed and fills the adapter, while a
 * second coroutine waits for refreshed formats from ResultViewModel and rebuilds the list. When
 * formats can't be resolved, a refresh runs and a spinner shows until that flow delivers a list.
 * The download button checks the chosen row and the Pro and limit rules, then queues the item and
 * closes with RESULT_OK.
 */
package com.ixriro.iflydownandroid.ui.video

import android.app.Activity
import android.app.DownloadManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.iflydownandroid.UserManager
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.models.Format
import com.ixriro.iflydownandroid.database.models.ResourceFormatItemBean
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel.Type
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.databinding.ActivityMoreFormatBinding
import com.ixriro.iflydownandroid.ui.adapter.ResourceFormatAdapter
import com.ixriro.iflydownandroid.ui.dialog.BuyProDialogFragment
import com.ixriro.iflydownandroid.util.ThemeUtil
import com.ixriro.iflydownandroid.util.UiUtil
import com.google.android.material.elevation.SurfaceColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class MoreFormatActivity : BaseDBActivity<ActivityMoreFormatBinding>() {

    /**
     * Set from the "result" extra; initView finishes the activity when that extra is absent.
     */
    private lateinit var item: ResultItem
    /**
     * Null until it comes from the intent or initData creates it; while null, the list stays
     * unbuilt and download clicks do nothing.
     */
    private var currentDownloadItem: DownloadItem? = null
    private lateinit var resourceFormatAdapter: ResourceFormatAdapter

    private lateinit var downloadViewModel: DownloadViewModel
    private lateinit var resultViewModel: ResultViewModel

    @Suppress("INVISIBLE_SETTER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun setupFormatList() {
        if (currentDownloadItem != null) {
            val res: MutableList<Format> = ArrayList()
            // Any exception from either getFormat lookup is caught here and only switches the
            // screen to the loading state below.
            val result = runCatching {
                currentDownloadItem?.format =
                    downloadViewModel.getFormat(
                        currentDownloadItem!!.allFormats,
                        Type.video,
                    )
                // Audio IDs are filled only when empty, so a selection carried in by the intent's
                // DownloadItem is kept.
                if (currentDownloadItem!!.videoPreferences.audioFormatIDs.isEmpty()) {
                    currentDownloadItem!!.videoPreferences.audioFormatIDs.add(
                        downloadViewModel
                            .getFormat(
                                currentDownloadItem!!.allFormats,
                                Type.audio,
                            )
                            .format_id,
                    )
                }
            }
            if (result.isFailure) {
                initUpdateFormats(item)
                mBinding.rvResourceFormat.visibility = View.INVISIBLE
                mBinding.cpiLoading.visibility = View.VISIBLE
            }
            // res starts empty, so here it takes the item's allFormats.
            if (res.isEmpty()) {
                res.addAll(currentDownloadItem!!.allFormats)
            }
            var formats: List<Format> = res
            // Falls back to the formats stored on the ResultItem itself.
            if (formats.isEmpty()) {
                formats = item.formats
            }
            "是否为空" + (currentDownloadItem == null) + "res" + formats.size
            // With no formats anywhere, a refresh is requested and the spinner shown; the
            // collector in initData calls this method again when the refresh delivers.
            if (formats.isEmpty()) {
                initUpdateFormats(item)
                mBinding.cpiLoading.visibility = View.VISIBLE
            } else {
                // Rows are built from the candidate formats plus the subset of allFormats whose
                // format_id appears in audioFormatIDs.
                resourceFormatAdapter.data =
                    ResourceFormatItemBean.createAllResourceFormatList(
                        currentDownloadItem,
                        formats,
                        currentDownloadItem!!.allFormats.filter { formatItem ->
                            currentDownloadItem!!.videoPreferences.audioFormatIDs.contains(
                                formatItem.format_id,
                            )
                        },
                    )
                // Gives -1 when no row is flagged chosen, which the download click treats as no
                // selection.
                resourceFormatAdapter.currentPos = resourceFormatAdapter.data.indexOfFirst { it.choose }
            }
            resourceFormatAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // An item passed in the intent is kept; otherwise one is built from the result on the IO
        // dispatcher before the list is set up.
        lifecycleScope.launch {
            currentDownloadItem =
                withContext(Dispatchers.IO) {
                    currentDownloadItem
                        ?: downloadViewModel.createDownloadItemFromResult(
                            item,
                            item.url,
                            Type.video,
                        )
                }
            setupFormatList()
        }

        lifecycleScope.launch {
            // A null value means nothing is pending; this collector writes null back after
            // handling each list.
            resultViewModel.updateFormatsResultDataTwo.collectLatest { data ->
                if (data == null) return@collectLatest
                runCatching {
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            // Only a non-empty list replaces the download item's formats; for
                            // example, a list of 5 makes the first one the selected format and all
                            // 5 become allFormats.
                            if (currentDownloadItem != null &&
                                data.size >= 1
                            ) {
                                currentDownloadItem!!.format = data[0]
                                currentDownloadItem!!.allFormats = data.toMutableList()
                            }
                            // The ResultItem takes the list even when it is empty; setupFormatList
                            // then finds no formats and starts another refresh.
                            item.formats = data
                            mBinding.rvResourceFormat.visibility = View.VISIBLE
                            mBinding.cpiLoading.visibility = View.GONE
                            "已经调用刷新adapter方法" + data.size
                            setupFormatList()
                        }
                        if (data.isNotEmpty()) {
                            item.formats = data
                        }
                        resultViewModel.updateFormatsResultDataTwo.emit(null)
                    }
                }
            }
        }
    }

    override fun initView(root: View) {

        // When the "result" extra is missing, the activity finishes and initView returns early.
        item =
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ResultItem>("result")
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ResultItem>("result")
                }
                ) ?: return finish()

        // Optional; when absent, initData creates the download item from the result.
        currentDownloadItem =
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<DownloadItem>("downloadItem")
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<DownloadItem>("downloadItem")
                }
                )

        // Both view models are scoped to this activity.
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val pref =
            PreferenceManager.getDefaultSharedPreferences(this)

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Cached URLs are only trusted for one hour
        if (item.creationTime < System.currentTimeMillis() - 3600000) {
            item.urls = ""
        }

        resourceFormatAdapter = ResourceFormatAdapter()
        mBinding.rvResourceFormat.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            adapter = resourceFormatAdapter
        }
    }

    override fun initViewListener() {
        // Clicks less than 500 ms after the last one are ignored, and the time is stored even for
        // ignored clicks: taps at 0, 400 and 800 ms accept only the first, since each gap is 400
        // ms.
        mBinding.btnDownload.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val isOK = currentTime - UiUtil.lastClickTime >= 500
            UiUtil.lastClickTime = currentTime
            if (isOK) {
                if (currentDownloadItem == null) {
                    return@setOnClickListener
                }

                val postion = resourceFormatAdapter.currentPos

                // With no valid selection only a toast is shown and nothing is queued.
                val result =
                    if (postion < 0 || postion > resourceFormatAdapter.data.size - 1) {
                        null
                    } else {
                        resourceFormatAdapter.data[resourceFormatAdapter.currentPos]
                    }
                if (result != null) {
                    currentDownloadItem!!.format = result.format!!
                    // Rows of type 3 download as audio and every other type as video; the download
                    // path follows that type.
                    currentDownloadItem!!.type = if (result.type == 3) Type.audio else Type.video
                    currentDownloadItem!!.downloadPath = downloadViewModel.getDownloadPath(currentDownloadItem!!.type)
                    currentDownloadItem!!.needPro = result.needPro
                    currentDownloadItem!!.useCookies = item.useCookies
                } else {
                    ToastUtils.showShort(getString(R.string.text_please_select_the_resource_format_first))
                    return@setOnClickListener
                }

                // A Pro user may download Pro formats without any limit check
                if (!(currentDownloadItem!!.needPro && UserManager.account.let { it != null && it.loginState && it.pro })) {
                    // A Pro user picking a non-Pro format still goes through the limit check;
                    // everyone else sees the dialog for a Pro format or when the limit is reached.
                    if (currentDownloadItem!!.needPro || UserManager.checkReachDownloadLimit()) {
                        BuyProDialogFragment.newInstance(currentDownloadItem!!.needPro)
                            .show(supportFragmentManager, "BuyProDialogFragment")
                        return@setOnClickListener
                    }
                }
                // Counted once per accepted click, before the item is actually queued.
                UserManager.countDownload()

                // Pending result and format updates are cancelled first, then the item is queued;
                // the toast, result and finish come only after queueDownloads returns.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        resultViewModel.cancelUpdateItemData()
                        resultViewModel.cancelUpdateFormatsItemData()
                    }

                    withContext(Dispatchers.IO) {
                        downloadViewModel.queueDownloads(listOf(currentDownloadItem!!))
                    }

                    ToastUtils.showShort(getString(R.string.text_resources_have_started_to_download))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Starts a background format refresh for the item unless one is already running, so repeated
     * calls from setupFormatList don't overlap. The new scope isn't tied to the activity, so the
     * refresh keeps running after it finishes. Its result arrives through
     * updateFormatsResultDataTwo, and exceptions thrown while starting it are swallowed.
     */
    fun initUpdateFormats(item: ResultItem) {
        runCatching {
            if (resultViewModel.updatingFormats.value) {
                return@runCatching
            }

            val uiScope = CoroutineScope(SupervisorJob())
            uiScope.launch(Dispatchers.IO) {
                resultViewModel.updateFormatItemData(item, false)
            }
        }
    }

    override fun initObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and navigation bar colour are set before super.onCreate, so they are in place
        // before the base class's onCreate runs.
        ThemeUtil.updateTheme(this)
        window.navigationBarColor = SurfaceColors.SURFACE_2.getColor(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
