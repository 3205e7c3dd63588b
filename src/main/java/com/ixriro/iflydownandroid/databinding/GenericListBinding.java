/*
 * Binds the generic_list layout, a CoordinatorLayout root holding one RecyclerView, to typed
 * fields. The inflate overloads create the view tree and hand it to bind. bind looks up
 * download_recyclerview and throws a NullPointerException naming that ID if it is absent.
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

public final class GenericListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView downloadRecyclerview;

  private GenericListBinding(@NonNull CoordinatorLayout rootView,
                             @NonNull RecyclerView downloadRecyclerview) {
    this.rootView = rootView;
    this.downloadRecyclerview = downloadRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout parameters. When requested, addView attaches the
    // root afterward, so bind always receives the layout's root.
    View root = inflater.inflate(R.layout.generic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.download_recyclerview;
      // Searches the root's descendants but not the root, so a root that itself carries this ID
      // does not satisfy the lookup.
      RecyclerView downloadRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (downloadRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a wrong root type shows up only once the
      // RecyclerView has been found.
      return new GenericListBinding((CoordinatorLayout) rootView, downloadRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
