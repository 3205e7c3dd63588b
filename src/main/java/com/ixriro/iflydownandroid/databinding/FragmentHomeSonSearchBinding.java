/*
 * Binds the fragment_home_son_search layout, a FrameLayout root containing a CoordinatorLayout and
 * the app's own SearchView. bind resolves those two children by ID and reuses the root as
 * frameSearchLayout; a missing child stops construction with a NullPointerException that names its
 * resource.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;
import com.ixriro.iflydownandroid.ui.search.SearchView;

public final class FragmentHomeSonSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout clResult;

  @NonNull
  public final FrameLayout frameSearchLayout;

  /**
   * The app's own SearchView class, not the platform or Material one, so the layout element with
   * this ID must be that type or the cast in bind fails.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentHomeSonSearchBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout clResult, @NonNull FrameLayout frameSearchLayout,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.frameSearchLayout = frameSearchLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_son_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSonSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Only two lookups here; if cl_result is absent, search_view is never checked and cl_result is
    // the ID reported.
    missingId: {
      id = R.id.cl_result;
      CoordinatorLayout clResult = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      // The root is the search FrameLayout, taken by cast rather than by lookup.
      FrameLayout frameSearchLayout = (FrameLayout) rootView;

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is passed as rootView and again as
      // frameSearchLayout.
      return new FragmentHomeSonSearchBinding((FrameLayout) rootView, clResult, frameSearchLayout,
          searchView);
    }
    // Uses the ID left in id by the failed lookup to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
