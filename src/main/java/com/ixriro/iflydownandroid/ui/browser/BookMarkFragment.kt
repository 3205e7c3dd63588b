package com.ixriro.iflydownandroid.ui.browser

import android.os.Bundle
import android.view.View
import android.widget.GridView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.database.models.WebsiteItem
import com.ixriro.iflydownandroid.database.viewmodel.WebsiteViewModel
import com.ixriro.iflydownandroid.ui.adapter.WebsiteAdapter

/**
 * The browser menu's bookmarks, laid over the Browser page: the sites of the websites table, where
 * the menu's "Add bookmark" puts them. A tap answers "overlayed_url" with the site's URL and closes
 * the screen.
 */
class BookMarkFragment : Fragment(R.layout.fragment_bookmark), WebsiteAdapter.OnItemClickListener {
    private var websites: List<WebsiteItem> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.iv_back).setOnClickListener { parentFragmentManager.popBackStack() }
        val gridView = view.findViewById<GridView>(R.id.website_gridview)
        gridView.setOnItemClickListener { _, _, position, _ -> onClickWebsiteItem(position) }
        ViewModelProvider(this)[WebsiteViewModel::class.java].items.observe(viewLifecycleOwner) {
            websites = it
            gridView.adapter = WebsiteAdapter(requireActivity(), ArrayList(it), this)
        }
    }

    override fun onClickWebsiteItem(position: Int) {
        setFragmentResult("overlayed_url", bundleOf("url_key" to websites[position].url))
        parentFragmentManager.popBackStack()
    }

    /** The delete icons stay hidden here: the bookmarks are edited on the home screen. */
    override fun onClickDelete(position: Int) {
    }
}
