/*
 * Binds the configure-download bottom sheet: a LinearLayout root with title, subtitle and
 * download-button TextViews, a loading ProgressBar, a FrameLayout, a CardView and a RecyclerView
 * for resource formats. Both inflate overloads build the tree from configure_download_bottom_sheet
 * and pass it to bind, which resolves the seven children in a fixed order. The first missing child
 * ends the search, and its resource name goes into a NullPointerException, so a returned holder
 * has every field filled.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class ConfigureDownloadBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView bottomsheetDownloadButton;

  @NonNull
  public final ProgressBar cpiLoading;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CardView line;

  /**
   * Only the RecyclerView reference is held. Its adapter and layout manager are not set here and
   * must be supplied by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView rvResourceFormat;

  private ConfigureDownloadBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull TextView bottomsheetDownloadButton, @NonNull ProgressBar cpiLoading,
      @NonNull FrameLayout frameLayout, @NonNull CardView line,
      @NonNull RecyclerView rvResourceFormat) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetDownloadButton = bottomsheetDownloadButton;
    this.cpiLoading = cpiLoading;
    this.frameLayout = frameLayout;
    this.line = line;
    this.rvResourceFormat = rvResourceFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureDownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the sheet's root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureDownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.configure_download_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureDownloadBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. If both cpi_loading and line were absent, id would still be
    // R.id.cpi_loading when the block is left, because cpi_loading is checked first.
    int id;
    missingId: {
      id = R.id.bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.bottomsheet_download_button;
      TextView bottomsheetDownloadButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDownloadButton == null) {
        break missingId;
      }

      // The cast requires a ProgressBar under this id. A view of any other class throws
      // ClassCastException instead of being reported as missing.
      id = R.id.cpi_loading;
      ProgressBar cpiLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // The cast expects a CardView under this id. Found views are kept only in locals until
      // construction, so a failure here discards the five already resolved.
      CardView line = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_resource_format;
      RecyclerView rvResourceFormat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvResourceFormat == null) {
        break missingId;
      }

      // All seven references exist at this point. The LinearLayout cast on the root is the last
      // check before the holder is built.
      return new ConfigureDownloadBottomSheetBinding((LinearLayout) rootView, bottomSheetSubtitle,
          bottomSheetTitle, bottomsheetDownloadButton, cpiLoading, frameLayout, line,
          rvResourceFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
