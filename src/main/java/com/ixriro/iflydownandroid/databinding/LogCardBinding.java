/*
 * Binds the log card layout, a MaterialCardView root holding a title, icon, format note, codec,
 * file size, download time, download type button, an inner ConstraintLayout and a Barrier. Callers
 * inflate through either overload or pass an existing view to bind. bind looks up the nine child
 * ids in a fixed order and throws a NullPointerException naming the first one missing. The card
 * root is stored twice, as the private root and as logCardView, so both references reach the same
 * view.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LogCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView codec;

  @NonNull
  public final ConstraintLayout downloadItemData;

  @NonNull
  public final MaterialButton downloadType;

  @NonNull
  public final TextView downloadedTime;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView formatNote;

  /**
   * Holds the root card itself rather than a child. bind fills it with a cast of rootView, so
   * changes made through this field and through getRoot() act on one view.
   */
  @NonNull
  public final MaterialCardView logCardView;

  @NonNull
  public final ShapeableImageView logIcon;

  @NonNull
  public final TextView title;

  private LogCardBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull TextView codec, @NonNull ConstraintLayout downloadItemData,
      @NonNull MaterialButton downloadType, @NonNull TextView downloadedTime,
      @NonNull TextView fileSize, @NonNull TextView formatNote,
      @NonNull MaterialCardView logCardView, @NonNull ShapeableImageView logIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.codec = codec;
    this.downloadItemData = downloadItemData;
    this.downloadType = downloadType;
    this.downloadedTime = downloadedTime;
    this.fileSize = fileSize;
    this.formatNote = formatNote;
    this.logCardView = logCardView;
    this.logIcon = logIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent for layout params while
    // still returning the card itself. bind needs the card to search under and to cast to
    // MaterialCardView. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.log_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of these lookups decides which id the error reports. For example, if both codec
    // and title are absent, id still holds codec's value when the block is left, so only codec is
    // named.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.codec;
      TextView codec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codec == null) {
        break missingId;
      }

      id = R.id.download_item_data;
      ConstraintLayout downloadItemData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadItemData == null) {
        break missingId;
      }

      id = R.id.download_type;
      MaterialButton downloadType = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadType == null) {
        break missingId;
      }

      id = R.id.downloadedTime;
      TextView downloadedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadedTime == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.format_note;
      TextView formatNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (formatNote == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it can never trigger the missing-id error. A root
      // that is not a MaterialCardView throws ClassCastException here, after the first seven
      // children have already been found.
      MaterialCardView logCardView = (MaterialCardView) rootView;

      id = R.id.log_icon;
      ShapeableImageView logIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (logIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LogCardBinding((MaterialCardView) rootView, barrier, codec, downloadItemData,
          downloadType, downloadedTime, fileSize, formatNote, logCardView, logIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
