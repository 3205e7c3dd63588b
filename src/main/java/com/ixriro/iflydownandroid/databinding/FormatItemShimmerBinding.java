/*
 * Wraps one inflated format_item_shimmer layout and exposes its ConstraintLayout root and five
 * TextViews as typed, final fields. Both inflate overloads inflate the layout and pass the new
 * root to bind. bind resolves each field in a fixed order, then either builds the instance or
 * throws with the name of the first view it could not find. An instance never changes after
 * construction.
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

public final class FormatItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codec;

  @NonNull
  public final TextView container;

  @NonNull
  public final TextView fileSize;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout formatCardConstraintLayout;

  @NonNull
  public final TextView formatId;

  @NonNull
  public final TextView formatNote;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes
   * only views it has already null-checked.
   */
  private FormatItemShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codec,
      @NonNull TextView container, @NonNull TextView fileSize,
      @NonNull ConstraintLayout formatCardConstraintLayout, @NonNull TextView formatId,
      @NonNull TextView formatNote) {
    this.rootView = rootView;
    this.codec = codec;
    this.container = container;
    this.fileSize = fileSize;
    this.formatCardConstraintLayout = formatCardConstraintLayout;
    this.formatId = formatId;
    this.formatNote = formatNote;
  }

  @NonNull
  public static FormatItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters on the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards. The
    // parent still supplies layout parameters, and bind receives the inflated root rather than the
    // parent that an attaching inflate would return. When attachToParent is true the parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.format_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatItemShimmerBinding bind(@NonNull View rootView) {
    // Only direct children are looked up; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if codec is present but container is missing, the block exits with id equal to
    // R.id.container and the message ends in id/container.
    missingId: {
      id = R.id.codec;
      TextView codec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codec == null) {
        break missingId;
      }

      id = R.id.container;
      TextView container = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, and only after codec, container and
      // file_size have all been found.
      ConstraintLayout formatCardConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.format_id;
      TextView formatId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (formatId == null) {
        break missingId;
      }

      id = R.id.format_note;
      TextView formatNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (formatNote == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new FormatItemShimmerBinding((ConstraintLayout) rootView, codec, container, fileSize,
          formatCardConstraintLayout, formatId, formatNote);
    }
    // getResourceName turns the numeric ID into readable package:type/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }
}
