package com.ixriro.iflydownandroid.ui.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.databinding.FragmentDownloadQueueMainScreenBinding

/**
 * The downloads page (page 2 of the main screen, and DownloadActivity): tabs for the running, the
 * waiting, the failed and the finished downloads. The "index" argument picks the tab; the main
 * screen sets it again each time it shows the page.
 */
class DownloadQueueMainFragment : Fragment() {
    private lateinit var binding: FragmentDownloadQueueMainScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDownloadQueueMainScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragments = arrayListOf<Fragment>(
            ActiveDownloadsFragment(),
            ActiveDownloadsFragment().apply { arguments = bundleOf("queued" to true) },
            ErroredDownloadsFragment(),
            HistoryFragment()
        )
        val titles = intArrayOf(R.string.active, R.string.queued, R.string.errored, R.string.history)
        binding.downloadViewpager.adapter = DownloadListFragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, fragments)
        TabLayoutMediator(binding.downloadTablayout, binding.downloadViewpager) { tab, position ->
            tab.text = getString(titles[position])
        }.attach()
        selectTab()
    }

    override fun onResume() {
        super.onResume()
        selectTab()
    }

    private fun selectTab() {
        val index = arguments?.getInt("index", -1) ?: -1
        if (index >= 0 && this::binding.isInitialized) {
            binding.downloadViewpager.setCurrentItem(index, false)
            arguments?.remove("index")
        }
    }
}
