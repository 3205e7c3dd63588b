/*
 * Supplies a ViewPager2 with pages from a list of fragments handed in at construction, so page n
 * is the fragment at index n and the page count is the list's size.
 */
package com.ixriro.iflydownandroid.ui.downloads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DownloadListFragmentAdapter extends FragmentStateAdapter {
    /**
     * This is the same list the caller passed in, so createFragment hands back these exact
     * instances.
     */
    public final List fragments;

    public DownloadListFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList arrayList) {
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
