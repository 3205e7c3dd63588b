/*
 * Binds the result_card layout, a ConstraintLayout root holding a card with image, title, author
 * and duration texts, two material buttons and a linear progress indicator. inflate builds the
 * tree and passes it to bind. bind looks up the eight children in a fixed order and either returns
 * an instance or throws a NullPointerException naming the first one absent. Every field is final
 * and set once, so one instance always describes one view tree.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ResultCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final MaterialButton downloadMusic;

  @NonNull
  public final LinearProgressIndicator downloadProgress;

  @NonNull
  public final MaterialButton downloadVideo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final MaterialCardView resultCardView;

  @NonNull
  public final AppCompatImageView resultImageView;

  @NonNull
  public final TextView resultTitle;

  /**
   * Called only by bind once all eight lookups returned views, so each field holds a real view.
   */
  private ResultCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull MaterialButton downloadMusic, @NonNull LinearProgressIndicator downloadProgress,
      @NonNull MaterialButton downloadVideo, @NonNull TextView duration,
      @NonNull MaterialCardView resultCardView, @NonNull AppCompatImageView resultImageView,
      @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.author = author;
    this.downloadMusic = downloadMusic;
    this.downloadProgress = downloadProgress;
    this.downloadVideo = downloadVideo;
    this.duration = duration;
    this.resultCardView = resultCardView;
    this.resultImageView = resultImageView;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing; the root must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view;
    // addView below attaches it only on request, and a null parent then throws.
    View root = inflater.inflate(R.layout.result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is author, download_music, download_progress, download_video, duration,
    // result_card_view, result_image_view, result_title. With download_music and result_title both
    // missing, the exception names download_music.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.download_music;
      MaterialButton downloadMusic = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadMusic == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // If the view with this id is not a LinearProgressIndicator, the cast throws
      // ClassCastException instead of the missing-view exception.
      LinearProgressIndicator downloadProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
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

      id = R.id.result_card_view;
      // findChildViewById searches below the root, so this card is a child of the root, not the
      // root itself.
      MaterialCardView resultCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (resultCardView == null) {
        break missingId;
      }

      id = R.id.result_image_view;
      AppCompatImageView resultImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view is a ConstraintLayout.
      return new ResultCardBinding((ConstraintLayout) rootView, author, downloadMusic,
          downloadProgress, downloadVideo, duration, resultCardView, resultImageView, resultTitle);
    }
    // The id holding the last assigned value is resolved to its full resource name, so the message
    // names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
