/*
 * Binds item_browser_history_adapter, a LinearLayout root with a RecyclerView for records and a
 * title TextView. bind exposes the root a second time as llAll. It then looks up the two children
 * by id and throws NullPointerException naming the first one missing. The returned binding holds
 * no state beyond these view references.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class ItemBrowserHistoryAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView recordsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private ItemBrowserHistoryAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAll, @NonNull RecyclerView recordsRecyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.recordsRecyclerView = recordsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowserHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowserHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding the root happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_browser_history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowserHistoryAdapterBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // llAll is the root itself, cast without a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before either id is checked.
      LinearLayout llAll = (LinearLayout) rootView;

      // These ids are camelCase in the layout, so a missing list is reported as
      // id/recordsRecyclerView in the error.
      id = R.id.recordsRecyclerView;
      RecyclerView recordsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recordsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again for the private field, so llAll and getRoot return the same
      // LinearLayout.
      return new ItemBrowserHistoryAdapterBinding((LinearLayout) rootView, llAll, recordsRecyclerView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
