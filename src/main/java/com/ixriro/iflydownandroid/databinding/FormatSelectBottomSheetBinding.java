/*
 * Gives typed access to the views of the format_select_bottom_sheet layout: a ConstraintLayout
 * root with three LinearLayouts, four TextViews, a ShimmerFrameLayout and two Buttons. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up all ten views in order and
 * stops at the first one that is absent, turning its ID into a readable name for the exception.
 * After construction the references are fixed, and getRoot hands back the root view so a caller
 * can use it as the sheet's content.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixriro.iflydownandroid.R;

/**
 * None of the ten child fields is the root itself, so each one is located by ID lookup inside
 * bind.
 */
public final class FormatSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout audioLinearLayout;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final LinearLayout formatListLinearLayout;

  /**
   * Typed as the shimmer library's frame layout, so callers can reach its shimmer controls without
   * casting.
   */
  @NonNull
  public final ShimmerFrameLayout formatListShimmer;

  @NonNull
  public final Button formatOk;

  @NonNull
  public final Button formatRefresh;

  @NonNull
  public final LinearLayout videoLinearLayout;

  @NonNull
  public final TextView videoTitle;

  private FormatSelectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout audioLinearLayout, @NonNull TextView audioTitle,
      @NonNull TextView bottomSheetSubtitle, @NonNull TextView bottomSheetTitle,
      @NonNull LinearLayout formatListLinearLayout, @NonNull ShimmerFrameLayout formatListShimmer,
      @NonNull Button formatOk, @NonNull Button formatRefresh,
      @NonNull LinearLayout videoLinearLayout, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.audioLinearLayout = audioLinearLayout;
    this.audioTitle = audioTitle;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.formatListLinearLayout = formatListLinearLayout;
    this.formatListShimmer = formatListShimmer;
    this.formatOk = formatOk;
    this.formatRefresh = formatRefresh;
    this.videoLinearLayout = videoLinearLayout;
    this.videoTitle = videoTitle;
  }

  @NonNull
  public static FormatSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, which leaves the caller to add getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so bind always receives the layout's own root. Adding it
    // by hand keeps the parent's layout parameters. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.format_select_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormatSelectBottomSheetBinding bind(@NonNull View rootView) {
    // Only direct children are looked up; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before looking it up, so a break leaves id on the missing view. For
    // example, if only format_refresh is missing, seven lookups succeed and id ends as
    // R.id.format_refresh.
    missingId: {
      id = R.id.audio_linear_layout;
      LinearLayout audioLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioLinearLayout == null) {
        break missingId;
      }

      id = R.id.audio_title;
      TextView audioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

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

      id = R.id.format_list_linear_layout;
      LinearLayout formatListLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formatListLinearLayout == null) {
        break missingId;
      }

      id = R.id.format_list_shimmer;
      // A view with this ID that is not a ShimmerFrameLayout throws ClassCastException here rather
      // than being reported as missing. The same applies to every other typed cast in this block.
      ShimmerFrameLayout formatListShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView,
          id);
      if (formatListShimmer == null) {
        break missingId;
      }

      id = R.id.format_ok;
      Button formatOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (formatOk == null) {
        break missingId;
      }

      id = R.id.format_refresh;
      Button formatRefresh = (Button) ViewBindings.findChildViewById(rootView, id);
      if (formatRefresh == null) {
        break missingId;
      }

      id = R.id.video_linear_layout;
      LinearLayout videoLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLinearLayout == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed. The root is cast here, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point.
      return new FormatSelectBottomSheetBinding((ConstraintLayout) rootView, audioLinearLayout,
          audioTitle, bottomSheetSubtitle, bottomSheetTitle, formatListLinearLayout,
          formatListShimmer, formatOk, formatRefresh, videoLinearLayout, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, e.g.
    // "com.ixriro.iflydownandroid:id/format_ok".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view given to bind.
    return rootView;
  }
}
