package com.ixriro.iflydownandroid.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.ToastUtils
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.databinding.NeedCookiesDialogBinding
import com.ixriro.iflydownandroid.ui.downloaddialog.DownloadBottomSheetSimpleDialog
import com.ixriro.iflydownandroid.util.FileUtil
import java.io.File

/**
 * Shown when yt-dlp could not read a link, which often means the site wants a signed-in user. Log
 * in opens the link in the Browser page, which offers the download again once the page has loaded
 * (preference "needCookiesDialog"); "I have logged in" exports the browser's cookies and reopens
 * the download sheet with them; retry reopens it, with the cookies when the switch is on.
 */
class NeedCookiesDialogFragment : DialogFragment() {
    /**
     * Inflated in onCreateView and read in onViewCreated and the click handlers.
     */
    private lateinit var binding: NeedCookiesDialogBinding
    /**
     * Set in onViewCreated only once "result" is present. Without it the dialog dismisses early
     * and no handler that reads this field is installed.
     */
    private lateinit var result: ResultItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NeedCookiesDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val item = arguments?.getParcelable<ResultItem>("result")
        if (item == null) {
            dismiss()
            return
        }
        result = item
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        binding.dialogTitle.text = getString(R.string.need_cookies_title)
        // A missing "errorMsg" leaves the message empty.
        binding.dialogMessage.text = arguments?.getString("errorMsg")
        // The switch mirrors "use_cookies" and writes each change back at once, so the next fetch
        // sees the new choice even if the dialog is dismissed.
        binding.useCookies.isChecked = preferences.getBoolean("use_cookies", false)
        binding.useCookies.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean("use_cookies", isChecked).apply()
        }
        binding.tvGoToLogin.setOnClickListener {
            // Both flags are saved before the page changes, so the Browser page can offer the
            // download again after login and the next fetch uses the cookies.
            preferences.edit().putBoolean("needCookiesDialog", true).putBoolean("use_cookies", true).apply()
            val main = activity as? RealMainActivity
            // Inside the main screen, the page is switched in place. Anywhere else, for example in
            // the share target, the main activity is started with the URL in both extras.
            // CLEAR_TOP drops any activities above an existing instance of it.
            if (main != null) {
                main.switchToBrowserFragment(result.url)
            } else {
                startActivity(
                    Intent(requireContext(), RealMainActivity::class.java)
                        .putExtra("PAGE_URL", result.url)
                        .putExtra("needCookiesDialog_url", result.url)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            dismiss()
        }
        binding.tvAlreadyLogged.setOnClickListener {
            // exportCookies reports whether the browser had cookies to export for this link. Only
            // on success is the preference turned on and the sheet reopened with cookies.
            if (FileUtil.exportCookies(requireContext(), result.url)) {
                preferences.edit().putBoolean("use_cookies", true).apply()
                retry(true)
            } else {
                ToastUtils.showShort(R.string.no_cookies)
            }
        }
        binding.tvRetryNow.setOnClickListener {
            // Cookies are used only when the switch is on. A fresh export is tried first, and a
            // cookies.txt left in the cache by an earlier export also counts. Because of the &&
            // short-circuit, nothing is exported when the switch is off.
            val cookies = binding.useCookies.isChecked &&
                (FileUtil.exportCookies(requireContext(), result.url) || File(requireContext().cacheDir, "cookies.txt").exists())
            retry(cookies)
        }
    }

    /**
     * The sheet is shown on the parent manager before this dialog is dismissed, so it does not
     * depend on this fragment still being attached.
     */
    private fun retry(useCookies: Boolean) {
        val arguments = Bundle().apply {
            putParcelable("result", result)
            putBoolean("useCookies", useCookies)
        }
        DownloadBottomSheetSimpleDialog().apply { this.arguments = arguments }
            .show(parentFragmentManager, "downloadBottomSheetSimpleDialog")
        dismiss()
    }

    companion object {
        /**
         * "result" and "errorMsg" use the keys read in onViewCreated.
         */
        @JvmStatic
        fun newInstance(result: ResultItem, errorMsg: String, caller: String): NeedCookiesDialogFragment =
            NeedCookiesDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("result", result)
                    putString("errorMsg", errorMsg)
                    putString("caller", caller)
                }
            }
    }
}
