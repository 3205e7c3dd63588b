/*
 * Runs the app's main screen: it builds the four pages and the bottom list, sets up analytics,
 * crash reporting and the video player core, and wires the view models whose LiveData drive the
 * update dialog, the region dialog, the downloads badge and the account handling. In onCreate the
 * view models are created before any observer or call uses them. Then storage permissions are
 * asked for, and only when they are already held does start-up go on to the request config and the
 * version check; otherwise the permission result restarts the activity. Intents and saved state
 * carry a page index and a child index, which switchFragment and the static
 * INTENT_VALUE_CHILD_INDEX pass on to the pages. Helper classes in other files hold the activity
 * and call back into its public members and into exit.
 */
package com.ixriro.iflydownandroid

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteFullException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.AppUtils
import com.`fun`.project_ytb.base.widget.FragmentPagerAdapter
import com.ixriro.base.base.BaseDBActivity
import com.ixriro.iflydownandroid.database.viewmodel.AccountViewModel
import com.ixriro.iflydownandroid.database.viewmodel.BrowserHistoryViewModel
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.CookieViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.database.models.UpdateAppBean
import com.ixriro.iflydownandroid.database.repository.DownloadRepository
import com.ixriro.iflydownandroid.databinding.ActivityRealMainBinding
import com.ixriro.iflydownandroid.download.OkDownload
import com.ixriro.iflydownandroid.ui.browser.BrowserFragment
import com.ixriro.iflydownandroid.ui.dialog.ClipboardDownloadDialog
import com.ixriro.iflydownandroid.ui.downloads.DownloadQueueMainFragment
import com.ixriro.iflydownandroid.ui.homeson.HomeContainerFragment
import com.ixriro.iflydownandroid.ui.more.MoreSettingFragment
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.NetWorkUtils
import com.ixriro.iflydownandroid.util.NotificationUtil
import com.ixriro.iflydownandroid.util.ThemeUtil
import com.ixriro.iflydownandroid.util.UiUtilCancelListener
import com.ixriro.iflydownandroid.util.UpdateFlagSpUtil
import com.ixriro.iflydownandroid.widget.MenuItem
import com.ixriro.iflydownandroid.widget.NavigationAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory

import java.io.File
import java.net.URLEncoder
import java.util.Timer
import java.util.TimerTask

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoSourceManager
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Hosts the four main pages in a ViewPager driven by a horizontal bottom navigation list. The page
 * order set up in initView gives the indexes used across this class: 0 home, 1 browser, 2
 * downloads, 3 settings.
 *
 * Other files extend this class with extension functions and helper classes that hold a reference
 * to it.
 */
