/*
 * Starts a coroutine that waits for the activity-scoped ResultViewModel to publish a list, then
 * starts the yt-dlp fetch on a separate IO scope. The first non-null list decides what comes next,
 * and the dialog dismisses itself afterwards. Cancelling stops the fetch, and inside the share
 * target it also closes that activity through UiUtilCancelListener.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.ResultViewModel
import com.ixriro.iflydownandroid.databinding.DownloadShareLoadingBinding
import com.ixriro.iflydownandroid.receiver.ShareActivity
import com.ixriro.iflydownandroid.ui.dialog.NeedCookiesDialogFragment
import com.ixriro.iflydownandroid.util.FileUtil
import com.ixriro.iflydownandroid.util.UiUtilCancelListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Reads a page's link ("result", an item with only the URL) with yt-dlp (through the browser's
 * cookies when "use_cookies" is on), then hands over: one video to the download sheet, several to
 * the playlist picker, nothing to the cookies dialog with yt-dlp's error.
 */
class DownloadShareLoadingDialog : DialogFragment() {
    /**
     * Inflated in onCreateView, before onViewCreated fills the texts.
     */
    private lateinit var binding: DownloadShareLoadingBinding
    /**
     * Set in onViewCreated and read again in onCancel.
     */
    private lateinit var resultViewModel: ResultViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DownloadShareLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val result = arguments?.getParcelable<ResultItem>("result")
        if (result == null) {
            dismiss()
            return
        }
        // A missing "type" means a video download.
        val type = arguments?.getSerializable("type") as DownloadViewModel.Type? ?: DownloadViewModel.Type.video
        // Scoped to the activity, so the fetch started below and the flow collected above are the
        // same instance.
        resultViewModel = ViewModelProvider(requireActivity())[ResultViewModel::class.java]
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        binding.customTitle.text = getString(R.string.processing)
        binding.customMessage.text = result.url
        // Goes through cancel() rather than dismiss(), so onCancel runs and the fetch is stopped.
        binding.customButton.setOnClickListener { dialog?.cancel() }
        // Cookies are used only when the preference is on and the export succeeds. The export is
        // not attempted at all when the preference is off.
        val useCookies = preferences.getBoolean("use_cookies", false) && FileUtil.exportCookies(requireContext(), result.url)
        // Listening starts before the fetch, which answers only once.
        lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Skips null emissions, takes the first list, then drops null entries. An empty list
            // here is the failure case.
            val found = resultViewModel.updateResultData.filterNotNull().first().filterNotNull()
            when {
                // The cookies flag is copied onto the single result, so showDownloadSheet can pass
                // it on.
                found.size == 1 -> showDownloadSheet(found[0].also { it.useCookies = useCookies }, type)
                found.size > 1 -> SelectPlaylistItemsDialog().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("results", ArrayList(found))
                        putSerializable("type", type)
                    }
                }.show(parentFragmentManager, "selectPlaylistItemsDialog")
                else -> NeedCookiesDialogFragment.newInstance(
                    result, preferences.getString("yt-dlp-err", null) ?: getString(R.string.load_failed), "DownloadShareLoadingDialog"
                ).show(parentFragmentManager, "NeedCookiesDialogFragment")
            }
            // Runs only after one of the three handoffs, so the next screen is shown before this
            // one closes.
            dismiss()
        }
        // This scope is not the fragment's, so closing the dialog does not stop the fetch.
        // onCancel stops it explicitly through cancelUpdateItemData.
        CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
            resultViewModel.updateItemData(result, useCookies)
        }
    }

    /**
     * Inside the share target, the activity shows the sheet itself from the same arguments.
     * Otherwise the sheet opens on the parent fragment manager.
     */
    private fun showDownloadSheet(result: ResultItem, type: DownloadViewModel.Type) {
        val args = Bundle().apply {
            putParcelable("result", result)
            putSerializable("type", type)
            putBoolean("useCookies", result.useCookies)
        }
        val share = activity as? ShareActivity
        if (share != null) {
            share.showDownloadSheet(args)
        } else {
            DownloadBottomSheetSimpleDialog().apply { arguments = args }
                .show(parentFragmentManager, "downloadBottomSheetSimpleDialog")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Stops the running fetch. The waiting coroutine ends with the fragment's lifecycle.
        resultViewModel.cancelUpdateItemData()
        // Closing the share target's first step closes the share target.
        if (activity is ShareActivity) UiUtilCancelListener(activity, 2).onCancel(dialog)
    }
}
