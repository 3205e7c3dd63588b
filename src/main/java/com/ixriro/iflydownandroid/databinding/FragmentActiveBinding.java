/*
 * Binds the fragment_active layout, which has a CoordinatorLayout root, a RecyclerView and a
 * MaterialButton. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * both children, or throws naming the first missing ID. The resulting fields are final and getRoot
 * returns the root.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentActiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView downloadRecyclerview;

  @NonNull
  public final MaterialButton pauseResume;

  /**
   * The constructor is private, so instances come only from bind with both views already
   * null-checked.
   */
  private FragmentActiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView downloadRecyclerview, @NonNull MaterialButton pauseResume) {
    this.rootView = rootView;
    this.downloadRecyclerview = downloadRecyclerview;
    this.pauseResume = pauseResume;
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never asked to attach, so bind receives the layout root. It is added to the
    // parent by hand only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveBinding bind(@NonNull View rootView) {
    // Only direct children are looked up; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup; if the list is present but pause_resume is not, the message
    // ends in id/pause_resume.
    missingId: {
      id = R.id.download_recyclerview;
      RecyclerView downloadRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (downloadRecyclerview == null) {
        break missingId;
      }

      id = R.id.pause_resume;
      MaterialButton pauseResume = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (pauseResume == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new FragmentActiveBinding((CoordinatorLayout) rootView, downloadRecyclerview,
          pauseResume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
