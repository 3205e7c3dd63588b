/*
 * Binds the fragment_download_queue_main_screen layout, exposing a TabLayout, a ViewPager2 and the
 * CoordinatorLayout root. inflate creates the tree detached and attaches it only when asked, then
 * bind finds the tab layout and the pager by id in that order. frameLayout is filled from the root
 * itself rather than from a lookup, so only those two ids can ever be reported missing.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDownloadQueueMainScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout downloadTablayout;

  @NonNull
  public final ViewPager2 downloadViewpager;

  /**
   * The same object as rootView, so getRoot and frameLayout return one instance.
   */
  @NonNull
  public final CoordinatorLayout frameLayout;

  private FragmentDownloadQueueMainScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout downloadTablayout, @NonNull ViewPager2 downloadViewpager,
      @NonNull CoordinatorLayout frameLayout) {
    this.rootView = rootView;
    this.downloadTablayout = downloadTablayout;
    this.downloadViewpager = downloadViewpager;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadQueueMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadQueueMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached by hand; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_queue_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadQueueMainScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.download_tablayout;
      TabLayout downloadTablayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadTablayout == null) {
        break missingId;
      }

      id = R.id.download_viewpager;
      // A view of another class under this id throws ClassCastException rather than the
      // missing-view exception.
      ViewPager2 downloadViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (downloadViewpager == null) {
        break missingId;
      }

      // The root view itself is the frame layout.
      CoordinatorLayout frameLayout = (CoordinatorLayout) rootView;

      // Both casts of rootView need the layout root to be a CoordinatorLayout.
      return new FragmentDownloadQueueMainScreenBinding((CoordinatorLayout) rootView,
          downloadTablayout, downloadViewpager, frameLayout);
    }
    // Example: a layout without download_viewpager leaves id at R.id.download_viewpager, so the
    // message ends with a name such as package:id/download_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
