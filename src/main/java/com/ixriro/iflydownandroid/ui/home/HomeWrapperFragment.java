/*
 * Hosts the home screen as a one-page pager. initView wraps a single HomeFragmentSonHome in a
 * HomeWrapperFragmentAdapter tied to this fragment's child fragment manager and lifecycle. It then
 * hides the tab bar and turns off swiping, so the pager works as a plain container. initData asks
 * a YoutubeUserDataViewModel scoped to this fragment to load its user data. The remaining
 * BaseDBFragment hooks are left empty.
 */
package com.ixriro.iflydownandroid.ui.home;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.ixriro.base.base.BaseDBFragment;
import com.ixriro.iflydownandroid.database.viewmodel.YoutubeUserDataViewModel;
import com.ixriro.iflydownandroid.databinding.FragmentHomeWrapperBinding;
import com.ixriro.iflydownandroid.ui.homeson.HomeFragmentSonHome;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class HomeWrapperFragment extends BaseDBFragment<FragmentHomeWrapperBinding> {

    /**
     * Assigned in initView just before it is handed to the pager, so it is null until initView
     * runs.
     */
    public HomeWrapperFragmentAdapter fragmentAdapter;

    @Override
    public final void initObserver() {
    }

    @Override
    public final void initData() {
        // ViewModelProvider(this) scopes the model to this fragment, so calls made while the
        // fragment lives return the same instance; the else branch raises Kotlin's
        // uninitialized-property error naming the variable.
        YoutubeUserDataViewModel youtubeUserDataViewModel = new ViewModelProvider(this).get(YoutubeUserDataViewModel.class);
        if (youtubeUserDataViewModel != null) {
            youtubeUserDataViewModel.initYoutubeUserData();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("youtubeUserDataViewModel");
            throw null;
        }
    }

    @Override
    public final void initView(View view) {
        // The list holds exactly one page, so getItemCount returns 1, and hiding the tabs and
        // locking swipes below removes nothing reachable.
        ArrayList mutableListOf = new ArrayList(Collections.singletonList(new HomeFragmentSonHome()));
        // The child manager makes this fragment, not the activity, the owner of the nested page
        // fragment.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        this.fragmentAdapter = new HomeWrapperFragmentAdapter(childFragmentManager, lifecycle, mutableListOf);
        ViewPager2 viewPager2 = getMBinding().viewPager;
        HomeWrapperFragmentAdapter homeWrapperFragmentAdapter = this.fragmentAdapter;
        if (homeWrapperFragmentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentAdapter");
            throw null;
        }
        // Once the adapter is set, the pager's state is saved with its parent, the tab bar leaves
        // the layout, and swiping between pages is disabled.
        viewPager2.setAdapter(homeWrapperFragmentAdapter);
        getMBinding().viewPager.setSaveFromParentEnabled(true);
        getMBinding().tabLayout.setVisibility(View.GONE);
        getMBinding().viewPager.setUserInputEnabled(false);
    }

    @Override
    public final void initViewListener() {
    }

    @Override
    public final void onSwitchTab() {
    }
}
