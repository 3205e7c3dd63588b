/*
 * Binds the playlist_item layout: a ConstraintLayout root holding text views for title, author and
 * duration, a check box, an image view and two nested containers. inflate builds the tree and
 * defers to bind. bind finds six children by id, takes the root itself as
 * playlistCardConstraintLayout, then finds title. It returns an instance whose fields never
 * change, or throws naming the first view it could not find.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PlaylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout downloadCardView;

  @NonNull
  public final ConstraintLayout downloadItemData;

  @NonNull
  public final ShapeableImageView downloadsImageView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ConstraintLayout playlistCardConstraintLayout;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind after all seven lookups succeeded; rootView and
   * playlistCardConstraintLayout receive the same object.
   */
  private PlaylistItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull CheckBox checkBox, @NonNull FrameLayout downloadCardView,
      @NonNull ConstraintLayout downloadItemData,
      @NonNull ShapeableImageView downloadsImageView, @NonNull TextView duration,
      @NonNull ConstraintLayout playlistCardConstraintLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.checkBox = checkBox;
    this.downloadCardView = downloadCardView;
    this.downloadItemData = downloadItemData;
    this.downloadsImageView = downloadsImageView;
    this.duration = duration;
    this.playlistCardConstraintLayout = playlistCardConstraintLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is author, checkBox, download_card_view, download_item_data,
    // downloads_image_view, duration, title. If both checkBox and title are missing, the exception
    // names checkBox because its check comes first.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.download_card_view;
      FrameLayout downloadCardView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadCardView == null) {
        break missingId;
      }

      id = R.id.download_item_data;
      ConstraintLayout downloadItemData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadItemData == null) {
        break missingId;
      }

      id = R.id.downloads_image_view;
      // A view with this id that is not a ShapeableImageView throws ClassCastException; only an
      // absent view takes the break below.
      ShapeableImageView downloadsImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadsImageView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is taken by a plain cast. It has no
      // null check and can never be the reported missing id.
      ConstraintLayout playlistCardConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree does not start with a ConstraintLayout.
      return new PlaylistItemBinding((ConstraintLayout) rootView, author, checkBox,
          downloadCardView, downloadItemData, downloadsImageView, duration,
          playlistCardConstraintLayout, title);
    }
    // The id left by the last assignment before the break is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
