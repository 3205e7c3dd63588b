/*
 * Gives typed access to the five child views of the fragment_home_youtube layout, so callers do
 * not have to look each one up by id. Both inflate overloads end in bind, and callers that already
 * hold an inflated root can call bind directly. bind resolves every view by id in a fixed order.
 * It builds the instance only when all five are found and otherwise throws. All fields are final
 * and set once by the private constructor.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class FragmentHomeYoutubeBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView recyclerViewHome;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRetry;

  private FragmentHomeYoutubeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoResult, @NonNull RecyclerView recyclerViewHome,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvHint,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.llNoResult = llNoResult;
    this.recyclerViewHome = recyclerViewHome;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHint = tvHint;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater derive layout params from
    // parent without adding the view. Attaching is left to the next lines.
    View root = inflater.inflate(R.layout.fragment_home_youtube, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeYoutubeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so after a break the variable holds the first id
    // that was not found. If several views are missing, only the earliest in this order is
    // reported, for example ll_no_result before tv_retry.
    missingId: {
      id = R.id.ll_no_result;
      LinearLayout llNoResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.recyclerViewHome;
      RecyclerView recyclerViewHome = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHome == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentHomeYoutubeBinding((RelativeLayout) rootView, llNoResult, recyclerViewHome,
          swipeRefreshLayout, tvHint, tvRetry);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
