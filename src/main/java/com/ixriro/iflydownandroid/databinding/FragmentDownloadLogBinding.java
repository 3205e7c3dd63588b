/*
 * Wraps the fragment_download_log layout, whose root must be a CoordinatorLayout, and exposes no
 * child views. inflate produces the tree and bind only validates and casts the root.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class FragmentDownloadLogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private FragmentDownloadLogBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView runs only when attachToParent is true, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_download_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadLogBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the layout root is not a CoordinatorLayout.
    return new FragmentDownloadLogBinding((CoordinatorLayout) rootView);
  }
}
