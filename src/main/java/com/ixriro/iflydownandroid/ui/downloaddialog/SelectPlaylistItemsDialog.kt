/*
 * Fills PlaylistAdapter with the results. The adapter and toggleAll keep the ticked URLs in
 * checkedItems and checkedItemsUrls. toggleAll changes both sets together and rebinds every row.
 * downloadChecked turns the ticked results into download items off the main thread, then opens the
 * summary sheet and closes this dialog.
 */
package com.ixriro.iflydownandroid.ui.downloaddialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.UserManager
import com.ixriro.iflydownandroid.database.models.ResultItem
import com.ixriro.iflydownandroid.database.viewmodel.DownloadViewModel
import com.ixriro.iflydownandroid.databinding.SelectPlaylistItemsBinding
import com.ixriro.iflydownandroid.ui.adapter.PlaylistAdapter
import com.ixriro.iflydownandroid.ui.dialog.BuyProDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The videos of a playlist or mix ("results"), to tick the ones to download (PlaylistAdapter;
 * UiUtilClickListener kind 4 keeps the title and OK up to date). OK hands them, as downloads of
 * the "type" argument (video by default), to DownloadMultipleBottomSheetDialog.
 */
class SelectPlaylistItemsDialog : BottomSheetDialogFragment(), PlaylistAdapter.OnItemClickListener {
    /**
     * Set from "results" in onCreateView. A missing argument gives an empty list.
     */
    lateinit var items: List<ResultItem>
    /**
     * These three are public, so code outside this class can reach the toolbar and menu items and
     * change their state.
     */
    lateinit var toolbar: MaterialToolbar
    lateinit var checkAll: MenuItem
    lateinit var ok: MenuItem
    /**
     * Its checkedItems holds the ticked results' url values, and checkedItemsUrls holds their urls
     * values.
     */
    private lateinit var adapter: PlaylistAdapter
    private lateinit var downloadViewModel: DownloadViewModel
    /**
     * Read in onCreateView from "type", with video as the default, and used for every download
     * that is built.
     */
    private lateinit var type: DownloadViewModel.Type

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SelectPlaylistItemsBinding.inflate(inflater, container, false)
        items = arguments?.getParcelableArrayList<ResultItem>("results").orEmpty()
        type = arguments?.getSerializable("type") as DownloadViewModel.Type? ?: DownloadViewModel.Type.video
        downloadViewModel = ViewModelProvider(requireActivity())[DownloadViewModel::class.java]
        toolbar = binding.toolbar
        toolbar.title = getString(R.string.text_number_items_in_total, items.size)
        toolbar.inflateMenu(R.menu.select_playlist_items_menu)
        checkAll = toolbar.menu.findItem(R.id.menu_check_all)
        ok = toolbar.menu.findItem(R.id.menu_ok)
        // Nothing is ticked yet.
        ok.isEnabled = false
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_check_all -> toggleAll()
                R.id.menu_ok -> downloadChecked()
            }
            // Every menu click is reported as handled.
            true
        }
        adapter = PlaylistAdapter(this, requireActivity())
        binding.downloadMultipleRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.downloadMultipleRecyclerview.adapter = adapter
        // The adapter shows the playlist in the order it arrived.
        adapter.submitList(items)
        // The list fills the screen below the toolbar.
        binding.root.minHeight = resources.displayMetrics.heightPixels
        return binding.root
    }

    /** Ticks every item, or none when all are ticked; more items than a limited user has left offers Pro. */
    private fun toggleAll() {
        // Everything counts as ticked when the count of ticked URLs equals the count of items. In
        // that case the press clears every tick.
        if (adapter.checkedItems.size == items.size) {
            adapter.checkedItems.clear()
            adapter.checkedItemsUrls.clear()
            toolbar.title = getString(R.string.text_number_items_in_total, items.size)
            checkAll.title = getString(R.string.text_check_all)
        } else {
            val account = UserManager.account
            // Pro requires an account that is both logged in and marked pro.
            val pro = account != null && account.loginState && account.pro
            // A missing preference store or key counts as a limit of 0. For example, with a limit
            // of 5, ticking all 8 items shows the Pro dialog and leaves the ticks unchanged. Only
            // this tick-all path checks the limit here.
            if (!pro && items.size > (UserManager.sharedPreferences?.getInt("downloadLimit", 0) ?: 0)) {
                BuyProDialogFragment.newInstance(false).show(parentFragmentManager, "BuyProDialogFragment")
                return
            }
            // Both sets are cleared before refilling, so they end up holding exactly the items of
            // this playlist.
            adapter.checkedItems.clear()
            adapter.checkedItemsUrls.clear()
            items.forEach {
                adapter.checkedItems.add(it.url)
                adapter.checkedItemsUrls.add(it.urls)
            }
            toolbar.title = getString(R.string.all_items_selected)
            checkAll.title = getString(R.string.text_deselect_all)
        }
        // After a clear this is false, so OK is disabled again.
        ok.isEnabled = adapter.checkedItems.isNotEmpty()
        // Rebinds every row so each checkbox matches the new sets.
        adapter.notifyDataSetChanged()
    }

    private fun downloadChecked() {
        // Keeps the playlist's order, not the order in which rows were ticked.
        val checked = items.filter { adapter.checkedItems.contains(it.url) }
        // With nothing ticked, OK does nothing.
        if (checked.isEmpty()) return
        // Runs in the dialog's lifecycle scope, so the sheet is not shown if the dialog is
        // destroyed before the items are built.
        lifecycleScope.launch {
            val downloads = withContext(Dispatchers.IO) {
                // Each item is built off the main thread, one per ticked result and in the same
                // order.
                checked.map { downloadViewModel.createDownloadItemFromResult(it, type) }
            }
            // The summary sheet opens on the parent manager before this dialog closes.
            DownloadMultipleBottomSheetDialog().apply {
                arguments = Bundle().apply { putParcelableArrayList("downloadItems", ArrayList(downloads)) }
            }.show(parentFragmentManager, "downloadMultipleSheet")
            dismiss()
        }
    }
}
