/*
 * Binds item_browser_history_item_adapter, a ConstraintLayout root with delete and favicon images,
 * a nested LinearLayout, and title and URL texts. bind looks up the ids in field order and takes
 * llBrowserContent from the root itself, not from a child. It throws NullPointerException with the
 * resource name of the first child it cannot find. A fully built binding has all six public fields
 * set.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class ItemBrowserHistoryItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFavicon;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ConstraintLayout llBrowserContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  private ItemBrowserHistoryItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivFavicon,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout llBrowserContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivFavicon = ivFavicon;
    this.linearLayout3 = linearLayout3;
    this.llBrowserContent = llBrowserContent;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowserHistoryItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowserHistoryItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it, while
    // the inflater uses parent only for layout params.
    View root = inflater.inflate(R.layout.item_browser_history_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowserHistoryItemAdapterBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_favicon;
      ImageView ivFavicon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavicon == null) {
        break missingId;
      }

      // linearLayout3 is required like the other children, so removing it from the layout makes
      // bind fail at this step.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root is taken by cast partway through the sequence. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, after iv_delete, iv_favicon and
      // linearLayout3 have been found.
      ConstraintLayout llBrowserContent = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The root is cast again for the private field, so llBrowserContent and getRoot refer to the
      // same ConstraintLayout.
      return new ItemBrowserHistoryItemAdapterBinding((ConstraintLayout) rootView, ivDelete,
          ivFavicon, linearLayout3, llBrowserContent, tvTitle, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
