/*
 * Holds typed references to the views of the fragment_home_music layout: a RelativeLayout root
 * containing a SwipeRefreshLayout, a RecyclerView, a no-result LinearLayout and two text views.
 * inflate creates the hierarchy and hands its root to bind, which looks up each child by ID and
 * builds the holder only when all five are found; otherwise it throws, naming the missing ID. The
 * fields are set once in the private constructor and are final, so a binding stays tied to the
 * views it was built from.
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

public final class FragmentHomeMusicBinding implements ViewBinding {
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

  private FragmentHomeMusicBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only uses parent for layout params; the root is added
    // by hand when asked, and bind runs on it in either case.
    View root = inflater.inflate(R.layout.fragment_home_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMusicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: any break skips the return below and falls through to the error code, with
    // id still holding the ID that was being searched for.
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

      // Reached only when all five lookups returned a view; the cast assumes the layout's top
      // element is a RelativeLayout.
      return new FragmentHomeMusicBinding((RelativeLayout) rootView, llNoResult, recyclerViewHome,
          swipeRefreshLayout, tvHint, tvRetry);
    }
    // Turns the numeric ID left in id into its resource name, so a missing tv_retry, for example,
    // is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
