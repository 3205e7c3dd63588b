/*
 * Shows the results of one search query in a grid, and from its cards opens a download sheet, a
 * playlist picker, a detail screen or the in-app browser. The query comes from the "url" argument,
 * or from the search bar on retry, and goes to YoutubeUserDataViewModel.getKeywordSearchResult. If
 * that search reports failure, the same query is run again through ResultViewModel.parseQueries on
 * the IO dispatcher, and its items fill the same adapter. The shared field type decides whether
 * those items may still reach the grid. A "Loading" spinner covers URL checks and lookups, and
 * checkingItem holds the single card being checked, so late or cancelled answers are dropped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package com.ixriro.iflydownandroid.ui.homeson

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixriro.base.base.IMainActivity
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.models.SectionListRendererBean
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.database.viewmodel.YoutubeUserDataViewModel
import com.ixriro.iflydownandroid.ui.adapter.SectionListRendererAdapter
import com.ixriro.iflydownandroid.ui.dialog.LoadingDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.SelectPlaylistItemsDialog
import com.ixriro.iflydownandroid.ui.video.VideoDetailActivity
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.InfoUtil
import com.ixriro.iflydownandroid.util.UiUtil
import com.ixriro.iflydownandroid.util.checkSting
import com.google.android.material.search.SearchBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * Passed as `this` to SectionListRendererAdapter, which reports card actions back to this
 * fragment.
 */
class HomeFragmentSonResult : Fragment(), SectionListRendererAdapter.OnItemClickListener {
    private var fragmentView: View? = null

    private lateinit var downloadViewModel: DownloadViewModel
    lateinit var commonServiceViewModel: CommonServiceViewModel
    /**
     * Items picked for download. The download-sheet lookup falls back to its first entry, and
     * showSingleDownloadSheet empties it after opening each sheet.
     */
    var selectedObjects: ArrayList<ResultItem>? = null
    lateinit var resultViewModel: ResultViewModel
    lateinit var youtubeUserDataViewModel: YoutubeUserDataViewModel

    /**
     * The running parseQueries fallback. Each new fallback cancels the previous job before it
     * starts, so only the newest one runs.
     */
    private var queryJob: Job? = null

    /**
     * The last list the grid took from ResultViewModel, or a copy of it with one card replaced by
     * URL after a lookup. Each update assigns a new list.
     */
    private var resultsList: List<ResultItem>? = null
    private var sectionListRendererAdapter: SectionListRendererAdapter? = null
    private var llNoResult: LinearLayout? = null
    private var tvRetry: TextView? = null

    /**
     * 0 while ResultViewModel items may fill the grid. It becomes 1 once a playlist picker opens,
     * and the items observer then ignores new lists until the failure fallback sets it back to 0.
     */
    var type = 0
    var searchBar: SearchBar? = null
    var shimmerCards: ShimmerFrameLayout? = null

    /**
     * The page given to the browser when a card lookup returns no item or throws. If it is null, a
     * load_failed toast shows instead.
     */
    var mSourceUrl: String? = null

    /** The spinner shown while a download mark's URL is checked (the "Loading" dialog). */
    var mProgressDialog: LoadingDialog? = null

    /** The card whose URL is being checked, with the type its sheet opens in. */
    private var checkingItem: Pair<ResultItem, DownloadViewModel.Type>? = null

    /** This screen's root view, where its snackbars show. */
    val mView: View? get() = view
    var sharedPreferences: SharedPreferences? = null
    var recyclerView: RecyclerView? = null
    /**
     * Only inflates the layout and builds an InfoUtil from the context. All views and observers
     * are wired in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_home_son_result, container, false)
        val mainActivity = activity as IMainActivity?
        InfoUtil(requireContext())
        return fragmentView
    }

    /**
     * Removes the query argument once the screen has resumed. A view created again later for this
     * instance then finds no query, so it neither repeats the search nor refills the bar.
     */
    override fun onResume() {
        super.onResume()
        if (arguments?.getString("url") != null) {
            arguments?.remove("url")
        }
    }

