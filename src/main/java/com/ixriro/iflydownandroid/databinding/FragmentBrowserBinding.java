/*
 * Holds typed references to the views of the fragment_browser layout: a ConstraintLayout root, a
 * download ImageButton, a LinearLayout and a nested toolbar binding. Both inflate overloads build
 * the view tree without attaching it, add it to the parent only when asked, and pass the root to
 * bind. bind looks up each required child by id in a fixed order, then either builds the object or
 * throws. The toolbar child is wrapped by BrowserToolbarMainBinding.bind, so the views it requires
 * are checked as well.
 */
package com.ixriro.iflydownandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydownandroid.R;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton download;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A binding object for the child with id toolbar, not a bare View, so that child's own views are
   * reached through it.
   */
  @NonNull
  public final BrowserToolbarMainBinding toolbar;

  private FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton download, @NonNull LinearLayout linearLayout,
      @NonNull BrowserToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.download = download;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent can still supply layout params, then
    // attaches by hand; passing true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.download;
      ImageButton download = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A view that the toolbar requires but lacks throws from this nested bind, not from the
      // missingId path of this method.
      BrowserToolbarMainBinding binding_toolbar = BrowserToolbarMainBinding.bind(toolbar);

      return new FragmentBrowserBinding((ConstraintLayout) rootView, download, linearLayout,
          binding_toolbar);
    }
    // Example: download and linearLayout are found but toolbar is absent, so id is still
    // R.id.toolbar and the message ends with a name such as package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
