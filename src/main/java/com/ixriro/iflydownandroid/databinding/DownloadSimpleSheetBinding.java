/*
 * Holds typed references to a download sheet rooted in a NestedScrollView, with title and subtitle
 * texts, two shimmer placeholders, a tab layout with a ViewPager2, a RecyclerView and several
 * buttons. Code gets an instance from inflate, which builds the tree and forwards it to bind, or
 * by calling bind on a tree that is already built. bind resolves twelve IDs in a fixed order and
 * stops at the first absent one with a NullPointerException; otherwise it fixes them into final
 * fields.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixriro.iflydownandroid.R;
import com.google.android.material.tabs.TabLayout;

public final class DownloadSimpleSheetBinding implements ViewBinding {
  /**
   * Private, and callers reach it through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button bottomSheetLink;

  @NonNull
  public final TextView bottomSheetLoadingTitle;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final Button bottomsheetDownloadButton;

  @NonNull
  public final Button bottomsheetScheduleButton;

  /**
   * downloadTablayout and downloadViewpager are both required lookups, and this class does not
   * connect them to each other.
   */
  @NonNull
  public final TabLayout downloadTablayout;

  @NonNull
  public final ViewPager2 downloadViewpager;

  @NonNull
  public final RecyclerView rvSimpleChoose;

  /**
   * Both ShimmerFrameLayout fields, from the com.facebook.shimmer library, are required lookups
   * like any other view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLoadingSubtitle;

  @NonNull
  public final ShimmerFrameLayout shimmerLoadingTitle;

  @NonNull
  public final Button updateItem;

  /**
   * Private, so the only way to get an instance is through bind's checks.
   */
  private DownloadSimpleSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button bottomSheetLink, @NonNull TextView bottomSheetLoadingTitle,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull Button bottomsheetDownloadButton, @NonNull Button bottomsheetScheduleButton,
      @NonNull TabLayout downloadTablayout, @NonNull ViewPager2 downloadViewpager,
      @NonNull RecyclerView rvSimpleChoose, @NonNull ShimmerFrameLayout shimmerLoadingSubtitle,
      @NonNull ShimmerFrameLayout shimmerLoadingTitle, @NonNull Button updateItem) {
    this.rootView = rootView;
    this.bottomSheetLink = bottomSheetLink;
    this.bottomSheetLoadingTitle = bottomSheetLoadingTitle;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomsheetDownloadButton = bottomsheetDownloadButton;
    this.bottomsheetScheduleButton = bottomsheetScheduleButton;
    this.downloadTablayout = downloadTablayout;
    this.downloadViewpager = downloadViewpager;
    this.rvSimpleChoose = rvSimpleChoose;
    this.shimmerLoadingSubtitle = shimmerLoadingSubtitle;
    this.shimmerLoadingTitle = shimmerLoadingTitle;
    this.updateItem = updateItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSimpleSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSimpleSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the call returns the sheet's root rather than the
    // parent. Parent only supplies layout parameters, and the attaching happens below.
    View root = inflater.inflate(R.layout.download_simple_sheet, parent, false);
    // attachToParent set to true needs a non-null parent, and a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSimpleSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so after a break id names exactly the view that
    // was absent. Example: with shimmer_loading_title missing, ten lookups pass, id becomes
    // R.id.shimmer_loading_title, and update_item is never checked.
    missingId: {
      id = R.id.bottom_sheet_link;
      Button bottomSheetLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLink == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_loading_title;
      TextView bottomSheetLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingTitle == null) {
        break missingId;
      }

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

      id = R.id.bottomsheet_schedule_button;
      Button bottomsheetScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetScheduleButton == null) {
        break missingId;
      }

      id = R.id.download_tablayout;
      // findChildViewById returns its result as the assigned type, so a view of another class
      // under this ID fails with ClassCastException at the assignment, not at the null check.
      TabLayout downloadTablayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadTablayout == null) {
        break missingId;
      }

      id = R.id.download_viewpager;
      ViewPager2 downloadViewpager = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewpager == null) {
        break missingId;
      }

      id = R.id.rv_simple_choose;
      RecyclerView rvSimpleChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleChoose == null) {
        break missingId;
      }

      id = R.id.shimmer_loading_subtitle;
      ShimmerFrameLayout shimmerLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.shimmer_loading_title;
      ShimmerFrameLayout shimmerLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingTitle == null) {
        break missingId;
      }

      id = R.id.update_item;
      Button updateItem = ViewBindings.findChildViewById(rootView, id);
      if (updateItem == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after all twelve
      // lookups have succeeded.
      return new DownloadSimpleSheetBinding((NestedScrollView) rootView, bottomSheetLink,
          bottomSheetLoadingTitle, bottomSheetSubtitle, bottomSheetTitle, bottomsheetDownloadButton,
          bottomsheetScheduleButton, downloadTablayout, downloadViewpager, rvSimpleChoose,
          shimmerLoadingSubtitle, shimmerLoadingTitle, updateItem);
    }
    // Produces a name such as "com.ixriro.iflydownandroid:id/rv_simple_choose" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
