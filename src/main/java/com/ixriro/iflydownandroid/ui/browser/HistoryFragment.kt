/*
 * Shows the browser history through a view model scoped to this fragment and re-renders the list
 * each time the stored items change. The result is sent on parentFragmentManager, so the Browser
 * page must have registered a listener for "overlayed_url" on that manager.
 */
package com.ixriro.iflydownandroid.ui.browser

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixriro.go2down.ui.adapter.BrowserHistoryAdapter
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.BrowserHistoryItem
import com.ixriro.iflydownandroid.database.viewmodel.BrowserHistoryViewModel

/**
 * The browser menu's history, laid over the Browser page: the visits grouped by day. A tap answers
 * "overlayed_url" with the visit's URL and closes the screen; the bin clears the history.
 */
class HistoryFragment : Fragment(R.layout.activity_browser_history), BrowserHistoryAdapter.OnItemClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val browserHistoryViewModel = ViewModelProvider(this)[BrowserHistoryViewModel::class.java]
        view.findViewById<View>(R.id.iv_back).setOnClickListener { parentFragmentManager.popBackStack() }
        // The list is not cleared here. The observer below empties it once the view model
        // publishes the empty list.
        view.findViewById<View>(R.id.iv_delete).setOnClickListener { browserHistoryViewModel.deleteAll() }
        val noResultLayout = view.findViewById<View>(R.id.no_results)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Runs again after each change to the history, including the clear above. The "no results"
        // view shows only while the list is empty.
        browserHistoryViewModel.items.observe(viewLifecycleOwner) { allItems ->
            noResultLayout.isVisible = allItems.isEmpty()
            recyclerView.showGroupedByDay(allItems, this, requireActivity())
        }
    }

    /**
     * The URL travels under "url_key". Popping the back stack then reveals the Browser page, which
     * loads it.
     */
    override fun onItemClick(item: BrowserHistoryItem) {
        setFragmentResult("overlayed_url", bundleOf("url_key" to item.url))
        parentFragmentManager.popBackStack()
    }
}
