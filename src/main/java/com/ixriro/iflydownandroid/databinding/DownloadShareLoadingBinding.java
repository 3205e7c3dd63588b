/*
 * Binds a loading layout rooted in a NestedScrollView that holds a title, a message, a button, a
 * progress bar and a card view named line. inflate creates the tree and passes it to bind. bind
 * checks five child IDs in order and fails on the first missing one; otherwise it stores them,
 * with the root, in final fields. The root appears both through getRoot and as parentView.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;

public final class DownloadShareLoadingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button customButton;

  @NonNull
  public final TextView customMessage;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final CardView line;

  /**
   * Same instance as rootView, because bind fills it by casting the root rather than by looking up
   * an ID.
   */
  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final ProgressBar progressBar;

  private DownloadShareLoadingBinding(@NonNull NestedScrollView rootView,
      @NonNull Button customButton, @NonNull TextView customMessage, @NonNull TextView customTitle,
      @NonNull CardView line, @NonNull NestedScrollView parentView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.customButton = customButton;
    this.customMessage = customMessage;
    this.customTitle = customTitle;
    this.line = line;
    this.parentView = parentView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadShareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadShareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.download_share_loading, parent, false);
    // Attaching requires a non-null parent, and since LayoutInflater was told not to attach, this
    // is the only attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadShareLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.customButton;
      Button customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.customMessage;
      TextView customMessage = ViewBindings.findChildViewById(rootView, id);
      if (customMessage == null) {
        break missingId;
      }

      id = R.id.customTitle;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.line;
      CardView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast runs after four lookups have succeeded, so a root of another type throws
      // ClassCastException here before progressBar is checked.
      NestedScrollView parentView = (NestedScrollView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DownloadShareLoadingBinding((NestedScrollView) rootView, customButton, customMessage,
          customTitle, line, parentView, progressBar);
    }
    // Names the first missing ID, e.g. "com.ixriro.iflydownandroid:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
