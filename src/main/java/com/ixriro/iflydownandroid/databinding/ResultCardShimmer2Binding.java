/*
 * Binds the result_card_shimmer2 layout: a ConstraintLayout root with author, date, duration and
 * title texts, an image view and a text view under the download_video id. inflate builds the tree
 * and defers to bind. bind looks up six children and takes the root itself as clContainer. It
 * returns a fixed set of references or throws naming the first child absent.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ResultCardShimmer2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView date;

  /**
   * Bound as a TextView here; a view of another type under this id throws ClassCastException in
   * bind.
   */
  @NonNull
  public final TextView downloadVideo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ShapeableImageView resultImageView;

  @NonNull
  public final TextView resultTitle;

  private ResultCardShimmer2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ConstraintLayout clContainer, @NonNull TextView date,
      @NonNull TextView downloadVideo, @NonNull TextView duration,
      @NonNull ShapeableImageView resultImageView, @NonNull TextView resultTitle) {
    // rootView and clContainer are given the same object by bind.
    this.rootView = rootView;
    this.author = author;
    this.clContainer = clContainer;
    this.date = date;
    this.downloadVideo = downloadVideo;
    this.duration = duration;
    this.resultImageView = resultImageView;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardShimmer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot() where required.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardShimmer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView below attaches the root when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.result_card_shimmer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardShimmer2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run author, date, download_video, duration, result_image_view, result_title. If date
    // and duration are both absent, the exception names date.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the container that is the root is cast
      // directly. It has no null check and can never be reported missing.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.download_video;
      TextView downloadVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.result_image_view;
      ShapeableImageView resultImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ResultCardShimmer2Binding((ConstraintLayout) rootView, author, clContainer, date,
          downloadVideo, duration, resultImageView, resultTitle);
    }
    // Resolves the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
