/*
 * Binds the history_card2 layout, a MaterialCardView root around the item content, to typed fields
 * for its image views, texts, download button and delete icon. The inflate overloads build the
 * tree and hand it to bind. bind looks up ten child views by ID in a fixed order and constructs
 * the binding only when all of them are present. The card root is exposed twice, through getRoot()
 * and through cardView, and the first missing child produces a NullPointerException naming its ID.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class HistoryCard2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the private rootView. bind fills both fields from the one root view, so there
   * is no separate card child.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout downloadItemData;

  @NonNull
  public final ImageView downloadType;

  @NonNull
  public final MaterialButton downloadVideo;

  @NonNull
  public final ShapeableImageView downloadsImageView;

  @NonNull
  public final TextView downloadsInfoBottom;

  @NonNull
  public final TextView downloadsInfoSize;

  @NonNull
  public final TextView downloadsInfoTime;

  @NonNull
  public final TextView downloadsTitle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Private so that every instance comes from bind, which has null-checked each child before
   * calling it.
   */
  private HistoryCard2Binding(@NonNull MaterialCardView rootView,
                              @NonNull MaterialCardView cardView,
                              @NonNull ConstraintLayout downloadItemData, @NonNull ImageView downloadType,
                              @NonNull MaterialButton downloadVideo,
                              @NonNull ShapeableImageView downloadsImageView,
                              @NonNull TextView downloadsInfoBottom,
                              @NonNull TextView downloadsInfoSize, @NonNull TextView downloadsInfoTime,
                              @NonNull TextView downloadsTitle, @NonNull TextView duration,
                              @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadItemData = downloadItemData;
    this.downloadType = downloadType;
    this.downloadVideo = downloadVideo;
    this.downloadsImageView = downloadsImageView;
    this.downloadsInfoBottom = downloadsInfoBottom;
    this.downloadsInfoSize = downloadsInfoSize;
    this.downloadsInfoTime = downloadsInfoTime;
    this.downloadsTitle = downloadsTitle;
    this.duration = duration;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card detached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the returned binding always wraps the card root and not
    // the parent.
    View root = inflater.inflate(R.layout.history_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching, so a break carries the failing ID out of the
   * labelled block. With all ten present, the block returns and the throw below is never reached.
   * For example, if duration and iv_delete were both absent, the message would name duration,
   * because it is checked first.
   */
  @NonNull
  public static HistoryCard2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than with a missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.download_item_data;
      // Searches only below the root. The result is cast to the declared widget type, which throws
      // ClassCastException if the view with this ID is of another class.
      ConstraintLayout downloadItemData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadItemData == null) {
        break missingId;
      }

      id = R.id.download_type;
      ImageView downloadType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadType == null) {
        break missingId;
      }

      id = R.id.download_video;
      MaterialButton downloadVideo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.downloads_image_view;
      ShapeableImageView downloadsImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsImageView == null) {
        break missingId;
      }

      id = R.id.downloads_info_bottom;
      TextView downloadsInfoBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsInfoBottom == null) {
        break missingId;
      }

      id = R.id.downloads_info_size;
      TextView downloadsInfoSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsInfoSize == null) {
        break missingId;
      }

      id = R.id.downloads_info_time;
      TextView downloadsInfoTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsInfoTime == null) {
        break missingId;
      }

      id = R.id.downloads_title;
      TextView downloadsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsTitle == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new HistoryCard2Binding((MaterialCardView) rootView, cardView, downloadItemData,
          downloadType, downloadVideo, downloadsImageView, downloadsInfoBottom, downloadsInfoSize,
          downloadsInfoTime, downloadsTitle, duration, ivDelete);
    }
    // Turns the numeric ID into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
