/*
 * Wraps the fragment_download_log_list layout, whose root must be a CoordinatorLayout, and exposes
 * no children. inflate builds the view tree and bind does nothing but check and cast the root.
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

public final class FragmentDownloadLogListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private FragmentDownloadLogListBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached and attached only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadLogListBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another ViewGroup class throws ClassCastException here.
    return new FragmentDownloadLogListBinding((CoordinatorLayout) rootView);
  }
}
