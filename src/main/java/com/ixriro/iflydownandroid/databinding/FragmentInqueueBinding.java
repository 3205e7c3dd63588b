/*
 * Binds the fragment_inqueue layout, whose root is a CoordinatorLayout, to its list view and one
 * text view, exposed as final fields. Both inflate overloads pass the new root to bind. bind finds
 * the two children by id and throws on the first one that is absent.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class FragmentInqueueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView downloadRecyclerview;

  @NonNull
  public final TextView filesize;

  private FragmentInqueueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView downloadRecyclerview, @NonNull TextView filesize) {
    this.rootView = rootView;
    this.downloadRecyclerview = downloadRecyclerview;
    this.filesize = filesize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInqueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInqueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inqueue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInqueueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If download_recyclerview is missing, the block exits at once with id still set to it, so
    // filesize is never searched for.
    missingId: {
      id = R.id.download_recyclerview;
      RecyclerView downloadRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (downloadRecyclerview == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filesize == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; a different root type throws
      // ClassCastException.
      return new FragmentInqueueBinding((CoordinatorLayout) rootView, downloadRecyclerview,
          filesize);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
