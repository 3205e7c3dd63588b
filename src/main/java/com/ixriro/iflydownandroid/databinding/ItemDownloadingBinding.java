/*
 * Holds typed references for one inflated item_downloading card: the card root and ten views
 * beneath it, including the flImage container. inflate inflates the layout detached, attaches it
 * only on request, then hands the root to bind. bind looks the views up in declaration order and
 * builds the instance only when all of them are present. Otherwise it throws, naming the first
 * view that failed.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A view binding class that exposes references to all views from the layout file. This class is used
 * by view binding to greatly simplify view access.
 */
public final class ItemDownloadingBinding implements ViewBinding {
  /**
   * Handed out by getRoot. Holds the same reference as activeDownloadCardView.
   */
  private final MaterialCardView rootView;

  /**
   * Filled from the root cast in bind, not from an id lookup, so it never points to a separate
   * card.
   */
  public final MaterialCardView activeDownloadCardView;

  public final TextView author;

  /**
   * Required like every other child. Its type is fixed by the cast in bind, so a different
   * container class under fl_image raises ClassCastException.
   */
  public final FrameLayout flImage;

  public final TextView hint;

  public final ShapeableImageView imageView;

  public final ImageView ivDelete;

  public final ImageView ivStartOrStop;

  public final LinearProgressIndicator progress;

  public final TextView title;

  public final TextView tvFormatInfo;

  public final TextView tvProgress;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ItemDownloadingBinding(MaterialCardView rootView,
      MaterialCardView activeDownloadCardView, TextView author, FrameLayout flImage, TextView hint,
      ShapeableImageView imageView, ImageView ivDelete, ImageView ivStartOrStop,
      LinearProgressIndicator progress, TextView title, TextView tvFormatInfo,
      TextView tvProgress) {
    this.rootView = rootView;
    this.activeDownloadCardView = activeDownloadCardView;
    this.author = author;
    this.flImage = flImage;
    this.hint = hint;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
    this.ivStartOrStop = ivStartOrStop;
    this.progress = progress;
    this.title = title;
    this.tvFormatInfo = tvFormatInfo;
    this.tvProgress = tvProgress;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving placement and LayoutParams to the caller.
   */
  public static ItemDownloadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDownloadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached. When attaching, inflate would return the parent rather than this
    // layout's root, so the view is added explicitly instead.
    View root = inflater.inflate(R.layout.item_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a MaterialCardView, and the ten children must sit beneath it
   * under the expected ids and classes.
   */
  public static ItemDownloadingBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Breaking out of this block bypasses construction. The id variable then tells the throw which
    // lookup failed; for example, with author present and fl_image absent, the error names
    // fl_image.
    missingId: {
      // Cast first, so a root of the wrong type fails before any child is searched.
      MaterialCardView activeDownloadCardView = (MaterialCardView) rootView;

      id = R.id.author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_start_or_stop;
      ImageView ivStartOrStop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStartOrStop == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_format_info;
      TextView tvFormatInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormatInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemDownloadingBinding((MaterialCardView) rootView, activeDownloadCardView, author,
          flImage, hint, imageView, ivDelete, ivStartOrStop, progress, title, tvFormatInfo,
          tvProgress);
    }
    // Turns the numeric id into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
