/*
 * Observes the downloads whose statuses match this tab and resubmits the list on each change. Each
 * update also rebuilds the pause/resume-all button from that snapshot of the list. Row and button
 * actions all go to the activity-scoped DownloadViewModel.
 */
package com.ixriro.iflydownandroid.ui.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.DownloadItem
import com.ixriro.iflydownandroid.database.repository.DownloadRepository.Status
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.databinding.FragmentActiveBinding
import com.ixriro.iflydownandroid.ui.adapter.ActiveDownloadAdapter

/**
 * The running downloads, or with the "queued" argument the waiting ones, each with pause/resume
 * and delete; the button below holds or resumes all of them.
 */
class ActiveDownloadsFragment : Fragment(), ActiveDownloadAdapter.OnItemClickListener {
    /**
     * Scoped to the activity, so every tab works on the same download state.
     */
    lateinit var downloadViewModel: DownloadViewModel
    private lateinit var binding: FragmentActiveBinding
    private lateinit var adapter: ActiveDownloadAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        downloadViewModel = ViewModelProvider(requireActivity())[DownloadViewModel::class.java]
        adapter = ActiveDownloadAdapter(this, requireActivity())
        binding.downloadRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.downloadRecyclerview.adapter = adapter
        // Without the argument this shows the running downloads.
        val queued = arguments?.getBoolean("queued") == true
        val statuses = if (queued) arrayOf(Status.Queued, Status.QueuedPaused) else arrayOf(Status.Active, Status.ActivePaused)
        // The paused status that belongs to this tab's statuses. It decides whether the button
        // resumes or pauses.
        val paused = if (queued) Status.QueuedPaused else Status.ActivePaused
        downloadViewModel.getDownloads(*statuses).observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // The list must be non-empty and every item paused. For example, two QueuedPaused
            // items and one Queued item are not all paused, so the button pauses all three.
            val allPaused = items.isNotEmpty() && items.all { it.status == paused.toString() }
            // Hidden while the tab is empty.
            binding.pauseResume.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            binding.pauseResume.text = getString(if (allPaused) R.string.resume_all else R.string.pause_all)
            // Replaced on every update, so a press acts on the latest list and the latest
            // allPaused value.
            binding.pauseResume.setOnClickListener {
                items.forEach { if (allPaused) onResumeClick(it) else onPauseClick(it) }
            }
        }
    }

    /**
     * Rows forward their actions here, and the observer above shows the result on the next update.
     */
    override fun onDeleteClick(item: DownloadItem) {
        downloadViewModel.deleteDownload(item)
    }

    override fun onPauseClick(item: DownloadItem) {
        downloadViewModel.pauseDownload(item)
    }

    override fun onResumeClick(item: DownloadItem) {
        // Resuming takes only the id, while pausing and deleting take the whole item.
        downloadViewModel.resumeDownload(item.id)
    }
}
