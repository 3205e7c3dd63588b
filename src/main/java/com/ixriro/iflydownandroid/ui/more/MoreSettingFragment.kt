/*
 * Builds the "more" settings screen: it binds a list of text rows, and each row's click handler
 * opens a settings activity, shows a dialog, clears cached downloads, checks for an app update or
 * shuts the app down. Two view models are fetched per fragment in onCreateView, and the
 * update-check observers are registered there before the layout is inflated. onViewCreated then
 * looks up the rows and wires their handlers. The upgrade row triggers the view model's check, and
 * its outcome comes back through those observers as an upgrade dialog or a toast. The contact and
 * upgrade rows share one click timestamp in UiUtil.
 */
package com.ixriro.iflydownandroid.ui.more

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.base.base.IMainActivity
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.UpdateAppBean
import com.ixriro.iflydownandroid.database.repository.DownloadRepository
import com.ixriro.iflydownandroid.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.ui.dialog.ChooseLanguageDialog
import com.ixriro.iflydownandroid.ui.dialog.ConfirmDialog
import com.ixriro.iflydownandroid.ui.dialog.UpgradeDialog
import com.ixriro.iflydownandroid.ui.more.settings.AccountActivity
import com.ixriro.iflydownandroid.ui.more.settings.CurrentVersionActivity
import com.ixriro.iflydownandroid.ui.more.settings.DownloadSettingsActivity
import com.ixriro.iflydownandroid.ui.more.settings.FolderSettingsActivity
import com.ixriro.iflydownandroid.ui.more.settings.MainSettingsFragment
import com.ixriro.iflydownandroid.ui.more.settings.SettingsActivity
import com.ixriro.iflydownandroid.ui.more.settings.ThemeSelectionActivity
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.NotificationUtil
import com.ixriro.iflydownandroid.util.UiUtil
import com.yausername.youtubedl_android.YoutubeDL

