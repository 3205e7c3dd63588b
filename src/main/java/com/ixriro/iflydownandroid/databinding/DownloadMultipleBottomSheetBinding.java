/*
 * Gives typed access to a bottom sheet rooted in a ConstraintLayout, holding a title, a subtitle,
 * a download button, a RecyclerView, a filesize text and a card view named line. An instance is
 * built through inflate, which hands the new tree to bind, or through bind on an existing tree.
 * bind checks six IDs in order and throws on the first one that is absent; otherwise it stores
 * them in final fields.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;

public final class DownloadMultipleBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot, and never looked up by ID, only cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final Button bottomsheetDownloadButton;

  @NonNull
  public final RecyclerView downloadMultipleRecyclerview;

  @NonNull
  public final TextView filesize;

  @NonNull
  public final CardView line;

  /**
   * Reached only from bind, after all six lookups returned non-null.
   */
  private DownloadMultipleBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull Button bottomsheetDownloadButton,
      @NonNull RecyclerView downloadMultipleRecyclerview, @NonNull TextView filesize,
      @NonNull CardView line) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetDownloadButton = bottomsheetDownloadButton;
    this.downloadMultipleRecyclerview = downloadMultipleRecyclerview;
    this.filesize = filesize;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadMultipleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadMultipleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the sheet's root for bind and the attach
    // decision is made once, below, through addView.
    View root = inflater.inflate(R.layout.download_multiple_bottom_sheet, parent, false);
    // attachToParent set to true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadMultipleBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Example: if downloadMultipleRecyclerview is absent, the first three lookups pass, id becomes
    // R.id.downloadMultipleRecyclerview, and the break sends control to the throw.
    missingId: {
      id = R.id.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.bottomsheet_download_button;
      Button bottomsheetDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDownloadButton == null) {
        break missingId;
      }

      id = R.id.downloadMultipleRecyclerview;
      RecyclerView downloadMultipleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (downloadMultipleRecyclerview == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = ViewBindings.findChildViewById(rootView, id);
      if (filesize == null) {
        break missingId;
      }

      id = R.id.line;
      CardView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though every
      // child was found.
      return new DownloadMultipleBottomSheetBinding((ConstraintLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, bottomsheetDownloadButton, downloadMultipleRecyclerview, filesize,
          line);
    }
    // The message carries the full resource name, e.g. "com.ixriro.iflydownandroid:id/filesize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
