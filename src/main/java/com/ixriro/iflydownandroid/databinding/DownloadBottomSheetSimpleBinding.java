/*
 * Wraps one inflated bottom-sheet layout and keeps typed references to eleven of its child views
 * and to its NestedScrollView root, so callers reach those views through fields instead of
 * repeated lookups. Callers either use an inflate overload, which builds the view tree and hands
 * it to bind, or call bind directly on a tree they already have. bind resolves each ID in a fixed
 * order and fails on the first one it cannot find. The fields are final, so a binding never
 * changes after it is built.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixriro.iflydownandroid.R;

public final class DownloadBottomSheetSimpleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * Declared as TextView rather than Button, so callers get only TextView methods from this field
   * unless they cast it.
   */
  @NonNull
  public final TextView bottomsheetDownloadButton;

  @NonNull
  public final Button bottomsheetScheduleButton;

  @NonNull
  public final TextView btnAllFormat;

  @NonNull
  public final ProgressBar cpiLoading;

  @NonNull
  public final CardView line;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView rvResourceFormat;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final Button updateItem;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private DownloadBottomSheetSimpleBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull TextView bottomsheetDownloadButton, @NonNull Button bottomsheetScheduleButton,
      @NonNull TextView btnAllFormat, @NonNull ProgressBar cpiLoading, @NonNull CardView line,
      @NonNull LinearLayout llTip, @NonNull RecyclerView rvResourceFormat,
      @NonNull TextView tvLoadingTip, @NonNull Button updateItem) {
    this.rootView = rootView;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetDownloadButton = bottomsheetDownloadButton;
    this.bottomsheetScheduleButton = bottomsheetScheduleButton;
    this.btnAllFormat = btnAllFormat;
    this.cpiLoading = cpiLoading;
    this.line = line;
    this.llTip = llTip;
    this.rvResourceFormat = rvResourceFormat;
    this.tvLoadingTip = tvLoadingTip;
    this.updateItem = updateItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBottomSheetSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBottomSheetSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller asked to attach, so that inflate returns the
    // sheet's own root and not the parent. Parent is still given so the root gets layout
    // parameters that suit it, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.download_bottom_sheet_simple, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so both paths go through the
    // same ID checks.
    return bind(root);
  }

  @NonNull
  public static DownloadBottomSheetSimpleBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, and only a
    // complete set of views reaches the return inside it. Example: if tv_loading_tip is missing,
    // the ten earlier lookups succeed, id becomes R.id.tv_loading_tip, the null check breaks out
    // and that ID is reported.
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
      TextView bottomsheetDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDownloadButton == null) {
        break missingId;
      }

      id = R.id.bottomsheet_schedule_button;
      Button bottomsheetScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetScheduleButton == null) {
        break missingId;
      }

      id = R.id.btn_all_format;
      TextView btnAllFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnAllFormat == null) {
        break missingId;
      }

      id = R.id.cpi_loading;
      ProgressBar cpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpiLoading == null) {
        break missingId;
      }

      id = R.id.line;
      CardView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rv_resource_format;
      RecyclerView rvResourceFormat = ViewBindings.findChildViewById(rootView, id);
      if (rvResourceFormat == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      id = R.id.update_item;
      Button updateItem = ViewBindings.findChildViewById(rootView, id);
      if (updateItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView, so any other root type throws
      // ClassCastException here even after every child was found.
      return new DownloadBottomSheetSimpleBinding((NestedScrollView) rootView, bottomSheetSubtitle,
          bottomSheetTitle, bottomsheetDownloadButton, bottomsheetScheduleButton, btnAllFormat,
          cpiLoading, line, llTip, rvResourceFormat, tvLoadingTip, updateItem);
    }
    // Yields the full resource name, e.g. "com.ixriro.iflydownandroid:id/line" when the line
    // card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
