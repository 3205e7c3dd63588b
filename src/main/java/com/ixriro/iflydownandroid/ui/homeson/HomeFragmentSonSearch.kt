/*
 * Runs a search screen: the user types text or a link into a SearchView, and each edit reloads the
 * stored queries that contain the input as tappable chips. Submitting (keyboard action, tapping a
 * chip or clipboard entry, or a "url" argument) goes through initSearch, which saves the query and
 * routes by shape. Plain text navigates to a results destination, YouTube playlist or channel
 * links ask youtubeUserDataViewModel for videos behind a loading dialog, mix links let the user
 * choose, and other links open the host activity's browser fragment. Playlist results come back
 * through LiveData observers that dismiss the loading dialog and open SelectPlaylistItemsDialog. A
 * failed playlist load is re-parsed by resultViewModel, whose observers do the same. The type
 * field records which of these exits was last taken, and onResume and onViewCreated branch on it.
 */
package com.ixriro.iflydownandroid.ui.homeson

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager

import com.blankj.utilcode.util.ToastUtils
import com.ixriro.base.base.IMainActivity
import com.ixriro.iflydownandroid.CommonRegex
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.database.viewmodel.YoutubeUserDataViewModel
import com.ixriro.iflydownandroid.ui.dialog.LoadingDialog
import com.ixriro.iflydownandroid.ui.downloaddialog.SelectPlaylistItemsDialog
import com.ixriro.iflydownandroid.ui.search.SearchView
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.InfoUtil
import com.ixriro.iflydownandroid.util.getUserDeviceFlag
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nex3z.flowlayout.FlowLayout

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragmentSonSearch : Fragment() {
    private var mainActivity: IMainActivity? = null

    private var fragmentView: View? = null
    private var fragmentContext: Context? = null
    /**
     * Time in milliseconds of the last keyboard search action that was accepted, used to drop
     * repeats that come within 500 ms.
     */
    private var lastActionTime = 0L
    /**
     * Default shared preferences, assigned in onViewCreated; read for the "incognito" flag and for
     * the previously stored clipboard text.
     */
    var sharedPreferences: SharedPreferences? = null
    var searchView: SearchView? = null
    /**
     * Container that onResume fills with the clipboard link, inserted at index 0.
     */
    private var linkYouCopied: ConstraintLayout? = null
    /**
     * Set to 1 by the results navigation and the playlist dialog, and to 2 by the browser
     * hand-off; onResume refreshes history only at 2.
     */
    private var type: Int? = null// 0 搜索 1 搜索结果界面 2 详情界面

    private var clSearchHistory: ConstraintLayout? = null
    private var searchSuggestionsLinearLayout: LinearLayout? = null
    var searchHistoryLinearLayout: FlowLayout? = null
    private var dtvClearHistory: TextView? = null

    /**
     * The link most recently sent to playlist, channel or mix handling.
     */
    private var mSourceUrl: String? = null
    /**
     * Coroutine of the latest updateSearchViewItems call, kept so the next call can cancel it
     * before an older history lookup adds its chips.
     */
    private var searchItemsJob: Job? = null

    private lateinit var commonServiceViewModel: CommonServiceViewModel
    lateinit var resultViewModel: ResultViewModel
    lateinit var youtubeUserDataViewModel: YoutubeUserDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance, not per view, so a view rebuilt from the back stack sees
        // the value left by the last search.
        type = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //绑定fragment的layout
        fragmentView = inflater.inflate(R.layout.fragment_home_son_search, container, false)
        // A non-null host that does not implement IMainActivity makes this cast throw.
        mainActivity = activity as IMainActivity?
        InfoUtil(requireContext())
        return fragmentView
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the browser (type 2) with the search view open, the history chips are
        // rebuilt for the text still in the field.
        if (searchView?.currentTransitionState == SearchView.TransitionState.SHOWN) {
            if (type == 2) {
                updateSearchViewItems(searchView?.editText?.text)
            }
        }
        // Any failure here, such as an empty clipboard making primaryClip!! throw, yields null. A
        // clip is offered only if it differs from the stored "pre_clipboard_content_in_search"
        // text and is a whole web URL.
        val copiedLink = runCatching {
            val content = (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .primaryClip!!.getItemAt(0).text.toString()
            //上次复制的内容
            if (sharedPreferences?.getString("pre_clipboard_content_in_search", "").equals(content)
                || Patterns.WEB_URL.matcher(content).matches().not()) {
                null
            } else {
                content
            }
        }.getOrNull()
        if (copiedLink != null) {
            // Inserts the link with an icon at the top of linkYouCopied and makes that container
            // visible; tapping it runs a search for it.
            addHistoryItem(copiedLink, linkYouCopied, R.drawable.baseline_translate_24)
        }
        // A "url" argument triggers a search once; it is removed afterwards so later resumes do
        // not search again, and runCatching keeps a failed search from crashing the resume.
        if (arguments?.getString("url") != null) {
            requireArguments().getString("url")?.let { url ->
                runCatching {
                    searchView?.setText(url)
                    initSearch(searchView!!)
                }
            }
            arguments?.remove("url")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FirebaseUtils.loginFragmentEvent("HomeFragmentSonSearch")
        // Kept for inflating chips in the addHistoryItem overloads.
        fragmentContext = context
        val inflater = LayoutInflater.from(context)
        val mainThreadHandler = Handler(Looper.getMainLooper())
        val history = ArrayList<String>()
        // Scoped to this fragment, so the view models outlive view recreation and the same
        // instances are handed to LoadingDialog.
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        youtubeUserDataViewModel = ViewModelProvider(this)[YoutubeUserDataViewModel::class.java]

        // The view-bound observers are registered for every view. type is 0 only until a search
        // leaves this screen, so the playlist observers below are registered once per instance.
        run {
            commonServiceViewModel.queryYoutubeiSuccess.observe(this.viewLifecycleOwner) {
            }
            // LiveData delivers its latest value to each new observer, so the
            // nwePlaylistOrMixSearch check, reset to false after handling, stops an old result
            // from reopening the dialog when the view is rebuilt.
            resultViewModel.parsePlayListSuccess.observe(viewLifecycleOwner) { data ->
                dismissLoadingDialog()
                if (resultViewModel.nwePlaylistOrMixSearch.value == true){
                    try {
                        if (data.isNullOrEmpty()) {
                            //没有搜索结果
                            ToastUtils.showShort(R.string.no_results)
                        } else {
                            goPlayListItemsFragment(data)
                        }
                    } catch (e: Exception) {
                        ToastUtils.showShort(R.string.text_no_results_found_check_the_network_and_try_again)
                    }
                    resultViewModel.nwePlaylistOrMixSearch.postValue(false)
                }
            }
            // Same handling as the playlist observer, for parsed mix lists.
            resultViewModel.parseMixSuccess.observe(viewLifecycleOwner) { data ->
                dismissLoadingDialog()
                if (resultViewModel.nwePlaylistOrMixSearch.value == true) {
                    try {
                        if (data.isNullOrEmpty()) {
                            //没有搜索结果
                            ToastUtils.showShort(R.string.no_results)
                        } else {
                            goPlayListItemsFragment(data)
                        }
                    } catch (e: Exception) {
                        ToastUtils.showShort(R.string.text_no_results_found_check_the_network_and_try_again)
                    }
                    resultViewModel.nwePlaylistOrMixSearch.postValue(false)
                }
            }
        }
        if (type == 0) {
            //加载包含播放列表的视频成功
            youtubeUserDataViewModel.youtubePlaylistVideoSuccess.observe(this) {
                dismissLoadingDialog()
                try {
                    if (it.isNullOrEmpty()) {
                        //没有搜索结果
                        ToastUtils.showShort(R.string.no_results)
                    } else {
                        goPlayListItemsFragment(it)
                    }
                } catch (e: Exception) {
                    ToastUtils.showShort(R.string.text_no_results_found_check_the_network_and_try_again)
                }
            }
            //加载包含播放列表的视频失败
            youtubeUserDataViewModel.youtubePlaylistVideoFailed.observe(this) {
                // A failure carries a URL string. If it has the same watch?v= and &list=RD markers
                // initSearch uses for mixes, it is re-parsed as a mix, otherwise as a playlist,
                // and the answer arrives in the view-bound observers above. An empty string is
                // ignored.
                if (!it.isNullOrEmpty()){
                    if ((it.contains("youtube.") || it.contains("youtu.be.")) && it.contains("watch?v=") && it.contains("&list=RD")){
                        //  是Mix列表
                        resultViewModel.parseMix(it, false)
                    }else{
                        //  不是Mix列表
                        resultViewModel.parsePlayList(it, false)
                    }
                }
            }
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        searchView = view.findViewById(R.id.search_view)
        linkYouCopied = view.findViewById(R.id.link_you_copied)
        // Opens the search view as soon as the screen is created.
        searchView?.show()
        val searchSuggestionsScrollView = view.findViewById<ScrollView>(R.id.search_suggestions_scroll_view)
        searchSuggestionsLinearLayout = view.findViewById(R.id.search_suggestions_linear_layout)
        val searchHistoryScrollView = view.findViewById<ScrollView>(R.id.search_history_scroll_view)
        searchHistoryLinearLayout = view.findViewById(R.id.search_history_flow_layout)
        dtvClearHistory = view.findViewById(R.id.dtv_clear_history)
        clSearchHistory = view.findViewById(R.id.cl_search_history)
        if (type == 0) {
            searchView!!.addTransitionListener { _, _, _ ->
            }
        }
        //记录SearchView的搜索内容的改变
        searchView!!.editText.addTextChangedListener {
            // Every edit, including the setText calls made before a search, rebuilds the history
            // chips.
            updateSearchViewItems(it)
        }
        searchView!!.editText.setOnEditorActionListener { _, _, _ ->
            val time = System.currentTimeMillis()
            // The action is always consumed, but a search starts only after 500 ms since the last
            // accepted one. With actions at 1000, 1300 and 1600 ms, the second is dropped (300 ms)
            // and the third runs (600 ms after 1000).
            if (time - lastActionTime > 500) {
                lastActionTime = time
                initSearch(searchView!!)
            }
            true
        }
        // The history panel is shown only while the text field has focus.
        searchView!!.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clSearchHistory?.visibility = View.VISIBLE
            } else {
                clSearchHistory?.visibility = View.GONE
            }
        }
        searchView?.addTransitionListener { _, _, _ ->
        }

        //返回按键监听
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Replaces the default back behaviour with navigateUp, for as long as this view
            // exists.
            findNavController().navigateUp()
        }
    }

    /**
     * Returns the launched Job. The first steps cancel the previous call and record this one, so
     * only the newest text's lookup adds chips.
     */
    fun updateSearchViewItems(editable: Editable?) = lifecycleScope.launch(Dispatchers.Main) {
        searchItemsJob?.cancel()
        searchItemsJob = coroutineContext[Job]
        searchSuggestionsLinearLayout!!.visibility = View.GONE
        searchHistoryLinearLayout!!.visibility = View.GONE
        // Clearing is posted to the layouts' queues rather than done inline. The chips added later
        // are also posted to the main looper, so while the layouts are attached the old chips go
        // first.
        searchSuggestionsLinearLayout!!.post {
            searchSuggestionsLinearLayout!!.removeAllViews()
        }
        searchHistoryLinearLayout!!.post {
            searchHistoryLinearLayout!!.removeAllViews()
        }
        // Re-set on every call; confirming clears the chips and calls resultViewModel.deleteAll.
        dtvClearHistory?.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.dialog_message_delete_this_file))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    searchHistoryLinearLayout!!.post { searchHistoryLinearLayout!!.removeAllViews() }
                    resultViewModel.deleteAll()
                }
                .show()
        }

        try {
            // Loads the history on the IO dispatcher and keeps queries containing the typed text,
            // case-sensitively. For ["cats", "Cat"] and input "cat" only "cats" stays, and empty
            // input keeps all.
            val matchedHistory = withContext(Dispatchers.IO) {
                val history = this@HomeFragmentSonSearch.resultViewModel.getSearchHistory()
                history.map {
                    it.query
                }.filter {
                    it.contains(editable!!)
                }
            }
            // Back on the main dispatcher, each match is appended as a chip.
            matchedHistory.forEach {
                addHistoryItem(it)
            }
            // The history list is shown only when at least one query matched.
            searchHistoryLinearLayout!!.visibility =
                if (matchedHistory.isEmpty()) View.GONE else View.VISIBLE
        } catch (e: Throwable) {
        }
    }

    /**
     * The default position -1 makes addView append, so chips keep the order returned by
     * getSearchHistory.
     */
    private fun addHistoryItem(item: String, position: Int = -1) {
        val inflater = LayoutInflater.from(fragmentContext)
        inflater.inflate(R.layout.flow_layout_item, null).also { aView ->
            aView.findViewById<TextView>(R.id.suggestion_text).also{
                it.text = item
            }.also {
                Handler(Looper.getMainLooper()).post {
                    // Added through the main looper, so this can be called from any thread.
                    searchHistoryLinearLayout!!.addView(aView, position)
                }
                //单击事件
                it.setOnClickListener {
                    searchView!!.setText(item)
                    initSearch(searchView!!)
                }
                //长按事件
                it.setOnLongClickListener {
                    // A long press asks for confirmation, then deletes this query from storage and
                    // removes only this chip.
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage(getString(R.string.dialog_message_delete_this_file) + "\n${item}")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            resultViewModel.deleteSearchItem(item)
                            searchHistoryLinearLayout!!.post { searchHistoryLinearLayout!!.removeView(aView) }
                        }
                        .show()
                    true
                }

            }

        }
        // Each call replaces this listener, so tapping the history panel puts the most recently
        // added chip's text into the field, with the cursor at the end.
        clSearchHistory?.setOnClickListener {
            searchView!!.editText.setText(item)
            searchView!!.editText.setSelection(searchView!!.editText.text.length)
        }
    }

    /**
     * Variant for single entries such as the clipboard link: uses the history_item layout, an
     * optional leading icon, and inserts at index 0 of the given group. An icon that fails to load
     * is skipped.
     */
    private fun addHistoryItem(item: String, viewGroup: ViewGroup?, drawable: Int?) {
        val inflater = LayoutInflater.from(fragmentContext)
        inflater.inflate(R.layout.history_item, null).also { aView ->
            aView.findViewById<TextView>(R.id.suggestion_text).also{
                if (drawable != null)
                    runCatching {
                        it.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), drawable), null, null, null)
                    }
                it.text = item
            }.also {
                Handler(Looper.getMainLooper()).post {
                    viewGroup?.addView(aView,0)
                }
                //单击事件
                it.setOnClickListener {
                    searchView!!.setText(item)
                    initSearch(searchView!!)
                }
            }
        }
        // Set right away while the add itself is still queued; a null viewGroup throws here.
        viewGroup!!.visibility = View.VISIBLE
    }

    //去playlist或mix列表条目片段
    fun goPlayListItemsFragment(
        items: ArrayList<ResultItem>?,
    ) {
        try {
            // Marks that the screen was left for a list of results.
            type = 1
            SelectPlaylistItemsDialog().apply {
                arguments = Bundle().also {
                    it.putParcelableArrayList("results", items)
                    it.putSerializable("type", DownloadViewModel.Type.video )
                    this.arguments = it
                }
                // This screen's manager: inside apply, childFragmentManager would be the dialog's own.
                show(this@HomeFragmentSonSearch.childFragmentManager, "SelectPlaylistItemsDialog")
            }


            // Hides the keyboard so it does not cover the dialog.
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(searchView?.windowToken, 0)
        }catch (_: java.lang.Exception) {
            // If showing the dialog throws, RealMainActivity is restarted as a new task with the
            // existing task cleared.
            startActivity(Intent(requireContext(), RealMainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        }
    }

    fun initSearch(searchView: SearchView) {
        // Trimmed first, so input made only of spaces returns without clearing results, logging or
        // saving history.
        val text = searchView.editText?.text?.trim().toString()
        if (text.isEmpty()) {
            return
        } else {
            // Stored results are cleared and pending queries cancelled before any routing.
            resultViewModel.deleteAll()
            resultViewModel.cancelQueries()
        }
        with(FirebaseUtils.filebaseAnalytics) {
            // Analytics failures are caught so they never stop the search.
            try {
                Bundle().also {
                    it.putString("user_flag", getUserDeviceFlag())
                    it.putString("action_time", FirebaseUtils.getCurrentTime())
                    it.putString("search_condition", text)
                    FirebaseUtils.filebaseAnalytics.logEvent("ifly_search", it)
                }
            } catch (e: Exception) {
            }
        }
        //正则表达式预查是否是链接
        val youtubeAllRegex = CommonRegex.YOUTUBE_ALL_REGEX
        val isLink = Pattern.compile("[a-zA-z]+://[^\\s]*").matcher(text).find()
        var isYouTubeSingle = false
        var isYouTubeList = false
        var isYouTubeMix = false
        var isYouTubeAddress = false
        if (isLink) {
            //支持预匹配的链接短句
            isYouTubeSingle = CommonRegex.singleYoutubeList.any {
                val single = Pattern.compile(it).matcher(text).find()
                single
            }
            if (!isYouTubeSingle) {
                //播放列表链接
                if (text.contains("youtube.") || text.contains("youtu.be.")) {
                    isYouTubeList = text.contains("list") && text.contains("playlist?list=")
                }
            }
            //Mix（合辑）列表
            isYouTubeMix = (text.contains("youtube.") || text.contains("youtu.be.")) && text.contains("watch?v=") && text.contains("&list=RD")
            //频道链接
            isYouTubeAddress = text.contains("youtube.com/@") || text.contains("youtu.be/@")
        }
        //处理最终指令
        val listTemp = arrayListOf(text)
        // Holds just the trimmed text, so the loop below saves one history entry.
        val linkFin: ArrayList<String> = listTemp
        if (linkFin.isEmpty()) {
            return
        }
        // History is saved unless the "incognito" preference is true; it defaults to false.
        if (!sharedPreferences!!.getBoolean("incognito", false)) {
            //非无痕浏览情况
            for (link in linkFin) {
                resultViewModel.addSearchQueryToHistory(link)
            }
        }

        if (!isLink) {
            //搜索条件搜索
            try {
                // type is set before navigating; the results destination gets the text under
                // "url", and a failed navigation restarts RealMainActivity.
                type = 1
                this.searchView?.editText?.setSelection(text.length)
                findNavController().navigate(R.id.action_to_result, bundleOf(Pair("url", text)))
                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(this.searchView?.windowToken, 0)
            } catch (_: Exception) {
                startActivity(Intent(requireContext(), RealMainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
            }
        }else{
            //链接
            if (isYouTubeList || isYouTubeAddress){
                //channel/专辑
                //打开播放列表
                mSourceUrl = text
                youtubeUserDataViewModel.updatePlaylistWatchedVideo("$text&pbj=1")
                searchView.editText.setSelection(text.length)
                // Shown after the request starts, and dismissed by the result observers.
                showLoadingDialog()
             }else if(isYouTubeMix){ //mix列表
                //是合辑列表
                mSourceUrl = text
                // The negative button opens only the current video in the browser. The positive
                // one fetches the whole list with a toast instead of the loading dialog.
                MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.detect_mix_playlist_title))
                .setMessage(getString(R.string.detect_mix_playlist_content))
                .setNegativeButton(getString(R.string.text_current_video)) { _, _ ->
                    mSourceUrl = text
                    searchView.editText.setSelection(text.length)
                    startCommonWebViewActivity(text)
                }
                .setPositiveButton(getString(R.string.text_entire_playlist)) { _, _ ->
                    youtubeUserDataViewModel.updatePlaylistWatchedVideo("$text&pbj=1")
                    searchView.editText?.setSelection(text.length)
                    Toast.makeText(requireContext(), getString(R.string.fetching_videos), Toast.LENGTH_SHORT).show()

                }.show()

            }else{
                // Any other link, including single-video links, opens in the browser fragment.
                searchView.editText.setSelection(text.length)
                startCommonWebViewActivity(text)
            }
        }
    }



    fun startCommonWebViewActivity(url: String?) {
        // A null URL only shows a toast and leaves type unchanged.
        if (url == null) {
            ToastUtils.showShort(R.string.load_failed)
        } else {
            try {
                // Delegates to the host activity. A host that is not RealMainActivity throws, the
                // error is swallowed, and type still becomes 2.
                requireActivity().also {
                    it as RealMainActivity
                    it.switchToBrowserFragment(url)
                }
            }catch (e:Throwable){
            }
            type = 2
        }
    }


    fun dismissLoadingDialog() {
        try {
            // Looks up the dialog by the "Loading" tag, so nothing happens when none is showing.
            val loadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.message
        }
    }

    fun showLoadingDialog() {
        try {
            var loadingDialog = childFragmentManager.findFragmentByTag("Loading") as LoadingDialog?
            if (loadingDialog != null) {
                // Removes any earlier "Loading" dialog before showing a new one under the same
                // tag.
                childFragmentManager.beginTransaction().remove(loadingDialog).commit()
            }
            loadingDialog = LoadingDialog()
            // Gives the dialog this fragment's view model instances.
            loadingDialog.commonServiceViewModel = commonServiceViewModel
            loadingDialog.resultViewModel = resultViewModel
            loadingDialog.show(childFragmentManager, "Loading")
        } catch (e: Exception) {
            e.message
        }
    }

}