class RealMainActivity : BaseDBActivity<ActivityRealMainBinding>(),
    NavigationAdapter.OnNavigationListener {

    /**
     * The four page instances are created once in initView and added to the pager adapter in this
     * order, so their adapter positions are 0 to 3.
     */
    private lateinit var homeContainerFragment: HomeContainerFragment
    private lateinit var browserFragment: BrowserFragment
    private lateinit var downloadFragment: DownloadQueueMainFragment
    private lateinit var settingFragment: MoreSettingFragment

    private lateinit var resultViewModel: ResultViewModel
    private lateinit var cookieViewModel: CookieViewModel

    /**
     * Public so the dialog click listener can read the active downloads and save their changed
     * status through it.
     */
    lateinit var downloadViewModel: DownloadViewModel

    lateinit var accountViewModel: AccountViewModel

    lateinit var browserHistoryViewModel: BrowserHistoryViewModel

    private lateinit var commonServiceViewModel: CommonServiceViewModel

    private lateinit var preferences: SharedPreferences

    /**
     * Public so the dialog click listener can cancel a download's notification by that download's
     * id.
     */
    lateinit var notificationUtil: NotificationUtil

    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    /**
     * Set in initView; switchFragment and setupDownloadingNumber read it, so, as a lateinit field,
     * it must be set before either of them runs.
     */
    private lateinit var navigationAdapter: NavigationAdapter
    /**
     * Public so RealMainActivityPageListener can set arguments on the downloads page through
     * getItem.
     */
    lateinit var pagerAdapter: FragmentPagerAdapter

    /**
     * The bottom list is set up before the pager's listener, so switchFragment, called from
     * onPageSelected, always finds navigationAdapter assigned. A swipe reaches switchFragment
     * through onPageSelected. A tap goes through onNavigationItemSelected, which sets currentItem
     * and so reaches switchFragment the same way; switchFragment then sets the same item again,
     * which does not change the page.
     */
    override fun initView(root: View) {
        val navigationAdapter = NavigationAdapter()
        navigationAdapter.setOnNavigationListener(this)
        mBinding.rvBottom.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvBottom.adapter = navigationAdapter
        navigationAdapter.setList(MenuItem.homeBottomMenuList)
        this.navigationAdapter = navigationAdapter
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                switchFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        val pagerAdapter = FragmentPagerAdapter(this)
        this.homeContainerFragment = HomeContainerFragment()
        this.browserFragment = BrowserFragment()
        this.downloadFragment = DownloadQueueMainFragment()
        this.settingFragment = MoreSettingFragment()
        pagerAdapter.addFragment(homeContainerFragment)
        pagerAdapter.addFragment(browserFragment)
        pagerAdapter.addFragment(downloadFragment)
        pagerAdapter.addFragment(settingFragment)
        mBinding.viewPager.adapter = pagerAdapter
        // Marks home as selected in the tab list as well as in the pager, so both start in step.
        switchFragment(0)
        this.pagerAdapter = pagerAdapter
    }


    override fun initObserver() {

    }

    /**
     * Only the login event is wrapped in try: an analytics failure is dropped. The Crashlytics
     * user id and collection calls after it are outside the try.
     */
    override fun initData() {
        // 上报 firebase 登录事件
        try {
            val bundle = Bundle()
            bundle.putString("user_flag", NetWorkUtils.getUserDeviceFlag())
            bundle.putString("login_time", FirebaseUtils.getCurrentTime())
            FirebaseUtils.filebaseAnalytics.logEvent("ifly_login", bundle)
        } catch (ex: Exception) {
        }
        Firebase.crashlytics.setUserId(NetWorkUtils.getUserDeviceFlag())
        // 初始化 firebase crashlytics
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        // Ijk logging is silenced and the player factory is switched to the Exo core, so playback
        // goes through ExoSourceManager, where the interceptor below is registered.
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
        // 设置所有的播放核心为EXO.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // Joined video and audio URLs ("a~~~~~~b") play as one merged source.
        ExoSourceManager.setExoMediaSourceInterceptListener(RealMainActivityMediaInterceptor(this))
    }

    override fun initViewListener() {
    }

    /**
     * Only moves the pager; the tab highlight follows when the page-change listener calls
     * switchFragment.
     */
    override fun onNavigationItemSelected(index: Int): Boolean {
        mBinding.viewPager.currentItem = index
        return true
    }

    /**
     * -1 is ignored, so a caller with no page to show leaves the current one. Other values are not
     * range-checked and go straight to the pager and to the tab list.
     */
    fun switchFragment(index: Int) {
        if (index == -1) {
            return
        }
        mBinding.viewPager.currentItem = index
        navigationAdapter.selectedPosition = index
    }

    /**
     * Index 2 is the downloads tab. The observer of active downloads in onCreate calls this with
     * the list size, so three running downloads show 3 on that tab, and notifyDataSetChanged
     * redraws the whole list.
     */
    fun setupDownloadingNumber(num: Int) {
        val menuItem = navigationAdapter.data[2] as MenuItem
        menuItem.unReadNum = num
        navigationAdapter.notifyDataSetChanged()
    }

    fun switchToBrowserFragment(keyword: String) {
        try {
            val pattern = Regex("^(http|https)://.*$")
            val newUrl = if (!pattern.matches(keyword)) {
                "https://www.google.com/search?q=${URLEncoder.encode(keyword)}"
            } else {
                keyword
            }
            val args = Bundle()
            args.putString("url_key", newUrl)
            val fragment: Fragment = pagerAdapter.getItem(1)
            fragment.arguments = args
            // Called directly so the browser page picks up the new url_key without waiting for a
            // lifecycle change; a page not resumed yet picks it up when it resumes.
            if (fragment.isResumed) fragment.onResume()
            switchFragment(1)
        } catch (e: Throwable) {

        }
    }

    /**
     * The clipboard check is posted, so it runs on the main thread after onResume has returned.
     * Any exception thrown while posting or during the region check is only printed.
     */
    override fun onResume() {
        super.onResume()
        try {
            mBinding.root.post {
                val clipboardContent = checkClipboard()
                if (clipboardContent != null) {
                    // Showing a DialogFragment after the state is saved would throw, so in that
                    // case the offer is skipped.
                    if (!supportFragmentManager.isStateSaved){
                        val dialogFragment = ClipboardDownloadDialog()
                        val args = Bundle()
                        args.putString("url", clipboardContent)
                        dialogFragment.arguments = args
                        dialogFragment.show(supportFragmentManager, "ClipboardDownloadDialog")
                    }
                }
            }
            commonServiceViewModel.checkRegion()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the clipboard text only when it is new and URL-shaped. Text equal to the stored
     * pre_clipboard_content gives null. New text is written to both preference keys, as the URL
     * itself or as null when it is not a URL, and a null put removes the key. Any throwable, such
     * as a failed clipboard read, also gives null.
     */
    private fun checkClipboard(): String? {
        return try {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip()) {
                val clipboardContent =
                    clipboard.primaryClip?.getItemAt(0)?.text?.toString()
                if (clipboardContent != null) {
                    val preClipboard = preferences.getString("pre_clipboard_content", "")
                    if (!preClipboard.equals(clipboardContent)) {
                        val clipboardContentNew =
                            if (Patterns.WEB_URL.matcher(clipboardContent).matches()) {
                                clipboardContent
                            } else {
                                null
                            }
                        preferences.edit()?.putString("pre_clipboard_content", clipboardContentNew)
                            ?.apply()

                        preferences.edit()
                            ?.putString("pre_clipboard_content_in_search", clipboardContentNew)
                            ?.apply()
                        clipboardContentNew
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } catch (throwable: Throwable) {
            null
        }

    }


    /**
     * Stores the pager position under INTENT_KEY_INDEX and the static child index under
     * INTENT_KEY_CHILD_INDEX, the same keys handleIntent reads from an intent; both overloads
     * write the same pair.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putInt(INTENT_KEY_INDEX, mBinding.viewPager.currentItem)
        outState.putInt(INTENT_KEY_CHILD_INDEX, INTENT_VALUE_CHILD_INDEX)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(INTENT_KEY_INDEX, mBinding.viewPager.currentItem)
        outState.putInt(INTENT_KEY_CHILD_INDEX, INTENT_VALUE_CHILD_INDEX)
    }

    /**
     * Back from any page but home returns to home. Only on home, or when switching throws, does
     * the default back handling run.
     */
    override fun onBackPressed() {
        try {
            if (mBinding.viewPager.currentItem > 0) {
                switchFragment(0)
            } else {
                super.onBackPressed()
            }
        } catch (e: Throwable) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtil.updateTheme(this)
        // Each view model must exist before the observers below and before askPermissions, which
        // calls commonServiceViewModel.
        resultViewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        cookieViewModel = ViewModelProvider(this)[CookieViewModel::class.java]
        downloadViewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        browserHistoryViewModel = ViewModelProvider(this)[BrowserHistoryViewModel::class.java]
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        notificationUtil = NotificationUtil(this)
        commonServiceViewModel = ViewModelProvider(this)[CommonServiceViewModel::class.java]
        // A newer version posts its details: the update dialog, which can't be closed when the
        // update is a must.
        commonServiceViewModel.checkUpdateVersionSuccess.observe(
            this,
            RealMainActivitySamObserver { RealMainActivityUpdateHandler(this).invoke(it as UpdateAppBean) })

        // The value is observed as Any, so only a Boolean true shows the region dialog; false and
        // null do nothing.
        commonServiceViewModel.isCheckRegionBoolean().observe(
            this,
            Observer<Any> { blocked ->
                if (blocked == true) {
                    FirebaseUtils.showUnRegionDialog(this@RealMainActivity)
                }
            })
        // The running downloads' count is the badge of the downloads page.
        downloadViewModel.getDownloads(DownloadRepository.Status.Active).observe(this) { setupDownloadingNumber(it.size) }

        if (preferences?.getBoolean("incognito", false) == true) {
            resultViewModel.deleteAll()
        }
        resultViewModel.deleteAll()
        // When the permissions are already held this goes straight on to initRequestConfig and the
        // version check; otherwise start-up continues in onRequestPermissionsResult.
        askPermissions()
        commonServiceViewModel.getUrlRegexList()
        try {
            // These extras are copied into preferences on each start. A launch without them writes
            // false for crash and puts null for the two URLs, which removes those keys.
            val crash = intent.getBooleanExtra("crash", false)
            preferences?.edit()?.putBoolean("crash", crash)?.apply()
            preferences?.edit()?.putString("share_url", intent.getStringExtra("share_url"))?.apply()
            preferences?.edit()
                ?.putString("needCookiesDialog_url", intent.getStringExtra("needCookiesDialog_url"))
                ?.apply()
            // On a launch flagged as a crash that carries its throwable, the throwable is sent to
            // Crashlytics. Out-of-memory, full-database and stack-overflow errors also show a tips
            // dialog whose two buttons both just close it.
            if (crash) {
                val th = intent.getSerializableExtra("throwable") as Throwable?
                if (th != null) {
                    try {
                        FirebaseUtils.filebaseCrashlytics.recordException(th)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (th is OutOfMemoryError || th is SQLiteFullException || th is StackOverflowError) {
                        val dialog = MaterialAlertDialogBuilder(this)
                        dialog.setMessage(getString(R.string.oom_tips_msg))
                        dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        dialog.setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
                            dialogInterface?.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        } catch (throwable: Throwable) {
        }
        accountViewModel.getAccountItem.observe(this, RealMainActivityOnCreate4(this)::invoke)
        accountViewModel.checkUpdateTimeUpToken()
        startTimer()
        // OkDownload.restore runs only while the appUpdateV2 flag is not true; a missing flag
        // reads as null and counts as not done. The flag is set right after, so later launches
        // skip the restore.
        lifecycleScope.launch {
            true.apply {
                if ((UpdateFlagSpUtil.getValueByType(this@RealMainActivity, "appUpdateV2") as Boolean?)!= true) {
                    OkDownload.restore()
                    UpdateFlagSpUtil.updateValueByType(this@RealMainActivity, "appUpdateV2", true)
                }
            }
        }
        //判断有没有上报设备信息
        if (preferences.getLong("deviceRecordTime", 0) == 0L) {
            // Sent while deviceRecordTime reads 0, and a missing key also reads 0. The last value
            // joins model and release, e.g. "Android <model> - 14".
            commonServiceViewModel.getFirstOpenDeviceRecord(
                "android",
                NetWorkUtils.getDeviceIdentifier(preferences, this),
                Constants.currentLanguage,
                "Android ${Build.MODEL} - ${Build.VERSION.RELEASE}"
            )
        }
        // The start intent can open a URL or a page here; onNewIntent does the same for later
        // intents.
        handleIntent(intent)
    }

    /**
     * Cancels the timer before the activity is destroyed, so the timer's thread ends with it.
     */
    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    /**
     * Missing file permissions are collected by SDK level: from Android 13 audio and video media,
     * plus partial visual access from 14, and below 13 external storage read and write. The
     * notification permission is only checked here: a missing grant shows a toast and is not added
     * to the request. With nothing to ask, start-up goes on at once; otherwise it waits for the
     * result of request code 1.
     */
    private fun askPermissions() {
        val neededPermissions = ArrayList<String>()
        if (!checkFilePermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                neededPermissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                neededPermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    neededPermissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            } else {
                neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!checkNotificationPermission()) {
                Toast.makeText(this, getString(R.string.notification_permission_is_not_granted), Toast.LENGTH_LONG).show()
            }
        }

        if (neededPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                neededPermissions.toTypedArray(),
                1
            )
        } else {
            initRequestConfig()
            commonServiceViewModel.checkVersionUpdate(
                "iFlyDownPro2",
                AppUtils.getAppVersionName()
            )
        }

    }

    /**
     * Both permissions of the pair for this SDK level must be granted; one missing counts as no
     * access, and askPermissions then asks for the whole set.
     */
    private fun checkFilePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun checkNotificationPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A denial found by the loop shows the permission dialog. Otherwise the activity starts itself
     * again in a new, cleared task, so onCreate runs again and askPermissions now finds the
     * permissions held and goes on to the version check.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var needQuitApp = false
        for (i in permissions.indices) {
            if (!permissions.contains("android.permission.POST_NOTIFICATIONS")) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    needQuitApp = true
                    break
                }
            }
        }
        if (needQuitApp) {
            createPermissionRequestDialog()
        } else {
            val intent = Intent(this, RealMainActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
        }
    }

    /**
     * The exit button uses RealMainActivityClickListener id 0, and OK uses id 1, which opens this
     * app's settings page and ends the process; cancelling goes to UiUtilCancelListener with id 1.
     */
    private fun createPermissionRequestDialog() {
        val mDialog = MaterialAlertDialogBuilder(this)
        mDialog.setTitle(getString(R.string.warning))
        mDialog.setMessage(getString(R.string.request_permission_desc))
        mDialog.setOnCancelListener(UiUtilCancelListener(this, 1))
        mDialog.setNegativeButton(getString(R.string.exit_app), RealMainActivityClickListener(this, 0))
        mDialog.setPositiveButton(getString(R.string.ok), RealMainActivityClickListener(this, 1))
        mDialog.show()
    }

    /**
     * finishAffinity closes this task's activities, then the process ends with status 0. The
     * permission dialog's exit button and onDialogCancelled both end up here.
     */
    internal fun exit() {
        finishAffinity()
        System.exit(0)
    }

    //初始化请求参数
    private fun initRequestConfig() {
        // Runs in its own scope on the IO dispatcher, which is not tied to the activity's
        // lifecycle, so destroying the activity does not cancel it. The URL patterns are fetched
        // first, then the yt-dlp update, which returns early while any download is active or
        // queued.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            getDomainRegexList()
            updateYoutubeDLWhenIdle()
        }
    }

    /** The supported sites' URL patterns, from the server, else those stored before. */
    private fun getDomainRegexList() = commonServiceViewModel.getUrlRegexList()

    /** Once the account is known (RealMainActivityOnCreate4, off the main thread): the session's account, the browser history's days. */
    suspend fun onCreate4(activity: RealMainActivity) {
        activity.syncAccount()
        activity.updateBrowserHistoryDays()
    }

    companion object {
        const val TAG = "RealMainActivity"
        const val INTENT_KEY_INDEX = "index"
        const val INTENT_KEY_CHILD_INDEX = "childIndex"
        /**
         * The child index waiting for the downloads page. handleIntent sets it from an intent, and
         * RealMainActivityPageListener hands it to that page as its "index" argument and then
         * resets it to 0, so it applies once.
         */
        var INTENT_VALUE_CHILD_INDEX = 0

        /** A cancelled permission dialog ends the app. */
        fun onDialogCancelled(activity: RealMainActivity, dialog: DialogInterface?) = activity.exit()
    }

    private fun startTimer() {
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
            }
        }
        timerTask = task
        timer?.schedule(task, 60000, 5 * 60000L)
    }

    private fun stopTimer() {
        timerTask?.cancel()
        timer?.cancel()
    }

    /**
     * GONE takes the list out of the layout as well as hiding it; showBottomNavigation brings it
     * back as VISIBLE.
     */
    public override fun hideBottomNavigation() {
        super.hideBottomNavigation()
        mBinding.rvBottom.visibility = View.GONE
    }

    public override fun showBottomNavigation() {
        super.showBottomNavigation()
        mBinding.rvBottom.visibility = View.VISIBLE
    }

    public override fun enableBottomNavigation() {
        super.enableBottomNavigation()

    }

    public override fun disableBottomNavigation() {
        super.disableBottomNavigation()

    }

    /**
     * setIntent keeps getIntent() pointing at the newest intent, which onCreate's extras handling
     * also reads; then the new extras choose the page.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * A PAGE_URL extra wins and goes to the browser. Otherwise the index extra picks the page,
     * with 0 (home) as the default, and the child index is kept for the downloads page. Example:
     * index 2 with childIndex 1 opens downloads and leaves 1 waiting for the page listener.
     */
    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            val binderUrl = intent.getStringExtra("PAGE_URL")
            if (binderUrl != null) {
                switchToBrowserFragment(binderUrl)
                return
            }
            val index = intent.getIntExtra(INTENT_KEY_INDEX, 0)
            INTENT_VALUE_CHILD_INDEX = intent.getIntExtra(INTENT_KEY_CHILD_INDEX, 0)
            switchFragment(index)
        }
    }

}
