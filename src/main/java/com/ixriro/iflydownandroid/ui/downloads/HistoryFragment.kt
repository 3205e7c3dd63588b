/*
 * Filters in two layers. The search text goes to the history view model, whose items LiveData
 * delivers the matching records. The type filter and the sort order are applied here, in
 * showItems, to the latest delivered list. The state shared among these steps is items, typeFilter
 * and oldestFirst. Each observer update, type tap and sort tap runs showItems again, so the
 * adapter always gets a list built from all three. Deleting, opening and the details sheet act on
 * the item the adapter reports.
 */
package com.ixriro.iflydownandroid.ui.downloads

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriro.iflydownandroid.database.models.HistoryItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.database.viewmodel.HistoryViewModel
import com.ixriro.iflydownandroid.databinding.FragmentHistoryBinding
import com.ixriro.iflydownandroid.ui.adapter.HistoryAdapter
import com.ixriro.iflydownandroid.ui.video.LocalVideoDetailActivity
import com.ixriro.iflydownandroid.util.UiUtil
import com.ixriro.iflydownandroid.util.UiUtilClickListener

/**
 * The finished downloads: filtered by the search text (the history view model's filter), by type
 * (audio, video) and sorted newest or oldest first. A row opens the local player; a long press its
 * details sheet; the cross deletes it after asking, the file too if chosen.
 */
class HistoryFragment : Fragment(), HistoryAdapter.OnItemClickListener {
    lateinit var historyViewModel: HistoryViewModel
    lateinit var etSearch: EditText
    private lateinit var binding: FragmentHistoryBinding
    private lateinit var adapter: HistoryAdapter
    /**
     * This holds the last list delivered by the view model. It is kept so that a type or sort tap
     * can redraw without waiting for a new delivery.
     */
    private var items: List<HistoryItem> = emptyList()
    private var typeFilter: DownloadViewModel.Type? = null
    /**
     * A value of false means newest first, which is the order shown when the screen opens.
     */
    private var oldestFirst = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        historyViewModel = ViewModelProvider(requireActivity())[HistoryViewModel::class.java]
        etSearch = binding.etSearch
        adapter = HistoryAdapter(this, requireActivity())
        binding.recyclerviewhistorys.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerviewhistorys.adapter = adapter
        historyViewModel.items.observe(viewLifecycleOwner) {
            items = it
            showItems()
        }
        // Every edit sends the whole text to the view model, including the clear button setting it
        // to empty. The result comes back through the items observer above.
        etSearch.doAfterTextChanged { historyViewModel.setQueryFilter(etSearch.text.toString()) }
        binding.tvCancelSearch.setOnClickListener { etSearch.setText("") }
        binding.tvAudio.setOnClickListener { filterType(DownloadViewModel.Type.audio) }
        binding.tvVideo.setOnClickListener { filterType(DownloadViewModel.Type.video) }
        binding.tvSort.setOnClickListener {
            // Each tap flips the order and leaves the type filter as it is.
            oldestFirst = !oldestFirst
            showItems()
        }
    }

    /** A type tapped again shows every type. */
    private fun filterType(type: DownloadViewModel.Type) {
        // Example: with audio selected, tapping video selects video alone, and tapping audio
        // clears the filter.
        typeFilter = if (typeFilter == type) null else type
        // Both labels are recomputed, so at most one is marked selected.
        binding.tvAudio.isSelected = typeFilter == DownloadViewModel.Type.audio
        binding.tvVideo.isSelected = typeFilter == DownloadViewModel.Type.video
        showItems()
    }

    private fun showItems() {
        // The sort uses time alone. sortedBy and sortedByDescending are stable, so items with
        // equal times keep the view model's order.
        val shown = items.filter { typeFilter == null || it.type == typeFilter }
        adapter.submitList(if (oldestFirst) shown.sortedBy { it.time } else shown.sortedByDescending { it.time })
    }

    override fun onDelete(position: Int) {
        // The position refers to the adapter's current list, which is already filtered and sorted,
        // so the lookup is done there and not in items. A stale position past the end is ignored.
        val item = adapter.currentList.getOrNull(position) ?: return
        // The dialog hands back the item and the user's choice about removing the file, and both
        // are passed straight on.
        UiUtil.showRemoveHistoryItemDialog(item, requireActivity()) { historyItem, deleteFile ->
            historyViewModel.delete(historyItem, deleteFile)
        }
    }

    override fun onCardClick(item: HistoryItem) {
        // The whole HistoryItem travels in the intent under "history", so it must be a type that
        // Intent extras accept, such as Parcelable or Serializable.
        startActivity(Intent(requireContext(), LocalVideoDetailActivity::class.java).putExtra("history", item))
    }

    override fun onCardLongClick(item: HistoryItem) {
        UiUtilClickListener(item, 16, requireActivity(), historyViewModel).onClick(view)
    }
}
