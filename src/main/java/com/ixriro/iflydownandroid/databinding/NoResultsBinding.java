/*
 * Wraps the no_results layout, whose only bound view is its RelativeLayout root, so inflate and
 * bind do no child lookups at all.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class NoResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noResults;

  private NoResultsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout noResults) {
    this.rootView = rootView;
    this.noResults = noResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a NullPointerException whose message is
    // rootView, before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // noResults is the root itself, so both fields refer to one RelativeLayout; any other root
    // type throws ClassCastException.
    RelativeLayout noResults = (RelativeLayout) rootView;

    return new NoResultsBinding((RelativeLayout) rootView, noResults);
  }
}
