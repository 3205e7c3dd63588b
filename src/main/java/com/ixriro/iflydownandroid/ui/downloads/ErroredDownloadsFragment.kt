/*
 * Lists every download whose status is Error or Cancelled and requeues one when its row's action
 * button is pressed. The view model is scoped to the activity, so fragments of that activity
 * asking for it get the same instance, and ErroredDownloadsOnDelete reaches it through this
 * fragment's downloadViewModel field. The list is submitted again each time the observed data
 * changes.
 */
package com.ixriro.iflydownandroid.ui.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriro.iflydownandroid.database.models.DownloadItemSimple
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.databinding.GenericListBinding
import com.ixriro.iflydownandroid.ui.adapter.GenericDownloadAdapter

/**
 * The failed and cancelled downloads: retry puts one back in the queue, the cross deletes it
 * after asking (ErroredDownloadsOnDelete), with an undo.
 */
class ErroredDownloadsFragment : Fragment(), GenericDownloadAdapter.OnItemClickListener {
    /**
     * This is public because ErroredDownloadsOnDelete calls through it. It is set only in
     * onViewCreated, so reading it earlier throws.
     */
    lateinit var downloadViewModel: DownloadViewModel
    private lateinit var binding: GenericListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GenericListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        downloadViewModel = ViewModelProvider(requireActivity())[DownloadViewModel::class.java]
        val adapter = GenericDownloadAdapter(this, requireActivity())
        binding.downloadRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.downloadRecyclerview.adapter = adapter
        // Both statuses feed one list. Each record is cut down to its id and title before it
        // reaches the adapter. The observer is tied to the view's lifecycle, so it stops when the
        // view goes, and the next onViewCreated adds a new one.
        downloadViewModel.getDownloads(Status.Error, Status.Cancelled).observe(viewLifecycleOwner) { items ->
            adapter.submitList(items.map { DownloadItemSimple(it.id, it.title) })
        }
    }

    override fun onActionButtonClick(itemID: Long) {
        // The row's id is all that resumeDownload receives.
        downloadViewModel.resumeDownload(itemID)
    }
}
