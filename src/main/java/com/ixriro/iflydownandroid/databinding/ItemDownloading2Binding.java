/*
 * Holds typed references for one inflated item_downloading2 card: the card root plus thirteen
 * views found beneath it, so callers do not repeat lookups. An instance comes either from inflate
 * or from bind on a view that already exists. inflate first inflates the layout detached,
 * optionally adds it to a parent, and then delegates to bind. bind is the only place that resolves
 * views: it works in a fixed order and stops at the first absent one. Because the constructor is
 * private and receives only checked results, every public field of a built instance refers to a
 * real view.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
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
public final class ItemDownloading2Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very object also stored in activeDownloadCardView, because both
   * come from casting the same rootView in bind.
   */
  private final MaterialCardView rootView;

  /**
   * Not looked up by id. bind casts the root itself into this field, so it is identical to the
   * root rather than a nested card.
   */
  public final MaterialCardView activeDownloadCardView;

  public final TextView author;

  public final TextView duration;

  /**
   * Guidelines draw nothing, yet bind requires them like any other view. A layout that lacks
   * guideline3, guideline4 or guideline5 makes bind throw.
   */
  public final Guideline guideline3;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final TextView hint;

  public final ShapeableImageView imageView;

  public final ImageView ivDelete;

  public final ImageView ivStartOrStop;

  public final LinearProgressIndicator progress;

  public final TextView title;

  public final TextView tvFormatInfo;

  public final TextView tvProgress;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check.
   */
  private ItemDownloading2Binding(MaterialCardView rootView,
      MaterialCardView activeDownloadCardView, TextView author, TextView duration,
      Guideline guideline3, Guideline guideline4, Guideline guideline5, TextView hint,
      ShapeableImageView imageView, ImageView ivDelete, ImageView ivStartOrStop,
      LinearProgressIndicator progress, TextView title, TextView tvFormatInfo,
      TextView tvProgress) {
    this.rootView = rootView;
    this.activeDownloadCardView = activeDownloadCardView;
    this.author = author;
    this.duration = duration;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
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
   * Passing no parent means the root's layout_ attributes get no parent-supplied LayoutParams and
   * the view stays unattached until the caller adds it.
   */
  public static ItemDownloading2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the LayoutParams type even though attaching is deferred. Passing
   * true with a null parent fails at the addView call with a NullPointerException.
   */
  public static ItemDownloading2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view separately means bind always receives the
    // layout's own root. An attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_downloading2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the right id but of another class fails its cast with ClassCastException,
   * not with the missing-view error.
   */
  public static ItemDownloading2Binding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each break skips the return and lands on the throw, with id still holding the failed lookup.
    // For example, if author and duration are found but guideline3 is absent, id is
    // R.id.guideline3 and only that view is reported.
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before any child is
      // searched.
      MaterialCardView activeDownloadCardView = (MaterialCardView) rootView;

      id = R.id.author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      // The same root is passed twice, as the private root and as activeDownloadCardView.
      return new ItemDownloading2Binding((MaterialCardView) rootView, activeDownloadCardView,
          author, duration, guideline3, guideline4, guideline5, hint, imageView, ivDelete,
          ivStartOrStop, progress, title, tvFormatInfo, tvProgress);
    }
    // getResourceName gives the package:type/entry form, so the message names the view, for
    // instance ending in id/duration, rather than its raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
