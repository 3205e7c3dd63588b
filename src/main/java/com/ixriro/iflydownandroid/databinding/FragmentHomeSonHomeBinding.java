/*
 * Binds the fragment_home_son_home layout, whose FrameLayout root holds a ConstraintLayout and a
 * CoordinatorLayout, an AppBarLayout with a MaterialToolbar and a SearchBar, two images, a
 * DrawableTextView, a LinearLayout and a GridView inside a ScrollView. inflate produces the
 * hierarchy and bind resolves twelve children by ID, failing on the first absent one. The
 * thirteenth public field, frameSearchLayout, is not looked up: it is the root itself. The
 * finished object only stores these references, so it is usable for as long as the inflated views
 * are.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.base.widget.DrawableTextView;
import com.ixriro.iflydownandroid.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchBar;

public final class FragmentHomeSonHomeBinding implements ViewBinding {
  /**
   * Top of the hierarchy returned by getRoot; bind also stores this same object in
   * frameSearchLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CoordinatorLayout clResult;

  @NonNull
  public final ConstraintLayout clStart;

  /**
   * Not a separate child view: bind assigns the root here, so anything done to it affects the
   * whole layout.
   */
  @NonNull
  public final FrameLayout frameSearchLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppBarLayout homeAppbarlayout;

  @NonNull
  public final MaterialToolbar homeToolbar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final SearchBar searchBar;

  /**
   * Typed as the app's own DrawableTextView, so the layout element with this ID must be that class
   * or a subclass or the cast in bind fails.
   */
  @NonNull
  public final DrawableTextView tvAppName;

  @NonNull
  public final GridView websiteGridview;

  @NonNull
  public final ScrollView websiteScrollview;

  private FragmentHomeSonHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull CoordinatorLayout clResult,
      @NonNull ConstraintLayout clStart, @NonNull FrameLayout frameSearchLayout,
      @NonNull Guideline guideline, @NonNull AppBarLayout homeAppbarlayout,
      @NonNull MaterialToolbar homeToolbar, @NonNull ImageView ivLogo,
      @NonNull LinearLayout nativeContainer, @NonNull SearchBar searchBar,
      @NonNull DrawableTextView tvAppName, @NonNull GridView websiteGridview,
      @NonNull ScrollView websiteScrollview) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.clResult = clResult;
    this.clStart = clStart;
    this.frameSearchLayout = frameSearchLayout;
    this.guideline = guideline;
    this.homeAppbarlayout = homeAppbarlayout;
    this.homeToolbar = homeToolbar;
    this.ivLogo = ivLogo;
    this.nativeContainer = nativeContainer;
    this.searchBar = searchBar;
    this.tvAppName = tvAppName;
    this.websiteGridview = websiteGridview;
    this.websiteScrollview = websiteScrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller adds the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent only when attachToParent is true, then
    // bound either way.
    View root = inflater.inflate(R.layout.fragment_home_son_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSonHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Twelve lookups run in field order, so if several views are absent only the first in this
    // order is named in the exception.
    missingId: {
      id = R.id.background_image;
      // findChildViewById searches below the root rather than the root itself, so nested views are
      // found at any depth.
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cl_result;
      CoordinatorLayout clResult = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      // The search FrameLayout is the root, so it is taken by casting instead of a lookup that
      // would not match the root's own ID.
      FrameLayout frameSearchLayout = (FrameLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.home_appbarlayout;
      AppBarLayout homeAppbarlayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeAppbarlayout == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      MaterialToolbar homeToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.native_container;
      LinearLayout nativeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = (SearchBar) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      // The cast requires the view with this ID to be a DrawableTextView; a plain TextView here
      // would throw ClassCastException rather than the missing-view error.
      DrawableTextView tvAppName = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.website_gridview;
      GridView websiteGridview = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (websiteGridview == null) {
        break missingId;
      }

      id = R.id.website_scrollview;
      ScrollView websiteScrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (websiteScrollview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is passed both as the root and as
      // frameSearchLayout, the same cast object twice.
      return new FragmentHomeSonHomeBinding((FrameLayout) rootView, backgroundImage, clResult,
          clStart, frameSearchLayout, guideline, homeAppbarlayout, homeToolbar, ivLogo,
          nativeContainer, searchBar, tvAppName, websiteGridview, websiteScrollview);
    }
    // Resolves the ID kept from the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
