/*
 * Holds typed references to the views of a single download card whose root is a MaterialCardView,
 * so other code can fill its text, image and button views without searching the tree. The inflate
 * overloads build the tree and pass it to bind. bind looks up each required child ID in a fixed
 * order and throws on the first miss; otherwise it fills the final fields once. The root is
 * exposed twice, through getRoot and through downloadCardView.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DownloadCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * A ConstraintLayout Barrier only positions other views and draws nothing, yet it is still a
   * required lookup here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView codec;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final MaterialCardView downloadCardView;

  @NonNull
  public final ConstraintLayout downloadItemData;

  @NonNull
  public final ShapeableImageView downloadsImageView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView formatNote;

  @NonNull
  public final ScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DownloadCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton actionButton, @NonNull Barrier barrier, @NonNull TextView codec,
      @NonNull MaterialCardView downloadCardView, @NonNull ConstraintLayout downloadItemData,
      @NonNull ShapeableImageView downloadsImageView, @NonNull TextView duration,
      @NonNull TextView fileSize, @NonNull TextView formatNote,
      @NonNull ScrollView horizontalScrollView, @NonNull ImageView ivDelete,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.barrier = barrier;
    this.codec = codec;
    this.downloadCardView = downloadCardView;
    this.downloadItemData = downloadItemData;
    this.downloadsImageView = downloadsImageView;
    this.duration = duration;
    this.fileSize = fileSize;
    this.formatNote = formatNote;
    this.horizontalScrollView = horizontalScrollView;
    this.ivDelete = ivDelete;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card itself rather than the parent. Parent still
    // supplies the layout parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.download_card, parent, false);
    // A true attachToParent needs a non-null parent, because with null addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view, and reaching the
    // return means every required child was found.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.codec;
      TextView codec = ViewBindings.findChildViewById(rootView, id);
      if (codec == null) {
        break missingId;
      }

      // The root is taken as the card view directly, with no ID check. Example: a FrameLayout root
      // passes the action_button, barrier and codec lookups, then throws ClassCastException here
      // before the rest run.
      MaterialCardView downloadCardView = (MaterialCardView) rootView;

      id = R.id.download_item_data;
      ConstraintLayout downloadItemData = ViewBindings.findChildViewById(rootView, id);
      if (downloadItemData == null) {
        break missingId;
      }

      id = R.id.downloads_image_view;
      ShapeableImageView downloadsImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadsImageView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.format_note;
      TextView formatNote = ViewBindings.findChildViewById(rootView, id);
      if (formatNote == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      // findChildViewById returns its result as the assigned type, so a view of another class
      // under this ID fails with ClassCastException at the assignment rather than at the null
      // check.
      ScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DownloadCardBinding((MaterialCardView) rootView, actionButton, barrier, codec,
          downloadCardView, downloadItemData, downloadsImageView, duration, fileSize, formatNote,
          horizontalScrollView, ivDelete, title);
    }
    // Turns the numeric ID into a readable name, such as "com.ixriro.iflydownandroid:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the first in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