    /**
     * Creates the fragment-scoped ViewModels and registers every observer against
     * viewLifecycleOwner, then starts the search for the "url" argument. Observers therefore end
     * with the view, not with the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FirebaseUtils.loginFragmentEvent(this::class.java.simpleName)

        val inflater = LayoutInflater.from(context)
        val handle = Handler(Looper.getMainLooper())
        selectedObjects = ArrayList()
        // ViewModelProvider(this) scopes these ViewModels to the fragment. They outlive a rebuilt
        // view, but they are not shared with the activity or with sibling fragments.
        downloadViewModel =
            ViewModelProvider(this).get(
                DownloadViewModel::class.java,
            )
        commonServiceViewModel =
            ViewModelProvider(this).get(
                CommonServiceViewModel::class.java,
            )

        youtubeUserDataViewModel =
            ViewModelProvider(this).get(
                YoutubeUserDataViewModel::class.java,
            )
        resultViewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
        // A check whose spinner the user backed out of opens nothing when its answer comes.
        mProgressDialog = LoadingDialog().apply { commonServiceViewModel = this@HomeFragmentSonResult.commonServiceViewModel; onCancelled = { checkingItem = null } }

        // The vendor's answer for the URL that checkUrl sent: its download sheet, or why it can't be had.
        commonServiceViewModel.checkUrlValidSuccess.observe(viewLifecycleOwner) { result ->
            val (item, type) = checkingItem?.takeIf { it.first.url == result.url } ?: return@observe
            // Cleared before anything is opened, so a second answer for the same URL finds nothing
            // and is dropped. Answers for any other URL were already skipped by the URL match
            // above.
            checkingItem = null
            dismissLoadingDialog()
            if (result.valid) {
                showSingleDownloadSheet(item, type)
            } else {
                UiUtil.showSnackBar(view, getString(R.string.url_not_supported))
            }
        }
        // A failure ends the pending check and reports a network error. Failures that arrive with
        // no check pending, for example after the spinner was cancelled, are ignored.
        commonServiceViewModel.checkUrlValidFailed.observe(viewLifecycleOwner) {
            if (checkingItem == null) return@observe
            checkingItem = null
            dismissLoadingDialog()
            UiUtil.showSnackBar(view, getString(R.string.network_error))
        }

        // Answer to a card lookup. A returned item replaces the shown card that has the same URL
        // and opens VideoDetailActivity. A null item, or any exception (including a null
        // resultsList), sends mSourceUrl to the browser instead.
        commonServiceViewModel.queryYoutubeiSuccess.observe(viewLifecycleOwner) { item ->
            dismissLoadingDialog()
            try {
                if (item != null) {
                    // This is -1 when no shown card has this URL. In that case nothing is replaced
                    // and only the detail screen opens.
                    var indexToUpdate = resultsList!!.indexOfFirst { it?.url == item.url }

// 如果找到匹配的 url，则更新
                    if (indexToUpdate != -1) {
                        val toMutableList = resultsList!!.toMutableList()
                        toMutableList[indexToUpdate] = item
                        resultsList = toMutableList.toList()
                    }
                    val intent = Intent(context, VideoDetailActivity::class.java)
                    intent.putExtra("result", item)
                    startActivity(intent)
                } else {
                    startCommonWebViewActivity(mSourceUrl)
                }
            } catch (_: Exception) {
                startCommonWebViewActivity(mSourceUrl)
            }
        }

        // Lookup made before a download sheet opens. With no item from the service, the first
        // selected object is used instead. If both are missing, only a load_failed toast shows.
        commonServiceViewModel.queryYoutubeiForDownloadSheetSuccess.observe(viewLifecycleOwner) { item ->
            dismissLoadingDialog()
            var queryItem: ResultItem? = null
            try {
                // This throws on an empty list, which leaves queryItem null.
                queryItem = selectedObjects!![0]
            } catch (e: Exception) {
            }
            val result = item ?: queryItem
            if (result != null) {
                try {
                    var indexToUpdate = resultsList!!.indexOfFirst { it?.url == result.url }

// 如果找到匹配的 url，则更新
                    if (indexToUpdate != -1) {
                        val toMutableList = resultsList!!.toMutableList()
                        toMutableList[indexToUpdate] = result
                        resultsList = toMutableList.toList()
                    }
                } catch (e: Exception) {
                }
                try {
                    // The type is derived here from the URL alone, then passed through
                    // getDownloadType a second time inside showSingleDownloadSheet together with
                    // the URL.
                    showSingleDownloadSheet(
                        result,
                        downloadViewModel.getDownloadType(
                            url = result.url,
                        ),
                    )
                } catch (e1: Exception) {
                    ToastUtils.showShort(R.string.load_failed)
                }
            } else {
                try {
                    ToastUtils.showShort(R.string.load_failed)
                } catch (e1: Exception) {
                    ToastUtils.showShort(R.string.load_failed)
                }
            }
        }

        // Fresh lists for each new view, so state from an earlier view of this fragment is not
        // reused.
        resultsList = ArrayList()
        selectedObjects = ArrayList()
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        shimmerCards = view.findViewById(R.id.shimmer_results_framelayout)
        searchBar = view.findViewById(R.id.search_bar)

        sectionListRendererAdapter = SectionListRendererAdapter(this, requireContext())
        val recyclerView = view.findViewById<RecyclerView?>(R.id.recyclerViewHome)
        this.recyclerView = recyclerView
        if (recyclerView != null) {
            // The column count comes from the grid_size integer resource, so it can differ between
            // screen configurations.
            val spanCount =
                requireContext().resources.getInteger(R.integer.grid_size)
            val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
            recyclerView.layoutManager = gridLayoutManager
        }
        recyclerView?.adapter = sectionListRendererAdapter

        tvRetry = view.findViewById(R.id.tv_retry)
        llNoResult = view.findViewById(R.id.ll_no_result)
        // Loading uses no padding. The empty and error states set a bottom padding of 100 px.
        recyclerView?.setPadding(0, 0, 0, 0)
        // The shimmer starts again unless it runs already (the library's own check), so it stays
        // visible when the page is shown again.
        // 确保在重新启动页面时闪光效果仍然可见
        shimmerCards!!.startShimmer()
        shimmerCards!!.visibility = View.VISIBLE
        // Answer to the keyword search. Non-null data becomes the adapter's sections and hides the
        // shimmer and the empty view. Null hides the shimmer and shows the empty view. If building
        // the sections throws, runCatching swallows the error and the shimmer keeps running.
        youtubeUserDataViewModel.youtubeWordSearchResultSuccess.observe(
            viewLifecycleOwner,
        ) {
            if (it != null) {
                runCatching {
                    val data = SectionListRendererBean.createGenericResult(it)
                    sectionListRendererAdapter!!.data = data
                    sectionListRendererAdapter!!.notifyDataSetChanged()
                    shimmerCards!!.stopShimmer()
                    shimmerCards!!.visibility = View.GONE
                    llNoResult?.visibility = View.GONE
                }
            } else {
                recyclerView?.setPadding(0, 0, 0, 100)
                shimmerCards!!.stopShimmer()
                shimmerCards!!.visibility = View.GONE
                llNoResult?.visibility = View.VISIBLE
            }
        }

        // Emits false when the keyword search fails. The text in the search bar is then searched
        // again through ResultViewModel, whose items observer fills the grid. A blank bar ends the
        // fallback here.
        youtubeUserDataViewModel.youtubeWordSearchResultFailed.observe(
            viewLifecycleOwner,
        ) { it ->
            if (!it) {
                val bar = searchBar!!
                type = 0
                val query = bar.text.trim().toString()
                if (query.isEmpty()) {
                    return@observe
                }

                // Old rows and running queries are cleared first, so the items observer only
                // receives results for this query.
                resultViewModel.deleteAll()
                resultViewModel.cancelQueries()

                val queries = arrayListOf<String>()
                queries.add(query)
                if (queries.isNotEmpty()) {
                    queryJob?.cancel()
                    queryJob =
                        lifecycleScope.launch(Dispatchers.IO) {
                            resultViewModel.parseQueries(queries, false)
                        }
                }
            }
        }

        // Playlist answer. It hides the shimmer, sets type to 1 so fallback items no longer reach
        // the grid, and opens the picker with every video in the video type.
        youtubeUserDataViewModel.youtubePlaylistVideoSuccess.observe(
            viewLifecycleOwner,
        ) {
            dismissLoadingDialog()
            if (it != null) {
                recyclerView?.setPadding(0, 0, 0, 100)
                shimmerCards!!.stopShimmer()
                shimmerCards!!.visibility = View.GONE
                type = 1
                val downloadSheetDialog = SelectPlaylistItemsDialog()
                val args = Bundle()
                args.putParcelableArrayList("results", it)
                args.putSerializable("type", DownloadViewModel.Type.video)
                downloadSheetDialog.arguments = args
                downloadSheetDialog.show(childFragmentManager, "SelectPlaylistItemsDialog")
            }
        }

        // A non-empty value is retried as a mix, and its answer arrives through parseMixSuccess.
        youtubeUserDataViewModel.youtubePlaylistVideoFailed.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                resultViewModel.parseMix(it, false)
            }
        }

        // Reacts only while nwePlaylistOrMixSearch is true. Posting false afterwards makes later
        // emissions open nothing until the flag is set again. An empty result gives a no_results
        // toast.
        resultViewModel.parseMixSuccess.observe(
            viewLifecycleOwner,
        ) {
            dismissLoadingDialog()
            try {
                if (resultViewModel.nwePlaylistOrMixSearch.value == true) {
                    if (it != null && it.isNotEmpty()) {
                        type = 1
                        val downloadSheetDialog = SelectPlaylistItemsDialog()
                        val args = Bundle()
                        args.putParcelableArrayList("results", it)
                        args.putSerializable("type", DownloadViewModel.Type.video)
                        downloadSheetDialog.arguments = args
                        downloadSheetDialog.show(childFragmentManager, "SelectPlaylistItemsDialog")
                    } else {
                        ToastUtils.showShort(R.string.no_results)
                    }
                    resultViewModel.nwePlaylistOrMixSearch.postValue(false)
                }
            } catch (_: Exception) {
                ToastUtils.showShort(R.string.text_no_results_found_check_the_network_and_try_again)
            }
        }

        // Fallback results. A list is shown only while type is 0 and its first title passes
        // checkSting. Any other list is ignored, and resultsList keeps its previous value.
        resultViewModel.items.observe(
            viewLifecycleOwner,
        ) { animResultsList: List<ResultItem> ->
            runCatching {
                if (animResultsList.isNotEmpty()) {
                    if (type == 0 && !checkSting(animResultsList[0].title)) {
                        val data =
                            SectionListRendererBean.createParseQueriesResult(animResultsList)
                        sectionListRendererAdapter!!.data = data
                        sectionListRendererAdapter!!.notifyDataSetChanged()
                        llNoResult?.visibility = View.GONE
                        shimmerCards!!.stopShimmer()
                        shimmerCards!!.visibility = View.GONE
                        resultsList = animResultsList
                    }
                }
            }
        }

        // The initial query starts the keyword search and is written into the search bar.
        if (arguments?.getString("url") != null) {
            val key = requireArguments().getString("url")
            if (key != null) {
                youtubeUserDataViewModel.getKeywordSearchResult(key)
            }
            searchBar?.setText(key)
        }
        // Collects uiState for the life of the view. collectLatest drops the handling of an older
        // state when a newer one arrives. A state with an error message shows the empty view, and
        // any other state hides it.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                resultViewModel.uiState.collectLatest {
                    if (it.errorMessage != null) {
                        recyclerView?.setPadding(0, 0, 0, 100)
                        shimmerCards!!.stopShimmer()
                        shimmerCards!!.visibility = View.GONE
                        llNoResult?.visibility = View.VISIBLE
                    } else {
                        llNoResult?.visibility = View.GONE
                    }
                }
            }
        }

        // Sets the bar from the argument again. After onResume has removed the argument, this
        // gives the bar a null value.
        searchBar?.setText(arguments?.getString("url"))
        // Tapping the bar returns to the previous screen rather than editing the query here.
        searchBar?.setOnClickListener {
            findNavController().navigateUp()
        }
        // Retry reruns the keyword search for the bar's trimmed text, restoring the loading look
        // first. A blank bar does nothing.
        tvRetry?.setOnClickListener {
            val query = searchBar!!.text.trim().toString()
            if (query.isNotEmpty()) {
                recyclerView?.setPadding(0, 0, 0, 0)
                // The same restart as when the view is first set up, so the shimmer shows again
                // while the retry loads.
                shimmerCards!!.startShimmer()
                shimmerCards!!.visibility = View.VISIBLE
                llNoResult?.visibility = View.GONE
                youtubeUserDataViewModel.getKeywordSearchResult(query)
            }
        }
        // Registered with viewLifecycleOwner, so back navigation goes up only while this view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            findNavController().navigateUp()
        }
    }

    /**
     * Finds the spinner by its "Loading" tag instead of through mProgressDialog, so it dismisses
     * whichever instance the child manager holds. An exception from dismiss, for example after the
     * state has been saved, is caught.
     */
    private fun dismissLoadingDialog() {
        try {
            val loadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Opens the download sheet in the parent fragment manager. Its type is what getDownloadType
     * settles from the preferred type and the URL. Each call empties selectedObjects afterwards.
     */
    fun showSingleDownloadSheet(
        item: ResultItem,
        preferredDownloadType: DownloadViewModel.Type?,
    ) {
        val bundle = Bundle()
        bundle.putParcelable("result", item)
        val downloadType = downloadViewModel.getDownloadType(preferredDownloadType, item.url)
        bundle.putSerializable("type", downloadType)
        val sheet = DownloadBottomSheetSimpleDialog()
        sheet.arguments = bundle
        val manager = parentFragmentManager
        sheet.show(
            manager,
            DownloadBottomSheetSimpleDialog::class.java.simpleName,
        )
        selectedObjects?.clear()
    }

    /**
     * Shows the spinner for a download mark's URL check and gives it back; null when the screen can
     * no longer show dialogs. A newer mark's check takes the place of an earlier one.
     */
    suspend fun showDownloadDialog(): LoadingDialog? {
        // Showing a dialog after the state has been saved would throw, so null tells the caller
        // that no spinner is shown.
        if (childFragmentManager.isStateSaved) return null
        mProgressDialog!!.showLoadingDialog()
        return mProgressDialog
    }

    /** Shows this spinner under the "Loading" tag unless it is up already. */
    fun LoadingDialog.showLoadingDialog() {
        val manager = this@HomeFragmentSonResult.childFragmentManager
        if (!isAdded && !manager.isStateSaved) show(manager, "Loading")
    }

    /**
     * Asks the vendor whether the item's URL may be downloaded (CommonServiceViewModel.checkUrlValid);
     * the observers in onViewCreated open its download sheet or say why not.
     */
    fun checkUrl(item: ResultItem, type: DownloadViewModel.Type) {
        // Stored before the request is sent, so the answer observer can match the reply to this
        // card by URL.
        checkingItem = item to type
        commonServiceViewModel.checkUrlValid(item.url)
    }

    /** The download mark of a short: its download sheet. */
    fun onShortsButtonClick(item: ResultItem, type: DownloadViewModel.Type) {
        showSingleDownloadSheet(item, type)
    }

    /**
     * Opens the page in the main activity's browser. runCatching swallows the failed cast when
     * another activity hosts this fragment. A null URL gives a load_failed toast.
     */
    fun startCommonWebViewActivity(it: String?) {
        if (it == null) {
            ToastUtils.showShort(R.string.load_failed)
        } else {
            runCatching {
                (requireActivity() as RealMainActivity).switchToBrowserFragment(it)
            }
        }
    }

    /**
     * Builds the download item on the IO dispatcher, then queues it from the caller's context.
     */
    private suspend fun queueDownload(resultItem: ResultItem, type: DownloadViewModel.Type) {
        val downloadItem = withContext(Dispatchers.IO) {
            downloadViewModel.createDownloadItemFromResult(
                result = resultItem,
                type = type,
            )
        }
        downloadViewModel.queueDownloads(listOf(downloadItem))
    }

    /**
     * Takes the same two steps as queueDownload for a short.
     */
    private suspend fun queueShortsDownload(resultItem: ResultItem, type: DownloadViewModel.Type) {
        val downloadItem = withContext(Dispatchers.IO) {
            downloadViewModel.createDownloadItemFromResult(
                result = resultItem,
                type = type,
            )
        }
        downloadViewModel.queueDownloads(listOf(downloadItem))
    }
}
