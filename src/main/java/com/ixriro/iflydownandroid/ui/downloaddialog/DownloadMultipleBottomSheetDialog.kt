/*
 * Reads the prepared download items from the arguments, fills the summary from them and attaches
 * the button's listener. The listener gets this dialog, so it can reach items and
 * downloadViewModel.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.databinding.DownloadMultipleBottomSheetBinding
import com.ixriro.iflydownandroid.util.FileUtil
import com.ixriro.iflydownandroid.util.UiUtilClickListener

/**
 * The downloads chosen from a playlist ("downloadItems"): their titles and size; the button
 * queues them all and takes them off the download allowance (UiUtilClickListener 10).
 */
class DownloadMultipleBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView from "downloadItems". A missing argument gives an empty list, so the
     * title shows zero and the size sums to zero.
     */
    lateinit var items: List<DownloadItem>
    /**
     * Scoped to the activity, so it is the same instance the other screens of that activity use.
     */
    lateinit var downloadViewModel: DownloadViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DownloadMultipleBottomSheetBinding.inflate(inflater, container, false)
        items = arguments?.getParcelableArrayList<DownloadItem>("downloadItems").orEmpty()
        downloadViewModel = ViewModelProvider(requireActivity())[DownloadViewModel::class.java]
        binding.bottomSheetTitle.text = getString(R.string.text_number_items_in_total, items.size)
        binding.bottomSheetSubtitle.text = items.joinToString("\n") { it.title }
        // Adds the reported sizes in bytes. For example, three items of 10, 20 and 30 MB give 60
        // MB.
        binding.filesize.text = FileUtil.convertFileSize(items.sumOf { it.format.filesize })
        // The recycler view stays hidden; the titles are shown as newline-separated subtitle text
        // instead.
        binding.downloadMultipleRecyclerview.visibility = View.GONE
        binding.bottomsheetDownloadButton.setOnClickListener(UiUtilClickListener(binding.bottomsheetDownloadButton, this, 10))
        return binding.root
    }
}