import java.io.File

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MoreSettingFragment : Fragment() {
    lateinit var mainActivity: IMainActivity
    lateinit var downloadViewModel: DownloadViewModel
    lateinit var commonServiceViewModel: CommonServiceViewModel
    lateinit var tvAccount: TextView
    lateinit var tvContactUs: TextView
    lateinit var tvFolders: TextView
    lateinit var tvAppLanguage: TextView
    lateinit var tvDownloading: TextView
    lateinit var tvClearCache: TextView
    lateinit var tvUpgrade: TextView
    lateinit var terminateApp: TextView
    lateinit var notificationUtil: NotificationUtil
    lateinit var tvCurrentVersion: TextView

    lateinit var settings: TextView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host activity must implement IMainActivity, otherwise this cast throws; the
        // terminate action later uses it to finish the task.
        this.mainActivity = activity as IMainActivity
        this.downloadViewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)
        commonServiceViewModel = ViewModelProvider(this).get(CommonServiceViewModel::class.java)
        // A success result opens the upgrade dialog; any exception while building or showing it,
        // including a failed cast to UpdateAppBean, is swallowed and no dialog appears.
        commonServiceViewModel.checkUpdateVersionSuccess.observe(viewLifecycleOwner) { apkBean ->
            try {
                val dialog = UpgradeDialog()
                dialog.apkBean = apkBean as UpdateAppBean
                dialog.mustUpdate = apkBean.mustUpdate
                dialog.show(childFragmentManager, "UpgradeDialog")
            } catch (_: Exception) {
            }
        }
        // Failure and "already newest" are separate LiveData streams, each mapped to its own short
        // toast.
        commonServiceViewModel.checkUpdateVersionFailed.observe(viewLifecycleOwner) {
            ToastUtils.showShort(getString(R.string.text_check_for_updates_failed))
        }
        commonServiceViewModel.checkUpdateVersionSuccessIsNewest.observe(viewLifecycleOwner) {
            ToastUtils.showShort(getString(R.string.text_already_the_latest_version))
        }
        return inflater.inflate(R.layout.fragment_more_setting, container, false)
    }

    override fun onResume() {
        super.onResume()
        FirebaseUtils.loginFragmentEvent("MoreFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val editor = preferences.edit()

        tvAccount = view.findViewById(R.id.tv_account)
        tvContactUs = view.findViewById(R.id.tv_contact_us)
        tvFolders = view.findViewById(R.id.tv_folders)
        tvAppLanguage = view.findViewById(R.id.tv_app_language)
        tvDownloading = view.findViewById(R.id.tv_downloading)
        tvClearCache = view.findViewById(R.id.tv_clear_cache)
        tvUpgrade = view.findViewById(R.id.tv_upgrade)
        terminateApp = view.findViewById(R.id.terminate)
        tvCurrentVersion = view.findViewById(R.id.tv_version)

        settings = view.findViewById(R.id.settings)


        notificationUtil = NotificationUtil(requireContext())
        val llAd: LinearLayout = view.findViewById(R.id.ll_ad)

        tvAccount.visibility = View.VISIBLE
        tvAccount.setOnClickListener {
            startActivity(Intent(context, AccountActivity::class.java))
        }

        tvContactUs.setOnClickListener {
            // Ignore clicks that follow the previous one within 500 ms
            val time = System.currentTimeMillis()
            // UiUtil.lastClickTime is shared with the upgrade row, and it is overwritten even when
            // a click is rejected. For example, clicks at 1000, 1300 and 1700 ms: the second is
            // blocked (300 < 500), and the third is also blocked (400 < 500) because the lockout
            // restarted at 1300.
            val isAllowClick = (time - UiUtil.lastClickTime >= 500)
            UiUtil.lastClickTime = time
            if (isAllowClick) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "message/rfc822"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@vendor.example"))
                // The chooser is started only when some installed app can handle the send intent;
                // otherwise the click silently does nothing.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(Intent.createChooser(intent, getString(R.string.choose_email_app)))
                }
            }
        }
        tvFolders.setOnClickListener {
            startActivity(Intent(context, FolderSettingsActivity::class.java))
        }
        tvAppLanguage.setOnClickListener {
            val dialog = ChooseLanguageDialog().apply {
                listener = object : ChooseLanguageDialog.Listener {
                    override fun confirm() {
                        // Confirming a language choice restarts the app through
                        // MainSettingsFragment.restartApp, passing this fragment.
                        MainSettingsFragment.restartApp(this@MoreSettingFragment)
                    }
                }
            }
            dialog.show(childFragmentManager, "ChooseLanguageDialog")
        }
        tvDownloading.setOnClickListener {
            startActivity(Intent(context, DownloadSettingsActivity::class.java))
        }
        tvCurrentVersion.setOnClickListener {
            startActivity(Intent(context, CurrentVersionActivity::class.java))
        }
        tvClearCache.setOnClickListener {
            // Only the downloads subfolder of the app cache is removed. The toast below is shown
            // whether or not deleteRecursively succeeded.
            val dir = File("${requireContext().cacheDir.absolutePath}/downloads/")
            dir.deleteRecursively()
            // Show a Toast indicating cache has been cleared
            ToastUtils.showLong(getString(R.string.cache_cleared))
            // Remaining cache size in MB; currently not displayed
            val size = File("${requireContext().cacheDir.absolutePath}/downloads/").walkBottomUp().map { it.length() }.sum().div(1024 * 1024)
        }

        tvUpgrade.setOnClickListener {
            val time = System.currentTimeMillis()
            val isAllowClick = (time - UiUtil.lastClickTime >= 500)
            UiUtil.lastClickTime = time
            if (isAllowClick) {
                val versionName = AppUtils.getAppVersionName()
                // The result is delivered asynchronously to the observers registered in
                // onCreateView, not returned here.
                commonServiceViewModel.checkVersionUpdate("iFlyDownPro2", versionName)
            }
        }

        terminateApp.setOnClickListener {
            // The lambda runs only after the user confirms. Everything inside it is wrapped in a
            // catch-all, so a failure at any step just leaves the app running.
            val confirmDialog = ConfirmDialog(getString(R.string.confirm_delete_history), getString(R.string.confirm_terminate)) {
                try {
                    // Stop running downloads and re-queue them before the process exits
                    val job = lifecycleScope.launch(Dispatchers.IO) {
                        // A mutable copy of the current active downloads is taken; the loops below
                        // work on this snapshot.
                        val activeDownloadsList = downloadViewModel.activeDownloads.toMutableList()
                        activeDownloadsList.forEach {
                            // Only entries whose status is Active have their youtube-dl process
                            // destroyed and their notification cancelled. The download id, as a
                            // string, serves as the process id, and its Int form serves as the
                            // notification id.
                            if (it.status == DownloadRepository.Status.Active.toString()) {
                                val id = it.id.toInt()
                                try {
                                    YoutubeDL.destroyProcessById(id.toString())
                                    notificationUtil.cancelDownloadNotification(id)
                                } catch (_: Throwable) {
                                }
                            }
                        }
                        // Every entry in the snapshot, not only the Active ones, is marked Queued.
                        // map is used here only for this side effect.
                        activeDownloadsList.map {
                            it.status = DownloadRepository.Status.Queued.toString()
                        }
                        // Each changed entry is persisted so it can be resumed as queued on the
                        // next launch.
                        activeDownloadsList.forEach {
                            downloadViewModel.updateDownload(it)
                        }
                    }
                    // runBlocking holds the calling thread until the IO job has finished writing
                    // the statuses, then waits another 300 ms before tearing down.
                    runBlocking {
                        FirebaseUtils.logoutEvent()
                        job.join()
                        delay(300)
                        val notificationManager =
                            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                        notificationManager?.cancelAll()
                        // The task, the activity affinity and the activity are all closed before
                        // exitProcess, which ends the process and never returns.
                        mainActivity.finishAndRemoveTask()
                        mainActivity.finishAffinity()
                        mainActivity.finish()
                        exitProcess(0)
                    }
                } catch (_: Throwable) {
                }
            }
            confirmDialog.show(childFragmentManager, "ConfirmDialog")
        }

        settings.setOnClickListener {
            startActivity(Intent(context, SettingsActivity::class.java))
        }

        // The theme row has no field; it is looked up and wired in one step.
        view.findViewById<TextView>(R.id.theme_selection).setOnClickListener {
            startActivity(Intent(context, ThemeSelectionActivity::class.java))
        }
    }
}
