/*
 * Binds format_item, whose root is a MaterialCardView holding six TextViews, a LinearLayout and a
 * LinearProgressIndicator. The inflate overloads create the tree and delegate to bind. bind
 * collects those children by ID, reuses the root itself for formatCardConstraintLayout, and throws
 * naming the first ID it cannot find.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FormatItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView audioFormats;

  @NonNull
  public final TextView codec;

  @NonNull
  public final TextView container;

  @NonNull
  public final TextView fileSize;

  /**
   * Holds the same MaterialCardView as rootView; bind assigns it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final MaterialCardView formatCardConstraintLayout;

  @NonNull
  public final TextView formatId;

  /**
   * Resolved as a required child like the text views, so the layout must contain it whatever its
   * visibility.
   */
  @NonNull
  public final LinearProgressIndicator formatLoadingProgress;

  @NonNull
  public final TextView formatNote;

  @NonNull
  public final LinearLayout linearLayout;

  private FormatItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView audioFormats,
      @NonNull TextView codec, @NonNull TextView container, @NonNull TextView fileSize,
      @NonNull MaterialCardView formatCardConstraintLayout, @NonNull TextView formatId,
      @NonNull LinearProgressIndicator formatLoadingProgress, @NonNull TextView formatNote,
      @NonNull LinearLayout linearLayout) {
    // Stores references only; no view is inflated, changed or checked here, since bind has already
    // done the lookups.
    this.rootView = rootView;
    this.audioFormats = audioFormats;
    this.codec = codec;
    this.container = container;
    this.fileSize = fileSize;
    this.formatCardConstraintLayout = formatCardConstraintLayout;
    this.formatId = formatId;
    this.formatLoadingProgress = formatLoadingProgress;
    this.formatNote = formatNote;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.format_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the card itself, not parent, because inflation above was told not to attach.
    // With attachToParent true, the card is added to parent first, so bind then runs on an
    // attached view.
    return bind(root);
  }

  @NonNull
  public static FormatItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.audio_formats;
      TextView audioFormats = ViewBindings.findChildViewById(rootView, id);
      if (audioFormats == null) {
        break missingId;
      }

      id = R.id.codec;
      TextView codec = ViewBindings.findChildViewById(rootView, id);
      if (codec == null) {
        break missingId;
      }

      id = R.id.container;
      TextView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // The root is used directly, since findChildViewById looks only among the descendants of
      // rootView. This cast runs between lookups, so a root that is not a card throws
      // ClassCastException before format_id is checked.
      MaterialCardView formatCardConstraintLayout = (MaterialCardView) rootView;

      id = R.id.format_id;
      TextView formatId = ViewBindings.findChildViewById(rootView, id);
      if (formatId == null) {
        break missingId;
      }

      id = R.id.format_loading_progress;
      LinearProgressIndicator formatLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (formatLoadingProgress == null) {
        break missingId;
      }

      id = R.id.format_note;
      TextView formatNote = ViewBindings.findChildViewById(rootView, id);
      if (formatNote == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // rootView is cast again here for the private field, so it and formatCardConstraintLayout
      // end up as the same object.
      return new FormatItemBinding((MaterialCardView) rootView, audioFormats, codec, container,
          fileSize, formatCardConstraintLayout, formatId, formatLoadingProgress, formatNote,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
