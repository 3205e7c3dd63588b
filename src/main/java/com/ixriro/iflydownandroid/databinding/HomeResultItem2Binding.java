/*
 * Holds the home_result_item2 layout, a MaterialCardView root with text views, a MaterialButton
 * and a ShapeableImageView, in final fields. inflate builds the layout and calls bind. bind finds
 * author, date, download_video, duration, result_image_view and result_title by id in that order
 * and throws NullPointerException naming the first absent one. The cardView field is not looked up
 * at all; it is the root itself, so cardView and getRoot return the same object.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeResultItem2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView author;

  /**
   * The same object as rootView. bind fills it by casting the root, so it can never be reported as
   * missing.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView date;

  /**
   * bind casts the found view to MaterialButton, so the view with id download_video must be one,
   * or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton downloadVideo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ShapeableImageView resultImageView;

  @NonNull
  public final TextView resultTitle;

  private HomeResultItem2Binding(@NonNull MaterialCardView rootView, @NonNull TextView author,
      @NonNull MaterialCardView cardView, @NonNull TextView date,
      @NonNull MaterialButton downloadVideo, @NonNull TextView duration,
      @NonNull ShapeableImageView resultImageView, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.author = author;
    this.cardView = cardView;
    this.date = date;
    this.downloadVideo = downloadVideo;
    this.duration = duration;
    this.resultImageView = resultImageView;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeResultItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeResultItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and addView does the attaching. attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.home_result_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeResultItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // This cast runs as soon as author is found, before the remaining lookups. A root that is
      // not a MaterialCardView therefore throws ClassCastException even if a later view is also
      // missing.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.download_video;
      MaterialButton downloadVideo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.result_image_view;
      ShapeableImageView resultImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, since the cast above already succeeded.
      return new HomeResultItem2Binding((MaterialCardView) rootView, author, cardView, date,
          downloadVideo, duration, resultImageView, resultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name of the first missing id, in the order above, becomes part of the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
