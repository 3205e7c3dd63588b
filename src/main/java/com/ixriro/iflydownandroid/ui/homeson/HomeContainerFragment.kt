package com.ixriro.iflydownandroid.ui.homeson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixriro.iflydownandroid.databinding.FragmentHomeContainerBinding

/**
 * Page 0 of the main screen: the nav host of the home screens (home, search, results).
 */
class HomeContainerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHomeContainerBinding.inflate(inflater, container, false).root
}
