/*
 * Binds the result_card_shimmer3 layout, whose root is a MaterialCardView holding texts, two image
 * views and two guidelines. inflate builds the tree and defers to bind. bind requires all seven
 * children including both guidelines, takes the root itself as cardView, and throws naming the
 * first child it cannot find. Every field is final, so an instance always describes the tree it
 * was bound from.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ResultCardShimmer3Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView date;

  /**
   * A plain ImageView here; a view of another type under this id throws ClassCastException in
   * bind.
   */
  @NonNull
  public final ImageView downloadVideo;

  @NonNull
  public final TextView duration;

  /**
   * The guidelines are required like the other children, so a layout without them fails binding
   * even though callers may never read these fields.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ShapeableImageView resultImageView;

  @NonNull
  public final TextView resultTitle;

  /**
   * bind passes the root twice, once as rootView and once as cardView, so both fields hold the
   * same card.
   */
  private ResultCardShimmer3Binding(@NonNull MaterialCardView rootView, @NonNull TextView author,
      @NonNull MaterialCardView cardView, @NonNull TextView date,
      @NonNull ImageView downloadVideo, @NonNull TextView duration,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ShapeableImageView resultImageView, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.author = author;
    this.cardView = cardView;
    this.date = date;
    this.downloadVideo = downloadVideo;
    this.duration = duration;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.resultImageView = resultImageView;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardShimmer3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing; the card must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardShimmer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only below and on request; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.result_card_shimmer3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardShimmer3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is author, date, download_video, duration, guideline4, guideline5,
    // result_image_view, result_title. Missing guideline5 and result_title together yield
    // guideline5's name.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // The root is not found through findChildViewById, which searches below it, so it is cast
      // directly and never reported missing.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.download_video;
      ImageView downloadVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.guideline4;
      // If the view with this id is not a Guideline, the cast throws ClassCastException rather
      // than the missing-view exception.
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      // Throws ClassCastException unless the top view is a MaterialCardView.
      return new ResultCardShimmer3Binding((MaterialCardView) rootView, author, cardView, date,
          downloadVideo, duration, guideline4, guideline5, resultImageView, resultTitle);
    }
    // getResourceName gives the full name of the failing id, so the message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
