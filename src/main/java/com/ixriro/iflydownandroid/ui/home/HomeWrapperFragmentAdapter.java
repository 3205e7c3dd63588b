/*
 * Feeds a ViewPager2 from a caller-built list of fragments: position n returns the fragment stored
 * at index n, and the number of pages equals the list's size.
 */
package com.ixriro.iflydownandroid.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class HomeWrapperFragmentAdapter extends FragmentStateAdapter {
    /**
     * Kept as the caller's own list reference, so the pager gets these exact fragment instances
     * and never builds new ones.
     */
    public final List fragments;

    public HomeWrapperFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList arrayList) {
        super(fragmentManager, lifecycle);
        this.fragments = arrayList;
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
