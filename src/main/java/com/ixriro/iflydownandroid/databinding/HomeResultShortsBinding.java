/*
 * Binds the home_result_shorts layout, a RelativeLayout root holding one RecyclerView with id
 * rv_shorts. inflate builds the tree and passes it to bind. bind throws NullPointerException
 * naming rv_shorts if the list is absent, and otherwise returns the binding that holds the root
 * and the list.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class HomeResultShortsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvShorts;

  private HomeResultShortsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvShorts) {
    this.rootView = rootView;
    this.rvShorts = rvShorts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeResultShortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeResultShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching happens
    // in the next step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_result_shorts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeResultShortsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_shorts;
      RecyclerView rvShorts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShorts == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though the
      // RecyclerView was found.
      return new HomeResultShortsBinding((RelativeLayout) rootView, rvShorts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
