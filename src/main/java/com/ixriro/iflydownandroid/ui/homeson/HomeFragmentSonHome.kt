/*
 * Shows the stored website shortcuts in a grid backed by the websites list. The adapter is given
 * that list at construction and reads it directly, so each change to the list is followed by
 * notifyDataSetChanged. The observer rebuilds the list from the view model and appends an empty
 * placeholder. Clicks resolve positions against that same list, so the placeholder's blank url is
 * what marks the add tile. The view model is scoped to this fragment, not to the activity.
 */
package com.ixriro.iflydownandroid.ui.homeson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.AppUtils
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.RealMainActivity
import com.ixriro.iflydownandroid.database.models.WebsiteItem
import com.ixriro.iflydownandroid.database.viewmodel.WebsiteViewModel
import com.ixriro.iflydownandroid.databinding.FragmentHomeSonHomeBinding
import com.ixriro.iflydownandroid.ui.adapter.WebsiteAdapter
import com.ixriro.iflydownandroid.ui.dialog.AddBookmarkDialog
import com.ixriro.iflydownandroid.util.FirebaseUtils

/**
 * The home start screen: the search bar (opens the search screen) and the website shortcuts. A tap
 * on a shortcut opens it in the Browser page; the last tile adds one; a long press shows the delete
 * marks.
 */
class HomeFragmentSonHome : Fragment(), WebsiteAdapter.OnItemClickListener, AddBookmarkDialog.OnConfirmClickListener {
    lateinit var websiteViewModel: WebsiteViewModel
    private lateinit var binding: FragmentHomeSonHomeBinding
    private lateinit var websiteAdapter: WebsiteAdapter
    /**
     * This list is shared by reference with the adapter. It is cleared and refilled but never
     * replaced, so the adapter keeps seeing its contents.
     */
    private val websites = ArrayList<WebsiteItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeSonHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FirebaseUtils.loginFragmentEvent("HomeFragmentSonHome")
        websiteViewModel = ViewModelProvider(this)[WebsiteViewModel::class.java]
        binding.tvAppName.text = AppUtils.getAppName()
        websiteAdapter = WebsiteAdapter(requireActivity(), websites, this)
        binding.websiteGridview.adapter = websiteAdapter
        binding.websiteGridview.setOnItemClickListener { _, _, position, _ -> onClickWebsiteItem(position) }
        binding.websiteGridview.setOnItemLongClickListener { _, _, _, _ ->
            websiteAdapter.isShowDelete = !websiteAdapter.isShowDelete
            websiteAdapter.notifyDataSetChanged()
            // Returning true consumes the long press, so no item click follows it.
            true
        }
        websiteViewModel.items.observe(viewLifecycleOwner) {
            websites.clear()
            websites.addAll(it)
            // The last tile, with nothing in it, adds a shortcut.
            websites.add(WebsiteItem(0L, "", "", "", null))
            websiteAdapter.notifyDataSetChanged()
        }
        binding.searchBar.setOnClickListener {
            findNavController().navigate(R.id.homeFragmentSonSearch)
        }
    }

    override fun onClickWebsiteItem(position: Int) {
        // Positions outside the list are ignored.
        val item = websites.getOrNull(position) ?: return
        // Any item with a blank url opens the add dialog, the placeholder included.
        if (item.url.isBlank()) {
            AddBookmarkDialog(requireContext(), this).show()
        } else {
            (activity as? RealMainActivity)?.switchToBrowserFragment(item.url)
        }
    }

    override fun onClickDelete(position: Int) {
        // The grid changes when the items LiveData delivers the new list, not here.
        websites.getOrNull(position)?.let { websiteViewModel.delete(it) }
    }
}
